/*
 * Exposes one screen's footer view, list and included top-bar binding as public final fields that
 * a subclass constructor fills once, right after the base ViewDataBinding constructor runs, so
 * callers reach these views without looking them up by id.
 */
package com.cp.royalgroup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed handles for the views in R.layout.activity_jodi_panna. */
public abstract class ActivityJodiPannaBinding extends ViewDataBinding {
    public final View ContactFooter;
    public final RecyclerView JodiPannaRecycle;
    public final TopBarLayoutBinding topToolbar;

    protected ActivityJodiPannaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ContactFooter,
            RecyclerView JodiPannaRecycle,
            TopBarLayoutBinding topToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ContactFooter = ContactFooter;
        this.JodiPannaRecycle = JodiPannaRecycle;
        this.topToolbar = topToolbar;
    }
}
