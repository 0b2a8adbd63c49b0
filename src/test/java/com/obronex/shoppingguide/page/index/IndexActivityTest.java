/*
 * Starts the real home activity under Robolectric, so the bundled home_data.json is parsed, and
 * checks every module end to end. It checks cell counts, labels, image colours loaded through
 * Glide, and the intent a jigsaw tap starts. The expected counts, labels, colours and URL all come
 * from that asset, so changing the asset means changing these numbers.
 */
package com.obronex.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1423256.R;
import com.obronex.shoppingguide.TestImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void startShowsAllModulesFromTheDataFile() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Drains layout and other work posted during setup, so the RecyclerViews have laid out
        // their children.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView style2 = activity.findViewById(R.id.jigsaw_style2).findViewById(R.id.recycerview);
        assertEquals(4, style2.getChildCount());
        TestImages.assertLoadedColor(Color.rgb(0xFB, 0x8C, 0x00), (ImageView) style2.getChildAt(1));
        ImageView style3Img2 = activity.findViewById(R.id.jigsaw_style3).findViewById(R.id.img2);
        TestImages.assertLoadedColor(Color.rgb(0x43, 0xA0, 0x47), style3Img2);
        TestImages.assertLoadedColor(Color.rgb(0x43, 0xA0, 0x47),
                (ImageView) activity.findViewById(R.id.jigsaw_style4).findViewById(R.id.img4));

        RecyclerView grid = activity.findViewById(R.id.hot_proxy_area);
        assertEquals(3, grid.getChildCount());
        assertEquals("我的订单", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        assertEquals("邀请好友", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_label)).getText().toString());
        TestImages.assertLoadedColor(Color.rgb(0x6D, 0x4C, 0x41),
                (ImageView) grid.getChildAt(2).findViewById(R.id.imageView));

        // Tapping the second image of style 3 starts an intent whose data is that item's jump
        // value from the asset.
        style3Img2.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.example.com/topic/22", intent.getDataString());
    }
}
