/*
 * Shows a list of config beans as a grid of image-and-label cells that does not scroll itself, and
 * returns the bean behind a clicked cell. The constructor chain runs initView once to build the
 * layout manager and adapter. Both data setters then push the list into the adapter and resize the
 * columns through setSpanCount. A lock flag, set only by setDataWithLock, makes later setNewData
 * calls do nothing until it is cleared.
 */
package com.obronex.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1423256.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtils;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of config cells whose column count is reset from the list size (at least one) on every data
 * update, so all cells share one row.
 */
public class HotProxyAreaView extends RecyclerView {

    /**
     * Both shorter constructors delegate here, so initView runs exactly once, before any data
     * setter can reach the layout manager.
     */
    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    private ScrollerGridLayoutManager layoutManager;

    private void initView() {
        this.setBackgroundResource(R.drawable.shape_personal_list_bac);
        this.addItemDecoration(new SpacesItemDecoration(5, false));
        // Three columns is only the starting count; the first data update replaces it with the
        // list size.
        layoutManager = new ScrollerGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        this.setNestedScrollingEnabled(false);
        this.setLayoutManager(layoutManager);
        this.setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener adapterListener) {
        adapter.setOnItemClickListener(adapterListener);
    }

    /**
     * The position indexes the same adapter list as the positions the listener from
     * setOnItemClickListener receives.
     */
    public PersonalTkConfigBean getConfigBean(int configBeanPosition) {
        return (PersonalTkConfigBean) adapter.getItem(configBeanPosition);
    }

    /**
     * While true, setNewData does nothing; only setDataWithLock sets or clears it.
     */
    private boolean dataLocked = false;

    /**
     * With three beans and no lock, the adapter shows them and the grid gets three columns; while
     * locked, the call is dropped and the current cells stay.
     */
    public void setNewData(List<PersonalTkConfigBean> newData) {
        if (!dataLocked) {
            adapter.setNewData(newData);
            setSpanCount(newData.size());
        }
    }

    /**
     * Applies the list even while locked, then the new flag governs later setNewData calls; for
     * example setDataWithLock(a, true) followed by setNewData(b) keeps a on screen.
     */
    public void setDataWithLock(List<PersonalTkConfigBean> newData, boolean dataIsLocked) {
        this.dataLocked = dataIsLocked;
        adapter.setNewData(newData);
        setSpanCount(newData.size());
    }

    public void setSpanCount(int spanCount) {
        // GridLayoutManager rejects fewer than one column, so an empty list keeps one.
        layoutManager.setSpanCount(Math.max(spanCount, 1));
    }

    /**
     * Raw adapter whose items are PersonalTkConfigBean; convert casts each one, so an item of
     * another type throws ClassCastException.
     */
    public static class MineProxyGridAdapter extends BaseQuickAdapter {

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindProxyCell(helper, (PersonalTkConfigBean) item);
        }

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> newData) {
            super(R.layout.layout_cell_mine_proxy_area, newData);
        }

        protected void bindProxyCell(BaseViewHolder viewHolder, PersonalTkConfigBean proxyBean) {
            AppCompatImageView imageView = viewHolder.getView(R.id.imageView);
            // A non-empty image URL takes precedence over the local resource id.
            if (!StringUtils.isEmpty(proxyBean.getImg())) {
                Glide.with(imageView.getContext())
                        .load(proxyBean.getImg())
                        .into(imageView);
            } else { // 使用本地 drawable 资源图片
                // The local fallback is applied as the background, after clearing any image loaded
                // earlier into a recycled cell.
                Glide.clear(imageView);
                imageView.setBackgroundResource(proxyBean.getImgResourceId());
            }

            // An empty text falls back to the bean's name as the label.
            if (StringUtils.isEmpty(proxyBean.getText())) {
                viewHolder.setText(R.id.tv_label, proxyBean.getName());
            } else { // 文案 不空
                viewHolder.setText(R.id.tv_label, proxyBean.getText());
            }
        }
    }
}
