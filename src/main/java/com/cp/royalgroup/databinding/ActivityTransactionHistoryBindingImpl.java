/*
 * Builds the transaction-history screen's binding, which nests the top_bar_layout binding. The
 * static tables put the include in slot 1 and thirteen views in slots 2 to 14; mapBindings fills a
 * fifteen-slot array, and the constructor casts each slot, links topToolbar as a contained binding
 * and tags the root. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * also act on topToolbar, and its changes come back through onFieldChange.
 */
package com.cp.royalgroup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cp.royalgroup.R;

public class ActivityTransactionHistoryBindingImpl extends ActivityTransactionHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the slot count, the same number passed to mapBindings below: one root, one include
        // and thirteen views.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {R.layout.top_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.StartDate, 2);
        sViewsWithIds.put(R.id.EndDate, 3);
        sViewsWithIds.put(R.id.ButtonSubmit, 4);
        sViewsWithIds.put(R.id.deposite, 5);
        sViewsWithIds.put(R.id.withdrawal, 6);
        sViewsWithIds.put(R.id.booking, 7);
        sViewsWithIds.put(R.id.winning, 8);
        sViewsWithIds.put(R.id.balanceValue, 9);
        sViewsWithIds.put(R.id.dateto, 10);
        sViewsWithIds.put(R.id.noFound, 11);
        sViewsWithIds.put(R.id.SwipeRefresh, 12);
        sViewsWithIds.put(R.id.transactionHistoryRecycle, 13);
        sViewsWithIds.put(R.id.ContactFooter, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count must be one above the highest slot, 14, or mapBindings has no slot for
        // ContactFooter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's field order, not slot order: ButtonSubmit comes
        // first but is slot 4, ContactFooter second but slot 14. The local field count of 1
        // reserves field id 0 for topToolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.cp.royalgroup.databinding.TopBarLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag the root carried while mapBindings searched the tree for it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.topToolbar);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x2 and only onChangeTopToolbar sets 0x1;
                // executeBindings clears both.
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
        // Pending work in the nested top bar counts as pending here too.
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
        // Forwards the owner so the top bar's own bindings share this screen's lifecycle owner.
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
    private boolean onChangeTopToolbar(com.cp.royalgroup.databinding.TopBarLayoutBinding TopToolbar, int fieldId) {
        // Field id 0 on the top bar sets 0x1 and reports the change as handled; any other id
        // returns false and leaves the flags alone.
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
        // Flags are cleared before the child runs, so a change the child reports meanwhile sets a
        // fresh bit rather than being wiped.
        executeBindingsOn(topToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
