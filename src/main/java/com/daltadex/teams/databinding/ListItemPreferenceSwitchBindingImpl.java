/*
 * Implements the switch row using a dirty bitmask. Each setter stores its value, sets one bit,
 * notifies observers and asks for a rebind. executeBindings later takes and clears the mask, then
 * writes only the views whose inputs changed. The name fills the name text. The description sets
 * both the text and the visibility of its view. Selected checks the switch, and the click listener
 * goes on the row's root layout. Construction maps four views and marks everything dirty, so the
 * first pass fills every view.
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

public class ListItemPreferenceSwitchBindingImpl extends ListItemPreferenceSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings collects
        // just the four bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemPreferenceSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array. Index 0 is the root layout, 1 the name, 2 the
        // description and 3 the switch, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemPreferenceSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no bound value is an observable object, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (MaterialSwitch) bindings[3]
            );
        // Clears the tags the layout put on each bound view, now that the views have been mapped.
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes all four views, even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every view guard in executeBindings includes it
                // (for example 0x12 for the name), so this single bit refreshes all the views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the mask to
            // zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a value by variable id to its typed setter, and the same id is then passed to
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast.
        // An unknown id changes nothing and returns false.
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
            // The bit is set under the lock so it cannot be lost while executeBindings swaps the
            // mask to zero. A value set during a bind pass stays dirty for the following pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.descriptionText);
        // Schedules a pass rather than binding at once, so several setters called in a row lead to
        // one executeBindings.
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
            // Bit 0x8 drives only the checked state of the switch. It never refreshes the text or
            // the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change can ever mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the mask under the lock gives this pass its own snapshot of
            // which values changed.
            dirtyFlags = mDirtyFlags;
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

        // The 0x11 mask means the description changed or a full rebind is pending. The null test
        // then sets a derived bit: 0x40 when the description is non-null, 0x20 when it is null.
        // Only 0x40 allows the length to be read below.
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
        // Worked cases: null gives GONE without reading the length. An empty string "" passes the
        // null test but has length 0, so it gives GONE. "Off" has length 3 and gives VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            // read descriptionText != null ? descriptionText.length() > 0 : false
            descriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0 = ((descriptionTextJavaLangObjectNull) ? (descriptionTextLengthGT0) : (false));
            // read descriptionText != null && descriptionText.length() > 0 ? VISIBLE : GONE
            descriptionTextDAndroidJavaLangStringNullDescriptionTextVISIBLEDescriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0VISIBLEGONE = ((descriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Text and visibility are written together, so a hidden description view still holds
            // the latest string.
            TextViewBindingAdapter.setText(this.description, descriptionText);
            this.description.setVisibility(descriptionTextDAndroidJavaLangStringNullDescriptionTextVISIBLEDescriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0VISIBLEGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener is set on the root layout, not on the switch, so a tap anywhere on the
            // row reaches it. Passing null clears it.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.name, nameText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only the checked state is pushed to the switch. Nothing in this class copies the
            // switch's own toggles back into mSelected.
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
