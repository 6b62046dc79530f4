/*
 * Keeps final references to the reset-password screen's two text fields and its submit label, set
 * once by ActivityResetPasswordBindingImpl after it finds them in the inflated layout.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Typed handles for the views in R.layout.activity_reset_password. */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
    public final EditText ResetPassword;
    public final EditText ResetRePassword;
    public final TextView ResetSubmit;

    /**
     * Parameters arrive in field order; the subclass maps each one to its slot.
     */
    protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText ResetPassword,
            EditText ResetRePassword,
            TextView ResetSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ResetPassword = ResetPassword;
        this.ResetRePassword = ResetRePassword;
        this.ResetSubmit = ResetSubmit;
    }
}
