/*
 * Concrete binding for activity_dash_board that maps the inflated tree into 19 slots, hands them
 * to the parent's fields and keeps the navigation drawer's included custom_layout binding in step
 * with itself. Construction maps views once from the static tables, clears the marker tags,
 * registers the include as contained and requests a first rebind. A lock-guarded dirty-flag word
 * records pending work: invalidateAll and reported include changes set bits, and executeBindings
 * clears them before rebinding the include.
 */
package com.cp.royalgroup.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cp.royalgroup.R;

public class ActivityDashBoardBindingImpl extends ActivityDashBoardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 matches the slot count passed to mapBindings. The include lives inside slot 3, the
        // NavigationView, and its binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(3, 
            new String[] {"custom_layout"},
            new int[] {7},
            new int[] {R.layout.custom_layout});
        // Id-based views fill slots 4 to 18 except 7, which the include occupies. Slots 0 to 3
        // come from the tags on those views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contactHeader, 4);
        sViewsWithIds.put(R.id.ContactFooter, 5);
        sViewsWithIds.put(R.id.footertxt, 6);
        sViewsWithIds.put(R.id.drawerlayout, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.toogleButton, 10);
        sViewsWithIds.put(R.id.headr_titledashboard, 11);
        sViewsWithIds.put(R.id.topCall22, 12);
        sViewsWithIds.put(R.id.topwhatsApp22, 13);
        sViewsWithIds.put(R.id.topProfile, 14);
        sViewsWithIds.put(R.id.nestedScrollView2, 15);
        sViewsWithIds.put(R.id.textView3, 16);
        sViewsWithIds.put(R.id.imageView16, 17);
        sViewsWithIds.put(R.id.recycleHomeResult, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivityDashBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts map slots to parent parameters. For example, slot 3 becomes navigation and slot 7
     * becomes customNav. The 1 reserves local field 0 for customNav.
     */
    private ActivityDashBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (com.cp.royalgroup.databinding.CustomLayoutBinding) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.navigation.NavigationView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            );
        // Tags on slots 0 to 3 held mapping markers and are cleared now that mapping is done. This
        // includes navigation, since it hosts the include.
        this.SwipeRefresh.setTag(null);
        // A contained binding routes its rebind requests through this binding, so the drawer
        // content is executed with the dashboard.
        setContainedBinding(this.customNav);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.navigation.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first pass binds this layout and the include.
        invalidateAll();
    }

    /**
     * Overwrites the all-ones start value with bit 0x2 under the lock, then invalidates customNav
     * and schedules a rebind. The lock matters because executeBindings reads and clears the same
     * word.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        customNav.invalidateAll();
        requestRebind();
    }

    /**
     * True if a local bit is set or customNav reports pending work. The nested check runs after
     * the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.customNav.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 maps to customNav; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomNav((com.cp.royalgroup.databinding.CustomLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true. Other ids return false and leave the flags as
     * they are.
     */
    private boolean onChangeCustomNav(com.cp.royalgroup.databinding.CustomLayoutBinding CustomNav, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a change made while bindings execute
     * sets a new bit and triggers a later pass. customNav's pending bindings then run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(customNav);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customNav
        flag 1 (0x2L): null
    flag mapping end*/
}
