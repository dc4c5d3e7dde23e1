/*
 * Binds a row that shows a name, an optional separator line and a click target. nameText goes to
 * the name text view, isLineVisible shows or hides the view in slot 2, and clickListener is
 * attached to the root ConstraintLayout. Bits 0x1, 0x4 and 0x8 track line visibility, name and
 * listener, and 0x20 is the full refresh from invalidateAll. Each setter that sets a bit also
 * calls notifyPropertyChanged and requestRebind, and executeBindings then writes only the views
 * whose masks match.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.BR;
import com.daltadex.teams.R;

public class ListItemConfigureNotificationsBindingImpl extends ListItemConfigureNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textView3 is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.textView3, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public ListItemConfigureNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemConfigureNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes name and slot 3 becomes textView3. Both are cast to the types the
        // superclass constructor declares.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 on its own passes the 0x21, 0x24 and 0x28 masks, so a full refresh
                // rewrites the visibility, the listener and the name.
                mDirtyFlags = 0x20L;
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
        if (BR.isLineVisible == variableId) {
            // A null Boolean is allowed here, and executeBindings treats it as false.
            setIsLineVisible((java.lang.Boolean) variable);
        }
        else if (BR.descriptionText == variableId) {
            setDescriptionText((java.lang.String) variable);
        }
        else if (BR.nameText == variableId) {
            setNameText((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLineVisible(@Nullable java.lang.Boolean IsLineVisible) {
        this.mIsLineVisible = IsLineVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLineVisible);
        super.requestRebind();
    }
    @Override
    public void setDescriptionText(@Nullable java.lang.String DescriptionText) {
        this.mDescriptionText = DescriptionText;
    }
    @Override
    public void setNameText(@Nullable java.lang.String NameText) {
        this.mNameText = NameText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nameText);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLineVisible = mIsLineVisible;
        java.lang.String nameText = mNameText;
        android.view.View.OnClickListener clickListener = mClickListener;
        int isLineVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x21 is the line-visibility bit plus the refresh bit.
        if ((dirtyFlags & 0x21L) != 0) {



                // read safeUnbox(isLineVisible)
                boolean isLineVisible_ = androidx.databinding.ViewDataBinding.safeUnbox(isLineVisible);
            // The chosen branch is recorded only in the local copy, as 0x80 for visible and 0x40
            // for gone. mDirtyFlags is not changed.
            if((dirtyFlags & 0x21L) != 0) {
                if(isLineVisible_) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(isLineVisible) ? View.VISIBLE : View.GONE
                isLineVisibleViewVISIBLEViewGONE = ((isLineVisible_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x28 is the listener bit plus the refresh bit. Setting the listener on the root
        // makes the whole row the click target, and a null listener removes it.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setVisibility(isLineVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x24 is the name bit plus the refresh bit, and a null nameText clears the text
        // view.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLineVisible
        flag 1 (0x2L): descriptionText
        flag 2 (0x4L): nameText
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): selected
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(isLineVisible) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(isLineVisible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
