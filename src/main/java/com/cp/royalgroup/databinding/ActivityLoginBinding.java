/*
 * Holds public final references to two EditText inputs, one plain View and four TextViews from one
 * layout; a subclass constructor fills them once after the base ViewDataBinding constructor, and
 * unlike the toolbar screens it holds no nested binding.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Typed handles for the views in R.layout.activity_login. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final EditText LoginPassword;
    public final EditText LoginUserName;
    public final View contactHeader;
    public final TextView loginButton;
    public final TextView privacypolicy;
    public final TextView txtForgotPassword;
    public final TextView txtRegister;

    /**
     * Both EditTexts and all four TextViews share a type, so a subclass that passes them in the
     * wrong order still compiles and silently binds the wrong view.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText LoginPassword,
            EditText LoginUserName,
            View contactHeader,
            TextView loginButton,
            TextView privacypolicy,
            TextView txtForgotPassword,
            TextView txtRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LoginPassword = LoginPassword;
        this.LoginUserName = LoginUserName;
        this.contactHeader = contactHeader;
        this.loginButton = loginButton;
        this.privacypolicy = privacypolicy;
        this.txtForgotPassword = txtForgotPassword;
        this.txtRegister = txtRegister;
    }
}
