/*
 * Event carrying one integer flag in a public field, set at construction.
 */
package com.lannotia.lannotia360.event;

public class  HealthArchives {


    public int flag;//标识

    public HealthArchives(int flag) {
        this.flag = flag;
    }
}
