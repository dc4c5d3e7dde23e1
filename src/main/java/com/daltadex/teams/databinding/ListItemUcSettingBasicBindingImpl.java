/*
 * Binds the basic settings row: a click listener on the root ConstraintLayout and a name string on
 * the name text view. Four variables are accepted, but only the listener (bit 0x1) and the name
 * (bit 0x8) mark views dirty; invalidateAll sets 0x10, which the masks 0x11 and 0x18 in
 * executeBindings both include. For example, calling setNameText alone leaves 0x8 pending, so the
 * next pass rewrites the name text and leaves the listener as it was.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import com.daltadex.teams.BR;

public class ListItemUcSettingBasicBindingImpl extends ListItemUcSettingBasicBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both bound views, the root in slot 0 and the name in slot 1, are found through layout
        // tags, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemUcSettingBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemUcSettingBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 30, 43, 130 and 99 map to the four setters; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.descriptionText == variableId) {
            setDescriptionText((java.lang.String) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.nameText == variableId) {
            setNameText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * setDescriptionText and setSelected only store their values; they set no bit and request no
     * rebind.
     */
    public void setDescriptionText(java.lang.String DescriptionText) {
        this.mDescriptionText = DescriptionText;
    }
    public void setSelected(java.lang.Boolean Selected) {
        this.mSelected = Selected;
    }
    public void setNameText(java.lang.String NameText) {
        this.mNameText = NameText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.nameText);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String nameText = mNameText;

        // Runs on a listener change or a full refresh; a null listener removes any previous one.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // Runs on a name change or a full refresh; the text adapter skips the write when the new
        // text equals what the view already shows.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
