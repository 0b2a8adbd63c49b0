/*
 * Tests the three jigsaw views in a blank activity, feeding them banner JSON built by hand. It
 * checks layout, image colours, the tracking line logged under TrackUtil.TAG and the intent a tap
 * starts. The views' recyclerView, img1 to img4 and root fields are read directly, which works
 * because this test shares their package. Each asset URL yields a distinct colour, so a loaded
 * colour shows which item an image holds.
 */
package com.obronex.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1423256.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obronex.shoppingguide.TestImages;
import com.obronex.shoppingguide.page.index.home.obj.HomePickData;
import com.obronex.shoppingguide.util.routing.jump.JumpHelper;
import com.obronex.shoppingguide.util.statistics.tracking.common.TrackUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleViewsTest {

    private static final String RED = "file:///android_asset/images/banner_red.png";
    private static final String GREEN = "file:///android_asset/images/banner_green.png";
    private static final String BLUE = "file:///android_asset/images/banner_blue.png";
    private static final String ORANGE = "file:///android_asset/images/banner_orange.png";

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String item(String url, int jumpType, String jumpValue) {
        // jumpValue is always written as a JSON string, even for a goods id.
        return "{\"bannerImgUrl\":\"" + url + "\",\"jumpBean\":{\"jump_type\":" + jumpType
                + ",\"jump_value\":\"" + jumpValue + "\"}}";
    }

    private static HomePickData pick(String... items) {
        // pick(a, b) gives the module string {"bannerItemList":[a,b]}.
        return pickWithJson("{\"bannerItemList\":[" + String.join(",", items) + "]}");
    }

    private static HomePickData pickWithJson(String moduleJson) {
        JsonObject json = new JsonObject();
        json.addProperty("moduleTitle", "精选");
        json.addProperty("moduleDataJsonStr", moduleJson);
        // Gson fills the private fields, since HomePickData has no setters; moduleDataJsonStr
        // stays a string that the views parse again.
        return new Gson().fromJson(json, HomePickData.class);
    }

    private <V extends View> V show(V view) {
        // Attaching and idling first means bindData runs on a measured view.
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static String lastTrackedEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TrackUtil.TAG);
        // Fails with IndexOutOfBoundsException when nothing was logged under the tag.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void style2ShowsAllItemsInTheGivenColumns() throws Exception {
        JigsawPuzzleStyle2View view = show(new JigsawPuzzleStyle2View(activity));
        view.bindData(pick(item(RED, 1, "1"), item(GREEN, 1, "2"), item(BLUE, 1, "3")), 2);
        shadowOf(Looper.getMainLooper()).idle();

        // The second argument of bindData becomes the grid's span count.
        assertEquals(2, ((StaggeredGridLayoutManager) view.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(3, view.recyclerView.getChildCount());
        View second = view.recyclerView.getChildAt(1);
        assertTrue(second.getLeft() > view.recyclerView.getChildAt(0).getLeft());
        TestImages.assertLoadedColor(Color.rgb(0x43, 0xA0, 0x47), (ImageView) second);

        second.performClick();
        // The event name counts from 1, so the cell at position 1 logs banner2.
        assertTrue(lastTrackedEvent().contains("event_name=首页轮播banner2"));
    }

    @Test
    public void style3TapTracksNormalJumpAndOpensIt() throws Exception {
        JigsawPuzzleStyle3View view = show(new JigsawPuzzleStyle3View(activity));
        view.bindData(pick(item(RED, 1, "1"), item(GREEN, 2, "https://www.example.com/t/2"), item(BLUE, 1, "3")), 0);
        TestImages.assertLoadedColor(Color.rgb(0x1E, 0x88, 0xE5), view.img3);

        view.img2.performClick();

        String event = lastTrackedEvent();
        // jump_type 2 is tracked as item_type normal, with the jump's type and value as
        // properties.
        assertTrue(event, event.contains("event_type=click event_name=首页轮播banner2 page_path=首页/首页顶部分类1 item_type=normal"));
        assertTrue(event, event.contains("jump_value=https://www.example.com/t/2") && event.contains("jump_type=2"));
        assertFalse(event, event.contains("gid"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.example.com/t/2", intent.getDataString());
        // The page code is getPageCode(false, ...): the page path, a slash, then the event name.
        assertEquals("首页/首页顶部分类1/首页轮播banner2", intent.getStringExtra(JumpHelper.EXTRA_PAGE_CODE));
    }

    @Test
    public void style4ShowsFourImagesAndTracksGoodsJumpByGid() throws Exception {
        JigsawPuzzleStyle4View view = show(new JigsawPuzzleStyle4View(activity));
        view.bindData(pick(item(RED, 1, "1"), item(GREEN, 1, "2"), item(BLUE, 1, "3"),
                item(ORANGE, 1, "30004"), item(RED, 1, "5")), 0);
        TestImages.assertLoadedColor(Color.rgb(0xE5, 0x39, 0x35), view.img1);
        TestImages.assertLoadedColor(Color.rgb(0xFB, 0x8C, 0x00), view.img4);

        view.img4.performClick();

        String event = lastTrackedEvent();
        // jump_type 1 is tracked as goods, with only the jump value, under gid.
        assertTrue(event, event.contains("event_name=首页轮播banner4") && event.contains("item_type=goods"));
        assertTrue(event, event.contains("properties={gid=30004}"));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra(JumpHelper.EXTRA_JUMP_TYPE, 0));
    }

    @Test
    public void jsonThatDoesNotParseKeepsTheShownItems() throws Exception {
        JigsawPuzzleStyle3View view = show(new JigsawPuzzleStyle3View(activity));
        view.bindData(pick(item(RED, 1, "1"), item(GREEN, 1, "22"), item(BLUE, 1, "3")), 0);
        TestImages.assertLoadedColor(Color.rgb(0x43, 0xA0, 0x47), view.img2);

        // The broken module string must neither throw nor clear anything: img2 still opens the
        // earlier item's value "22".
        view.bindData(pickWithJson("{\"bannerItemList\": not json"), 0);
        view.img2.performClick();

        assertEquals("22", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backgroundColourGoesToTheInnerRoot() {
        JigsawPuzzleStyle4View view = new JigsawPuzzleStyle4View(activity);
        // The outer view must forward its background to the inner root and keep none itself.
        view.setBackgroundColor(Color.YELLOW);
        assertEquals(Color.YELLOW, ((ColorDrawable) view.root.getBackground()).getColor());
        assertNull(view.getBackground());
        assertEquals(R.id.root, view.root.getId());
    }
}
