/*
 * Enumerates refresh directions, each with an integer code; getFromInt maps a code back to its
 * constant and returns BOTH for any unknown code.
 */
package com.km.hm_cn_hm.swipy_refresh_layout;

public enum RefreshLayoutDirection {
	
    TOP(0), BOTTOM(1),BOTH(2),NULL(3);
    
    private int mValue;
    
    RefreshLayoutDirection(int value) {
    	mValue = value;
    }
    
    public static RefreshLayoutDirection getFromInt(int value) {
        for (RefreshLayoutDirection direction : values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        return BOTH;
    }
}
