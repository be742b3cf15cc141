/* Stand-in for the IXListViewListener of PullToRefreshSwipeMenuListView (edu.swu), a library module no registry serves. */
package edu.swu.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces;

/** Told when the list is pulled down past its header (refresh) or up past its footer (load more). */
public interface IXListViewListener {

    void onRefresh();

    void onLoadMore();
}
