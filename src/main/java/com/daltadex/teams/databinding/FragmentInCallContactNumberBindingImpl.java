/*
 * Keeps a contact's name and two LiveData holders, one for presence and one for avatar, and copies
 * their values into the avatar view, the name text and the presence text. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits and clears them under the lock, then updates only the views whose bits are
 * set. The constructor ends with invalidateAll, so the first pass fills all three views.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltadex.teams.R;

public class FragmentInCallContactNumberBindingImpl extends FragmentInCallContactNumberBinding  {

    /**
     * Null because no included layout is mapped here; the view in slot 4 is wrapped by hand with
     * EmptyBinding.bind in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots of the bindings array, covering slots 4 to 8. Slots 0 to 3 hold
        // the root, avatarView, contactName and contactPresence, which are found through their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_message, 4);
        sViewsWithIds.put(R.id.contact_card_header, 5);
        sViewsWithIds.put(R.id.select_number, 6);
        sViewsWithIds.put(R.id.toolbar_divider, 7);
        sViewsWithIds.put(R.id.number_list, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentInCallContactNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, matching the highest slot index of 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInCallContactNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching the local field IDs 0 and 1 that the
        // LiveData setters register. Slot 4 may be absent, in which case the empty binding is null
        // rather than an exception.
        super(bindingComponent, root, 2
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , bindings[4] != null ? EmptyBinding.bind((android.view.View) bindings[4]) : null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , null
            , null
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // The binding tags have been used by mapBindings to find these views, so they are cleared
        // now.
        this.avatarView.setTag(null);
        this.contactName.setTag(null);
        this.contactPresence.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Only bit 0x8 is set. Each mask in executeBindings (0x9, 0xa, 0xc) contains 0x8, so all
        // three views update; for example, 0x8 & 0x9 = 0x8, which is non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending bits, but nothing is lost
                // because 0x8 already covers every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each ID is routed to its setter: 101 to presence, 85 to name, 13 to avatar. Any other ID
        // returns false, telling the caller this layout has no such variable.
        if (101 == variableId) {
            setPresenceStatus((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence>) variable);
        }
        else if (85 == variableId) {
            setName((java.lang.String) variable);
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
    public void setPresenceStatus(@Nullable androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence> PresenceStatus) {
        // Moves the observer to the new LiveData in local slot 0, so its later value changes reach
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, PresenceStatus);
        this.mPresenceStatus = PresenceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        // The name is a plain String that is not observed, so the name text changes only when this
        // setter is called.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setAvatar(@Nullable androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> Avatar) {
        updateLiveDataRegistration(1, Avatar);
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means the change marked something dirty, which lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenceStatus((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence>) object, fieldId);
            case 1 :
                return onChangeAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenceStatus(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence> PresenceStatus, int fieldId) {
        // Only field ID 0, a change of the LiveData's value, marks presence dirty; any other ID is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatar(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> Avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the same lock the setters use, so a change that
        // arrives while views are being updated sets fresh bits for the next pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence> presenceStatus = mPresenceStatus;
        com.daltadex.scf.commonhead.models.Presence presenceStatusGetValue = null;
        com.daltadex.scf.commonhead.models.Avatar avatarGetValue = null;
        java.lang.String name = mName;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> avatar = mAvatar;

        // 0x9 means the presence bit 0x1 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                    presenceStatusGetValue = (presenceStatus != null) ? presenceStatus.getValue() : null;
        }
        // 0xa means the avatar bit 0x2 or 0x8. A null LiveData yields a null value, which is still
        // passed to the view.
        if ((dirtyFlags & 0xaL) != 0) {
                    avatarGetValue = (avatar != null) ? avatar.getValue() : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.avatarView.setAvatar(avatarGetValue);
        }
        // 0xc means the name bit 0x4 or 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactName, name);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.daltadex.teams.ui.BindingAdaptersKt.setPresenceText(this.contactPresence, presenceStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenceStatus
        flag 1 (0x2L): avatar
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
