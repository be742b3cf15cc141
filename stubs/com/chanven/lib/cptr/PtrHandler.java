/* Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr), which no registry serves. */
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {

    /** Whether the content may be pulled down to refresh now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
