package com.lannotia.lannotia360.event;

import com.lannotia.lannotia360.base.BaseFragment;

/**
 * fragment返回键接口类
 */
public interface BackHandledInterface {

    /**
     * Sets the currently selected fragment of the activity.
     *
     * @param selectedFragment
     */
    void setSelectedFragment(BaseFragment selectedFragment);

}
