/*
 * Binds one scheduled-meeting message row. A MessageItem supplies the avatar, date, time, title
 * and the header's item, and a MessageScheduledMeetingInfo supplies the update text and whether it
 * shows; five listeners go on the avatar and the row container. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind, and executeBindings later takes and clears those
 * bits and updates only the views whose mask matches. The included header binding and the avatar
 * LiveData are the two observed local fields, and their changes also arrive as dirty bits through
 * onFieldChange. Invalidation, pending checks, the lifecycle owner and execution are all passed on
 * to the header so the row and header stay in step.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltadex.teams.R;

public class ListItemMessageScheduledMeetingBindingImpl extends ListItemMessageScheduledMeetingBinding  {

    /**
     * Declares that the root (index 0) includes list_item_message_header, whose binding goes into
     * slot 6 of the 10-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, mapped to slots 7, 8 and 9; they have no
     * expressions but still become fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_message_header"},
            new int[] {6},
            new int[] {com.daltadex.teams.R.layout.list_item_message_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paddingStartBodyGuideline, 7);
        sViewsWithIds.put(R.id.scheduledMeetingWidget, 8);
        sViewsWithIds.put(R.id.scheduledMeetingIcon, 9);
    }
    /**
     * One bit per input: 0x1 header, 0x2 avatar LiveData, 0x4 context-click, 0x8 click, 0x10
     * meeting info, 0x20 message, 0x40 avatar-click, 0x80 long-click, 0x100 everything. Starting
     * at all ones keeps hasPendingBindings true until the constructor's invalidateAll sets it to
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public ListItemMessageScheduledMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-entry array using the include and id
        // tables above, and the private constructor then hands the slots to the base fields by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemMessageScheduledMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[1]
            , (com.daltadex.teams.databinding.ListItemMessageHeaderBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that mapBindings used to find each bound view, now that the references
        // are held in fields.
        this.avatarView.setTag(null);
        // Makes this binding the header's container, so the header is driven from this row.
        setContainedBinding(this.messageHeader);
        this.messageItemView.setTag(null);
        this.scheduledMeetingDate.setTag(null);
        this.scheduledMeetingTime.setTag(null);
        this.scheduledMeetingTitle.setTag(null);
        this.scheduledMeetingUpdateText.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Schedules a first full pass so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 makes every mask in executeBindings match, since each one
                // includes 0x100, so the next pass rebinds all views.
                mDirtyFlags = 0x100L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        messageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The row counts as pending if any bit is set here or if the header has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids come from the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the six ids handled below; any other id returns false so the caller
        // knows the variable was not applied.
        boolean variableSet = true;
        if (73 == variableId) {
            setMessageContextClickListener((android.view.View.OnContextClickListener) variable);
        }
        else if (69 == variableId) {
            setMessageClickListener((android.view.View.OnClickListener) variable);
        }
        else if (110 == variableId) {
            setScheduledMeetingInfo((com.daltadex.scf.commonhead.models.MessageScheduledMeetingInfo) variable);
        }
        else if (66 == variableId) {
            setMessage((com.daltadex.teams.ui.messages.nativemessages.model.MessageItem) variable);
        }
        else if (67 == variableId) {
            setMessageAvatarClickListener((android.view.View.OnClickListener) variable);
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
    public void setMessageContextClickListener(@Nullable android.view.View.OnContextClickListener MessageContextClickListener) {
        // Every setter follows the same order: store the field, set its bit under the lock that
        // executeBindings uses, notify observers of that id, then schedule a pass. Here the bit is
        // 0x4, which only the 0x104 mask tests, so only the row's context-click listener is
        // reapplied.
        this.mMessageContextClickListener = MessageContextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setMessageClickListener(@Nullable android.view.View.OnClickListener MessageClickListener) {
        this.mMessageClickListener = MessageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setScheduledMeetingInfo(@Nullable com.daltadex.scf.commonhead.models.MessageScheduledMeetingInfo ScheduledMeetingInfo) {
        this.mScheduledMeetingInfo = ScheduledMeetingInfo;
        synchronized(this) {
            // 0x10 feeds only the 0x110 block, which refreshes the update text and its visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.daltadex.teams.ui.messages.nativemessages.model.MessageItem Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x20 matches the 0x122 and 0x120 masks, so a new message redraws the avatar, header
            // item, date, time and title and moves the avatar LiveData observation.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setMessageAvatarClickListener(@Nullable android.view.View.OnClickListener MessageAvatarClickListener) {
        this.mMessageAvatarClickListener = MessageAvatarClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setMessageLongClickListener(@Nullable android.view.View.OnLongClickListener MessageLongClickListener) {
        this.mMessageLongClickListener = MessageLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the header as well, so LiveData in both bindings follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        messageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header and 1 is the message's avatar LiveData registered
        // in executeBindings; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageHeader((com.daltadex.teams.databinding.ListItemMessageHeaderBinding) object, fieldId);
            case 1 :
                return onChangeMessageAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageHeader(com.daltadex.teams.databinding.ListItemMessageHeaderBinding MessageHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageAvatar(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> MessageAvatar, int fieldId) {
        // Only field id 0 counts as a change; it sets 0x2 so the next pass re-reads the avatar
        // value without re-reading the message text.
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
            // Reads and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scheduledMeetingInfoUpdateMessage = null;
        // Fields are copied to locals so the whole pass works from one consistent set of values.
        android.view.View.OnContextClickListener messageContextClickListener = mMessageContextClickListener;
        java.lang.String messageMeetingPublishedTime = null;
        int scheduledMeetingInfoIsUpdateViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener messageClickListener = mMessageClickListener;
        com.daltadex.scf.commonhead.models.MessageScheduledMeetingInfo scheduledMeetingInfo = mScheduledMeetingInfo;
        com.daltadex.teams.ui.messages.nativemessages.model.MessageItem message = mMessage;
        android.view.View.OnClickListener messageAvatarClickListener = mMessageAvatarClickListener;
        java.lang.String messageMeetingDisplayName = null;
        boolean scheduledMeetingInfoIsUpdate = false;
        android.view.View.OnLongClickListener messageLongClickListener = mMessageLongClickListener;
        java.lang.String messageMeetingPublishedDate = null;
        com.daltadex.scf.commonhead.models.Avatar messageAvatarGetValue = null;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> messageAvatar = null;

        if ((dirtyFlags & 0x110L) != 0) {
            // A null info leaves the update text null and isUpdate false, so the update line is
            // hidden with GONE.
            if (scheduledMeetingInfo != null) {
                // read scheduledMeetingInfo.updateMessage
                scheduledMeetingInfoUpdateMessage = scheduledMeetingInfo.updateMessage;
                // read scheduledMeetingInfo.isUpdate
                scheduledMeetingInfoIsUpdate = scheduledMeetingInfo.isUpdate;
            }
            if((dirtyFlags & 0x110L) != 0) {
                if(scheduledMeetingInfoIsUpdate) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read scheduledMeetingInfo.isUpdate ? View.VISIBLE : View.GONE
            scheduledMeetingInfoIsUpdateViewVISIBLEViewGONE = ((scheduledMeetingInfoIsUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x122L) != 0) {

                // Text values are re-read only when the message changed (0x20) or on a full pass;
                // a change signalled by the avatar LiveData alone (0x2) skips them.
                if ((dirtyFlags & 0x120L) != 0 && message != null) {
                    // read message.meetingPublishedTime()
                    messageMeetingPublishedTime = message.meetingPublishedTime();
                    // read message.meetingDisplayName()
                    messageMeetingDisplayName = message.meetingDisplayName();
                    // read message.meetingPublishedDate()
                    messageMeetingPublishedDate = message.meetingPublishedDate();
                }
                // read message.avatar()
                messageAvatar = ((message != null) ? message.avatar() : null);


                // Observes the current message's avatar LiveData as local field 1, so a new value
                // reaches onChangeMessageAvatar; running this with another message moves the
                // observation to that message's LiveData.
                updateLiveDataRegistration(1, messageAvatar);


                // With no message or no avatar LiveData, the value stays null and null is passed
                // to setAvatar.
                if (messageAvatar != null) {
                    // read messageAvatar.getValue()
                    messageAvatarGetValue = messageAvatar.getValue();
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.avatarView.setOnClickListener(messageAvatarClickListener);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.avatarView.setAvatar(messageAvatarGetValue);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // The header gets the item here and is run at the end of the pass, so it renders with
            // this value.
            this.messageHeader.setMessageItem(message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduledMeetingDate, messageMeetingPublishedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduledMeetingTime, messageMeetingPublishedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduledMeetingTitle, messageMeetingDisplayName);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.messageItemView.setOnClickListener(messageClickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.messageItemView.setOnLongClickListener(messageLongClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.messageItemView.setOnContextClickListener(messageContextClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // The text is set even when the line is hidden, so the view never keeps a message from
            // an earlier item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduledMeetingUpdateText, scheduledMeetingInfoUpdateMessage);
            this.scheduledMeetingUpdateText.setVisibility(scheduledMeetingInfoIsUpdateViewVISIBLEViewGONE);
        }
        // Runs the header's pending bindings after its item was set above.
        executeBindingsOn(messageHeader);
    }
}
