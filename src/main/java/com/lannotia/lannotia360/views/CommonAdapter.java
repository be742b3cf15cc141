/*
 * Base list adapter that turns a list into rows. getView gets a ViewHolder for the recycled or new
 * row, passes it with the item to the subclass's convert, then sends the row through the
 * overridable process hook. The screen size is read once, at construction, for holders that size
 * items from a ratio.
 */
package com.lannotia.lannotia360.views;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter
{
    protected LayoutInflater mInflater;
    protected List<T> mDatas;
    private int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId)
    {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.layoutId = layoutId;

        // The size is captured when the adapter is built, so a later rotation does not update
        // these values.
        int[] screenSize = getScreenSize(context);
        mScreenHeight = screenSize[1];
        mScreenWidth = screenSize[0];
    }

    //控制item内部控件高度初始化
    protected float mItemRatio = 0;
    protected int mHolderId = -1;
    protected int mScreenHeight;
    protected int mScreenWidth;
    /**
     * Runs the basic constructor first, then sets the ratio and holder id that turn on ratio-based
     * sizing in getView.
     */
    public CommonAdapter(Context context,List<T> datas, int layoutId,float mItemRatio,int mHolderId)
    {
        this(context,datas,layoutId);
        this.mItemRatio=mItemRatio;
        this.mHolderId=mHolderId;
    }

    public static int[] getScreenSize(Context context) {
            WindowManager wm= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display=wm.getDefaultDisplay();
            DisplayMetrics outMetrics=new DisplayMetrics();
            display.getMetrics(outMetrics);
            return new int[]{outMetrics.widthPixels,outMetrics.heightPixels};
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the list asks for no rows.
        return mDatas == null ? 0 : mDatas.size() ;
    }

    @Override
    public T getItem(int position)
    {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The ratio overload is used only when both a holder id other than -1 and a non-zero ratio
        // are set; otherwise the plain overload is used.
        final ViewHolder viewHolder = (mHolderId!=-1&&mItemRatio!=0)?
                ViewHolder.get(parent.getContext(), convertView, parent, layoutId, position,mHolderId,mScreenHeight,mItemRatio):
                ViewHolder.get(parent.getContext(), convertView, parent, layoutId, position);

        convert(viewHolder, position, getItem(position));

        return process(viewHolder.getConvertView());

    }

    public abstract void convert(ViewHolder helper, int position, T item);

    /**
     * Identity hook; subclasses can override it to wrap or adjust each finished row.
     */
    protected View process(View view){
        return view;
    }



}
