/*
 * Exercises the proxy grid on its own inside a blank Robolectric activity: layout in one row,
 * labels, images, the data lock, empty data and taps. Data is written as JSON and parsed with
 * Gson, as the app does, because the beans have no setters to call. The helpers cell and cellCount
 * idle the main looper first, since RecyclerView lays out in a posted pass after data changes.
 */
package com.obronex.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1423256.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obronex.shoppingguide.TestImages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {

    private HotProxyAreaView grid;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh grid for each test, set as the whole content view so it is attached and
        // measured.
        grid = new HotProxyAreaView(activity);
        activity.setContentView(grid);
    }

    private static List<PersonalTkConfigBean> beans(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
    }

    private static List<PersonalTkConfigBean> named(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // named(2) gives [{"name":"cell0"},{"name":"cell1"}]; named(0) gives [].
            json.append(i == 0 ? "" : ",").append("{\"name\":\"cell").append(i).append("\"}");
        }
        return beans(json.append("]").toString());
    }

    private int cellCount() {
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getChildCount();
    }

    private View cell(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getChildAt(position);
    }

    private String label(int position) {
        return ((TextView) cell(position).findViewById(R.id.tv_label)).getText().toString();
    }

    @Test
    public void showsCellsInOneRowWithLabelsAndImages() throws Exception {
        grid.setNewData(beans("[{\"name\":\"签到\"},"
                + "{\"name\":\"order\",\"text\":\"我的订单\",\"img\":\"file:///android_asset/images/proxy_teal.png\"},"
                + "{\"name\":\"收藏\",\"imgResourceId\":" + R.drawable.shape_personal_list_bac + "}]"));

        assertEquals(3, cellCount());
        // The same top and a non-overlapping left-to-right order prove that all three cells share
        // one row.
        assertEquals(cell(0).getTop(), cell(2).getTop());
        assertTrue(cell(0).getRight() <= cell(1).getLeft() && cell(1).getRight() <= cell(2).getLeft());
        // Cell 0 has no text, so its name shows; cell 1 shows its text instead of its name
        // "order".
        assertEquals("签到", label(0));
        assertEquals("我的订单", label(1));
        assertEquals("收藏", label(2));
        TestImages.assertLoadedColor(Color.rgb(0x00, 0x89, 0x7B), (ImageView) cell(1).findViewById(R.id.imageView));
        // A drawable resource id goes to the image's background, which leaves the image drawable
        // empty.
        ImageView local = (ImageView) cell(2).findViewById(R.id.imageView);
        assertNotNull(local.getBackground());
        assertNull(local.getDrawable());
    }

    @Test
    public void lockedDataIgnoresSetNewDataUntilUnlocked() {
        // true locks after setting the two cells; false in the second call sets one cell and
        // unlocks, so the next setNewData applies.
        grid.setDataWithLock(named(2), true);
        grid.setNewData(named(5));
        assertEquals(2, cellCount());

        grid.setDataWithLock(named(1), false);
        grid.setNewData(named(4));
        assertEquals(4, cellCount());
    }

    @Test
    public void emptyListShowsNoCells() {
        grid.setNewData(named(2));
        grid.setNewData(named(0));
        assertEquals(0, cellCount());
    }

    @Test
    public void tapReachesListenerWithPositionAndBean() {
        List<PersonalTkConfigBean> data = named(3);
        grid.setNewData(data);
        final int[] tapped = {-1};
        grid.setOnItemClickListener((adapter, view, position) -> tapped[0] = position);

        cell(1).performClick();

        assertEquals(1, tapped[0]);
        // The same instance, so the grid keeps the parsed beans rather than copies.
        assertSame(data.get(1), grid.getConfigBean(1));
    }
}
