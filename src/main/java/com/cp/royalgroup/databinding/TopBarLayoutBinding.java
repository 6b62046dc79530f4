/*
 * Keeps final references to the top bar's two images and its title text, set once by
 * TopBarLayoutBindingImpl; ActivitySingleDigitBinding and ActivityTransactionHistoryBinding each
 * hold one of these as a nested binding.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Typed handles for the views in R.layout.top_bar_layout. */
public abstract class TopBarLayoutBinding extends ViewDataBinding {
    public final ImageView headerProfile;
    public final TextView toolbarTitle;
    public final ImageView topBarBack;

    /**
     * Parameters come in field order; headerProfile is taken from slot 3.
     */
    protected TopBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView headerProfile,
            TextView toolbarTitle,
            ImageView topBarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerProfile = headerProfile;
        this.toolbarTitle = toolbarTitle;
        this.topBarBack = topBarBack;
    }
}
