/*
 * Holds typed, final references to a layout's views: a RecyclerView inside a NestedScrollView,
 * several TextViews, header and footer Views, and the included top bar as its own
 * TopBarLayoutBinding. Every field is set once in the constructor from views a subclass has
 * already found.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed handles for the views in R.layout.activity_chart. */
public abstract class ActivityChartBinding extends ViewDataBinding {
    public final RecyclerView ChartRecycle;
    public final View ContactFooter;
    public final TextView bottom;
    public final View contactHeader;
    public final NestedScrollView nestScroll;
    public final TextView top;
    /**
     * A nested binding rather than a view, so the top bar's own views are reached through its
     * fields.
     */
    public final TopBarLayoutBinding topToolbar;
    public final TextView txtTitle;

    /**
     * Parameters run in character-code order of field name, capitals first, and a subclass must
     * pass its views in that order; _localFieldCount tells the base class how many observed fields
     * the subclass tracks.
     */
    protected ActivityChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView ChartRecycle,
            View ContactFooter,
            TextView bottom,
            View contactHeader,
            NestedScrollView nestScroll,
            TextView top,
            TopBarLayoutBinding topToolbar,
            TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ChartRecycle = ChartRecycle;
        this.ContactFooter = ContactFooter;
        this.bottom = bottom;
        this.contactHeader = contactHeader;
        this.nestScroll = nestScroll;
        this.top = top;
        this.topToolbar = topToolbar;
        this.txtTitle = txtTitle;
    }
}
