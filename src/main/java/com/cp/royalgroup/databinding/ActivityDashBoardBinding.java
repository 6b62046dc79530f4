/*
 * Abstract data-binding holder for the activity_dash_board layout: it keeps final references to a
 * drawer, its navigation view with the custom_layout include's binding, a toolbar row of image and
 * text views, a scrolling area with a recycler list, and header and footer views. Static factories
 * inflate that layout or bind an existing view. Each factory without a component argument forwards
 * DataBindingUtil's default component to its deprecated twin, which passes the layout id to
 * ViewDataBinding. The concrete subclass then fills every field through the protected constructor.
 */
package com.cp.royalgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cp.royalgroup.R;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityDashBoardBinding extends ViewDataBinding {
    public final View ContactFooter;
    public final SwipeRefreshLayout SwipeRefresh;
    public final ConstraintLayout constraintLayout;
    public final View contactHeader;
    /**
     * Binding of the custom_layout include that sits inside navigation, not a plain view.
     */
    public final CustomLayoutBinding customNav;
    public final DrawerLayout drawerlayout;
    public final View footertxt;
    public final TextView headrTitledashboard;
    public final TextView imageView16;
    public final NavigationView navigation;
    public final NestedScrollView nestedScrollView2;
    public final RecyclerView recycleHomeResult;
    public final TextView textView3;
    public final ImageView toogleButton;
    public final ImageView topCall22;
    public final ImageView topProfile;
    public final ImageView topwhatsApp22;

    /**
     * The order of the view arguments is a contract with the subclass's constructor call.
     * Reordering either side silently swaps views of the same type, such as the four ImageViews.
     * _localFieldCount sizes the observed-field tracking in ViewDataBinding.
     */
    protected ActivityDashBoardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View ContactFooter, SwipeRefreshLayout SwipeRefresh,
            ConstraintLayout constraintLayout, View contactHeader, CustomLayoutBinding customNav,
            DrawerLayout drawerlayout, View footertxt, TextView headrTitledashboard,
            TextView imageView16, NavigationView navigation, NestedScrollView nestedScrollView2,
            RecyclerView recycleHomeResult, TextView textView3, ImageView toogleButton,
            ImageView topCall22, ImageView topProfile, ImageView topwhatsApp22) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ContactFooter = ContactFooter;
        this.SwipeRefresh = SwipeRefresh;
        this.constraintLayout = constraintLayout;
        this.contactHeader = contactHeader;
        this.customNav = customNav;
        this.drawerlayout = drawerlayout;
        this.footertxt = footertxt;
        this.headrTitledashboard = headrTitledashboard;
        this.imageView16 = imageView16;
        this.navigation = navigation;
        this.nestedScrollView2 = nestedScrollView2;
        this.recycleHomeResult = recycleHomeResult;
        this.textView3 = textView3;
        this.toogleButton = toogleButton;
        this.topCall22 = topCall22;
        this.topProfile = topProfile;
        this.topwhatsApp22 = topwhatsApp22;
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only lends layout
     * parameters.
     */
    public static ActivityDashBoardBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDashBoardBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityDashBoardBinding>inflateInternal(inflater, R.layout.activity_dash_board, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root gets no container layout parameters.
     */
    public static ActivityDashBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDashBoardBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityDashBoardBinding>inflateInternal(inflater, R.layout.activity_dash_board, null, false, component);
    }

    public static ActivityDashBoardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding picks the binding class registered for activity_dash_board, so the cast
     * assumes the view came from that layout.
     */
    @Deprecated
    public static ActivityDashBoardBinding bind(View view, Object component) {
        return (ActivityDashBoardBinding)bind(component, view, R.layout.activity_dash_board);
    }
}
