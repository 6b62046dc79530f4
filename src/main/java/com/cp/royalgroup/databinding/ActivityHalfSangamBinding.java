/*
 * Holds typed, final references to a form layout's views: three EditText inputs, a CheckBox, a
 * RecyclerView, several TextViews, a footer View and the included top bar as its own
 * TopBarLayoutBinding. Each field is assigned once in the constructor from views a subclass has
 * already found, and none changes afterwards. The class does no work itself; callers read and
 * write the views through these fields.
 */
package com.cp.royalgroup.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed handles for the views in R.layout.activity_half_sangam. */
public abstract class ActivityHalfSangamBinding extends ViewDataBinding {
    public final TextView BtnAdd;
    public final TextView ButtonSubmit;
    public final TextView ClosePatti;
    public final EditText ClosePattiEdt;
    public final View ContactFooter;
    public final EditText PointEdt;
    public final RecyclerView PointRecycle;
    public final EditText SinglAnkEdt;
    public final TextView SingleAnk;
    public final CheckBox SplitCheckbox;
    public final TextView TotalAmountPoint;
    public final TextView title;
    /**
     * A nested binding, so the top bar's views are reached through its own fields rather than
     * directly here.
     */
    public final TopBarLayoutBinding toolbar;

    /**
     * Parameters follow character-code order of field name, capitals first, so SinglAnkEdt comes
     * before SingleAnk and title before toolbar; a subclass must pass its views in exactly this
     * order.
     */
    protected ActivityHalfSangamBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView BtnAdd,
            TextView ButtonSubmit,
            TextView ClosePatti,
            EditText ClosePattiEdt,
            View ContactFooter,
            EditText PointEdt,
            RecyclerView PointRecycle,
            EditText SinglAnkEdt,
            TextView SingleAnk,
            CheckBox SplitCheckbox,
            TextView TotalAmountPoint,
            TextView title,
            TopBarLayoutBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BtnAdd = BtnAdd;
        this.ButtonSubmit = ButtonSubmit;
        this.ClosePatti = ClosePatti;
        this.ClosePattiEdt = ClosePattiEdt;
        this.ContactFooter = ContactFooter;
        this.PointEdt = PointEdt;
        this.PointRecycle = PointRecycle;
        this.SinglAnkEdt = SinglAnkEdt;
        this.SingleAnk = SingleAnk;
        this.SplitCheckbox = SplitCheckbox;
        this.TotalAmountPoint = TotalAmountPoint;
        this.title = title;
        this.toolbar = toolbar;
    }
}
