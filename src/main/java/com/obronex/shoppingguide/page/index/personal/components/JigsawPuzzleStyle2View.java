/*
 * Renders a module's banner items as a staggered grid and turns each tap into a tracking event
 * followed by a jump. bindData parses the module JSON from HomePickData into MTopBannerData. Only
 * when that data holds at least one item does bindData set up the layout manager, adapter, spacing
 * and click handling. The second argument of bindData sets the column count for the grid, the
 * spacing decoration and the adapter. The application context feeds the adapter and tracking,
 * while the hosting Activity is kept for the jump.
 */
package com.obronex.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1423256.R;
import com.obronex.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.obronex.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.obronex.shoppingguide.page.index.home.obj.HomePickData;
import com.obronex.shoppingguide.page.index.home.obj.MTopBannerData;
import com.obronex.shoppingguide.util.routing.jump.JumpHelper;
import com.obronex.shoppingguide.util.statistics.tracking.common.TrackEvent;
import com.obronex.shoppingguide.util.statistics.tracking.common.TrackUtil;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Properties;

/**
 * 拼图个性化模块样式2
 */
public class JigsawPuzzleStyle2View extends FrameLayout {

    private int position;

    /**
     * Application context taken from getContext(); passed to the adapter and to tracking.
     */
    private Context context;
    /**
     * Cast from getContext(), so this view must be created with an Activity context or
     * construction throws ClassCastException; used only for the jump.
     */
    private Activity activity;
    private HomePickData pickData;
    private String moduleTitle, moduleJson;
    private MTopBannerData bannerData;
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;
    /**
     * Created on the first bind that has items and added once, so repeated binds never stack
     * spacing; it keeps that first bind's column count.
     */
    private GridSpacingItemDecoration spacingDecoration;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @Bind(com.umeng.R.id.root)
    LinearLayout root;

    private int spanCount;

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        // Must follow the inflate so the bound ids exist; root and recyclerView are usable only
        // after this.
        ButterKnife.bind(this);

        context = getContext().getApplicationContext();
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData pickData, int position) {
        // The position argument becomes the column count: a value of 2 gives a two-column grid and
        // two-column spacing.
        this.spanCount = position;
        this.pickData = pickData;
        // Parse failures and a null pickData are swallowed and clear bannerData, as does a null or
        // empty JSON result.
        try {
            moduleTitle = pickData.getModuleTitle();
            moduleJson = pickData.getModuleDataJsonStr();
            Type bannerType = new TypeToken<MTopBannerData>() {
            }.getType();
            bannerData = new Gson().fromJson(moduleJson, bannerType);
        } catch (Exception e) {
            bannerData = null;
        }
        // With no items nothing is changed, so any adapter from an earlier bind stays in place.
        if (bannerData == null || bannerData.getBannerItemList() == null
                || bannerData.getBannerItemList().isEmpty()) {
        } else {
            // 布局管理器
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // 设置 adapter
            DetailsStillsAdapter adapter = new DetailsStillsAdapter(context);
            recyclerView.setAdapter(adapter);

            //添加分割线
            if (spacingDecoration == null) {
                spacingDecoration = new GridSpacingItemDecoration(spanCount, 0, true);
                recyclerView.addItemDecoration(spacingDecoration);
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            // The adapter receives the whole pickData rather than the parsed list, along with the
            // column count.
            adapter.setData(pickData, spanCount);
            adapter.setOnItemClickListener(new DetailsStillsAdapter.OnItemClickListener() {

                // Here position is the clicked item's adapter position and shadows bindData's
                // parameter; position 0 yields the event name suffix 1.
                @Override
                public void onItemClick(MTopBannerData.BannerItem item, int position) {
                    JumpBean jumpBean = item.getJumpBean();
                    // An item without a jump bean ignores the tap entirely, with no tracking.
                    if (jumpBean != null) {
                        int jump_type = jumpBean.getJump_type();
                        TrackEvent bannerClickStatistical = new TrackEvent();
                        bannerClickStatistical.setEventType("click");
                        bannerClickStatistical.setEventName("首页轮播banner" + (position + 1));
                        bannerClickStatistical.setPagePath("首页/首页顶部分类1");

                        Properties properties = new Properties();
                        // Jump type 1 is tracked as goods with the jump value under gid; every
                        // other type is tracked as normal with properties from
                        // TrackUtil.putJumpProperties.
                        if (jump_type == 1) { // 跳转商品详情
                            bannerClickStatistical.setItemType("goods");
                            properties.put("gid", jumpBean.getJump_value());
                        } else { // 其他跳转
                            bannerClickStatistical.setItemType("normal");
                            properties = TrackUtil.putJumpProperties(
                                    properties
                                    , jumpBean);
                        }
                        bannerClickStatistical.setProperties(properties);
                        TrackUtil.trackEvent(
                                context
                                , bannerClickStatistical.getEventType()
                                , bannerClickStatistical.getEventName()
                                , bannerClickStatistical.getPagePath()
                                , bannerClickStatistical.getItemType()
                                , bannerClickStatistical.getProperties());
                        // The page code is derived from the same path and event name that were
                        // just tracked, then passed with the jump bean to JumpHelper.
                        String modulePageCode = TrackUtil.getPageCode(false, bannerClickStatistical.getPagePath(), bannerClickStatistical.getEventName());
                        JumpHelper.jump(activity, jumpBean, modulePageCode);
                    }
                }
            });

        }
    }

    /**
     * Colors the inner root layout instead of this FrameLayout, so it works only after
     * ButterKnife.bind has run.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
