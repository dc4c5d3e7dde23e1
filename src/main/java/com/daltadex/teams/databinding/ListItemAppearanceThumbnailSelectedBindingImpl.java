/*
 * Binds a theme option item and a click listener onto a selected-thumbnail row made of a theme
 * name text view, a thumbnail image view and a container layout. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock, then writes only the views whose bits are set. Bit 0x1 stands for the
 * listener, 0x2 for the item and 0x4 for the full refresh set by invalidateAll, so every mask in
 * executeBindings includes 0x4.
 */
package com.daltadex.teams.databinding;

import com.daltadex.teams.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class ListItemAppearanceThumbnailSelectedBindingImpl extends ListItemAppearanceThumbnailSelectedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // sViewsWithIds maps a view id to its slot in the bindings array, so mapBindings puts the
        // highlight view in slot 3, after the three views in slots 0 to 2.
        sViewsWithIds.put(R.id.themeThumbnailHighlight, 3);
    }

    public ListItemAppearanceThumbnailSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots (0 to 3) are collected from root, and the private constructor casts each slot
        // to the view type the superclass constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemAppearanceThumbnailSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because neither variable here is observable, so onFieldChange
        // never has a slot to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The views have already been collected, so their layout tags are cleared, and setRootTag
        // then ties root to this binding.
        this.themeName.setTag(null);
        this.themeThumbnail.setTag(null);
        this.themeThumbnailItemContainer.setTag(null);
        setRootTag(root);
        // This marks everything dirty so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed: 0x4 on its own passes both the 0x6 and
                // the 0x5 masks, so every view is rewritten.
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
        // Unknown ids fall through to false, which lets the caller tell that this layout declares
        // no such variable.
        if (BR.themeOptionItemClickListener == variableId) {
            setThemeOptionItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.themeOptionItem == variableId) {
            setThemeOptionItem((com.daltadex.teams.ui.settings.model.ThemeOptionItem) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.themeOptionItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setThemeOptionItem(@Nullable com.daltadex.teams.ui.settings.model.ThemeOptionItem ThemeOptionItem) {
        this.mThemeOptionItem = ThemeOptionItem;
        synchronized(this) {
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets a later pass of its own, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeOptionThemeOptionName = null;
        com.daltadex.teams.ui.settings.model.ThemeOptionItem themeOptionItem = mThemeOptionItem;
        android.view.View.OnClickListener themeOptionItemClickListener = mThemeOptionItemClickListener;
        com.daltadex.scf.commonhead.models.ThemeOption themeOptionThemeOption = null;
        android.graphics.drawable.Drawable themeOptionThumbnailImage = null;
        java.lang.String themeOptionContentDescription = null;

        // Mask 0x6 is the item bit 0x2 plus the refresh bit 0x4. After setThemeOptionItem alone,
        // dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the item is read; a listener-only change
        // (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (themeOptionItem != null) {
                    // read themeOptionItem.contentDescription()
                    themeOptionContentDescription = themeOptionItem.contentDescription();
                    // read themeOptionItem.thumbnailImage()
                    themeOptionThumbnailImage = themeOptionItem.thumbnailImage();
                    // read themeOptionItem.themeOption
                    themeOptionThemeOption = themeOptionItem.getThemeOption();
                }


                // A null item or a null theme option leaves the name null, so the text view is
                // cleared instead of keeping an old name.
                if (themeOptionThemeOption != null) {
                    // read themeOptionItem.themeOption.name
                    themeOptionThemeOptionName = themeOptionThemeOption.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themeName, themeOptionThemeOptionName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.themeThumbnail, themeOptionThumbnailImage);
            if(getBuildSdkInt() >= 4) {
                this.themeThumbnailItemContainer.setContentDescription(themeOptionContentDescription);
            }
        }
        // Mask 0x5 is the listener bit plus the refresh bit. A null listener is passed on as it
        // is, which removes the container's click handler.
        if ((dirtyFlags & 0x5L) != 0) {

            this.themeThumbnailItemContainer.setOnClickListener(themeOptionItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeOptionItemClickListener
        flag 1 (0x2L): themeOptionItem
        flag 2 (0x4L): null
    flag mapping end*/
}
