/*
 * Builds ActivityHalfSangamBinding from an inflated root and keeps its included top bar binding
 * refreshed along with it. The static tables place the top_bar_layout include in slot 1 and twelve
 * id'd views in slots 2 to 13; the public constructor fills an array from them and the private one
 * casts each slot into a field. mDirtyFlags tracks pending work: invalidateAll and changes of the
 * toolbar field set bits, hasPendingBindings checks them along with the toolbar's own state, and
 * executeBindings clears them before rebinding the toolbar. No other view receives a bound value
 * here.
 */
package com.cp.royalgroup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cp.royalgroup.R;

public class ActivityHalfSangamBindingImpl extends ActivityHalfSangamBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 14 must equal the count passed to mapBindings below: root at 0, include at 1, id'd
        // views at 2 through 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include lives inside the root in slot 0, and its binding lands in slot 1 using
        // layout top_bar_layout.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {R.layout.top_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.SplitCheckbox, 3);
        sViewsWithIds.put(R.id.SingleAnk, 4);
        sViewsWithIds.put(R.id.SinglAnkEdt, 5);
        sViewsWithIds.put(R.id.ClosePatti, 6);
        sViewsWithIds.put(R.id.ClosePattiEdt, 7);
        sViewsWithIds.put(R.id.PointEdt, 8);
        sViewsWithIds.put(R.id.BtnAdd, 9);
        sViewsWithIds.put(R.id.PointRecycle, 10);
        sViewsWithIds.put(R.id.TotalAmountPoint, 11);
        sViewsWithIds.put(R.id.ButtonSubmit, 12);
        sViewsWithIds.put(R.id.ContactFooter, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityHalfSangamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHalfSangamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order, not slot order; for example R.id.BtnAdd
        // maps to 9 and becomes the first argument, while ButtonSubmit comes from slot 12. The 1
        // reserves local field 0 for the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.cp.royalgroup.databinding.TopBarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's container before invalidateAll below uses the
        // toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings also runs the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones starting value and any earlier bit; the toolbar
                // gets its own invalidateAll next.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work makes this binding pending too, because executeBindings is
        // where that work is pushed.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id but keeps nothing; executeBindings reads no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding is given the same lifecycle owner so its observers follow this
        // screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar reserved in the constructor, is handled; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.cp.royalgroup.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.cp.royalgroup.databinding.TopBarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits already pending; a fieldId other than 0 leaves the flags as
                    // they are and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the toolbar runs, so a change during that run sets a
            // new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // The toolbar binding runs its own pending work here, as the only binding step of this
        // layout.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
