/*
 * Builds the home screen by reading the bundled JSON once, then converting each module's entry
 * with Gson and handing it to its view. The three jigsaw views each get a HomePickData plus a span
 * count (2, 1, 2), and the proxy grid gets a list of PersonalTkConfigBean. All of it runs on the
 * main thread in onCreate, and readHomeData must succeed or the activity fails to start.
 */
package com.obronex.shoppingguide.page.index;

import android.app.Activity;
import android.os.Bundle;

import com.dataoke.shoppingguide.app1423256.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.obronex.shoppingguide.page.index.home.obj.HomePickData;
import com.obronex.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.obronex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.obronex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.obronex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * 首页：the jigsaw modules and the proxy grid, filled from the home data in assets/home_data.json.
 */
public class IndexActivity extends Activity {

    public static final String HOME_DATA_FILE = "home_data.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        JsonObject homeData = readHomeData();
        Gson gson = new Gson();
        ((JigsawPuzzleStyle2View) findViewById(R.id.jigsaw_style2))
                .bindData(gson.fromJson(homeData.get("jigsawStyle2"), HomePickData.class), 2);
        ((JigsawPuzzleStyle3View) findViewById(R.id.jigsaw_style3))
                .bindData(gson.fromJson(homeData.get("jigsawStyle3"), HomePickData.class), 1);
        ((JigsawPuzzleStyle4View) findViewById(R.id.jigsaw_style4))
                .bindData(gson.fromJson(homeData.get("jigsawStyle4"), HomePickData.class), 2);
        // TypeToken keeps the element type, so Gson builds PersonalTkConfigBean objects rather
        // than maps; a missing proxyCells key gives null.
        List<PersonalTkConfigBean> proxyCells = gson.fromJson(homeData.get("proxyCells"),
                new TypeToken<List<PersonalTkConfigBean>>() {
                }.getType());
        ((HotProxyAreaView) findViewById(R.id.hot_proxy_area)).setNewData(proxyCells);
    }

    private JsonObject readHomeData() {
        // UTF-8 is named so the Chinese text decodes the same under any default charset;
        // try-with-resources closes the asset stream.
        try (Reader reader = new InputStreamReader(getAssets().open(HOME_DATA_FILE), "UTF-8")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception, so onCreate need not declare it;
            // malformed JSON or a non-object root also throws, from Gson.
            throw new IllegalStateException("Cannot read " + HOME_DATA_FILE, e);
        }
    }
}
