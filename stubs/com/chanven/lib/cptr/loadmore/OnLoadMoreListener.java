/* Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr), which no registry serves. */
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
