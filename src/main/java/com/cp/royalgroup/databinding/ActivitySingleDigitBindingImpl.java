/*
 * Builds the single-digit screen's binding, which nests the top_bar_layout binding. The static
 * tables put the include in slot 1 and five views in slots 2 to 6, mapBindings fills a seven-slot
 * array, and the constructor links the toolbar as a contained binding. From then on invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner also act on the toolbar, and toolbar
 * changes come back through onFieldChange.
 */
package com.cp.royalgroup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cp.royalgroup.R;

public class ActivitySingleDigitBindingImpl extends ActivitySingleDigitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Under the root (slot 0) the include named top_bar_layout goes to slot 1 and is inflated
        // from R.layout.top_bar_layout, so bindings[1] holds a TopBarLayoutBinding, not a View.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {R.layout.top_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.singleDigitRecycle, 2);
        sViewsWithIds.put(R.id.totalSingleDigit, 3);
        sViewsWithIds.put(R.id.SubmitButton, 4);
        sViewsWithIds.put(R.id.ProgressBar, 5);
        sViewsWithIds.put(R.id.ContactFooter, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivitySingleDigitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySingleDigitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field id 0 for the toolbar, which is the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.cp.royalgroup.databinding.TopBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's own rebind requests are
        // routed through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x2 and only onChangeToolbar sets 0x1; executeBindings
                // clears both.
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
        // Also true when only the toolbar has work pending, even after this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.cp.royalgroup.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.cp.royalgroup.databinding.TopBarLayoutBinding Toolbar, int fieldId) {
        // Only field id 0 of the toolbar marks this binding dirty and returns true; any other id
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after clearing this binding's flags, so one
        // executeBindings here updates both.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
