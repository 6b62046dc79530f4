/*
 * Concrete binding for activity_balance_sheet that maps the inflated view tree into a 13-slot
 * array and keeps one included top-bar binding in step with itself. Construction walks the tree
 * once using the static include and id tables, clears the marker tags on bound views, registers
 * the top bar as contained and requests a first rebind. Dirty flags guarded by the instance lock
 * record pending work: invalidateAll and top-bar changes set them, and executeBindings clears them
 * before rebinding the top bar.
 */
package com.cp.royalgroup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cp.royalgroup.R;

public class ActivityBalanceSheetBindingImpl extends ActivityBalanceSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 must equal the slot count given to mapBindings. Slot 1 hosts the top_bar_layout
        // include, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"top_bar_layout"},
            new int[] {5},
            new int[] {R.layout.top_bar_layout});
        // Views found by id go to fixed slots. Slots 0, 1 and 2 are missing here because
        // mapBindings fills them from the tags those views carry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contactHeader, 3);
        sViewsWithIds.put(R.id.ContactFooter, 4);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView17, 7);
        sViewsWithIds.put(R.id.ticketHistoryRecycle, 8);
        sViewsWithIds.put(R.id.noticketCancel, 9);
        sViewsWithIds.put(R.id.ticketHistoryRecyclePrevious, 10);
        sViewsWithIds.put(R.id.noticketprevious, 11);
        sViewsWithIds.put(R.id.warn, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public ActivityBalanceSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot feeds the matching parent parameter, for example slot 0 becomes SwipeRefresh.
     * The 1 is the local field count, reserving field 0 for the top bar.
     */
    private ActivityBalanceSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.cp.royalgroup.databinding.TopBarLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags on slots 0, 1 and 2 removes the markers mapBindings read, freeing
        // those tags once mapping is done.
        this.SwipeRefresh.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // A contained binding routes its rebind requests through this binding, so both are
        // executed together.
        setContainedBinding(this.topToolbar);
        setRootTag(root);
        // Sets the start state so the first pass binds this layout and the top bar.
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with bit 0x2 only, then invalidates the top bar and
     * schedules a rebind. The write is locked because executeBindings reads and clears the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if any local flag is set or the top bar has its own. The lock is released
     * before the nested check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topToolbar.hasPendingBindings()) {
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
        this.topToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopToolbar((com.cp.royalgroup.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the top bar sets bit 0x1 and reports a change; any other id leaves the
     * flags unchanged and returns false.
     */
    private boolean onChangeTopToolbar(com.cp.royalgroup.databinding.TopBarLayoutBinding TopToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving while bindings run sets a
     * fresh bit and needs another pass. The top bar's pending bindings then run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(topToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
