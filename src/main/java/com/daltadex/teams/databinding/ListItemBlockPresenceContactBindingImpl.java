/*
 * Binds a person, a LiveData of presence and a LiveData of avatar onto a contact row made of an
 * avatar view, a display name and a presence status text. The two LiveData values are observed
 * through local field slots 0 and 1. When either one emits, onFieldChange marks its dirty bit and
 * a rebind follows without the caller setting anything. The bits are 0x1 for presence, 0x2 for
 * avatar, 0x4 for person and 0x8 for the full refresh from invalidateAll. executeBindings reads a
 * value and writes its view only when that value's bit or 0x8 is set.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.BR;
import com.daltadex.teams.R;

public class ListItemBlockPresenceContactBindingImpl extends ListItemBlockPresenceContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.removeContact, 4);
    }

    public ListItemBlockPresenceContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemBlockPresenceContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two observation slots that setPresenceState and
        // setAvatar register with updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.avatarView.setTag(null);
        this.blockPresenceContactRow.setTag(null);
        this.displayName.setTag(null);
        this.presenceStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 on its own passes the 0xc, 0x9 and 0xa masks, so a full refresh rewrites
                // all three views.
                mDirtyFlags = 0x8L;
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
        if (BR.person == variableId) {
            setPerson((com.daltadex.teams.ui.people.Person) variable);
        }
        else if (BR.presenceState == variableId) {
            // This cast checks only that the value is a LiveData. The element type is not checked
            // here.
            setPresenceState((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence>) variable);
        }
        else if (BR.avatar == variableId) {
            setAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(@Nullable com.daltadex.teams.ui.people.Person Person) {
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.person);
        super.requestRebind();
    }
    @Override
    public void setPresenceState(@Nullable androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence> PresenceState) {
        // Registration comes before the field is stored, and it moves slot 0's observation from
        // the previous LiveData to this one. With data binding, LiveData updates are delivered
        // only once a lifecycle owner has been set on the binding.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) PresenceState);
        this.mPresenceState = PresenceState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenceState);
        super.requestRebind();
    }
    @Override
    public void setAvatar(@Nullable androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> Avatar) {
        // Slot 1 is used for the avatar, and that number must match the case in onFieldChange that
        // routes to onChangeAvatar.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) Avatar);
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is presence and 1
        // is avatar. Any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePresenceState((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence>) object, fieldId);
            case 1 :
                return onChangeAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value changed
    private boolean onChangePresenceState(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence> PresenceState, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the presence dirty. Returning true
        // tells the base class to schedule a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daltadex.teams.ui.people.Person person = mPerson;
        java.lang.String personDisplayName = null;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Presence> presenceState = mPresenceState;
        com.daltadex.scf.commonhead.models.Avatar avatarGetValue = null;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> avatar = mAvatar;
        com.daltadex.scf.commonhead.models.Presence presenceStateGetValue = null;

        // Mask 0xc is the person bit plus the refresh bit. A null person leaves the display name
        // null, which clears the text view.
        if ((dirtyFlags & 0xcL) != 0) {



                if (person != null) {
                    // read person.displayName
                    personDisplayName = person.getDisplayName();
                }
        }
        // Mask 0x9 is the presence bit plus the refresh bit. Either a null LiveData or a LiveData
        // with no value yet produces a null presence.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read presenceState.getValue()
                    presenceStateGetValue = (presenceState != null) ? presenceState.getValue() : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {



                    // read avatar.getValue()
                    avatarGetValue = (avatar != null) ? avatar.getValue() : null;
        }
        // The avatar view receives null when the avatar LiveData is null or has not emitted yet.
        if ((dirtyFlags & 0xaL) != 0) {

            this.avatarView.setAvatar(avatarGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayName, personDisplayName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The presence status view and the possibly null presence are handed to
            // setPresenceText, and this runs only when mask 0x9 matches.
            com.daltadex.teams.ui.BindingAdaptersKt.setPresenceText(this.presenceStatus, presenceStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenceState
        flag 1 (0x2L): avatar
        flag 2 (0x4L): person
        flag 3 (0x8L): null
    flag mapping end*/
}
