/*
 * Keeps final references to the single-digit screen's views: a list, a progress bar, two text
 * labels, a plain footer view and the nested binding of the included top bar.
 * ActivitySingleDigitBindingImpl supplies all six once, in its constructor.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed handles for the views in R.layout.activity_single_digit. */
public abstract class ActivitySingleDigitBinding extends ViewDataBinding {
    public final View ContactFooter;
    public final ProgressBar ProgressBar;
    public final TextView SubmitButton;
    public final RecyclerView singleDigitRecycle;
    /**
     * A whole child binding rather than a view, so its own handles are reached through it, for
     * example toolbar.toolbarTitle.
     */
    public final TopBarLayoutBinding toolbar;
    public final TextView totalSingleDigit;

    protected ActivitySingleDigitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ContactFooter,
            ProgressBar ProgressBar,
            TextView SubmitButton,
            RecyclerView singleDigitRecycle,
            TopBarLayoutBinding toolbar,
            TextView totalSingleDigit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ContactFooter = ContactFooter;
        this.ProgressBar = ProgressBar;
        this.SubmitButton = SubmitButton;
        this.singleDigitRecycle = singleDigitRecycle;
        this.toolbar = toolbar;
        this.totalSingleDigit = totalSingleDigit;
    }
}
