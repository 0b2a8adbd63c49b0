/*
 * Static helpers for tracking: one adds a jump's details to event properties, one writes the event
 * as a single Log.i line under TAG, and one joins a path and an event name into a page code.
 */
package com.obronex.shoppingguide.util.statistics.tracking.common;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

import java.util.Properties;

/**
 * 埋点工具：no analytics library is in the app, so events are written to the Android log.
 */
public class TrackUtil {

    public static final String TAG = "TrackUtil";

    /**
     * Puts the jump's type and, when it has one, its value into the properties.
     */
    public static Properties putJumpProperties(Properties properties, JumpBean jumpBean) {
        // Stored as a String because Properties.getProperty returns null for non-String values.
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        // Hashtable rejects null values with NullPointerException, so a missing value is left out.
        if (jumpBean.getJump_value() != null) {
            properties.put("jump_value", jumpBean.getJump_value());
        }
        return properties;
    }

    public static void trackEvent(Context context, String eventType, String eventName, String pagePath,
                                  String itemType, Properties properties) {
        Log.i(TAG, "event_type=" + eventType + " event_name=" + eventName + " page_path=" + pagePath
                + " item_type=" + itemType + " properties=" + properties);
    }

    /**
     * A page's code is its path; a module's code (isPage false) adds the event name to the path.
     */
    public static String getPageCode(boolean isPage, String pagePath, String eventName) {
        // getPageCode(false, "首页/首页顶部分类1", "首页轮播banner2") gives "首页/首页顶部分类1/首页轮播banner2".
        return isPage ? pagePath : pagePath + "/" + eventName;
    }
}
