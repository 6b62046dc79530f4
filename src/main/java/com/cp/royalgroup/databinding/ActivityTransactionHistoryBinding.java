/*
 * Keeps final references to the transaction-history screen's views: ten text labels, a
 * swipe-to-refresh container, a list, a plain footer view and the nested binding of the included
 * top bar. ActivityTransactionHistoryBindingImpl supplies all fourteen once, in its constructor.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Typed handles for the views in R.layout.activity_transaction_history. */
public abstract class ActivityTransactionHistoryBinding extends ViewDataBinding {
    public final TextView ButtonSubmit;
    public final View ContactFooter;
    public final TextView EndDate;
    public final TextView StartDate;
    /**
     * Typed as SwipeRefreshLayout, so callers can set its refresh listener and spinner state
     * directly through this field.
     */
    public final SwipeRefreshLayout SwipeRefresh;
    public final TextView balanceValue;
    public final TextView booking;
    public final TextView dateto;
    public final TextView deposite;
    public final TextView noFound;
    /**
     * A child binding, not a view; the top bar's own handles are reached through it, for example
     * topToolbar.topBarBack.
     */
    public final TopBarLayoutBinding topToolbar;
    public final RecyclerView transactionHistoryRecycle;
    public final TextView winning;
    public final TextView withdrawal;

    /**
     * Parameters follow field order; the subclass picks each one's slot from the binding array.
     */
    protected ActivityTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ButtonSubmit,
            View ContactFooter,
            TextView EndDate,
            TextView StartDate,
            SwipeRefreshLayout SwipeRefresh,
            TextView balanceValue,
            TextView booking,
            TextView dateto,
            TextView deposite,
            TextView noFound,
            TopBarLayoutBinding topToolbar,
            RecyclerView transactionHistoryRecycle,
            TextView winning,
            TextView withdrawal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ButtonSubmit = ButtonSubmit;
        this.ContactFooter = ContactFooter;
        this.EndDate = EndDate;
        this.StartDate = StartDate;
        this.SwipeRefresh = SwipeRefresh;
        this.balanceValue = balanceValue;
        this.booking = booking;
        this.dateto = dateto;
        this.deposite = deposite;
        this.noFound = noFound;
        this.topToolbar = topToolbar;
        this.transactionHistoryRecycle = transactionHistoryRecycle;
        this.winning = winning;
        this.withdrawal = withdrawal;
    }
}
