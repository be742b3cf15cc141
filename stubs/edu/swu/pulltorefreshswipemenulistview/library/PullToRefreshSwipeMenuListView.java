/* Stand-in for PullToRefreshSwipeMenuListView (edu.swu), a library module no registry serves: a ListView with pull-to-refresh and load-more, no swipe menu. */
package edu.swu.pulltorefreshswipemenulistview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import edu.swu.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;

/**
 * As in the library, the pull header is the list's first row (position 0, so the adapter's rows start at 1) and
 * the "load more" footer its last. Pulling the list down from its top past the header's height calls
 * {@link IXListViewListener#onRefresh()}; pulling it up from its end, or tapping the footer, calls
 * {@link IXListViewListener#onLoadMore()} while loading more is enabled. stopRefresh / stopLoadMore end them.
 */
public class PullToRefreshSwipeMenuListView extends ListView {

    private final LinearLayout mHeader;
    private final TextView mHeaderText;
    private final TextView mFooter;
    private final int mThreshold;
    private IXListViewListener mListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadEnabled;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mFooterAdded;
    private float mLastY = -1;
    private int mPullUp;

    public PullToRefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        // The header here is only a line of text whose height grows with the pull; the library's
        // header also shows an arrow, a spinner and the last refresh time.
        mHeader.addView(mHeaderText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeader, null, false);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        int pad = mThreshold / 4;
        mFooter.setPadding(pad, pad, pad, pad);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setPullLoadEnable(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooter, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mRefreshEnabled = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mLoadEnabled = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
        mFooter.setText(mLoading ? "加载中" : "更多");
    }

    public void stopRefresh() {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooter.setText("更多");
    }

    private int headerHeight() {
        return mHeaderText.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderText.getLayoutParams();
        params.height = Math.max(0, height);
        mHeaderText.setLayoutParams(params);
        mHeaderText.setText(mRefreshing ? "刷新中" : params.height >= mThreshold ? "放开即刷新" : "继续下拉");
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    private boolean atEnd() {
        return getLastVisiblePosition() == getCount() - 1
                && (getChildCount() == 0 || getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom());
    }

    private void startLoadMore() {
        if (mLoadEnabled && !mLoading && mListener != null) {
            mLoading = true;
            mFooter.setText("加载中");
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mRefreshEnabled && !mRefreshing && atTop() && (dy > 0 || headerHeight() > 0)) {
                    // The header follows the finger one to one, and a release short of the
                    // threshold drops it to zero at once; the library damps the pull and scrolls
                    // the header back.
                    setHeaderHeight(headerHeight() + (int) dy);
                    setSelection(0);
                    return true;
                }
                if (mLoadEnabled && atEnd() && (dy < 0 || mPullUp > 0)) {
                    // Pulling up only counts distance here, and the footer itself does not move as
                    // the library's does.
                    mPullUp = Math.max(0, mPullUp - (int) dy);
                }
                break;
            default:
                mLastY = -1;
                if (mRefreshEnabled && !mRefreshing && headerHeight() >= mThreshold && mListener != null) {
                    mRefreshing = true;
                    setHeaderHeight(mThreshold);
                    mListener.onRefresh();
                } else if (!mRefreshing) {
                    setHeaderHeight(0);
                }
                if (mPullUp >= mThreshold) {
                    startLoadMore();
                }
                mPullUp = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
