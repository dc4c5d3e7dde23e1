/*
 * Shows a footer string in the description view and hides the view unless the string is non-null
 * and non-empty. setFooterText sets bit 0x1 and invalidateAll sets 0x2; executeBindings acts
 * whenever either bit, mask 0x3, is pending. The higher bits 0x4 to 0x20 are set only on the local
 * copy of the flags to record which branch was taken, and 0x20 gates the length check.
 */
package com.daltadex.teams.databinding;

import com.daltadex.teams.BR;

import android.view.View;

public class ListItemUcSettingFooterBindingImpl extends ListItemUcSettingFooterBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views, the root in slot 0 and the description in slot 1, are located through layout
        // tags, so no id table is needed.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemUcSettingFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemUcSettingFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // footerText is the only variable; other ids return false.
        if (BR.footerText == variableId) {
            setFooterText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFooterText(java.lang.String FooterText) {
        this.mFooterText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.footerText);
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
        java.lang.String footerText = mFooterText;
        boolean footerTextNonEmpty = false;
        boolean footerTextShown = false;
        int footerTextShownViewVISIBLEViewGONE = 0;
        boolean footerTextNull = false;

        // footerTextNull holds true when the text is not null, and that result picks bit 0x20 or
        // 0x10 below.
        if ((dirtyFlags & 0x3L) != 0) {



                // read footerText != null
                footerTextNull = (footerText) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(footerTextNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Bit 0x20 is set only for non-null text, so the length is read only then; otherwise
        // footerTextNonEmpty stays false.
        if ((dirtyFlags & 0x20L) != 0) {

                // read footerText.length() > 0
                footerTextNonEmpty = ((footerText != null) ? footerText.length() : 0) > (0);
        }

        // Worked cases: null gives false and GONE; an empty string passes the null test but fails
        // the length test and is also GONE; "Hi" gives true and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read footerText != null ? footerText.length() > 0 : false
                footerTextShown = ((footerTextNull) ? (footerTextNonEmpty) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(footerTextShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // shown only for non-empty footer text
                footerTextShownViewVISIBLEViewGONE = ((footerTextShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        }
        // The text is written even when the view is hidden, so a null or empty footer also clears
        // any old text from the view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, footerText);
            this.description.setVisibility(footerTextShownViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
