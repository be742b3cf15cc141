/*
 * Shows a swipeable slideshow of raw image resources, with one indicator dot per image in a
 * separate layout supplied by the caller. setImages does all the work: it decodes each resource
 * into an ImageView, builds the dots, installs a page listener that moves the highlighted dot, and
 * starts a timer that advances the page. The page views, the resource id list, current_focus and
 * the dot layout are shared by the listener, the pager adapter and the timer handler.
 * setSlideshowCircleLayout must be called before setImages, and detaching from the window stops
 * the timer.
 */
package com.km.hm_cn_hm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.util.Dimension;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MSlideShow extends ViewPager {
    /**
     * Resource ids from the last setImages call; its size decides whether dots, page-change
     * handling and auto-advance are active.
     */
    private ArrayList<Integer> imagesURL;
    private List<ImageView> views;
    private Timer timer;
    /**
     * Position of the dot currently drawn black, kept equal to the selected page.
     */
    private int current_focus;
    /**
     * Container for the indicator dots; child i is the dot for page i because one dot is added per
     * image in order.
     */
    private LinearLayout slideshow_circle_layout;
    private Context context;

    public MSlideShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        imagesURL = new ArrayList<Integer>();
        views = new ArrayList<ImageView>();
        current_focus = 0;
        this.context = context;
    }

    public void setSlideshowCircleLayout(LinearLayout layout) {
        this.slideshow_circle_layout = layout;
    }

    /**
     * Rebuilds everything from scratch, so calling it again replaces the previous images, dots and
     * timer.
     */
    public void setImages(int[] imgsURL) {
        // Cancelling first keeps a single timer running across repeated calls.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        imagesURL.clear();
        views.clear();
        slideshow_circle_layout.removeAllViews();

        int index = 0;
        current_focus = 0;
        for (int imgURL : imgsURL) {
            imagesURL.add(imgURL);
            // Each resource is decoded at reduced size (sample size 3) to limit bitmap memory.
            InputStream is = getResources().openRawResource(imgURL);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = 3;
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(is, null, opts);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LayoutParams());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
            views.add(imageView);

            // Indicator dots are only shown when there is more than one image
            if (imgsURL.length > 1) {
                View slide_view = new View(context);
                slide_view.setLayoutParams(new LinearLayout.LayoutParams(Dimension.dp2px(10), Dimension
                        .dp2px(10)));
                // The first dot starts black with no margin; the others are white with a 5dp left
                // gap, so dot 0 matches page 0 set below.
                if (index == 0) {
                    slide_view.setBackgroundResource(R.drawable.slideshow_circle_black);
                    index++;
                } else {
                    slide_view.setBackgroundResource(R.drawable.slideshow_circle_white);
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) slide_view
                            .getLayoutParams();
                    param.setMargins(Dimension.dp2px(5), 0, 0, 0);
                    index++;
                }
                slideshow_circle_layout.addView(slide_view);
            }

        }

        setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // With fewer than two images no dots exist, so getChildAt would return null;
                // reselecting the same page needs no change.
                if (position == current_focus || imagesURL.size() < 2) {
                    NBSEventTraceEngine.onPageSelectedExit();
                    return;
                }
                // Paints the new page's dot black and the old one white, then records the new
                // position.
                slideshow_circle_layout.getChildAt(position).setBackgroundResource(
                        R.drawable.slideshow_circle_black);
                slideshow_circle_layout.getChildAt(current_focus).setBackgroundResource(
                        R.drawable.slideshow_circle_white);

                current_focus = position;
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });

        setAdapter(new MyPagerAdapter());
        // A limit equal to the page count keeps every page attached, so the adapter rarely removes
        // and re-adds the prebuilt views.
        setOffscreenPageLimit(views.size());
        setCurrentItem(0);

        // Advances to the next page, wrapping around at the end
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Example with 3 images: from page 2, (2 + 1) % 3 = 0, so the show wraps to the
                // first page.
                if (imagesURL.size() >= 2) {
                    int page = getCurrentItem();
                    page = (page + 1) % imagesURL.size();
                    setCurrentItem(page);
                }
            }
        };

        // The TimerTask runs on a background thread and only sends a message, so setCurrentItem
        // runs on the thread whose Looper the Handler was created with. The first advance happens
        // after 10 seconds, then every 10 seconds.
        if (imgsURL.length > 1) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 10000, 10000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops auto-advance so no page changes are posted after the view leaves the window.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Serves the ImageViews built in setImages; each page object is the view itself, which is why
     * isViewFromObject compares by identity.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }
}
