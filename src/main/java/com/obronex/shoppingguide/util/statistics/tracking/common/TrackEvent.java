/*
 * Mutable holder for one tracking event, with the same five values that TrackUtil.trackEvent takes
 * as arguments; every field starts null until its setter runs.
 */
package com.obronex.shoppingguide.util.statistics.tracking.common;

import java.util.Properties;

/**
 * 埋点事件
 */
public class TrackEvent {

    private String eventType;
    private String eventName;
    private String pagePath;
    private String itemType;
    /**
     * Returned and stored by reference, so changes made through getProperties show in the event.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
