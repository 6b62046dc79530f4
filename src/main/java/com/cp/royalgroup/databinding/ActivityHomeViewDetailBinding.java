/*
 * Holds typed, final references to a layout's seven TextViews, its footer View and its included
 * top bar binding. Each is assigned once by the constructor from views a subclass has already
 * found; the class itself has no behaviour, and callers set texts or listeners through these
 * fields.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Typed handles for the views in R.layout.activity_home_view_detail. */
public abstract class ActivityHomeViewDetailBinding extends ViewDataBinding {
    public final View ContactFooter;
    public final TextView DoublePanna;
    public final TextView FullSangam;
    public final TextView HalfSangam;
    public final TextView JodiDigit;
    public final TextView SingleDigit;
    public final TextView SinglePanna;
    public final TextView TripplePanna;
    /**
     * A nested binding, so the top bar's own views are reached through its fields.
     */
    public final TopBarLayoutBinding topToolbar;

    /**
     * Parameters follow character-code order of field name, capitals first, ending with
     * topToolbar; a subclass must pass its views in exactly this order.
     */
    protected ActivityHomeViewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ContactFooter,
            TextView DoublePanna,
            TextView FullSangam,
            TextView HalfSangam,
            TextView JodiDigit,
            TextView SingleDigit,
            TextView SinglePanna,
            TextView TripplePanna,
            TopBarLayoutBinding topToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ContactFooter = ContactFooter;
        this.DoublePanna = DoublePanna;
        this.FullSangam = FullSangam;
        this.HalfSangam = HalfSangam;
        this.JodiDigit = JodiDigit;
        this.SingleDigit = SingleDigit;
        this.SinglePanna = SinglePanna;
        this.TripplePanna = TripplePanna;
        this.topToolbar = topToolbar;
    }
}
