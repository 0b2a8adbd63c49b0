/*
 * RecyclerView adapter that turns a HomePickData's nested JSON into banner items and shows one
 * image cell per item. setData replaces the list and redraws. onBindViewHolder loads each image
 * through the DraweeImageLoader singleton and wires the tap to the optional OnItemClickListener.
 * The listener can be set before or after the data, because it is read only when a cell is tapped.
 */
package com.obronex.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1423256.R;
import com.dtk.lib_view.imageview.DraweeImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.obronex.shoppingguide.page.index.home.obj.HomePickData;
import com.obronex.shoppingguide.page.index.home.obj.MTopBannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图模块样式2的图片网格：每个轮播项一张图片
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.StillViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(MTopBannerData.BannerItem item, int position);
    }

    private final Context context;
    private List<MTopBannerData.BannerItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes the banner items from the module JSON. The grid's column count is set by the layout
     * manager, so spanCount is not needed here.
     */
    public void setData(HomePickData pickData, int spanCount) {
        // A fresh Gson parses the string. Null or empty input gives null, while malformed JSON
        // throws JsonSyntaxException out of setData and leaves the old items in place.
        MTopBannerData bannerData = new Gson().fromJson(pickData.getModuleDataJsonStr(), MTopBannerData.class);
        // Both null cases map to an empty list, so getItemCount and get never see null; a parsed
        // list is kept as is, not copied.
        items = bannerData == null || bannerData.getBannerItemList() == null
                ? new ArrayList<MTopBannerData.BannerItem>() : bannerData.getBannerItemList();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public StillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_details_stills, parent, false);
        return new StillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StillViewHolder holder, int position) {
        final MTopBannerData.BannerItem item = items.get(position);
        DraweeImageLoader.getInstance(context).loadImage(item.getBannerImgUrl(), holder.img, 0F);
        // The item is captured at bind time, but the position is read at tap time, so it follows
        // moves; after removal it is NO_POSITION, -1.
        holder.img.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class StillViewHolder extends RecyclerView.ViewHolder {

        final SuperDraweeView img;

        StillViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
