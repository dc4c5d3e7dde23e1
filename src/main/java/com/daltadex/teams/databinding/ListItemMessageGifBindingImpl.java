/*
 * Binds a GIF message item: it pushes a MessageContentItem's progress, GIF thumbnail and image
 * view model into a NativeImageView, and sets click and long-click listeners on both that view and
 * the root ConstraintLayout. Setters store a value, OR a bit into mDirtyFlags and request a
 * rebind, while LiveData callbacks only OR a bit. executeBindings then takes and clears the flags
 * and updates only the views whose inputs changed. Besides the bits named at the check in
 * executeBindings, 4 marks the click listener, 8 the long-click listener and 32 a full
 * invalidation; all flag access is synchronized on this.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.daltadex.scf.commonhead.models.MessagesListThumbnail;
import com.daltadex.teams.ui.messages.nativemessages.NativeImageView;
import com.daltadex.teams.ui.messages.nativemessages.imagehandling.NativeImageViewModel;
import com.daltadex.teams.ui.messages.nativemessages.model.MessageContentItem;

public class ListItemMessageGifBindingImpl extends ListItemMessageGifBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 32, which
     * every mask in executeBindings includes, so the first pass binds everything.
     */
    private long mDirtyFlags = -1;

    public ListItemMessageGifBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into a two-slot array: slot 0 is the root
        // ConstraintLayout and slot 1 the NativeImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemMessageGifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the count of observed local fields, the progress and GIF
        // LiveData registered under ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2, (NativeImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.gifView.setTag((Object) null);
        this.messageImageGifContentView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes generic variable ids to the typed setters; any id other than 84, 85 or 86 returns
     * false, and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (85 == variableId) {
            setMessageContentClickListener((View.OnClickListener) variable);
        } else if (86 == variableId) {
            setMessageContentLongClickListener((View.OnLongClickListener) variable);
        } else if (84 != variableId) {
            return false;
        } else {
            setMessageContent((MessageContentItem) variable);
        }
        return true;
    }

    public void setMessageContentClickListener(View.OnClickListener MessageContentClickListener) {
        this.mMessageContentClickListener = MessageContentClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setMessageContentLongClickListener(View.OnLongClickListener MessageContentLongClickListener) {
        this.mMessageContentLongClickListener = MessageContentLongClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    public void setMessageContent(MessageContentItem MessageContent) {
        this.mMessageContent = MessageContent;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId matches the slot given to
     * updateLiveDataRegistration, 0 for progress and 1 for the GIF.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageContentMessageProgress((LiveData) object, fieldId);
            case 1:
                return onChangeMessageContentGif((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMessageContentMessageProgress(LiveData<Integer> Obj, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id is ignored and reported as
        // unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMessageContentGif(LiveData<MessagesListThumbnail> Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int messageContentMessageProgressGetValue = 0;
        NativeImageViewModel messageContentNativeImageViewModel;
        MessagesListThumbnail messageContentGifGetValue;
        // Flags are read and cleared under the lock, so a setter or LiveData change that lands
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener messageContentClickListener = this.mMessageContentClickListener;
        View.OnLongClickListener messageContentLongClickListener = this.mMessageContentLongClickListener;
        MessageContentItem messageContent = this.mMessageContent;
        // Each mask pairs a setter's bit with the invalidate bit 32: 36 is 32|4 and 40 is 32|8.
        // For example, after only setMessageContentClickListener, dirtyFlags is 4, so only the
        // click listener is reapplied and the image block is skipped because 51&4 is 0.
        long clickListenerFlags = 36 & dirtyFlags;
        long longClickListenerFlags = 40 & dirtyFlags;
        // flags 1 and 2 are the observed LiveData, 16 is the message content itself
        if ((51 & dirtyFlags) != 0) {
            // The view model is reread only when content changed or everything was invalidated (48
            // is 32|16); after a LiveData-only change it stays null, but it is not applied then
            // either.
            if ((dirtyFlags & 48) != 0 && messageContent != null) {
                messageContentNativeImageViewModel = messageContent.getNativeImageViewModel();
            } else {
                messageContentNativeImageViewModel = null;
            }
            if ((dirtyFlags & 49) != 0) {
                // Refetching and re-registering the LiveData moves observation to the new item's
                // stream; safeUnbox turns a null content, LiveData or value into 0, so the view
                // then shows progress 0.
                LiveData<Integer> data = messageContent != null ? messageContent.getMessageProgress() : null;
                updateLiveDataRegistration(0, data);
                messageContentMessageProgressGetValue = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<MessagesListThumbnail> data2 = messageContent != null ? messageContent.gif() : null;
                updateLiveDataRegistration(1, data2);
                if (data2 != null) {
                    messageContentGifGetValue = data2.getValue();
                } else {
                    messageContentGifGetValue = null;
                }
            } else {
                messageContentGifGetValue = null;
            }
        } else {
            messageContentNativeImageViewModel = null;
            messageContentGifGetValue = null;
        }
        // Each view setter runs under the same mask that produced its value, so a value left at
        // its default above is never pushed to the view.
        if ((49 & dirtyFlags) != 0) {
            this.gifView.setProgress(messageContentMessageProgressGetValue);
        }
        if ((dirtyFlags & 50) != 0) {
            this.gifView.setImage(messageContentGifGetValue);
        }
        if ((48 & dirtyFlags) != 0) {
            this.gifView.setNativeImageViewModel(messageContentNativeImageViewModel);
        }
        if (clickListenerFlags != 0) {
            this.gifView.setMessageContentClickListener(messageContentClickListener);
            this.messageImageGifContentView.setOnClickListener(messageContentClickListener);
        }
        if (longClickListenerFlags != 0) {
            this.gifView.setMessageContentLongClickListener(messageContentLongClickListener);
            this.messageImageGifContentView.setOnLongClickListener(messageContentLongClickListener);
        }
    }
}
