/*
 * Binds the new-reply banner row from one MessageItem. setMessage stores the item, sets bit 0x1
 * and requests a rebind, and executeBindings applies the item's text color and text style to the
 * banner text. The two side lines and the guideline are only located by id, and no binding here
 * changes them. No fields are observed, so only setMessage and invalidateAll cause work.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import com.daltadex.teams.R;

public class ListItemMessageNewReplyBannerBindingImpl extends ListItemMessageNewReplyBannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views carry no binding tag. They are located by id and stored at indices 3,
        // 2 and 4, where the constructor's casts expect them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftNewReplyBannerLine, 3);
        sViewsWithIds.put(R.id.paddingStartBodyGuideline, 2);
        sViewsWithIds.put(R.id.rightNewReplyBannerLine, 4);
    }
    /**
     * Bit 0x1 is the message and 0x2 a full refresh; -1 sets both until invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemMessageNewReplyBannerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMessageNewReplyBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Only the two tagged views get their tags cleared; the id-found views have no binding
        // tag.
        this.newReplyBannerText.setTag(null);
        this.newReplyBannerView.setTag(null);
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
            mDirtyFlags = 0;
        }
        java.lang.String messageBannerTextStyle = null;
        int messageBannerTextColor = 0;
        com.daltadex.teams.ui.messages.nativemessages.model.MessageItem message = mMessage;

        // Mask 0x3 covers a new message or a full refresh. A null message leaves the style null
        // and the color 0, so the text is drawn with color int 0, which is transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (message != null) {
                    // read message.bannerTextStyle()
                    messageBannerTextStyle = message.bannerTextStyle();
                    // read message.bannerTextColor()
                    messageBannerTextColor = message.bannerTextColor();
                }
        }
        // Unlike the new-message banner, no text is set here, only the color and typeface.
        if ((dirtyFlags & 0x3L) != 0) {

            this.newReplyBannerText.setTextColor(messageBannerTextColor);
            com.daltadex.teams.ui.BindingAdaptersKt.setTypeface(this.newReplyBannerText, messageBannerTextStyle);
        }
    }
}
