/*
 * Binds an image message item, but the only binding work is wiring click and long-click listeners
 * onto the root ConstraintLayout and the preview image; the remaining views are exposed only as
 * fields of the base class. The two listener setters store the value, set bit 1 or bit 2, and
 * request a rebind. executeBindings clears the flags and reapplies only a listener whose bit, or
 * the invalidate bit 8, is set. No LiveData is observed.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.messages.nativemessages.model.MessageContentItem;
import com.daltadex.teams.ui.views.WebexProgressBar;

public class ListItemMessageImageContentBindingImpl extends ListItemMessageImageContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Ids of views with no binding expressions map to array slots 2 to 11; slots 0 and 1 hold
        // the root and the preview image, which do have bindings, giving 12 slots in all.
        sViewsWithIds.put(R.id.showPreviewImageGroup, 2);
        sViewsWithIds.put(R.id.showPreviewImageDownloadingGroup, 3);
        sViewsWithIds.put(R.id.showPreviewImageFailureGroup, 4);
        sViewsWithIds.put(R.id.image_loading_background, 5);
        sViewsWithIds.put(R.id.previewImageDownloading, 6);
        sViewsWithIds.put(R.id.warningIcon, 7);
        sViewsWithIds.put(R.id.errorMessage, 8);
        sViewsWithIds.put(R.id.ecmOverlay, 9);
        sViewsWithIds.put(R.id.image_progress, 10);
        sViewsWithIds.put(R.id.play_button, 11);
    }

    public ListItemMessageImageContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ListItemMessageImageContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means nothing is observed, which is why
        // onFieldChange always returns false. Slots are cast in constructor-parameter order, so
        // each index here must match the one registered in the static block.
        super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[8], (View) bindings[5], (ProgressBar) bindings[10], (ConstraintLayout) bindings[0], (ImageView) bindings[11], (ImageView) bindings[1], (WebexProgressBar) bindings[6], (Group) bindings[3], (Group) bindings[4], (Group) bindings[2], (ImageView) bindings[7]);
        this.messageImageContentView.setTag((Object) null);
        this.previewImage.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidate bit; masks 9 (8|1) and 10 (8|2) both include it, so the first
            // pass sets both listeners on both views, even when they are null.
            this.mDirtyFlags = 8;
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
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setMessageContentLongClickListener(View.OnLongClickListener MessageContentLongClickListener) {
        this.mMessageContentLongClickListener = MessageContentLongClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    public void setMessageContent(MessageContentItem MessageContent) {
        // Only stores the item: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mMessageContent = MessageContent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener messageContentClickListener = this.mMessageContentClickListener;
        View.OnLongClickListener messageContentLongClickListener = this.mMessageContentLongClickListener;
        // For example, after only setMessageContentLongClickListener, dirtyFlags is 2: 9&2 is 0,
        // so the click listeners are left alone, and 10&2 is 2, so both views get the new
        // long-click listener.
        long longClickListenerFlags = dirtyFlags & 10;
        if ((dirtyFlags & 9) != 0) {
            this.messageImageContentView.setOnClickListener(messageContentClickListener);
            this.previewImage.setOnClickListener(messageContentClickListener);
        }
        if (longClickListenerFlags != 0) {
            this.messageImageContentView.setOnLongClickListener(messageContentLongClickListener);
            this.previewImage.setOnLongClickListener(messageContentLongClickListener);
        }
    }
}
