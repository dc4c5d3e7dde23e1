/*
 * Binds the new-message banner row from one MessageItem. setMessage stores the item, sets bit 0x1
 * and asks for a rebind. executeBindings then copies the banner name, text color and text style
 * onto the text view and paints both side lines with the same color. Nothing is observed, so
 * onFieldChange never reports a change, and only setMessage or invalidateAll lead to a rebind.
 */
package com.daltadex.teams.databinding;

import android.view.View;

public class ListItemMessageNewMessageBannerBindingImpl extends ListItemMessageNewMessageBannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes or id-only views: all four views are found through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is the message and 0x2 a full refresh; -1 sets both until invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemMessageNewMessageBannerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemMessageNewMessageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.bannerText.setTag(null);
        this.bannerView.setTag(null);
        this.leftBannerLine.setTag(null);
        this.rightBannerLine.setTag(null);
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

    // Variable id 66 is the generated BR value for "message".
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setMessage((com.daltadex.teams.ui.messages.nativemessages.model.MessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@androidx.annotation.Nullable com.daltadex.teams.ui.messages.nativemessages.model.MessageItem Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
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
            // Flags are copied and cleared under the lock, so a setMessage during this pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String messageBannerName = null;
        java.lang.String messageBannerTextStyle = null;
        int messageBannerTextColor = 0;
        com.daltadex.teams.ui.messages.nativemessages.model.MessageItem message = mMessage;

        // Mask 0x3 covers both bits, so either a new message or a full refresh re-reads and
        // rebinds every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message the name and style stay null and the color stays 0. As an
                // ARGB int, 0 is fully transparent, so the text and both lines get that color.
                if (message != null) {
                    // read message.bannerName()
                    messageBannerName = message.bannerName();
                    // read message.bannerTextStyle()
                    messageBannerTextStyle = message.bannerTextStyle();
                    // read message.bannerTextColor()
                    messageBannerTextColor = message.bannerTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerText, messageBannerName);
            this.bannerText.setTextColor(messageBannerTextColor);
            com.daltadex.teams.ui.BindingAdaptersKt.setTypeface(this.bannerText, messageBannerTextStyle);
            // Each line gets a color drawable made from the same int as the text, so lines and
            // text always match.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftBannerLine, androidx.databinding.adapters.Converters.convertColorToDrawable(messageBannerTextColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightBannerLine, androidx.databinding.adapters.Converters.convertColorToDrawable(messageBannerTextColor));
        }
    }
}
