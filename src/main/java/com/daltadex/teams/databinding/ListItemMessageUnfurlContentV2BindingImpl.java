/*
 * Binds one link-preview row from a MessageContentItem: the site title, name and description text
 * views each get their text and their own visibility, and the row's root container gets a click
 * listener and a long-click listener. Three setters each set one bit in mDirtyFlags, and
 * executeBindings clears the bits and updates only the views tied to them. Nothing is observed, so
 * changes reach the views only through the setters.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.messages.nativemessages.model.MessageContentItem;

public class ListItemMessageUnfurlContentV2BindingImpl extends ListItemMessageUnfurlContentV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included in this row, so mapBindings gets no include table.
        sIncludes = null;
        // The image, icon and text container have no binding expressions and are found by id at
        // slots 4 to 6; the texts at 1 to 3 and the root at 0 come from their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageImageGifContentView, 4);
        sViewsWithIds.put(R.id.defaultIcon, 5);
        sViewsWithIds.put(R.id.unfurlTextContainer, 6);
    }

    public ListItemMessageUnfurlContentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemMessageUnfurlContentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange can only return
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // The tags used to locate these views during mapBindings are cleared so the views carry no
        // leftover tag values.
        this.linkPreviewDescription.setTag(null);
        this.linkPreviewSiteName.setTag(null);
        this.linkPreviewTitle.setTag(null);
        this.messageLinkUnfurlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside all three masks used by executeBindings (0xa, 0x9, 0xc), so it
                // forces a full first bind.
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
        // Each known variable id is routed to its typed setter, and any other id returns false. A
        // value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (55 == variableId) {
            setLinkPreviewImageClickListener((View.OnClickListener) variable);
        }
        else if (70 == variableId) {
            setMessageContent((MessageContentItem) variable);
        }
        else if (75 == variableId) {
            setMessageLongClickListener((View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkPreviewImageClickListener(@Nullable View.OnClickListener LinkPreviewImageClickListener) {
        this.mLinkPreviewImageClickListener = LinkPreviewImageClickListener;
        synchronized(this) {
            // Bit 0x1 combines with 0x8 in mask 0x9, so this listener is reapplied only on its own
            // setter or a full invalidate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setMessageContent(@Nullable MessageContentItem MessageContent) {
        this.mMessageContent = MessageContent;
        synchronized(this) {
            // Bit 0x2 is tested through mask 0xa; for example, new content sets flags to 0x2, and
            // 0x2 & 0xa is nonzero, so all three texts and visibilities are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setMessageLongClickListener(@Nullable View.OnLongClickListener MessageLongClickListener) {
        this.mMessageLongClickListener = MessageLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change event can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock keeps a setter call made during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener linkPreviewImageClickListener = mLinkPreviewImageClickListener;
        android.view.View.OnLongClickListener messageLongClickListener = mMessageLongClickListener;
        int messageContentShowSiteDescription = 0;
        java.lang.String messageContentSiteTitle = null;
        java.lang.String messageContentSiteName = null;
        com.daltadex.teams.ui.messages.nativemessages.model.MessageContentItem messageContent = mMessageContent;
        java.lang.String messageContentSiteDescription = null;
        int messageContentShowSiteTitle = 0;
        int messageContentShowSiteName = 0;

        // With null content every text stays null and every visibility stays 0, which is
        // View.VISIBLE, so the three text views are shown empty.
        if ((dirtyFlags & 0xaL) != 0) {
                if (messageContent != null) {
                    // visibility values come straight from the content item
                    messageContentSiteTitle = messageContent.siteTitle();
                    messageContentShowSiteTitle = messageContent.isShowSiteTitle();
                    messageContentSiteDescription = messageContent.siteDescription();
                    messageContentShowSiteName = messageContent.isShowSiteName();
                    messageContentSiteName = messageContent.siteName();
                    messageContentShowSiteDescription = messageContent.isShowSiteDescription();
                }
        }

        // Each text is paired with its own visibility value, so a field can be hidden even when
        // its text is set.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkPreviewDescription, messageContentSiteDescription);
            this.linkPreviewDescription.setVisibility(messageContentShowSiteDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkPreviewSiteName, messageContentSiteName);
            this.linkPreviewSiteName.setVisibility(messageContentShowSiteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkPreviewTitle, messageContentSiteTitle);
            this.linkPreviewTitle.setVisibility(messageContentShowSiteTitle);
        }
        // The click listener goes on the root container, so a tap anywhere in the row reaches it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.messageLinkUnfurlContainer.setOnClickListener(linkPreviewImageClickListener);
        }
        // Mask 0xc covers the long-click setter (0x4) and a full invalidate (0x8), so a change of
        // content alone leaves the long-click listener as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.messageLinkUnfurlContainer.setOnLongClickListener(messageLongClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkPreviewImageClickListener
        flag 1 (0x2L): messageContent
        flag 2 (0x4L): messageLongClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
