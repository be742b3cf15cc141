/* Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr), which no registry serves. */
package com.chanven.lib.cptr;

import android.view.View;

/** Refreshes when the content is scrolled to its top; subclasses only implement onRefreshBegin. */
public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }
}
