/*
 * A base for activities whose layout id comes from the subclass. onCreate sets that layout, binds
 * its views with ButterKnife and only then calls afterBindView.
 */
package com.lannotia.lannotia360.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        afterBindView(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void afterBindView(Bundle savedInstanceState);
}
