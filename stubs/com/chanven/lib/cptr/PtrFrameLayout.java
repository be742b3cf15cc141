/* Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr), which no registry serves.
 * Holds one content view (a ListView). Refresh: autoRefresh() (the pull gesture is not simulated) asks the PtrHandler.
 * Load more: once enabled, a footer (TEXT_NORMAL) is added to the list; tapping it, or the list coming to rest at its
 * last row, calls the OnLoadMoreListener. refreshComplete() ends any running request and makes more pages loadable again;
 * loadMoreComplete(false) shows TEXT_NO_MORE and stops loading more until the next refreshComplete(). */
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {

    public static final String TEXT_NORMAL = "更多";
    public static final String TEXT_LOADING = "加载中";
    public static final String TEXT_NO_MORE = "已到末尾";

    private PtrHandler mPtrHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;
    private boolean mHasMore = true;
    private TextView mFooter;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** Starts a refresh as if the user had pulled the list down. */
    public void autoRefresh() {
        if (mPtrHandler != null && !mRefreshing && mPtrHandler.checkCanDoRefresh(this, getContentView(), null)) {
            mRefreshing = true;
            mPtrHandler.onRefreshBegin(this);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void refreshComplete() {
        mRefreshing = false;
        mLoadingMore = false;
        mHasMore = true;
        updateFooter();
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void setLoadMoreEnable(boolean enable) {
        if (mLoadMoreEnable == enable) {
            return;
        }
        mLoadMoreEnable = enable;
        View content = getContentView();
        if (!(content instanceof ListView)) {
            return;
        }
        ListView list = (ListView) content;
        if (enable) {
            if (mFooter == null) {
                mFooter = new TextView(getContext());
                mFooter.setGravity(Gravity.CENTER);
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                mFooter.setPadding(padding, padding, padding, padding);
                mFooter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMore();
                    }
                });
            }
            list.addFooterView(mFooter, null, false);
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
            updateFooter();
        } else if (mFooter != null) {
            list.removeFooterView(mFooter);
        }
    }

    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        updateFooter();
    }

    /** The footer the list shows while loading more is enabled. */
    public TextView getFooterView() {
        return mFooter;
    }

    private void loadMore() {
        if (mLoadMoreEnable && mHasMore && !mLoadingMore && mOnLoadMoreListener != null) {
            mLoadingMore = true;
            updateFooter();
            mOnLoadMoreListener.loadMore();
        }
    }

    private void updateFooter() {
        if (mFooter != null) {
            mFooter.setText(mLoadingMore ? TEXT_LOADING : mHasMore ? TEXT_NORMAL : TEXT_NO_MORE);
        }
    }
}
