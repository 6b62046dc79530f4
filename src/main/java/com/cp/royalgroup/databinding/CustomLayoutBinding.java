/*
 * Keeps final references to twelve views: nine text labels, two LinearLayout rows and one
 * ImageView, each set once when CustomLayoutBindingImpl constructs the binding.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Typed handles for the views in R.layout.custom_layout. */
public abstract class CustomLayoutBinding extends ViewDataBinding {
    public final TextView JodiChart;
    public final TextView Logout;
    public final TextView Mpin;
    public final TextView MyTransaction;
    public final TextView Myhistory;
    public final TextView Notifaction;
    public final TextView PannelChart;
    public final TextView home;
    /**
     * Exposed as a LinearLayout alongside the separate TextView handle MyTransaction, so a caller
     * can act on either one.
     */
    public final LinearLayout llMyTransaction;
    public final LinearLayout llMyhistory;
    /**
     * Bound from R.id.menu_icon; the field name drops the underscore, unlike the ids of the other
     * fields here, which match their names.
     */
    public final ImageView menuIcon;
    public final TextView profile;

    /**
     * Parameters come in field order; slots are matched to them in the subclass.
     */
    protected CustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView JodiChart,
            TextView Logout,
            TextView Mpin,
            TextView MyTransaction,
            TextView Myhistory,
            TextView Notifaction,
            TextView PannelChart,
            TextView home,
            LinearLayout llMyTransaction,
            LinearLayout llMyhistory,
            ImageView menuIcon,
            TextView profile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.JodiChart = JodiChart;
        this.Logout = Logout;
        this.Mpin = Mpin;
        this.MyTransaction = MyTransaction;
        this.Myhistory = Myhistory;
        this.Notifaction = Notifaction;
        this.PannelChart = PannelChart;
        this.home = home;
        this.llMyTransaction = llMyTransaction;
        this.llMyhistory = llMyhistory;
        this.menuIcon = menuIcon;
        this.profile = profile;
    }
}
