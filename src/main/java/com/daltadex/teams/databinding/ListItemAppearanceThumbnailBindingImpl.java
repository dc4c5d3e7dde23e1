/*
 * Data-binding implementation for one appearance theme thumbnail. It holds a click listener and a
 * ThemeOptionItem and pushes them into a name TextView, a thumbnail ImageView and the
 * ConstraintLayout container. Setters record which input changed in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears the flags under the lock, then updates only
 * the views that depend on the changed inputs. setVariable lets generic callers reach the two
 * setters by variable id.
 */
package com.daltadex.teams.databinding;

import com.daltadex.teams.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.ui.settings.model.ThemeOptionItem;

public class ListItemAppearanceThumbnailBindingImpl extends ListItemAppearanceThumbnailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit mask of pending work, following the mapping at the end of the class; the constructor's
     * invalidateAll replaces this initial value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListItemAppearanceThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array. As the casts in the next
        // constructor show, index 0 is the container, 1 the thumbnail and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemAppearanceThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.themeName.setTag(null);
        this.themeThumbnail.setTag(null);
        this.themeThumbnailItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because the invalidate-all bit matches both masks in
                // executeBindings: 0x4 & 0x6 and 0x4 & 0x5 are both non-zero.
                mDirtyFlags = 0x4L;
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
        // Any other variable id leaves the binding unchanged and returns false, so the caller
        // knows the id was not handled.
        if (BR.themeOptionItemClickListener == variableId) {
            setThemeOptionItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.themeOptionItem == variableId) {
            setThemeOptionItem((ThemeOptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeOptionItemClickListener(@Nullable android.view.View.OnClickListener ThemeOptionItemClickListener) {
        this.mThemeOptionItemClickListener = ThemeOptionItemClickListener;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x5 mask, so a new listener reapplies the click
            // listener without touching the text or image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.themeOptionItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setThemeOptionItem(@Nullable ThemeOptionItem ThemeOptionItem) {
        this.mThemeOptionItem = ThemeOptionItem;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new item refreshes the name, thumbnail and
            // content description but leaves the listener as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.themeOptionItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock the setters use. A setter that runs
            // during this pass sets its bit again afterward and requests another rebind, rather
            // than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener themeOptionItemClickListener = mThemeOptionItemClickListener;
        java.lang.String contentDescription = null;
        com.daltadex.teams.ui.settings.model.ThemeOptionItem themeOptionItem = mThemeOptionItem;
        android.graphics.drawable.Drawable thumbnailImage = null;
        java.lang.String themeOptionItemThemeOptionName = null;
        com.daltadex.scf.commonhead.models.ThemeOption themeOptionItemThemeOption = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (themeOptionItem != null) {
                    // read themeOptionItem.contentDescription()
                    contentDescription = themeOptionItem.contentDescription();
                    // read themeOptionItem.thumbnailImage()
                    thumbnailImage = themeOptionItem.thumbnailImage();
                    // read themeOptionItem.themeOption
                    themeOptionItemThemeOption = themeOptionItem.getThemeOption();
                }


                // When the item is null or has no theme option, the name stays null and the
                // TextView is given null text.
                if (themeOptionItemThemeOption != null) {
                    // read themeOptionItem.themeOption.name
                    themeOptionItemThemeOptionName = themeOptionItemThemeOption.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themeName, themeOptionItemThemeOptionName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.themeThumbnail, thumbnailImage);
            if (getBuildSdkInt() >= 4) {
                this.themeThumbnailItemContainer.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.themeThumbnailItemContainer.setOnClickListener(themeOptionItemClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeOptionItemClickListener
        flag 1 (0x2L): themeOptionItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
