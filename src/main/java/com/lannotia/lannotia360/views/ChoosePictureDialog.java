/*
 * Builds a dialog pinned to the bottom of the screen with gallery, camera and enter buttons and a
 * cancel control, all routed through ButterKnife to one click handler. The constructors store
 * three caller listeners, inflate and bind the layout, relabel buttons where a name is given, then
 * size the window. Binding must come after setContentView, or the bound fields stay null. A click
 * runs the matching listener and then closes the dialog.
 */
package com.lannotia.lannotia360.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannotia.lannotia360.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ChoosePictureDialog extends Dialog {

    @BindView(R.id.gallery)
    Button btnFirst;

    @BindView(R.id.camera)
    Button btnSecond;

    @BindView(R.id.enter)
    Button btnEnter;

    private View.OnClickListener mGalleryListener;
    private View.OnClickListener mCameraListener;
    private View.OnClickListener mEnterListener;

    /**
     * Passes null labels, so all three buttons keep the text from the layout.
     */
    public ChoosePictureDialog(Context context, View.OnClickListener galleryListener, View.OnClickListener cameraListener, View.OnClickListener enterListener) {
        this(context, null, null, null, galleryListener,cameraListener, enterListener);
    }

    public ChoosePictureDialog(Context context, String firstName,String secondName,String thirdName,
                               View.OnClickListener galleryListener, View.OnClickListener cameraListener, View.OnClickListener enterListener){
        super(context, R.style.MyDialogStyle);
        mGalleryListener = galleryListener;
        mCameraListener = cameraListener;
        mEnterListener = enterListener;

        setContentView(R.layout.layout_dialog_picture);
        ButterKnife.bind(this);

        // Empty or null names are skipped and the layout's label stays; e.g. ("Photo", null, "")
        // renames only the first button.
        if(!TextUtils.isEmpty(firstName)){
            btnFirst.setText(firstName);
        }

        if(!TextUtils.isEmpty(secondName)){
            btnSecond.setText(secondName);
        }

        if(!TextUtils.isEmpty(thirdName)){
            btnEnter.setText(thirdName);
        }


        // Stretches the window to the full screen width, lets its height follow the content and
        // pins it to the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.gallery, R.id.camera, R.id.cancel,R.id.enter})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.gallery:
                // With no listener registered the click does nothing and the dialog stays open;
                // the dialog closes only after a listener has run.
                if(mGalleryListener!=null){
                    mGalleryListener.onClick(v);
                    thisDismiss();
                }
                break;
            case R.id.camera:
                if(mCameraListener!=null){
                    mCameraListener.onClick(v);
                    thisDismiss();
                }
                break;
            case  R.id.enter:
                if(mEnterListener!=null){
                    mEnterListener.onClick(v);
                    thisDismiss();
                }
                break;
            // Cancel has no listener of its own and always closes the dialog.
            case R.id.cancel:
                thisDismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Dismisses only while showing, so a repeated click or an already closed dialog does not call
     * dismiss again.
     */
    private void thisDismiss(){
        if (isShowing()) dismiss();
    }
}
