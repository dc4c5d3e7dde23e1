/*
 * Binds the attachment content list item to one int progress value and pushes it into the
 * staged-file progress bar. The constructor maps the inflated views into an array and passes them
 * to the superclass. It then calls invalidateAll, so the first binding pass runs. setProgress and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object lock before it touches the view, so the flag word is the only
 * state shared between a setter and the binding pass.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class ListItemAttachmentContentBindingImpl extends ListItemAttachmentContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression get fixed slots 2 to 5 in the array that
        // mapBindings fills. Slot 0 is the root and slot 1 is the progress bar, which is not
        // listed here.
        sViewsWithIds.put(R.id.loadingPreview, 2);
        sViewsWithIds.put(R.id.roundedCardView, 3);
        sViewsWithIds.put(R.id.attachmentThumbnail, 4);
        sViewsWithIds.put(R.id.cancel_content, 5);
    }

    public ListItemAttachmentContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view the binding keeps. The indices match sViewsWithIds and the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemAttachmentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Nothing here is observable, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the tags that mapBindings read to locate these two views.
        this.attachmentCard.setTag(null);
        this.stagedFileProgressBar.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies the progress value even
        // if setProgress is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning instead of OR-ing drops any pending bits,
                // because the mask in executeBindings covers 0x2 as well.
                mDirtyFlags = 0x2L;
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
        // Only variable id 102 is recognised. Any other id returns false, so the caller knows the
        // variable was not taken.
        boolean variableSet = true;
        // 102: progress
        if (102 == variableId) {
            setProgress((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Bit 0x1 marks the progress as changed. executeBindings tests it together with 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass then
            // sets fresh bits and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = mProgress;
        // Example: after setProgress(40) the flags are 0x1, 0x1 & 0x3 is nonzero, and the bar
        // shows 40. With flags 0, the bar is left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.stagedFileProgressBar.setProgress(progress);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
