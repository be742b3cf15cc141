/*
 * Event carrying one Date, set in the constructor and read back.
 */
package com.lannotia.lannotia360.event;

import java.util.Date;

public class FoodCaloryEvent {
    private Date date;
    public FoodCaloryEvent(Date date){
        this.date = date;
    }

    public Date getDate() {
        return  date;
    }
}
