/*
 * Binds the root layout and the four image views of a JigsawPuzzleStyle4View to its inflated
 * views, and nulls all five references on unbind.
 */
package com.obronex.shoppingguide.page.index.personal.components;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.umeng.R;

public class JigsawPuzzleStyle4View$$ViewBinder<T extends JigsawPuzzleStyle4View>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The root id comes from the imported R class and the image ids from the app's R; each
        // findRequiredView throws if its id is absent, so the layout must hold all five views.
        target.root = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.root, "field 'root'"), R.id.root, "field 'root'");
        target.img1 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1423256.R.id.img1, "field 'img1'"),
                com.dataoke.shoppingguide.app1423256.R.id.img1, "field 'img1'");
        target.img2 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1423256.R.id.img2, "field 'img2'"),
                com.dataoke.shoppingguide.app1423256.R.id.img2, "field 'img2'");
        target.img3 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1423256.R.id.img3, "field 'img3'"),
                com.dataoke.shoppingguide.app1423256.R.id.img3, "field 'img3'");
        // The fourth image slot; the target class must declare a matching img4 field for this
        // assignment to compile.
        target.img4 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1423256.R.id.img4, "field 'img4'"),
                com.dataoke.shoppingguide.app1423256.R.id.img4, "field 'img4'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, bindData and setBackgroundColor would find null fields until the target is
        // bound again.
        target.root = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
    }
}
