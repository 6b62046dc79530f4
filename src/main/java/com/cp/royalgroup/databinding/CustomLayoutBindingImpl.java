/*
 * Builds the binding for custom_layout. A static table maps twelve view ids to slots 1 to 12,
 * mapBindings fills a thirteen-slot array with the root at 0, and the private constructor casts
 * each slot and passes it to the base class in field order. There are no variables or included
 * layouts, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * just clears the flag.
 */
package com.cp.royalgroup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cp.royalgroup.R;

public class CustomLayoutBindingImpl extends CustomLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.menu_icon becomes slot 1 and reaches the base class as menuIcon; every other id
        // here has the same spelling as its field.
        sViewsWithIds.put(R.id.menu_icon, 1);
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.profile, 3);
        sViewsWithIds.put(R.id.Mpin, 4);
        sViewsWithIds.put(R.id.llMyTransaction, 5);
        sViewsWithIds.put(R.id.MyTransaction, 6);
        sViewsWithIds.put(R.id.llMyhistory, 7);
        sViewsWithIds.put(R.id.Myhistory, 8);
        sViewsWithIds.put(R.id.Notifaction, 9);
        sViewsWithIds.put(R.id.JodiChart, 10);
        sViewsWithIds.put(R.id.PannelChart, 11);
        sViewsWithIds.put(R.id.Logout, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public CustomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: JodiChart is passed first from slot 10, Logout
        // second from slot 12, and the two LinearLayout rows come from slots 5 and 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
