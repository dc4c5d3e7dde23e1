/*
 * Binds one text chat message row: a MessageItem and seven listeners are pushed into a layout with
 * an avatar, message text, code block, content, card and reaction lists, announce and error rows,
 * and two included bindings for a header and a forwarded message. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and updates only the views tied to the bits that are set. The avatar LiveData is observed
 * as local field 2, so a new avatar value on its own reruns only the avatar step.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem;

public class ListItemMessageTextBindingImpl extends ListItemMessageTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 slots match the size of the bindings array; the header and forward layouts
        // included under the root (slot 0) are placed at slots 14 and 15, which the constructor
        // casts to their binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_message_header", "list_item_message_forward"},
            new int[] {14, 15},
            new int[] { com.daltadex.teams.R.layout.list_item_message_header,
                com.daltadex.teams.R.layout.list_item_message_forward});
        // Views that have no binding expression are found by id and placed at slots 16 to 20, for
        // example bottomGap at 19 and reactionBarContainer at 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paddingStartGuideline, 16);
        sViewsWithIds.put(R.id.paddingStartBodyGuideline, 17);
        sViewsWithIds.put(R.id.topGap, 18);
        sViewsWithIds.put(R.id.bottomGap, 19);
        sViewsWithIds.put(R.id.reactionBarContainer, 20);
    }

    public ListItemMessageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 21-slot array that the private
        // constructor then hands, cast slot by slot, to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ListItemMessageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here matches the three local field ids, 0 to 2, that onFieldChange handles.
        // The casts must line up with the base constructor's parameter order, so slot 19 becomes
        // the bottom gap view and slot 13 the touch intercept view.
        super(bindingComponent, root, 3
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.daltadex.teams.databinding.ListItemMessageForwardBinding) bindings[15]
            , (com.daltadex.teams.databinding.ListItemMessageHeaderBinding) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            );
        // The tags used to locate these views during mapBindings are cleared so the views carry no
        // leftover tag values.
        this.avatarView.setTag(null);
        this.llAnnounceMessage.setTag(null);
        this.llErrorMessage.setTag(null);
        this.messageAnnounce.setTag(null);
        this.messageCardContentList.setTag(null);
        this.messageCodeBlock.setTag(null);
        this.messageContentList.setTag(null);
        this.messageFailure.setTag(null);
        // Registering the included bindings as contained lets their changes reach onFieldChange as
        // local fields 0 and 1.
        setContainedBinding(this.messageForwardItem);
        setContainedBinding(this.messageHeader);
        this.messageItemView.setTag(null);
        this.messageText.setTag(null);
        this.reactionsList.setTag(null);
        this.retryButton.setTag(null);
        this.threadedMessageLine.setTag(null);
        this.touchIntercept.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x400, so the first bind
        // pass runs every view update exactly once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 appears in every mask tested by executeBindings (0x444, 0x480, 0x410,
                // 0x408, 0x600, 0x500, 0x420), so setting it alone forces a full rebind.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated separately
        // or they would keep stale values.
        messageHeader.invalidateAll();
        messageForwardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A pending state in this binding or in either included binding counts, because
        // executeBindings drives all three in one pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageHeader.hasPendingBindings()) {
            return true;
        }
        if (messageForwardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id is routed to its typed setter, and any other id returns false. A
        // value of the wrong type for a known id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (73 == variableId) {
            setMessageContextClickListener((android.view.View.OnContextClickListener) variable);
        }
        else if (69 == variableId) {
            setMessageClickListener((android.view.View.OnClickListener) variable);
        }
        else if (83 == variableId) {
            setMessageTouchListener((android.view.View.OnTouchListener) variable);
        }
        else if (66 == variableId) {
            setMessage((MessageItem) variable);
        }
        else if (67 == variableId) {
            setMessageAvatarClickListener((android.view.View.OnClickListener) variable);
        }
        else if (81 == variableId) {
            setMessageResendClickListener((android.view.View.OnClickListener) variable);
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
        this.mMessageContextClickListener = MessageContextClickListener;
        synchronized(this) {
            // Every setter follows this pattern: store, set its own bit under the lock, notify,
            // then request a rebind. Here bit 0x8 makes only the 0x408 block of executeBindings
            // update the context-click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setMessageClickListener(@Nullable android.view.View.OnClickListener MessageClickListener) {
        this.mMessageClickListener = MessageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setMessageTouchListener(@Nullable android.view.View.OnTouchListener MessageTouchListener) {
        this.mMessageTouchListener = MessageTouchListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable MessageItem Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x40 is inside both 0x440 and 0x444, so a new message refreshes every
            // message-derived view and also re-registers and re-reads its avatar LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setMessageAvatarClickListener(@Nullable android.view.View.OnClickListener MessageAvatarClickListener) {
        this.mMessageAvatarClickListener = MessageAvatarClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setMessageResendClickListener(@Nullable android.view.View.OnClickListener MessageResendClickListener) {
        this.mMessageResendClickListener = MessageResendClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setMessageLongClickListener(@Nullable android.view.View.OnLongClickListener MessageLongClickListener) {
        this.mMessageLongClickListener = MessageLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so LiveData observed inside the header and forward bindings
        // follows the same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        messageHeader.setLifecycleOwner(lifecycleOwner);
        messageForwardItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the included bindings and 2 is the avatar LiveData; an id not
        // listed returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageHeader((com.daltadex.teams.databinding.ListItemMessageHeaderBinding) object, fieldId);
            case 1 :
                return onChangeMessageForwardItem((com.daltadex.teams.databinding.ListItemMessageForwardBinding) object, fieldId);
            case 2 :
                return onChangeMessageAvatar((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageHeader(com.daltadex.teams.databinding.ListItemMessageHeaderBinding MessageHeader, int fieldId) {
        // Only field id 0 sets a bit; a change reported under any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageForwardItem(com.daltadex.teams.databinding.ListItemMessageForwardBinding MessageForwardItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageAvatar(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> MessageAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 alone passes the 0x444 test but not 0x440, so an avatar update
                    // re-reads and applies only the avatar and leaves the other message views
                    // untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view in this pass sees the same listener
        // and message even if a setter runs meanwhile.
        android.view.View.OnContextClickListener messageContextClickListener = mMessageContextClickListener;
        android.view.View.OnClickListener messageClickListener = mMessageClickListener;
        android.view.View.OnTouchListener messageTouchListener = mMessageTouchListener;
        com.daltadex.teams.ui.messages.nativemessages.model.MessageItem message = mMessage;
        android.view.View.OnClickListener messageAvatarClickListener = mMessageAvatarClickListener;
        android.view.View.OnClickListener messageResendClickListener = mMessageResendClickListener;
        android.view.View.OnLongClickListener messageLongClickListener = mMessageLongClickListener;
        // These defaults are what gets applied when message is null: no texts, link color 0, and
        // visibility 0, which is View.VISIBLE, for every view driven by a visibility value.
        com.daltadex.scf.commonhead.models.Avatar messageAvatarValue = null;
        java.lang.String messageReceiveMessageState = null;
        java.lang.String messageMessageStateText = null;
        int messageMessageLinkColor = 0;
        android.graphics.drawable.Drawable messageThreadSideLineBackground = null;
        android.text.method.MovementMethod messageMovementMethod = null;
        android.text.Spanned messageMessageText = null;
        int messageShowMessageReactions = 0;
        int messageShowFwMsgWithContent = 0;
        int messageShowMessageContent = 0;
        int messageShouldShowAnnounceMessage = 0;
        int messageShowMessageText = 0;
        int messageShowAdaptiveCards = 0;
        int messageShouldShowErrorMessage = 0;
        int messageShowAvatar = 0;
        int messageShowMessageCodeBlock = 0;
        int messageShowThreadLine = 0;

        // This block runs for a new message (0x40), a changed avatar LiveData (0x4) or a full
        // invalidate (0x400); the inner 0x440 test skips the message getters when only the avatar
        // changed.
        if ((dirtyFlags & 0x444L) != 0) {
            if ((dirtyFlags & 0x440L) != 0) {
                    if (message != null) {
                        // visibility values come straight from the message item
                        messageShowMessageReactions = message.isShowMessageReactions();
                        messageShowFwMsgWithContent = message.isShowFwMsgWithContent();
                        messageThreadSideLineBackground = message.threadSideLineBackground();
                        messageShowMessageContent = message.isShowMessageContent();
                        messageMovementMethod = message.movementMethod();
                        messageShouldShowAnnounceMessage = message.shouldShowAnnounceMessage();
                        messageShowMessageText = message.isShowMessageText();
                        messageMessageText = message.messageText();
                        messageShowAdaptiveCards = message.isShowAdaptiveCards();
                        messageShouldShowErrorMessage = message.shouldShowErrorMessage();
                        messageMessageStateText = message.messageStateText();
                        messageMessageLinkColor = message.messageLinkColor();
                        messageShowAvatar = message.isShowAvatar();
                        messageReceiveMessageState = message.receiveMessageState();
                        messageShowMessageCodeBlock = message.isShowMessageCodeBlock();
                        messageShowThreadLine = message.isShowThreadLine();
                    }
            }
            // read Message.avatar()
            androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> messageAvatar = null;
            // The LiveData is read again on every pass through this block because a new message
            // may return a different LiveData.
            if (message != null) {
                messageAvatar = message.avatar();
            }

            // This swaps the observer onto the current LiveData, or drops it when the value is
            // null, so only the current message's avatar can set bit 0x4.
            updateLiveDataRegistration(2, messageAvatar);


            // A null LiveData, or one with no value yet, leaves messageAvatarValue null, and null
            // is then passed to setAvatar.
            if (messageAvatar != null) {
                // read Message.avatar().getValue()
                messageAvatarValue = messageAvatar.getValue();
            }
        }

        // Mask 0x480 means the avatar listener is applied on its own setter (0x80) or a full
        // invalidate, and not when only the message changed.
        if ((dirtyFlags & 0x480L) != 0) {
            this.avatarView.setOnClickListener(messageAvatarClickListener);
        }

        // All of these values come from the same message read, so text, link color, movement
        // method and visibilities stay consistent with one another.
        if ((dirtyFlags & 0x440L) != 0) {
            this.avatarView.setVisibility(messageShowAvatar);
            this.llAnnounceMessage.setVisibility(messageShouldShowAnnounceMessage);
            this.llErrorMessage.setVisibility(messageShouldShowErrorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageAnnounce, messageReceiveMessageState);
            this.messageCardContentList.setVisibility(messageShowAdaptiveCards);
            this.messageCodeBlock.setVisibility(messageShowMessageCodeBlock);
            this.messageContentList.setVisibility(messageShowMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageFailure, messageMessageStateText);
            // The forward item's whole root view is shown or hidden here, while the included
            // bindings get the message itself and bind their own views later in executeBindingsOn.
            this.messageForwardItem.getRoot().setVisibility(messageShowFwMsgWithContent);
            this.messageForwardItem.setMessageItem(message);
            this.messageHeader.setMessageItem(message);
            this.messageText.setLinkTextColor(messageMessageLinkColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageMessageText);
            this.messageText.setMovementMethod(messageMovementMethod);
            this.messageText.setVisibility(messageShowMessageText);
            this.reactionsList.setVisibility(messageShowMessageReactions);
            // The retry button uses the same visibility value as the error row, so both always
            // appear or hide together.
            this.retryButton.setVisibility(messageShouldShowErrorMessage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.threadedMessageLine, messageThreadSideLineBackground);
            this.threadedMessageLine.setVisibility(messageShowThreadLine);
        }
        // The avatar is applied under the wider 0x444 mask so it is refreshed both when the
        // message changes and when only its LiveData emits.
        if ((dirtyFlags & 0x444L) != 0) {
            this.avatarView.setAvatar(messageAvatarValue);
        }
        // The click, context-click and long-click listeners are each set on the same five views:
        // announce text, content list, item root, message text and reaction list.
        if ((dirtyFlags & 0x410L) != 0) {
            this.messageAnnounce.setOnClickListener(messageClickListener);
            this.messageContentList.setOnClickListener(messageClickListener);
            this.messageItemView.setOnClickListener(messageClickListener);
            this.messageText.setOnClickListener(messageClickListener);
            this.reactionsList.setOnClickListener(messageClickListener);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.messageAnnounce.setOnContextClickListener(messageContextClickListener);
            this.messageContentList.setOnContextClickListener(messageContextClickListener);
            this.messageItemView.setOnContextClickListener(messageContextClickListener);
            this.messageText.setOnContextClickListener(messageContextClickListener);
            this.reactionsList.setOnContextClickListener(messageContextClickListener);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.messageAnnounce.setOnLongClickListener(messageLongClickListener);
            this.messageContentList.setOnLongClickListener(messageLongClickListener);
            this.messageItemView.setOnLongClickListener(messageLongClickListener);
            this.messageText.setOnLongClickListener(messageLongClickListener);
            this.reactionsList.setOnLongClickListener(messageLongClickListener);
        }
        // Bit 0x100 from the resend setter, or a full invalidate, reaches only the retry button.
        if ((dirtyFlags & 0x500L) != 0) {
            this.retryButton.setOnClickListener(messageResendClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.touchIntercept.setOnTouchListener(messageTouchListener);
        }
        // The included bindings run their own pending updates last, after setMessageItem above has
        // given them the current message.
        executeBindingsOn(messageHeader);
        executeBindingsOn(messageForwardItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageHeader
        flag 1 (0x2L): messageForwardItem
        flag 2 (0x4L): message.avatar()
        flag 3 (0x8L): messageContextClickListener
        flag 4 (0x10L): messageClickListener
        flag 5 (0x20L): messageTouchListener
        flag 6 (0x40L): message
        flag 7 (0x80L): messageAvatarClickListener
        flag 8 (0x100L): messageResendClickListener
        flag 9 (0x200L): messageLongClickListener
        flag 10 (0x400L): null
    flag mapping end*/
}
