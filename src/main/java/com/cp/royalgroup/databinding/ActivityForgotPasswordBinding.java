/*
 * Abstract data-binding holder for the activity_forgot_password layout: it keeps final references
 * to two input fields, a submit text view, the two ConstraintLayouts around the inputs, and header
 * and footer views. Static factories inflate that layout or bind an existing view. Each factory
 * without a component forwards DataBindingUtil's default component to its deprecated twin, which
 * passes the layout id to ViewDataBinding so the concrete subclass can fill these fields.
 */
package com.cp.royalgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cp.royalgroup.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    public final View ContactFooter;
    public final EditText ForgotMobile;
    public final TextView ForgotSubmit;
    public final EditText ForgotUserName;
    public final ConstraintLayout consFullName;
    public final ConstraintLayout consMobileNumber;
    public final View contactHeader;
    public final TextView textView;
    public final TextView textView3;

    /**
     * The argument order is a contract with the subclass. Swapping ForgotMobile and
     * ForgotUserName, both EditText, would compile and still mix up the fields. _localFieldCount
     * sizes ViewDataBinding's observed-field tracking.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View ContactFooter, EditText ForgotMobile, TextView ForgotSubmit,
            EditText ForgotUserName, ConstraintLayout consFullName,
            ConstraintLayout consMobileNumber, View contactHeader, TextView textView,
            TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ContactFooter = ContactFooter;
        this.ForgotMobile = ForgotMobile;
        this.ForgotSubmit = ForgotSubmit;
        this.ForgotUserName = ForgotUserName;
        this.consFullName = consFullName;
        this.consMobileNumber = consMobileNumber;
        this.contactHeader = contactHeader;
        this.textView = textView;
        this.textView3 = textView3;
    }

    /**
     * attachToRoot decides whether the new view is added to root; when false, root only supplies
     * layout parameters.
     */
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout parameters are applied.
     */
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
    }

    public static ActivityForgotPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The binding is resolved by the activity_forgot_password layout id, so the cast holds only
     * for a view inflated from that layout.
     */
    @Deprecated
    public static ActivityForgotPasswordBinding bind(View view, Object component) {
        return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
    }
}
