/*
 * Binds one list row that shows a space's avatar, title, an optional description, a warning icon,
 * a selection icon and a click target on the row container. Setters store a value, set their bit
 * in mDirtyFlags and request a rebind, while three LiveData values read from the vm set their own
 * bits when they emit. executeBindings takes and clears the flags, then updates only the views
 * whose inputs are dirty. invalidateAll sets the all bit, so the first pass refreshes every view.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ForwardRecordingSearchResultItemBindingImpl extends ForwardRecordingSearchResultItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ForwardRecordingSearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's tagged views into a six-slot array; with sIncludes and
        // sViewsWithIds both null, every slot comes from a binding tag, and slot 0 is the root
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForwardRecordingSearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observer slots, matching the LiveData slots 0–2 used by
        // onFieldChange and updateLiveDataRegistration; each cast ties one array index to one view
        // field.
        super(bindingComponent, root, 3
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping removes the binding markers from the views, and
        // setRootTag then attaches this binding to root so it can be recovered from the view.
        this.avatar.setTag(null);
        this.description.setTag(null);
        this.externalWarning.setTag(null);
        this.resultContent.setTag(null);
        this.selectedIcon.setTag(null);
        this.spaceName.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty so the first pass does a complete bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x100 is in every mask tested in
                // executeBindings, so any partial bits are subsumed; for example 0x100 & 0x121 is
                // nonzero, so the avatar branch runs.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a concurrent write is seen.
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
        if (50 == variableId) {
            setIsOneToOneConversation((Boolean) variable);
        }
        else if (51 == variableId) {
            setIsSpaceSelected((Boolean) variable);
        }
        else if (135 == variableId) {
            setVm((com.daltadex.teams.model.SearchForShareAndForward) variable);
        }
        else if (96 == variableId) {
            setOpenSpace((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAccessibilityLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOneToOneConversation(@Nullable Boolean IsOneToOneConversation) {
        this.mIsOneToOneConversation = IsOneToOneConversation;
    }
    @Override
    public void setIsSpaceSelected(@Nullable Boolean IsSpaceSelected) {
        // Each setter follows the same order: store the field, OR its bit under the lock, notify
        // observers of the property id, then schedule a rebind; the bit is what lets
        // executeBindings refresh only the dependent views.
        this.mIsSpaceSelected = IsSpaceSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.daltadex.teams.model.SearchForShareAndForward Vm) {
        // The vm bit 0x20 appears in every vm-derived mask, so swapping the vm refreshes title,
        // warning, avatar, description and description visibility together.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setOpenSpace(@Nullable android.view.View.OnClickListener OpenSpace) {
        this.mOpenSpace = OpenSpace;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setAccessibilityLabel(@Nullable java.lang.String AccessibilityLabel) {
        this.mAccessibilityLabel = AccessibilityLabel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 avatar, 1 description
        // visibility, 2 description; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) object, fieldId);
            case 1 :
                return onChangeVmIsDescriptionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDescription((androidx.lifecycle.LiveData<android.text.Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchAvatar(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> VmSearchAvatar, int fieldId) {
        // Only fieldId 0, a whole-value change of the LiveData, marks the avatar dirty; returning
        // true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDescriptionVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsDescriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescription(androidx.lifecycle.LiveData<android.text.Spannable> VmDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isSpaceSelected = false;
        java.lang.Boolean vmIsDescriptionVisibleGetValue = null;
        boolean vmIsDescriptionVisibleSafeUnbox = false;
        com.daltadex.scf.commonhead.models.Avatar vmSearchAvatarGetValue = null;
        java.lang.Boolean IsSpaceSelected = null;
        boolean vmIsExternalSpace = false;
        android.text.Spanned vmSpaceTitle = null;
        com.daltadex.teams.model.SearchForShareAndForward vm = null;
        android.view.View.OnClickListener openSpace = null;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> vmSearchAvatarLiveData = null;
        androidx.lifecycle.LiveData<android.text.Spannable> vmDescriptionLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsDescriptionVisibleLiveData = null;
        java.lang.String accessibilityLabel = null;
        android.text.Spannable vmDescriptionLiveDataGetValue = null;

        // The flags are copied and cleared in one critical section, so a setter that runs after
        // this point ORs a fresh bit and requests another pass instead of being lost in this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot, so they are at least as new as the flags being
        // processed.
        IsSpaceSelected = mIsSpaceSelected;
        vm = mVm;
        openSpace = mOpenSpace;
        accessibilityLabel = mAccessibilityLabel;

        // 0x110 is isSpaceSelected or all; safeUnbox turns a null Boolean into false, so an unset
        // selection is treated as false.
        if ((dirtyFlags & 0x110L) != 0) {
            isSpaceSelected = androidx.databinding.ViewDataBinding.safeUnbox(IsSpaceSelected);
        }
        // 0x127 is the union of every vm-derived bit plus all; when none of vm, its three LiveData
        // or all is dirty, the whole vm block is skipped.
        if ((dirtyFlags & 0x127L) != 0) {


            if ((dirtyFlags & 0x120L) != 0) {

                    // With a null vm the title stays null and the external flag stays false.
                    if (vm != null) {
                        //read vm.spaceTitle
                        vmSpaceTitle = vm.getSpaceTitle();
                        //read vm.isExternalSpace
                        vmIsExternalSpace = vm.isExternalSpace();
                    }
            }
            // 0x121 is avatar LiveData, vm or all. Example: if only the avatar LiveData emits,
            // dirtyFlags is 0x1, so this block and the avatar update run while the title,
            // description and visibility blocks all skip.
            if ((dirtyFlags & 0x121L) != 0) {


                    if (vm != null) {
                        // read vm.searchAvatar
                        vmSearchAvatarLiveData = vm.getSearchAvatar();
                    }
                    // Registration runs even when vm is null, so slot 0 is re-pointed at the
                    // current LiveData or at nothing, and an earlier vm's avatar stream stops
                    // marking this binding dirty.
                    updateLiveDataRegistration(0, vmSearchAvatarLiveData);


                    if (vmSearchAvatarLiveData != null) {
                        // read vm.searchAvatar.getValue()
                        vmSearchAvatarGetValue = vmSearchAvatarLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {


                    if (vm != null) {
                        // read vm.isDescriptionVisible
                        vmIsDescriptionVisibleLiveData = vm.isDescriptionVisible();
                    }
                    updateLiveDataRegistration(1, vmIsDescriptionVisibleLiveData);


                    // A null vm, a null LiveData or an unset value all reach safeUnbox as null and
                    // become false.
                    if (vmIsDescriptionVisibleLiveData != null) {
                        // read vm.isDescriptionVisible.getValue()
                        vmIsDescriptionVisibleGetValue = vmIsDescriptionVisibleLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isDescriptionVisible.getValue())
                    vmIsDescriptionVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsDescriptionVisibleGetValue);
            }
            if ((dirtyFlags & 0x124L) != 0) {


                    if (vm != null) {
                        // read vm.description
                        vmDescriptionLiveData = vm.getDescription();
                    }
                    updateLiveDataRegistration(2, vmDescriptionLiveData);


                    if (vmDescriptionLiveData != null) {
                        // read vm.description.getValue()
                        vmDescriptionLiveDataGetValue = vmDescriptionLiveData.getValue();
                    }
            }
        }
        // 0x180 is accessibilityLabel or all.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.resultContent.setContentDescription(accessibilityLabel);
            }
        }
        // The update phase reuses the read phase's masks, so each view is written only when its
        // value was computed above; values from skipped blocks stay at their defaults and must not
        // be written.
        if ((dirtyFlags & 0x121L) != 0) {

            this.avatar.setAvatar(vmSearchAvatarGetValue);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, vmDescriptionLiveDataGetValue);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // The description's visibility follows its own LiveData (0x2), separate from its text
            // (0x4), so a change to one does not rewrite the other.
            com.daltadex.teams.ui.BindingAdaptersKt.goneUnless(this.description, vmIsDescriptionVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            com.daltadex.teams.ui.BindingAdaptersKt.goneUnless(this.externalWarning, vmIsExternalSpace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spaceName, vmSpaceTitle);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // 0x140 is openSpace or all; a null listener is passed through as is.
            this.resultContent.setOnClickListener(openSpace);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            com.daltadex.teams.ui.BindingAdaptersKt.goneUnless(this.selectedIcon, isSpaceSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.searchAvatar
        0x2L: vm.isDescriptionVisible
        0x4L: vm.description
        0x10L: isSpaceSelected
        0x20L: vm
        0x40L: openSpace
        0x80L: accessibilityLabel
        0x100L: all
    flag mapping end*/
}
