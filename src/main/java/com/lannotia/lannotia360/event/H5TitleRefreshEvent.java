/*
 * Event holding a URL string in a public field set at construction.
 */
package com.lannotia.lannotia360.event;

public class H5TitleRefreshEvent {

    public String url;

    public H5TitleRefreshEvent(String url) {
        this.url = url;
    }


}
