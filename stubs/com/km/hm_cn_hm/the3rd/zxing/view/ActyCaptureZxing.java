/*
 * Stand-in for the zxing capture screen (the camera barcode scanner, a device this build cannot drive): the code
 * is typed into a field instead of read by the camera. Confirming returns what a scan returns: RESULT_OK with the
 * String extra "code"; leaving the screen returns RESULT_CANCELED.
 */
package com.km.hm_cn_hm.the3rd.zxing.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.km.hm_cn_hm.R;

public class ActyCaptureZxing extends Activity implements View.OnClickListener {

    private EditText mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_capture_zxing);
        mCode = (EditText) findViewById(R.id.capture_code);
        findViewById(R.id.capture_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String code = mCode.getText().toString().trim();
        if (code.isEmpty()) {
            mCode.setError(getString(R.string.hm_capture_empty));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("code", code));
        finish();
    }
}
