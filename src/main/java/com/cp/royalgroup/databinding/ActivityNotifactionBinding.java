/*
 * Holds one screen's TextView, RecyclerView and included top-bar binding in public final fields,
 * which a subclass constructor sets once after calling the base ViewDataBinding constructor; the
 * nested binding lets callers reach the toolbar's own views through this object.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed handles for the views in R.layout.activity_notifaction. */
public abstract class ActivityNotifactionBinding extends ViewDataBinding {
    public final TextView noNotification;
    public final RecyclerView notificationRecycle;
    public final TopBarLayoutBinding toolbar;

    protected ActivityNotifactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView noNotification,
            RecyclerView notificationRecycle,
            TopBarLayoutBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noNotification = noNotification;
        this.notificationRecycle = notificationRecycle;
        this.toolbar = toolbar;
    }
}
