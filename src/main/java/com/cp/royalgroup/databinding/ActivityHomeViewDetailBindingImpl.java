/*
 * Builds ActivityHomeViewDetailBinding from an inflated root and keeps the included top bar
 * binding refreshed with it. The static tables place the top_bar_layout include in slot 1 and
 * seven TextViews and a footer View in slots 2 to 9; the public constructor fills the slot array
 * and the private one casts each slot into a field. mDirtyFlags records pending work:
 * invalidateAll and toolbar changes set bits, hasPendingBindings checks them and the toolbar, and
 * executeBindings clears them and rebinds the toolbar, which is all the binding work done here.
 */
package com.cp.royalgroup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cp.royalgroup.R;

public class ActivityHomeViewDetailBindingImpl extends ActivityHomeViewDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 10 must equal the count passed to mapBindings: root at 0, include at 1, id'd views
        // at 2 through 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the root in slot 0, and its binding is stored in slot 1 with
        // layout top_bar_layout.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {R.layout.top_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.SingleDigit, 2);
        sViewsWithIds.put(R.id.JodiDigit, 3);
        sViewsWithIds.put(R.id.SinglePanna, 4);
        sViewsWithIds.put(R.id.DoublePanna, 5);
        sViewsWithIds.put(R.id.TripplePanna, 6);
        sViewsWithIds.put(R.id.HalfSangam, 7);
        sViewsWithIds.put(R.id.FullSangam, 8);
        sViewsWithIds.put(R.id.ContactFooter, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeViewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeViewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order, so R.id.ContactFooter, mapped to 9, is
        // the first argument and R.id.SingleDigit, mapped to 2, the sixth. The 1 reserves local
        // field 0 for the toolbar.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.cp.royalgroup.databinding.TopBarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the toolbar binding's container before the toolbar is invalidated
        // below.
        setContainedBinding(this.topToolbar);
        setRootTag(root);
        // Makes the first executeBindings run, and with it the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value; the toolbar is invalidated
                // separately next.
                mDirtyFlags = 0x2L;
        }
        topToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes this binding pending too, since executeBindings pushes
        // it.
        if (topToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set and stores nothing; executeBindings reads no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same lifecycle owner so its observers follow this
        // screen.
        this.topToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopToolbar((com.cp.royalgroup.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopToolbar(com.cp.royalgroup.databinding.TopBarLayoutBinding TopToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any bit already pending; only fieldId 0 marks new work.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the toolbar runs, so a change during that run is
            // recorded afresh rather than lost.
            mDirtyFlags = 0;
        }
        // The toolbar binding runs its own pending work, the only binding step for this layout.
        executeBindingsOn(topToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
