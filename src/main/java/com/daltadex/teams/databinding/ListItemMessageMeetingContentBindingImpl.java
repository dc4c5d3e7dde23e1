/*
 * Binds a chat list row that shows a meeting card. A message item and three listeners come in
 * through the setters or setVariable. Each setter sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads those bits and pushes only the changed values onto the
 * avatar view, the card root, the outer layout and the included header. The row also watches both
 * included bindings and the avatar LiveData taken from the message, so changes there set bits
 * through onFieldChange. Every flag update holds the lock, while the view work happens in
 * executeBindings.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import com.daltadex.teams.R;

public class ListItemMessageMeetingContentBindingImpl extends ListItemMessageMeetingContentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the header and card layouts are included into it and land at
        // bindings[2] and bindings[3], matching the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_message_header", "meeting_content_card"},
            new int[] {2, 3},
            new int[] {R.layout.list_item_message_header,
                R.layout.meeting_content_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has no binding tag, so it is found by id and stored at bindings[4].
        sViewsWithIds.put(R.id.paddingStartBodyGuideline, 4);
    }
    /**
     * One bit per input: 0x1 header binding, 0x2 avatar LiveData, 0x4 card binding, 0x8 avatar
     * listener, 0x10 click listener, 0x20 message, 0x40 long-click listener, 0x80 full refresh.
     * Starting at -1 sets every bit until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ListItemMessageMeetingContentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMessageMeetingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[1]
            , (com.daltadex.teams.databinding.MeetingContentCardBinding) bindings[3]
            , (com.daltadex.teams.databinding.ListItemMessageHeaderBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Tags are cleared once the views are mapped; the included bindings are registered as
        // children instead, so their rebinding runs through this binding.
        this.avatarView.setTag(null);
        setContainedBinding(this.meetingContentCardLayout);
        setContainedBinding(this.messageHeader);
        this.messageMeetingContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. 0x80 is in every mask in executeBindings, so
                // one pass rebinds everything. The children keep separate flags and are
                // invalidated too.
                mDirtyFlags = 0x80L;
        }
        messageHeader.invalidateAll();
        meetingContentCardLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageHeader.hasPendingBindings()) {
            return true;
        }
        if (meetingContentCardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids are the generated BR values.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setMessageAvatarClickListener((android.view.View.OnClickListener) variable);
        }
        else if (69 == variableId) {
            setMessageClickListener((android.view.View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setMessage((com.daltadex.teams.ui.messages.nativemessages.model.MessageItem) variable);
        }
        else if (75 == variableId) {
            setMessageLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageAvatarClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener MessageAvatarClickListener) {
        this.mMessageAvatarClickListener = MessageAvatarClickListener;
        synchronized(this) {
            // Bit 0x8 is tested only by mask 0x88, so this change just reassigns the avatar click
            // listener on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setMessageClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener MessageClickListener) {
        this.mMessageClickListener = MessageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setMessage(@androidx.annotation.Nullable com.daltadex.teams.ui.messages.nativemessages.model.MessageItem Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Example: with only this bit set, dirtyFlags is 0x20. Then 0x20 & 0xa2 and 0x20 &
            // 0xa0 are non-zero, while the 0x90, 0xc0 and 0x88 masks give zero. So the avatar
            // LiveData is re-read and the header gets the new item, but no listener is touched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setMessageLongClickListener(@androidx.annotation.Nullable android.view.View.OnLongClickListener MessageLongClickListener) {
        this.mMessageLongClickListener = MessageLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bindings observe their own LiveData with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        messageHeader.setLifecycleOwner(lifecycleOwner);
        meetingContentCardLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration order: 0 is the header, 1 the avatar LiveData
        // (registered in executeBindings) and 2 the card binding. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageHeader((com.daltadex.teams.databinding.ListItemMessageHeaderBinding) object, fieldId);
            case 1 :
                return onChangeMessageAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) object, fieldId);
            case 2 :
                return onChangeMeetingContentCardLayout((com.daltadex.teams.databinding.MeetingContentCardBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 is BR._all.
    private boolean onChangeMessageHeader(com.daltadex.teams.databinding.ListItemMessageHeaderBinding MessageHeader, int fieldId) {
        // Only field id 0 counts; other property ids from the child are ignored, so no rebind
        // follows them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageAvatar(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> MessageAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeetingContentCardLayout(com.daltadex.teams.databinding.MeetingContentCardBinding MeetingContentCardLayout, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> messageAvatar = null;
        com.daltadex.scf.commonhead.models.Avatar messageAvatarAvatarAvatar = null;
        android.view.View.OnClickListener messageAvatarClickListener = mMessageAvatarClickListener;
        android.view.View.OnClickListener messageClickListener = mMessageClickListener;
        com.daltadex.teams.ui.messages.nativemessages.model.MessageItem message = mMessage;
        android.view.View.OnLongClickListener messageLongClickListener = mMessageLongClickListener;
        // Masks: 0xa2 means full refresh, message or avatar LiveData; 0x90 means full refresh or
        // click listener; 0xc0 means full refresh or long-click listener; 0x88 means full refresh
        // or avatar listener.
        long dirtyFlagsAndAvatar = dirtyFlags & 0xa2L;
        long dirtyFlagsAndClick = dirtyFlags & 0x90L;
        long dirtyFlagsAndLongClick = dirtyFlags & 0xc0L;
        long dirtyFlagsAndAvatarClick = dirtyFlags & 0x88L;

        if (dirtyFlagsAndAvatar != 0) {
            // read message.avatar()
            messageAvatar = (message != null) ? message.avatar() : null;
            // Registering under local id 1 ties later emissions of this LiveData to
            // onChangeMessageAvatar. A null message gives a null LiveData, so the avatar below is
            // set to null.
            updateLiveDataRegistration(1, messageAvatar);



            if (messageAvatar != null) {
                // read message.avatar().getValue()
                messageAvatarAvatarAvatar = messageAvatar.getValue();
            }
        }
        if (dirtyFlagsAndAvatarClick != 0) {

            this.avatarView.setOnClickListener(messageAvatarClickListener);
        }
        if (dirtyFlagsAndAvatar != 0) {

            this.avatarView.setAvatar(messageAvatarAvatarAvatar);
        }
        if (dirtyFlagsAndClick != 0) {

            this.meetingContentCardLayout.getRoot().setOnClickListener(messageClickListener);
        }
        if (dirtyFlagsAndLongClick != 0) {

            this.meetingContentCardLayout.getRoot().setOnLongClickListener(messageLongClickListener);
            // The same long-click listener goes on both the card root and the outer view, so a
            // long press on either reaches it.
            this.messageMeetingContentView.setOnLongClickListener(messageLongClickListener);
        }
        // The header depends only on the message, hence mask 0xa0 without the avatar bit 0x2.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.messageHeader.setMessageItem(message);
        }
        // Children run after setMessageItem, so the header binds the new item in this same pass.
        executeBindingsOn(messageHeader);
        executeBindingsOn(meetingContentCardLayout);
    }
}
