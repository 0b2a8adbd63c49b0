/*
 * Shows up to three banner images from a module's JSON in fixed image slots, and each tap opens
 * its item's jump after a tracking event. bindData parses the module JSON into MTopBannerData,
 * fills the slots in list order and clears the slots the list does not reach. The layout is
 * inflated and bound in the constructor, so the slots exist before any bind. The application
 * context serves image loading and tracking, and the Activity serves the jump.
 */
package com.obronex.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1423256.R;
import com.obronex.shoppingguide.page.index.home.obj.HomePickData;
import com.obronex.shoppingguide.page.index.home.obj.MTopBannerData;
import com.obronex.shoppingguide.util.routing.jump.JumpHelper;
import com.obronex.shoppingguide.util.statistics.tracking.common.TrackEvent;
import com.obronex.shoppingguide.util.statistics.tracking.common.TrackUtil;
import com.bumptech.glide.Glide;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.DraweeImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 拼图个性化模块样式3
 */
public class JigsawPuzzleStyle3View extends FrameLayout {

    private int position;
    /**
     * Application context from getContext(); used by the image loader and by tracking.
     */
    private Context context;
    /**
     * Cast from getContext(), so the view must be created with an Activity context or the
     * constructor throws ClassCastException.
     */
    private Activity activity;

    private HomePickData pickData;
    private String moduleTitle, moduleJson;
    private MTopBannerData bannerData;

    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;

    public JigsawPuzzleStyle3View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @Bind(com.umeng.R.id.root)
    LinearLayout root;

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style3, this, true);
        // Binding after the inflate is what assigns root and img1 to img3.
        ButterKnife.bind(this);

        context = getContext().getApplicationContext();
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;
        // Exceptions thrown while reading or parsing, such as from a null pickData, are swallowed.
        try {
            moduleTitle = pickData.getModuleTitle();
            moduleJson = pickData.getModuleDataJsonStr();
            Type bannerType = new TypeToken<MTopBannerData>() {
            }.getType();
            bannerData = new Gson().fromJson(moduleJson, bannerType);
        } catch (Exception e) {
        }

        // Gson returns null for null or empty JSON, and a missing or empty item list counts the
        // same; in all these cases the slots keep what they showed before.
        if (bannerData == null || bannerData.getBannerItemList() == null
                || bannerData.getBannerItemList().isEmpty()) {
        } else {
            // Slot order fixes which item each image shows: item 0 in img1, item 1 in img2, item 2
            // in img3.
            List<SuperDraweeView> draweeViews = new ArrayList<>();
            draweeViews.add(img1);
            draweeViews.add(img2);
            draweeViews.add(img3);
            // Only the first three items are shown and extras are ignored. With fewer items, the
            // remaining views are cleared after the loop.
            for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
                if (i < draweeViews.size()) {
                    MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);
                    DraweeImageLoader.getInstance(context)
                            .loadImage(item.getBannerImgUrl(), draweeViews.get(i), 0F);
                    // Copied into an effectively final local so the lambda can read it; index 1
                    // gives the event name suffix 2.
                    int index = i;
                    // Each bind replaces the slot's listener, so a tap uses the item from the
                    // latest bind that reached this slot.
                    draweeViews.get(i).setOnClickListener(view -> {
                        JumpBean jumpBean = item.getJumpBean();
                        // A null jump bean makes the tap do nothing, not even tracking.
                        if (jumpBean != null) {
                            int jump_type = jumpBean.getJump_type();
                            TrackEvent bannerClickStatistical = new TrackEvent();
                            bannerClickStatistical.setEventType("click");
                            bannerClickStatistical.setEventName("首页轮播banner" + (index + 1));
                            bannerClickStatistical.setPagePath("首页/首页顶部分类1");

                            Properties properties = new Properties();
                            // Type 1 is tracked as goods with the jump value as gid; any other
                            // type is tracked as normal with properties added by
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
                            // The page code is built from the same path and event name that were
                            // just tracked, then handed to JumpHelper with the Activity.
                            String modulePageCode = TrackUtil.getPageCode(false, bannerClickStatistical.getPagePath(), bannerClickStatistical.getEventName());
                            JumpHelper.jump(activity, jumpBean, modulePageCode);
                        }
                    });
                }
            }
            // Slots past the list lose the image and jump of an earlier bind.
            for (int i = bannerData.getBannerItemList().size(); i < draweeViews.size(); i++) {
                // With a one-item list this runs for img2 and img3.
                Glide.clear(draweeViews.get(i));
                draweeViews.get(i).setOnClickListener(null);
            }
        }
    }

    /**
     * Redirects to the inner root layout, which exists only once the constructor has bound the
     * views.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
