/*
 * Binds a row that has a name, a description and a click handler, but no switch. The view fields
 * mainItem, name and description come from the superclass. Setters store a value, set one dirty
 * bit, notify observers and request a rebind. executeBindings takes and clears the mask under a
 * lock and writes only the views whose bits are set. The description is shown only when it is
 * non-null and non-empty.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemPrivacySettingBasicSubtitleBindingImpl extends ListItemPrivacySettingBasicSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views mapped only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemPrivacySettingBasicSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped. Index 0 is the root layout, passed up as mainItem, index 1 is
        // the name and index 2 is the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemPrivacySettingBasicSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the layout tags from each view once it has been mapped.
        this.description.setTag(null);
        this.mainItem.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Full invalidation ensures the first pass writes every view, even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit in this class. Each guard in executeBindings includes
                // it, for example 0xa (0x2 name plus 0x8) for the name.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id. The selected id, which the switch rows accept, falls
        // through to the else branch here and returns false, because this row has no switch.
        boolean variableSet = true;
        if (BR.descriptionText == variableId) {
            setDescriptionText((String) variable);
        }
        else if (BR.nameText == variableId) {
            setNameText((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescriptionText(@Nullable String descriptionText) {
        this.mDescriptionText = descriptionText;
        // Setting the bit inside the lock keeps it from racing with executeBindings, which reads
        // and zeroes the mask under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.descriptionText);
        // Only schedules a pass, so setting several values in a row leads to a single bind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock. Setters that run during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String descriptionText = mDescriptionText;
        String nameText = mNameText;
        View.OnClickListener clickListener = mClickListener;
        int descriptionTextDAndroidJavaLangStringNullDescriptionTextVISIBLEDescriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0VISIBLEGONE = 0;
        boolean descriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0 = false;
        boolean descriptionTextJavaLangObjectNull = false;
        boolean descriptionTextLengthGT0 = false;

        // The 0x9 mask combines the description bit 0x1 with the full-rebind bit 0x8. The null
        // test records 0x20 for a non-null description or 0x10 for a null one. Only 0x20 lets the
        // length be read.
        if ((dirtyFlags & 0x9L) != 0) {
            // read descriptionText != null
            descriptionTextJavaLangObjectNull = (descriptionText) != (null);
            if (descriptionTextJavaLangObjectNull) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read descriptionText.length() > 0, only when descriptionText is not null
            descriptionTextLengthGT0 = (descriptionText != null ? descriptionText.length() : 0) > 0;
        }
        // Worked cases: null yields GONE. An empty string "" is non-null but has length 0, so it
        // also yields GONE. "On" has length 2 and yields VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            // read descriptionText != null ? descriptionText.length() > 0 : false
            descriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0 = ((descriptionTextJavaLangObjectNull) ? (descriptionTextLengthGT0) : (false));
            // read descriptionText != null && descriptionText.length() > 0 ? VISIBLE : GONE
            descriptionTextDAndroidJavaLangStringNullDescriptionTextVISIBLEDescriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0VISIBLEGONE = ((descriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The text is written even when the view ends up GONE, so the view always holds the
            // latest value.
            TextViewBindingAdapter.setText(this.description, descriptionText);
            this.description.setVisibility(descriptionTextDAndroidJavaLangStringNullDescriptionTextVISIBLEDescriptionTextDAndroidJavaLangStringNullDescriptionTextLengthGT0VISIBLEGONE);
        }
        // The 0xc mask is the listener bit 0x4 plus full rebind 0x8. The listener is attached to
        // mainItem, the root, so the whole row reacts to taps. Null clears it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mainItem.setOnClickListener(clickListener);
        }
        // The 0xa mask fires when the name changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.name, nameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): descriptionText
        flag 1 (0x2L): nameText
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): descriptionText == null
        flag 5 (0x20L): descriptionText != null
    flag mapping end*/
}
