/*
 * Implements the privacy switch row using a dirty bitmask. Each setter saves its value, sets one
 * bit, fires a property-change notice and requests a rebind. executeBindings copies and clears the
 * mask, then updates only the views whose guard bits are set. The name text, the description text
 * and visibility, the switch's checked state and the root row's click listener each have their own
 * guard. The constructor maps four views and marks everything dirty, so the first pass fills them
 * all.
 */
package com.daltadex.teams.databinding;

import com.daltadex.teams.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.materialswitch.MaterialSwitch;

public class ListItemPrivacySettingSwitchOptionBindingImpl extends ListItemPrivacySettingSwitchOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so only the four bound views are
        // mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemPrivacySettingSwitchOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the array. bindings[0] is the root layout, [1] the name, [2] the
        // description and [3] the switch, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemPrivacySettingSwitchOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, matching onFieldChange, which never has an observable
        // field to react to.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (MaterialSwitch) bindings[3]
            );
        // Clears the tags the layout placed on each bound view, after mapping has used them.
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so all views are written even if the caller sets nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Each view guard includes it, for example 0x18 (0x8
                // plus 0x10) for the switch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between any setter or invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a variable id to its typed setter. The same ids reappear in notifyPropertyChanged.
        // A mistyped value throws ClassCastException at the cast. An unknown id returns false and
        // changes nothing.
        if (BR.descriptionText == variableId) {
            setDescriptionText((String) variable);
        }
        else if (BR.nameText == variableId) {
            setNameText((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescriptionText(@Nullable String descriptionText) {
        this.mDescriptionText = descriptionText;
        synchronized(this) {
            // The lock keeps this OR from being lost while executeBindings reads and zeroes the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.descriptionText);
        // Schedules a pass instead of binding immediately, so consecutive setters coalesce into
        // one bind.
        super.requestRebind();
    }
    @Override
    public void setNameText(@Nullable String nameText) {
        this.mNameText = nameText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nameText);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            // The selected bit affects only the switch. Changing it never touches the text views
            // or the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so this is never asked to mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock. A setter that runs during this pass sets bits for
            // the following pass.
            mDirtyFlags = 0;
        }
        String descriptionText = mDescriptionText;
        String nameText = mNameText;
        View.OnClickListener clickListener = mClickListener;
        Boolean selected = mSelected;
        int descriptionTextDAndroidJavaLangStringNullDescriptionTextVISIBLEDescriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0VISIBLEGONE = 0;
        boolean selectedBoolean = false;
        boolean descriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0 = false;
        boolean descriptionTextJavaLangObjectNull = false;
        boolean descriptionTextLengthGT0 = false;

        // The 0x11 mask covers a description change or a full rebind. The null test adds 0x40 for
        // non-null or 0x20 for null. Only 0x40 permits the length read below.
        if ((dirtyFlags & 0x11L) != 0) {
            // read descriptionText != null
            descriptionTextJavaLangObjectNull = (descriptionText) != (null);
            if (descriptionTextJavaLangObjectNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read selected.booleanValue()
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read descriptionText.length() > 0, only when descriptionText is not null
            descriptionTextLengthGT0 = (descriptionText != null ? descriptionText.length() : 0) > 0;
        }
        // Worked cases: null gives GONE without a length read. An empty string "" gives GONE
        // because its length is 0. "Allow" has length 5, which gives VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            // read descriptionText != null ? descriptionText.length() > 0 : false
            descriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0 = ((descriptionTextJavaLangObjectNull) ? (descriptionTextLengthGT0) : (false));
            // read descriptionText != null && descriptionText.length() > 0 ? VISIBLE : GONE
            descriptionTextDAndroidJavaLangStringNullDescriptionTextVISIBLEDescriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0VISIBLEGONE = ((descriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Text is written even when the view is hidden, so it stays current.
            TextViewBindingAdapter.setText(this.description, descriptionText);
            this.description.setVisibility(descriptionTextDAndroidJavaLangStringNullDescriptionTextVISIBLEDescriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0VISIBLEGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Attached to the root layout rather than the switch, so tapping anywhere on the row
            // reaches it. Null removes the listener.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.name, nameText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only pushes the checked state. This class never reads the switch's own toggles back
            // into mSelected.
            CompoundButtonBindingAdapter.setChecked(this.switchButton, selectedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): descriptionText
        flag 1 (0x2L): nameText
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
        flag 5 (0x20L): descriptionText == null
        flag 6 (0x40L): descriptionText != null
    flag mapping end*/
}
