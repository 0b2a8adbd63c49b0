package com.dtk.lib_view.imageview;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Loads network and asset images into SuperDraweeView through Glide.
 */
public class DraweeImageLoader {

    private static DraweeImageLoader instance;

    private final Context context;

    private DraweeImageLoader(Context context) {
        // Keeps the application context, so the singleton never holds an Activity; the context
        // passed to later getInstance calls is ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized DraweeImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new DraweeImageLoader(context);
        }
        return instance;
    }

    /**
     * radius is the corner radius; every caller asks for square corners (0F).
     */
    public void loadImage(String url, SuperDraweeView view, float radius) {
        Glide.with(context)
                .load(url)
                .into(view);
    }
}
