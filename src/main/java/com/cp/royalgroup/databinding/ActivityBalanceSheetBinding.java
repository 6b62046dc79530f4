/*
 * Abstract data-binding holder for the activity_balance_sheet layout: it keeps final references to
 * the layout's views, including a swipe-refresh container, two recycler lists, several text views
 * and the binding of the included top bar. Static factories either inflate the layout or bind an
 * existing view. Each factory without a component argument forwards DataBindingUtil's default
 * component to its deprecated twin, which passes the layout id to ViewDataBinding, and the
 * concrete subclass then fills these fields through the protected constructor.
 */
package com.cp.royalgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cp.royalgroup.R;

public abstract class ActivityBalanceSheetBinding extends ViewDataBinding {
    public final View ContactFooter;
    public final SwipeRefreshLayout SwipeRefresh;
    public final View contactHeader;
    public final TextView noticketCancel;
    public final TextView noticketprevious;
    public final TextView textView17;
    public final TextView textView3;
    public final RecyclerView ticketHistoryRecycle;
    public final RecyclerView ticketHistoryRecyclePrevious;
    public final TextView warn;
    public final TopBarLayoutBinding topToolbar;

    /**
     * Parameters arrive in the order the subclass passes them, which puts topToolbar before warn.
     * _localFieldCount tells ViewDataBinding how many observed fields to track.
     */
    protected ActivityBalanceSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View ContactFooter, SwipeRefreshLayout SwipeRefresh,
            View contactHeader, TextView noticketCancel, TextView noticketprevious,
            TextView textView17, TextView textView3, RecyclerView ticketHistoryRecycle,
            RecyclerView ticketHistoryRecyclePrevious, TopBarLayoutBinding topToolbar,
            TextView warn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ContactFooter = ContactFooter;
        this.SwipeRefresh = SwipeRefresh;
        this.contactHeader = contactHeader;
        this.noticketCancel = noticketCancel;
        this.noticketprevious = noticketprevious;
        this.textView17 = textView17;
        this.textView3 = textView3;
        this.ticketHistoryRecycle = ticketHistoryRecycle;
        this.ticketHistoryRecyclePrevious = ticketHistoryRecyclePrevious;
        this.topToolbar = topToolbar;
        this.warn = warn;
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters, as with LayoutInflater.
     */
    public static ActivityBalanceSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityBalanceSheetBinding>inflateInternal(inflater, R.layout.activity_balance_sheet, root, attachToRoot, component);
    }

    public static ActivityBalanceSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceSheetBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the root view is neither attached nor given layout parameters
        // from a container.
        return ViewDataBinding.<ActivityBalanceSheetBinding>inflateInternal(inflater, R.layout.activity_balance_sheet, null, false, component);
    }

    public static ActivityBalanceSheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceSheetBinding bind(View view, Object component) {
        // ViewDataBinding resolves the binding class registered for activity_balance_sheet, so the
        // cast relies on the view having been inflated from that layout.
        return (ActivityBalanceSheetBinding)bind(component, view, R.layout.activity_balance_sheet);
    }
}
