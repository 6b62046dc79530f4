/*
 * Holds one layout's footer View, two ImageViews, four EditText inputs, a TextView and the
 * included top-bar binding as public final fields; a subclass constructor assigns each once, after
 * the base ViewDataBinding constructor. It matches the sibling profile binding except that it has
 * no password input.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Typed handles for the views in R.layout.activity_profile. */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    public final View ContactFooter;
    public final ImageView ProfileImageView;
    public final EditText SignupEmail;
    public final EditText SignupFullName;
    public final EditText SignupMobileNumber;
    public final EditText SignupUserName;
    public final ImageView profileImage;
    public final TextView registerButton;
    public final TopBarLayoutBinding toolbar;

    /**
     * The four EditText and two ImageView parameters share types, so the order of arguments in the
     * subclass call is the only thing that ties each view to its field.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ContactFooter,
            ImageView ProfileImageView,
            EditText SignupEmail,
            EditText SignupFullName,
            EditText SignupMobileNumber,
            EditText SignupUserName,
            ImageView profileImage,
            TextView registerButton,
            TopBarLayoutBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ContactFooter = ContactFooter;
        this.ProfileImageView = ProfileImageView;
        this.SignupEmail = SignupEmail;
        this.SignupFullName = SignupFullName;
        this.SignupMobileNumber = SignupMobileNumber;
        this.SignupUserName = SignupUserName;
        this.profileImage = profileImage;
        this.registerButton = registerButton;
        this.toolbar = toolbar;
    }
}
