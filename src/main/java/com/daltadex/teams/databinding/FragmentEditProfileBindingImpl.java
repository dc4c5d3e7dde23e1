/*
 * Binds a name string and an observed avatar LiveData onto the edit-profile views. Each setter
 * stores its value, sets a dirty bit and requests a rebind, and executeBindings later updates only
 * the views whose bits are set. Bit 0x1 is the avatar, 0x2 the name and 0x4 a full refresh.
 * mDirtyFlags is the shared state, and every writer guards it with synchronized(this). Avatar
 * updates also arrive through onFieldChange when the registered LiveData emits, which marks the
 * same bit that setAvatar marks.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions take array indexes 3 to 5. Indexes 0 to 2
        // are the root scroll view, the avatar and the name field, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_profile_layout, 3);
        sViewsWithIds.put(R.id.changePicButton, 4);
        sViewsWithIds.put(R.id.deletePicButton, 5);
    }

    /**
     * Starts with every bit set, so any check before the constructor's invalidateAll counts as
     * pending. invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 6 views, placed at the indexes that
        // sViewsWithIds and the layout tags assign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots. Slot 0 holds the avatar LiveData registered
        // in setAvatar.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.daltadex.teams.ui.contacts.CustomContactEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[1]
            );
        this.displayName.setTag(null);
        this.scrollProfile.setTag(null);
        this.selfAvatarImg.setTag(null);
        setRootTag(root);
        // Called last so the first bind pass applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks that executeBindings tests, 0x5 and 0x6, so one pass
                // rewrites both the name and the avatar.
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
        // Returns false for an id this layout has no variable for, so the caller can tell the
        // value was ignored. A value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (85 == variableId) {
            setName((String) variable);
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
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setAvatar(@Nullable androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> Avatar) {
        // Moves the slot-0 observer off any previous LiveData and onto this one before the field
        // is replaced, so later emissions reach onChangeAvatar.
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
        // Only fieldId 0 marks the avatar dirty and returns true, which lets the base class
        // schedule a rebind. Any other id returns false and changes nothing.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> avatar = mAvatar;
        com.daltadex.scf.commonhead.models.Avatar avatarGetValue = null;

        // Example: if only setName ran, dirtyFlags is 0x2. Then 0x2 & 0x5 is 0, so the avatar is
        // neither read nor reset, while 0x2 & 0x6 is nonzero, so the name text is set.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null LiveData leaves avatarGetValue null, and that null is what the avatar
                // view receives below.
                if (avatar != null) {
                    // read avatar.getValue()
                    avatarGetValue = avatar.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.displayName.setText(name);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.selfAvatarImg.setAvatar(avatarGetValue);
        }
    }
}
