/*
 * Binds the root layout and the recycler view of a JigsawPuzzleStyle2View to its inflated views,
 * and clears both references again on unbind.
 */
package com.obronex.shoppingguide.page.index.personal.components;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.umeng.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The root id comes from the imported R class while the recycler view uses the app's R;
        // findRequiredView throws if either id is not in the hierarchy.
        target.root = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.root, "field 'root'"), R.id.root, "field 'root'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1423256.R.id.recycerview, "field 'recyclerView'"),
                com.dataoke.shoppingguide.app1423256.R.id.recycerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.root = null;
        target.recyclerView = null;
    }
}
