/*
 * Binds a link-unfurl message item: it fills a NativeImageView with the unfurl thumbnail and view
 * model, and sets the title, site name and description texts with visibilities taken from the
 * MessageContentItem. The root ConstraintLayout and the image share the preview click listener and
 * the message long-click listener. Setters set a dirty bit and request a rebind, and the observed
 * unfurl LiveData sets a bit when it emits. executeBindings then takes and clears the bits and
 * updates only the affected views. Besides the bits named at the check in executeBindings, 2 marks
 * the preview click listener, 8 the long-click listener and 16 a full invalidation.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.daltadex.scf.commonhead.models.MessagesListThumbnail;
import com.daltadex.teams.ui.messages.nativemessages.NativeImageView;
import com.daltadex.teams.ui.messages.nativemessages.imagehandling.NativeImageViewModel;
import com.daltadex.teams.ui.messages.nativemessages.model.MessageContentItem;

public class ListItemMessageUnfurlContentBindingImpl extends ListItemMessageUnfurlContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    /**
     * The root ConstraintLayout, kept here because the base class holds only the image and text
     * views; it receives the same listeners as linkPreview.
     */
    private final ConstraintLayout mboundView0;

    public ListItemMessageUnfurlContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, and 1 to 4 are the image and the three text views cast in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemMessageUnfurlContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the unfurl LiveData, registered under id 0 in
        // executeBindings.
        super(bindingComponent, root, 1, (NativeImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.linkPreview.setTag((Object) null);
        this.linkPreviewDescription.setTag((Object) null);
        this.linkPreviewSiteName.setTag((Object) null);
        this.linkPreviewTitle.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the invalidate bit, contained in every mask in executeBindings, so the first
            // pass sets every view.
            this.mDirtyFlags = 16;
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
     * Ids 68, 84 and 89 go to the typed setters; any other id returns false, and a value of the
     * wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (68 == variableId) {
            setLinkPreviewImageClickListener((View.OnClickListener) variable);
        } else if (84 == variableId) {
            setMessageContent((MessageContentItem) variable);
        } else if (89 != variableId) {
            return false;
        } else {
            setMessageLongClickListener((View.OnLongClickListener) variable);
        }
        return true;
    }

    public void setLinkPreviewImageClickListener(View.OnClickListener LinkPreviewImageClickListener) {
        this.mLinkPreviewImageClickListener = LinkPreviewImageClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public void setMessageContent(MessageContentItem MessageContent) {
        this.mMessageContent = MessageContent;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public void setMessageLongClickListener(View.OnLongClickListener MessageLongClickListener) {
        this.mMessageLongClickListener = MessageLongClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the unfurl LiveData, is observed; any other id is reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMessageContentUnfUrl((LiveData) object, fieldId);
    }

    private boolean onChangeMessageContentUnfUrl(LiveData<MessagesListThumbnail> Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int messageContentShowSiteDescription = 0;
        int messageContentShowSiteName = 0;
        int messageContentShowSiteTitle = 0;
        NativeImageViewModel messageContentNativeImageViewModel = null;
        MessagesListThumbnail messageContentUnfUrlGetValue = null;
        String messageContentSiteDescription = null;
        String messageContentSiteTitle = null;
        String messageContentSiteName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener linkPreviewImageClickListener = this.mLinkPreviewImageClickListener;
        MessageContentItem messageContent = this.mMessageContent;
        View.OnLongClickListener messageLongClickListener = this.mMessageLongClickListener;
        // 18 is 16|2, so the preview click listener is reapplied on its own change or on full
        // invalidation.
        long clickListenerFlags = 18 & dirtyFlags;
        // flag 1 is the observed unfurl LiveData, 4 is the message content itself
        long unfurlUrlFlags = 21 & dirtyFlags;
        if (unfurlUrlFlags != 0) {
            // Texts, visibilities and the view model are read only when content changed or on
            // invalidation (20 is 16|4). With null content they stay null and 0, and since
            // View.VISIBLE is 0, all three text views are shown with no text.
            if ((dirtyFlags & 20) != 0 && messageContent != null) {
                messageContentSiteTitle = messageContent.siteTitle();
                messageContentNativeImageViewModel = messageContent.getNativeImageViewModel();
                messageContentShowSiteTitle = messageContent.isShowSiteTitle();
                messageContentSiteDescription = messageContent.siteDescription();
                messageContentShowSiteName = messageContent.isShowSiteName();
                messageContentSiteName = messageContent.siteName();
                messageContentShowSiteDescription = messageContent.isShowSiteDescription();
            }
            // The LiveData is refetched and re-registered even when only bit 1 fired, so a
            // thumbnail emission picks up the current value while the texts, set only under mask
            // 20, stay untouched.
            LiveData<MessagesListThumbnail> data = messageContent != null ? messageContent.unfUrl() : null;
            updateLiveDataRegistration(0, data);
            if (data != null) {
                messageContentUnfUrlGetValue = data.getValue();
            }
        }
        // 24 is 16|8, so the long-click listener is applied on its own change or on full
        // invalidation.
        long longClickListenerFlags = dirtyFlags & 24;
        if (unfurlUrlFlags != 0) {
            this.linkPreview.setImage(messageContentUnfUrlGetValue);
        }
        if (clickListenerFlags != 0) {
            this.linkPreview.setMessageContentClickListener(linkPreviewImageClickListener);
            this.mboundView0.setOnClickListener(linkPreviewImageClickListener);
        }
        if (longClickListenerFlags != 0) {
            this.linkPreview.setMessageContentLongClickListener(messageLongClickListener);
            this.mboundView0.setOnLongClickListener(messageLongClickListener);
        }
        // Each isShow value goes straight to setVisibility, so it must be one of View's visibility
        // constants.
        if ((dirtyFlags & 20) != 0) {
            this.linkPreview.setNativeImageViewModel(messageContentNativeImageViewModel);
            TextViewBindingAdapter.setText(this.linkPreviewDescription, messageContentSiteDescription);
            this.linkPreviewDescription.setVisibility(messageContentShowSiteDescription);
            TextViewBindingAdapter.setText(this.linkPreviewSiteName, messageContentSiteName);
            this.linkPreviewSiteName.setVisibility(messageContentShowSiteName);
            TextViewBindingAdapter.setText(this.linkPreviewTitle, messageContentSiteTitle);
            this.linkPreviewTitle.setVisibility(messageContentShowSiteTitle);
        }
    }
}
