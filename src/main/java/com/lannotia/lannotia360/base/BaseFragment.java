package com.lannotia.lannotia360.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        ButterKnife.bind(this, view);
        fitUI();
        afterBindview(savedInstanceState);
        return view;
    }

    public abstract int getLayoutID();

    /** Fits the views to the screen, e.g. pads the title bar below the status bar. */
    public void fitUI() {
    }

    /** Loads the page's data when it becomes visible. */
    public abstract void initData();

    protected abstract void afterBindview(Bundle savedInstanceState);

    /** @return true when the fragment handled the back key itself */
    public abstract boolean onBackPressed();
}
