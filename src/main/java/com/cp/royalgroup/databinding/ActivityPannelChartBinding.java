/*
 * Publishes one screen's footer View, RecyclerView and included top-bar binding as final fields; a
 * subclass constructor supplies all three after the base ViewDataBinding constructor receives the
 * component, the root view and the number of observed local fields.
 */
package com.cp.royalgroup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed handles for the views in R.layout.activity_pannel_chart. */
public abstract class ActivityPannelChartBinding extends ViewDataBinding {
    public final View ContactFooter;
    public final RecyclerView PannelChartRecycle;
    public final TopBarLayoutBinding topToolbar;

    protected ActivityPannelChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ContactFooter,
            RecyclerView PannelChartRecycle,
            TopBarLayoutBinding topToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ContactFooter = ContactFooter;
        this.PannelChartRecycle = PannelChartRecycle;
        this.topToolbar = topToolbar;
    }
}
