/*
 * Shows a two-button confirmation dialog for calling a device, filled with a title, a name, a
 * phone number and a round portrait image. The portrait URL is built from the logged-in account
 * and the given imei. Each button first runs its method on the supplied Onclick and then closes
 * the dialog.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.net.NetUrl;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class CallChooseDialog extends Dialog {
    private ImageView head;
    private TypeTextView title;
    private TypeTextView name;
    private TypeTextView text3;


    private TypeTextView sure;
    private TypeTextView cancel;


    /**
     * Must run after setContentView, because findViewById searches the layout that call inflated;
     * before it every field would be null.
     */
    private void assignViews() {
        head = (ImageView) findViewById(R.id.head);

        name = (TypeTextView) findViewById(R.id.name);
        text3 = (TypeTextView) findViewById(R.id.text3);
        sure = (TypeTextView) findViewById(R.id.sure);
        cancel = (TypeTextView) findViewById(R.id.cancel);
        title = (TypeTextView) findViewById(R.id.title);
    }

    public CallChooseDialog(final Context context, final Onclick onclick, String titlest, String imei, String namest, String phone, String surest, String cancelst) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dlg_call_choose);
        assignViews();
        title.setText(titlest);
        name.setText(namest);
        // A null or empty phone is replaced by the no_phone resource string, so the number line
        // never shows blank.
        text3.setText(Utility.emptyString(phone) ? context.getString(R.string.no_phone) : phone);
        sure.setText(surest);
        // DEVICE_PORTRAIT_URL is a format string that takes the account first and the imei second.
        String headurl1 = String.format(NetUrl.DEVICE_PORTRAIT_URL, App.sharedUtility.getAccount(), imei);
        Utility.displayRoundImage(headurl1, head, 20);
        cancel.setText(cancelst);

        // The callback runs before dismiss, so the receiver still sees the dialog as showing while
        // it reacts.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                onclick.sure();
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                onclick.cancel();
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Touching outside closes the dialog without calling either callback method.
        setCanceledOnTouchOutside(true);
    }

    public interface Onclick {
        void sure();

        void cancel();

    }
}
