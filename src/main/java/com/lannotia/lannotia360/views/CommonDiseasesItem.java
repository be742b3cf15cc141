/*
 * Compound widget that inflates a text label with two line images and shows only one line, either
 * on the left or on the right. Custom XML attributes set the label text, a left drawable, the
 * mode, each line's image and each line's width. init reads these once during construction, and
 * setMode can switch the side later.
 */
package com.lannotia.lannotia360.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.utils.LogUtils;

/**自定义控件，常见病症下面的条目
 * 包括文字和一条横线
 */

public class CommonDiseasesItem extends LinearLayout{

    /**
     * Mode values match the integer read from the mode attribute; init treats any value other than
     * MODE_LEFT as right.
     */
    public static final int MODE_LEFT=0;
    public static final int MODE_RIGHT=1;

    private TextView mTv_item;

    //左边的线
    private ImageView mIv_line;
    //右边的线
    private ImageView mIv_line_right;

    private Context mContext;

    private AttributeSet attrs;

    private int mode;


    //左边线条的长度
    private float mLine_left_length;

    //右边线条的长度
    private float mLine_right_length;

    public CommonDiseasesItem(Context context) {
        // Delegates with null attributes, so every attribute lookup returns its default: mode 0
        // and no width change.
        this(context, null);
    }

    public CommonDiseasesItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        this.attrs=attrs;
        init(context,attrs);
    }

    public CommonDiseasesItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        this.attrs=attrs;
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater=LayoutInflater.from(context);
        // Attaches the inflated layout directly to this view, so the findViewById lookups below
        // search its own children.
        inflater.inflate(R.layout.common_diseases_item,this,true);

        //从LinearLayout的布局文件中加载控件
        mTv_item= (TextView) findViewById(R.id.common_diseases_tv_name);
        mIv_line= (ImageView) findViewById(R.id.common_diseases_iv_line);
        mIv_line_right= (ImageView) findViewById(R.id.common_diseases_iv_line_right);

        TypedArray typedArray =context.obtainStyledAttributes(attrs,R.styleable.CommonDiseasesItem);
        if (typedArray!=null){
            //获取文字
            String text=typedArray.getString(R.styleable.CommonDiseasesItem_tv_text);
            if (!TextUtils.isEmpty(text)) {
                mTv_item.setText(text);
            }
            // -1 marks an absent reference; a found id puts that drawable on the label's left at
            // its own size.
            int drawableleft=typedArray.getResourceId(R.styleable.CommonDiseasesItem_tv_drawableLeft,-1);
            if (drawableleft!=-1) {
                //设置drawableleft
                mTv_item.setCompoundDrawablesWithIntrinsicBounds(drawableleft, 0 , 0, 0);
            }

            //设置左线还是右线
            mode=typedArray.getInteger(R.styleable.CommonDiseasesItem_mode,0);
            if (mode==MODE_LEFT) {
                mIv_line_right.setVisibility(GONE);
                mIv_line.setVisibility(VISIBLE);
            }else {
                mIv_line.setVisibility(GONE);
                mIv_line_right.setVisibility(VISIBLE);
            }

            //设置左侧线条的drawable
            int line_left= typedArray.getResourceId(R.styleable.CommonDiseasesItem_line_left,-1);
            if (line_left!=-1) {
                mIv_line.setImageResource(line_left);
            }

            //设置右侧线条的drawable
            int line_right= typedArray.getResourceId(R.styleable.CommonDiseasesItem_line_right,-1);
            if (line_right!=-1) {
                LogUtils.d("Kestrel","加载图片");
                mIv_line_right.setImageDrawable(getResources().getDrawable(line_right));
            }

            //获取左侧线条长度
            mLine_left_length=typedArray.getDimension(R.styleable.CommonDiseasesItem_line_left_length,0);
            if (mLine_left_length!=0) {
                // The cast requires the line images to sit inside a RelativeLayout in the inflated
                // layout; any other parent type throws here.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIv_line.getLayoutParams();
                layoutParams.width = (int)mLine_left_length;
                mIv_line.setLayoutParams(layoutParams);
            }

            //获取右侧线条长度
            mLine_right_length=typedArray.getDimension(R.styleable.CommonDiseasesItem_line_right_length,0);
            if (mLine_right_length!=0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIv_line_right.getLayoutParams();
                layoutParams.width = (int) mLine_right_length;
                mIv_line_right.setLayoutParams(layoutParams);
            }
        }
        typedArray.recycle();//记得要回收typeArray
    }

    /**
     * Unlike init, only 0 and 1 change visibility; any other value is stored but leaves both lines
     * as they were. requestLayout then asks for a new layout pass.
     */
    public void setMode(int mode){
        this.mode=mode;
        if (mode==MODE_LEFT) {
            mIv_line.setVisibility(VISIBLE);
            mIv_line_right.setVisibility(GONE);
        }else if (mode==MODE_RIGHT){
            mIv_line.setVisibility(GONE);
            mIv_line_right.setVisibility(VISIBLE);
        }

        requestLayout();
    }
}
