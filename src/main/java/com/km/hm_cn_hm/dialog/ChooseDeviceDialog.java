/*
 * Lets the user pick a device in a carousel, starting at the given selection. The arrow images
 * fling the carousel left or right, and the confirm button closes the dialog and reports the
 * selected item id through Onclick.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.km.hm_cn_hm.view.carouse.Carousel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ChooseDeviceDialog extends Dialog implements View.OnClickListener {
    private Onclick onclick;
    private ImageView carouselChangeLeft;
    private Carousel carousel;
    private ImageView carouselChangeRight;
    private TypeTextView sure;

    public ChooseDeviceDialog(Onclick onclick, Context context, int selectionId) {
        super(context, R.style.MyDialog);
        this.onclick = onclick;
        setContentView(R.layout.dlg_choose_device);
        assignViews();
        setCanceledOnTouchOutside(true);
        // Runs after assignViews, which is what gives carousel its value.
        carousel.setSelection(selectionId);
    }


    private void assignViews() {
        carouselChangeLeft = (ImageView) findViewById(R.id.carousel_change_left);
        carouselChangeLeft.setOnClickListener(this);
        carousel = (Carousel) findViewById(R.id.carousel);
        carouselChangeRight = (ImageView) findViewById(R.id.carousel_change_right);
        carouselChangeRight.setOnClickListener(this);
        sure = (TypeTextView) findViewById(R.id.sure);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.sure:
                // Here the dialog closes before the callback runs, the reverse of the other
                // dialogs.
                dismiss();
                // The long item id is cast to int, so only its low 32 bits reach the callback.
                onclick.sure((int) carousel.getcurrentSelectedItemId());
                break;
            case R.id.carousel_change_left:
                // The velocity is twice the carousel's measured width, negative for left; a width
                // of 300 gives -600 left and 600 right.
                carousel.mFlingRunnable.startUsingVelocity(-carousel.getMeasuredWidth() * 2);
                break;
            case R.id.carousel_change_right:
                carousel.mFlingRunnable.startUsingVelocity(carousel.getMeasuredWidth() * 2);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    public interface Onclick {
        void sure(int position);
    }
}
