/*
 * Binds four inputs onto the edit-space screen: an avatar LiveData to the avatar image, a title
 * string and an enabled flag to the title EditText, and a click listener to the select-avatar
 * button. Each setter stores its value, ORs its own bit into mDirtyFlags under the lock and
 * requests a rebind. executeBindings snapshots and clears the bits, then touches only the views
 * whose inputs changed. The bits are 0x1 avatar, 0x2 listener, 0x4 title, 0x8 enabled and 0x10
 * full refresh, so every mask in executeBindings pairs one input with 0x10. The avatar LiveData is
 * also observed, so its emissions set bit 0x1 again through onFieldChange.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class FragmentEditSpaceBindingImpl extends FragmentEditSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // guideline and compose_view take indexes 4 and 5. They are handed to the base class, but
        // executeBindings never writes to them.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.compose_view, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Every bit is set until invalidateAll narrows it to 0x10 at the end of construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, for the avatar LiveData.
        super(bindingComponent, root, 1
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.avatarImg.setTag(null);
        this.editSpaceTitle.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.selectAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full refresh reapplies all
                // four inputs.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id not listed, so the caller knows nothing was stored. A value of
        // the wrong type makes the cast throw.
        boolean variableSet = true;
        if (111 == variableId) {
            setSelectAvatarOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (124 == variableId) {
            setSpaceTitle((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setEditTitleEnabled((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAvatarOnClickListener(@Nullable android.view.View.OnClickListener SelectAvatarOnClickListener) {
        this.mSelectAvatarOnClickListener = SelectAvatarOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setSpaceTitle(@Nullable java.lang.String SpaceTitle) {
        this.mSpaceTitle = SpaceTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setEditTitleEnabled(boolean EditTitleEnabled) {
        this.mEditTitleEnabled = EditTitleEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setAvatar(@Nullable androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> Avatar) {
        // Moves the slot-0 observer to the new LiveData before the field is replaced, so later
        // emissions from it reach onChangeAvatar.
        updateLiveDataRegistration(0, Avatar);
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatar(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> Avatar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 again. Returning true lets the base class schedule the
        // rebind, and any other id is ignored.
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
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps a bit set by a concurrent setter for the
        // next pass instead of dropping it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener selectAvatarOnClickListener = mSelectAvatarOnClickListener;
        java.lang.String spaceTitle = mSpaceTitle;
        boolean editTitleEnabled = mEditTitleEnabled;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> avatar = mAvatar;

        com.daltadex.scf.commonhead.models.Avatar avatarGetValue = null;
        // Example: setSpaceTitle followed by setEditTitleEnabled gives 0xC. Since 0xC & 0x11 is 0,
        // the avatar is skipped. 0x18 and 0x14 both match, so the enabled state and text are set,
        // and 0x12 does not match, so the listener stays as it was.
        if ((dirtyFlags & 0x11L) != 0) {


                if (avatar != null) {
                    // read avatar.getValue()
                    avatarGetValue = avatar.getValue();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.avatarImg.setAvatar(avatarGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.editSpaceTitle.setEnabled(editTitleEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text matches what is
            // already shown, so a rebind with the same title does not disturb the field while it
            // is being edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSpaceTitle, spaceTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The stored listener is passed straight through, so a null value reaches
            // setOnClickListener unchanged.
            this.selectAvatar.setOnClickListener(selectAvatarOnClickListener);
        }
    }
}
