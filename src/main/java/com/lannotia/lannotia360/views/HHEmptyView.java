/*
 * Placeholder view with three states: loading shows a spinner, nullData shows an image above a
 * text, and success hides the whole view. Its two children are built in code, centred and hidden
 * at first, so nothing shows until a state method is called. A content view given to bindView is
 * shown only in the success state and hidden in the other two.
 */
package com.lannotia.lannotia360.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 空页面：加载中、无数据（图片和文字），成功时隐藏自己并显示绑定的内容
 */
public class HHEmptyView extends FrameLayout {

    private final ProgressBar mProgress;
    private final LinearLayout mEmptyLayout;
    private final ImageView mEmptyImage;
    private final TextView mEmptyText;
    /**
     * Optional; while it is null, the state methods change only this view and its children.
     */
    private View mContent;

    public HHEmptyView(Context context) {
        this(context, null);
    }

    public HHEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HHEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgress = new ProgressBar(context);
        // Both children are centred and stacked in the frame, and at most one of them is visible
        // at a time.
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmptyLayout = new LinearLayout(context);
        mEmptyLayout.setOrientation(LinearLayout.VERTICAL);
        mEmptyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mEmptyImage = new ImageView(context);
        mEmptyLayout.addView(mEmptyImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEmptyText = new TextView(context);
        mEmptyText.setTextColor(0xFF999999);
        mEmptyText.setGravity(Gravity.CENTER);
        mEmptyLayout.addView(mEmptyText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mEmptyLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgress.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
    }

    /** 绑定内容：加载中和无数据时隐藏，成功时显示 */
    public void bindView(View content) {
        // Only stores the view, so bindView should come before the first state call; the content's
        // visibility is not updated retroactively.
        mContent = content;
    }

    public void loading() {
        setVisibility(VISIBLE);
        mProgress.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(GONE);
        showContent(false);
    }

    public void success() {
        // The whole view is hidden, not just its children, so it takes no space in the parent.
        setVisibility(GONE);
        mProgress.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        showContent(true);
    }

    public void nullData(Drawable image, String text) {
        setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
        mEmptyLayout.setVisibility(VISIBLE);
        // A null image clears any earlier image.
        mEmptyImage.setImageDrawable(image);
        mEmptyText.setText(text);
        showContent(false);
    }

    /** 无数据时的文字 */
    public CharSequence getText() {
        // Returns the last text passed to nullData, or an empty text before any call.
        return mEmptyText.getText();
    }

    private void showContent(boolean show) {
        if (mContent != null) {
            mContent.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
