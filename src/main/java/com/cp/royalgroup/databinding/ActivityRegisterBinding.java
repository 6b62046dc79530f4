/*
 * Holds final references to the registration screen's nine bound views: two text labels, six text
 * fields and one plain view. ActivityRegisterBindingImpl finds each view in the inflated layout
 * and passes it to the constructor, which sets every field once.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Typed handles for the views in R.layout.activity_register. */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    public final TextView Logintxt;
    public final EditText SignupEmail;
    public final EditText SignupFullName;
    public final EditText SignupMobileNumber;
    public final EditText SignupPassword;
    public final EditText SignupReTypePassword;
    public final EditText SignupUserName;
    /**
     * Typed only as View, so callers get no widget-specific methods from it without a cast.
     */
    public final View contactHeader;
    public final TextView registerButton;

    /**
     * Receives the views in field order, which is not the order of their slots in the binding
     * array; the subclass matches each slot to its parameter.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView Logintxt,
            EditText SignupEmail,
            EditText SignupFullName,
            EditText SignupMobileNumber,
            EditText SignupPassword,
            EditText SignupReTypePassword,
            EditText SignupUserName,
            View contactHeader,
            TextView registerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Logintxt = Logintxt;
        this.SignupEmail = SignupEmail;
        this.SignupFullName = SignupFullName;
        this.SignupMobileNumber = SignupMobileNumber;
        this.SignupPassword = SignupPassword;
        this.SignupReTypePassword = SignupReTypePassword;
        this.SignupUserName = SignupUserName;
        this.contactHeader = contactHeader;
        this.registerButton = registerButton;
    }
}
