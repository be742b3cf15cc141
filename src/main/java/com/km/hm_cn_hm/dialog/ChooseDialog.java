/*
 * Shows a yes/no dialog with a title, a message and two button labels, and reports the choice
 * through Onclick before closing. hideContent can be chained after construction to drop the
 * message line.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ChooseDialog extends Dialog {


    private TypeTextView title;
    private TypeTextView text2;

    private TypeTextView sure;
    private TypeTextView cancel;
    private TypeTextView content;


    /**
     * content and text2 both take the view with id text2, so they are the same view.
     */
    private void assignViews() {
        sure = (TypeTextView) findViewById(R.id.sure);
        cancel = (TypeTextView) findViewById(R.id.cancel);
        content = (TypeTextView) findViewById(R.id.text2);
        title = (TypeTextView) findViewById(R.id.title);
        text2 = (TypeTextView) findViewById(R.id.text2);
    }

    /**
     * Because text2 is the message view, this hides the text set in the constructor; returning
     * this lets it be chained, as in new ChooseDialog(...).hideContent().show().
     */
    public ChooseDialog hideContent() {
        if (text2 != null) {
            text2.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Callers pass all four strings; each is written straight into its view.
     */
    public ChooseDialog(Context context, final Onclick onclick, String titlest, String textst, String surest, String cancelst) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dlg_choose);
        assignViews();
        title.setText(titlest);
        content.setText(textst);
        sure.setText(surest);
        cancel.setText(cancelst);

        // Each button calls its Onclick method first and then dismisses.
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
        // An outside touch closes the dialog with neither sure nor cancel being called.
        setCanceledOnTouchOutside(true);
    }


    public interface Onclick {
        void sure();

        void cancel();

    }
}
