/*
 * Concrete binding for the health checker layout that drives the start button and progress bar
 * from two variables: a click listener and a flag saying whether a check is running. Each setter
 * stores its value, sets a dirty bit under the object's lock, notifies observers and schedules a
 * rebind. executeBindings later takes and clears the dirty bits in one step and updates only the
 * views whose inputs changed. Bit 0x4 stands for a full invalidation and forces every view update.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.BR;
import com.daltadex.teams.R;

public class FragmentHealthCheckerBindingImpl extends FragmentHealthCheckerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id. Slots 1 and 2 (the button and the progress bar) are
        // bound to expressions and are found by their binding tags, which is why the array size
        // below is 6.
        sViewsWithIds.put(R.id.healthCheckerTitle, 3);
        sViewsWithIds.put(R.id.healthCheckerCompleteResult, 4);
        sViewsWithIds.put(R.id.expandableList, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHealthCheckerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHealthCheckerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[5]
            , (com.daltadex.teams.ui.views.WebexProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clears the binding tags once the views have been mapped. The root and the button are
        // cleared in the same way below.
        this.healthCheckProgressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startHealthCheckerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets only 0x4, but the masks in executeBindings include that bit,
                // so every view is refreshed.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids must match those passed to notifyPropertyChanged in the setters. Any other id
        // returns false so the caller can tell that nothing was set.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isDoingHealthChecker == variableId) {
            setIsDoingHealthChecker((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the lock is taken, and the view is not touched until the
        // scheduled rebind runs executeBindings.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setIsDoingHealthChecker(@Nullable java.lang.Boolean IsDoingHealthChecker) {
        // A null value is accepted and treated as false when the views are bound.
        this.mIsDoingHealthChecker = IsDoingHealthChecker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDoingHealthChecker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them in one locked step, so a setter that runs during
            // the update leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean isDoingHealthChecker = mIsDoingHealthChecker;
        java.lang.String startHealthCheckerViewAndroidStringsStartStringTesting = null;
        int isDoingHealthCheckerViewVISIBLEViewGONE = 0;
        boolean isDoingHealthCheckerSafeUnboxIsDoingHealthChecker = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDoingHealthChecker1 = false;

        // 0x6 is the running flag (0x2) or a full invalidation (0x4). After only
        // setIsDoingHealthChecker(true), the flags are 0x2: this branch runs, and the listener
        // branch (0x5) is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset flag shows the idle state.
            androidxDatabindingViewDataBindingSafeUnboxIsDoingHealthChecker1 = ViewDataBinding.safeUnbox(isDoingHealthChecker);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsDoingHealthChecker1) {
                    dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // While a check runs the button shows "testing", is disabled and the progress bar is visible
            startHealthCheckerViewAndroidStringsStartStringTesting = startHealthCheckerView.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxIsDoingHealthChecker1 ? R.string.testing : R.string.start);
            isDoingHealthCheckerViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsDoingHealthChecker1 ? View.VISIBLE : View.GONE;
            // The button's enabled state is the negation of the flag, so true disables the button,
            // shows the testing label and makes the progress bar visible.
            isDoingHealthCheckerSafeUnboxIsDoingHealthChecker = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxIsDoingHealthChecker1));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.healthCheckProgressBar.setVisibility(isDoingHealthCheckerViewVISIBLEViewGONE);
            this.startHealthCheckerView.setEnabled(isDoingHealthCheckerSafeUnboxIsDoingHealthChecker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startHealthCheckerView, startHealthCheckerViewAndroidStringsStartStringTesting);
        }
        // 0x5 is the listener bit (0x1) or a full invalidation (0x4), so the listener is reapplied
        // only in those cases.
        if ((dirtyFlags & 0x5L) != 0) {
            this.startHealthCheckerView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): isDoingHealthChecker
        flag 2 (0x4L): null
    flag mapping end*/
}
