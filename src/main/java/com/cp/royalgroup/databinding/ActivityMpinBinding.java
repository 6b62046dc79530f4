/*
 * Exposes two EditText inputs, one TextView and the included top-bar binding of one screen as
 * public final fields, set once by a subclass constructor after the base ViewDataBinding
 * constructor; Mpin and ReMpin share a type, so swapping them in a call compiles silently.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Typed handles for the views in R.layout.activity_mpin. */
public abstract class ActivityMpinBinding extends ViewDataBinding {
    public final EditText Mpin;
    public final TextView MpinSubmit;
    public final EditText ReMpin;
    public final TopBarLayoutBinding toolbar;

    protected ActivityMpinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText Mpin,
            TextView MpinSubmit,
            EditText ReMpin,
            TopBarLayoutBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Mpin = Mpin;
        this.MpinSubmit = MpinSubmit;
        this.ReMpin = ReMpin;
        this.toolbar = toolbar;
    }
}
