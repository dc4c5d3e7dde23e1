/*
 * Fills the bricklet list item from a BrickletViewModel and three listeners. Each setter stores
 * its value, sets one bit in mDirtyFlags, notifies observers and requests a rebind. The avatar
 * LiveData and the included join binding report changes through onFieldChange, which sets their
 * own bits. executeBindings snapshots and clears the bits, reads the view model only when its bit
 * or the full-refresh bit is set, and re-registers the avatar observer. It then applies only the
 * groups of views whose mask overlaps the snapshot, and finally runs the nested join binding,
 * which also receives this binding's invalidation and lifecycle owner.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class ListItemBrickletBindingImpl extends ListItemBrickletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the size of the binding array. Slot 0, the root, holds one include: the join
        // button layout, bound into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"join_btn_with_people"},
            new int[] {7},
            new int[] {com.daltadex.teams.R.layout.join_btn_with_people});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 8 to 15. Slots 1 to 6 are the views that
        // executeBindings writes to.
        sViewsWithIds.put(R.id.avatar_space, 8);
        sViewsWithIds.put(R.id.conversation_ia_info_container, 9);
        sViewsWithIds.put(R.id.multiline_badge, 10);
        sViewsWithIds.put(R.id.conversation_ia_sender_preview_container, 11);
        sViewsWithIds.put(R.id.sender, 12);
        sViewsWithIds.put(R.id.last_activity_preview, 13);
        sViewsWithIds.put(R.id.conversation_ia_info_notification_container, 14);
        sViewsWithIds.put(R.id.timestamp, 15);
    }

    public ListItemBrickletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListItemBrickletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: index 0 is the vm avatar LiveData and index 1 is the nested
        // join binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (com.daltadex.teams.databinding.JoinBtnWithPeopleBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.avatarView.setTag(null);
        this.blockedPresence.setTag(null);
        this.conversationIaListItem.setTag(null);
        // Registers the nested binding, so its changes come back through onFieldChange as local
        // field 1.
        setContainedBinding(this.conversationIaListItemJoin);
        this.conversationTitle.setTag(null);
        this.failedMessageIndicator.setTag(null);
        this.notificationsIndicator.setTag(null);
        this.teamName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 avatar LiveData, 0x2 nested join binding, 0x4 long click, 0x8
                // vm, 0x10 context click, 0x20 click, 0x40 full refresh. Setting only 0x40 is
                // enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        // Also marks the nested binding pending, so the call at the end of executeBindings
        // refreshes it.
        conversationIaListItemJoin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this binding too.
        if (conversationIaListItemJoin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 60, 135, 37 and 29 route to the four setters listed below. Any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        // 60: longClickListener, 135: vm, 37: contextClickListener, 29: clickListener
        if (60 == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (135 == variableId) {
            setVm((com.daltadex.teams.ui.messages.BrickletViewModel) variable);
        }
        else if (37 == variableId) {
            setContextClickListener((android.view.View.OnContextClickListener) variable);
        }
        else if (29 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setVm(@Nullable com.daltadex.teams.ui.messages.BrickletViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 drives the whole view-model branch of executeBindings, including the avatar
            // re-registration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public void setContextClickListener(@Nullable android.view.View.OnContextClickListener ContextClickListener) {
        this.mContextClickListener = ContextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included join binding uses the same lifecycle owner as this one.
        conversationIaListItemJoin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever the avatar LiveData registered in executeBindings,
                // which is what the cast relies on.
                return onChangeVmAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) object, fieldId);
            case 1 :
                return onChangeConversationIaListItemJoin((com.daltadex.teams.databinding.JoinBtnWithPeopleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAvatar(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> VmAvatar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId returns false and
            // causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeConversationIaListItemJoin(JoinBtnWithPeopleBinding ConversationIaListItemJoin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is not in any mask of executeBindings. It only keeps
                        // hasPendingBindings true until the next pass clears it.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter racing this pass sets new bits and
            // triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        com.daltadex.teams.ui.messages.BrickletViewModel vm = mVm;
        android.view.View.OnContextClickListener contextClickListener = mContextClickListener;
        android.view.View.OnClickListener clickListener = mClickListener;
        // These locals start at defaults, so a null vm or null bricklet pushes nulls, zeros and
        // false into the views. A visibility of 0 means VISIBLE.
        String vmBrickletHeaderText = null;
        android.graphics.drawable.Drawable vmBrickletNotificationIcon = null;
        java.lang.String vmBrickletSubHeaderText = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmNotificationIconVisibility = 0;
        android.graphics.Typeface vmHeaderTextTypeface = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmNotificationIconTintColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmSubHeaderVisibility = 0;
        com.daltadex.scf.commonhead.models.Avatar vmAvatarGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmSubHeaderColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmFailedSendIndicator = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmPresenceBlockedVisibility = 0;
        java.lang.String vmNotificationIconContentDescription = null;
        com.daltadex.scf.commonhead.models.Bricklet vmBricklet = null;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> vmAvatar = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmBrickletIsMessageHighlightsBricklet = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmHeaderTextColor = 0;

        // Example: after only setClickListener the flags are 0x20, and 0x20 & 0x49 is 0. The view
        // model is not read and only the click branch below runs. After setVm the flags are 0x8,
        // which hits 0x49, 0x48 and the avatar branch.
        if ((dirtyFlags & 0x49L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (vm != null) {
                    // read vm.headerTextColor
                    androidxDatabindingViewDataBindingSafeUnboxVmHeaderTextColor = vm.getHeaderTextColor();
                    // read vm.notificationIcon
                    vmBrickletNotificationIcon = vm.getNotificationIcon();
                    // read vm.notificationIconTintColor
                    androidxDatabindingViewDataBindingSafeUnboxVmNotificationIconTintColor = vm.getNotificationIconTintColor();
                    // read vm.failedSendIndicator
                    androidxDatabindingViewDataBindingSafeUnboxVmFailedSendIndicator = vm.getFailedSendIndicator();
                    // read vm.notificationIconVisibility
                    androidxDatabindingViewDataBindingSafeUnboxVmNotificationIconVisibility = vm.getNotificationIconVisibility();
                    // read vm.bricklet
                    vmBricklet = vm.getBricklet();
                    // read vm.presenceBlockedVisibility
                    androidxDatabindingViewDataBindingSafeUnboxVmPresenceBlockedVisibility = vm.getPresenceBlockedVisibility();
                    // read vm.headerTextTypeface
                    vmHeaderTextTypeface = vm.getHeaderTextTypeface();
                    // read vm.subHeaderColor
                    androidxDatabindingViewDataBindingSafeUnboxVmSubHeaderColor = vm.getSubHeaderColor();
                    // read vm.notificationIconContentDescription
                    vmNotificationIconContentDescription = vm.getNotificationIconContentDescription();
                    // read vm.subHeaderVisibility
                    androidxDatabindingViewDataBindingSafeUnboxVmSubHeaderVisibility = vm.getSubHeaderVisibility();
                }
                // The bricklet is read only inside the 0x48 branch. Its header, subheader and
                // highlight flag are refreshed only on a vm change or a full refresh.
                if (vmBricklet != null) {
                    // read vm.bricklet.headerText
                    vmBrickletHeaderText = vmBricklet.headerText;
                    // read vm.bricklet.isMessageHighlightsBricklet
                    androidxDatabindingViewDataBindingSafeUnboxVmBrickletIsMessageHighlightsBricklet = vmBricklet.isMessageHighlightsBricklet;
                    // read vm.bricklet.subHeaderText
                    vmBrickletSubHeaderText = vmBricklet.subHeaderText;
                }
            }

            // read vm.avatar
            vmAvatar = ((vm != null) ? vm.getAvatar() : (androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>  ) null);
            // Re-registering slot 0 moves the observer to the current vm's avatar LiveData, or
            // drops it when that is null. Later avatar emissions then set bit 0x1.
            updateLiveDataRegistration(0, vmAvatar);
            // read vm.avatar.getValue()
            vmAvatarGetValue = ((vmAvatar != null) ? vmAvatar.getValue() : null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.avatarView.setIsMessageHighlightsBricklet(androidxDatabindingViewDataBindingSafeUnboxVmBrickletIsMessageHighlightsBricklet);
            this.blockedPresence.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmPresenceBlockedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversationTitle, vmBrickletHeaderText);
            this.conversationTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxVmHeaderTextColor);
            this.conversationTitle.setTypeface(vmHeaderTextTypeface);
            this.failedMessageIndicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmFailedSendIndicator);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.notificationsIndicator, vmBrickletNotificationIcon);
            this.notificationsIndicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmNotificationIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamName, vmBrickletSubHeaderText);
            this.teamName.setTextColor(androidxDatabindingViewDataBindingSafeUnboxVmSubHeaderColor);
            this.teamName.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmSubHeaderVisibility);
            // These two calls are gated on the build SDK level. Below those levels, the
            // notification icon keeps whatever description or tint it already had.
            if (getBuildSdkInt() >= 4) {
                this.notificationsIndicator.setContentDescription(vmNotificationIconContentDescription);
            }
            if (getBuildSdkInt() >= 21) {
                this.notificationsIndicator.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxVmNotificationIconTintColor));
            }
        }
        // The avatar is applied both on a vm change and when only the LiveData emits, because 0x49
        // includes 0x1.
        if ((dirtyFlags & 0x49L) != 0) {
            this.avatarView.setAvatar(vmAvatarGetValue);
        }
        // Each listener has its own bit plus 0x40, so setting one listener does not reapply the
        // other two.
        if ((dirtyFlags & 0x60L) != 0) {
            this.conversationIaListItem.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.conversationIaListItem.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.conversationIaListItem.setOnContextClickListener(contextClickListener);
        }
        // The nested join binding runs its pending work last, after this layout's own views are
        // updated.
        executeBindingsOn(conversationIaListItemJoin);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
