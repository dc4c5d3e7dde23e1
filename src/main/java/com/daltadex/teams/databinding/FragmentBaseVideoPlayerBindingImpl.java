/*
 * Concrete binding for the base video player layout that carries no variables or observed fields.
 * It maps the six id'd views plus the root into the array, and its binding pass only clears the
 * dirty flag.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltadex.teams.R;

public class FragmentBaseVideoPlayerBindingImpl extends FragmentBaseVideoPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the seven-entry array that mapBindings fills, with slot 0
        // left for the root; these indices must match the constructor's casts, for example
        // playerView at 1 and the illustration at 6.
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.btnCaptions, 2);
        sViewsWithIds.put(R.id.captionsContainerView, 3);
        sViewsWithIds.put(R.id.captionsTextView, 4);
        sViewsWithIds.put(R.id.savingProgressBar, 5);
        sViewsWithIds.put(R.id.callRecordingIllustration, 6);
    }

    public FragmentBaseVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentBaseVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.daltadex.teams.ui.views.CheckableImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.daltadex.teams.ui.mediaplayer.WebexMediaPlayerView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root carries a binding tag, so it is the only view cleared.
        this.videoPlayerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a single all bit; with no expressions it only keeps hasPendingBindings
                // true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass; the views keep their layout-defined state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
