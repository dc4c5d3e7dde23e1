/*
 * Data binding for a contact info list item. Two string variables, a type and a content, drive a
 * title, a value text and the value's content description. Setters set a dirty bit and request a
 * rebind. executeBindings later reads and clears the bits under the lock, then updates only the
 * views whose inputs changed. The static map registers the views without expressions, so
 * mapBindings puts them in fixed slots of the bindings array.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.BR;
import com.daltadex.teams.R;

public class ContactInfoListItemBindingImpl extends ContactInfoListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 of the bindings array hold these plain views; slot 0 is the root, and slots
        // 1 and 2 hold the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_info_pmr, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.add_text, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContactInfoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactInfoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.contactInfo.setTag(null);
        this.contactTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view from the initial
        // null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone passes every mask check in
                // executeBindings and makes the separate variable bits unnecessary.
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
        // BR.contactInfoType, BR.contactInfoContent
        if (BR.contactInfoType == variableId) {
            setContactInfoType((String) variable);
        }
        else if (BR.contactInfoContent == variableId) {
            setContactInfoContent((String) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactInfoType(@Nullable String ContactInfoType) {
        this.mContactInfoType = ContactInfoType;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags. A bit
            // set during a rebind is therefore kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contactInfoType);
        super.requestRebind();
    }
    @Override
    public void setContactInfoContent(@Nullable String ContactInfoContent) {
        this.mContactInfoContent = ContactInfoContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contactInfoContent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change events never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step; setter calls after this point start a fresh
            // set of bits.
            mDirtyFlags = 0;
        }
        java.lang.String contactInfoType = mContactInfoType;
        java.lang.String contactInfoContent = mContactInfoContent;
        java.lang.String contactInfoDescription = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: type Email and content a@b give the content description "Email a@b".
            java.lang.String contactInfoTypeWithSpace = contactInfoType + " ";


            contactInfoDescription = contactInfoTypeWithSpace + contactInfoContent;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setContentDescription is called only on platform level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.contactInfo.setContentDescription(contactInfoDescription);
            }
        }
        // Mask 0x6 runs when the content changed (0x2) or on a full rebind (0x4), but not when
        // only the type changed.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInfo, contactInfoContent);
        }
        // Mask 0x5 covers the type bit or a full rebind. For example, after only
        // setContactInfoContent, dirtyFlags is 0x2 and the title is left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactTitle, contactInfoType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactInfoType
        flag 1 (0x2L): contactInfoContent
        flag 2 (0x4L): null
    flag mapping end*/
}
