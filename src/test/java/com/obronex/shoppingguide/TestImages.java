/*
 * Test helper that polls an ImageView until Glide has set a drawable, then checks the colour of
 * the centre pixel. Each poll sleeps and then drains the main looper, because Robolectric holds
 * posted main-thread work until it is idled.
 */
package com.obronex.shoppingguide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

/**
 * Waits for Glide, which decodes on its own threads and posts the result to the main looper.
 */
public final class TestImages {

    private TestImages() {
    }

    /**
     * Asserts the colour at the centre of the image that Glide put into the view. Glide decodes
     * to RGB_565, so each channel may be a few steps off.
     */
    public static void assertLoadedColor(int expected, ImageView view) throws InterruptedException {
        // Up to 250 polls of 20 ms each, about 5 seconds, before giving up.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no image loaded", view.getDrawable());
        Bitmap bitmap = ((GlideBitmapDrawable) view.getDrawable().getCurrent()).getBitmap();
        int actual = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel may differ by at most 7: expected 0x43A047 accepts 0x42A245 but not
        // 0x4BA047.
        assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected),
                Math.abs(Color.red(actual) - Color.red(expected)) < 8
                        && Math.abs(Color.green(actual) - Color.green(expected)) < 8
                        && Math.abs(Color.blue(actual) - Color.blue(expected)) < 8);
    }
}
