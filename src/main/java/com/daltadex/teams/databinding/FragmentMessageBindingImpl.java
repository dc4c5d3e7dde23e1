/*
 * Implements the message-screen binding: it maps the inflated view tree into numbered slots, then
 * runs the expressions for the two bindable values. A 64-bit dirty mask records what changed:
 * setters and footer changes OR in their bits and request a rebind. `executeBindings` later takes
 * and clears the mask under a lock and updates only the views whose inputs are dirty. The included
 * footer binding is registered as a child, so invalidation, pending checks, lifecycle owner and
 * every binding pass cascade into it.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    /**
     * Describes the one included layout inside this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 39 matches the slot count given to `mapBindings` and the highest slot index, 38,
        // plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The footer include sits inside the view in slot 1 (`messageView`), and its binding is
        // stored in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"imc_chat_footer"},
            new int[] {6},
            new int[] {R.layout.imc_chat_footer});
        // Maps view ids to slots 5 through 38. Slots 0 to 4 are found by binding tags instead,
        // which is why those views have their tags cleared later.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.announcement_layout, 5);
        sViewsWithIds.put(R.id.messageToolbarBorder, 7);
        sViewsWithIds.put(R.id.messageListPbarAnchor, 8);
        sViewsWithIds.put(R.id.messageListTopBarrier, 9);
        sViewsWithIds.put(R.id.messageList, 10);
        sViewsWithIds.put(R.id.pinningMessageBanner, 11);
        sViewsWithIds.put(R.id.pinnedMessageDividerLine, 12);
        sViewsWithIds.put(R.id.bannerPinnedIcon, 13);
        sViewsWithIds.put(R.id.pinnedMessageText, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.space, 16);
        sViewsWithIds.put(R.id.floatingDatePill, 17);
        sViewsWithIds.put(R.id.banner_compose_view, 18);
        sViewsWithIds.put(R.id.newMessageCapsule, 19);
        sViewsWithIds.put(R.id.newReplyCapsule, 20);
        sViewsWithIds.put(R.id.messageDownArrow, 21);
        sViewsWithIds.put(R.id.xmpp_banner, 22);
        sViewsWithIds.put(R.id.sendMessageBarrier, 23);
        sViewsWithIds.put(R.id.send_message_border, 24);
        sViewsWithIds.put(R.id.read_only_space_group, 25);
        sViewsWithIds.put(R.id.read_only_space_title, 26);
        sViewsWithIds.put(R.id.read_only_space_description, 27);
        sViewsWithIds.put(R.id.check_for_updates_policy, 28);
        sViewsWithIds.put(R.id.conversation_close_reason, 29);
        sViewsWithIds.put(R.id.scheduleMessageInfoContainer, 30);
        sViewsWithIds.put(R.id.smartReplyChipsContainer, 31);
        sViewsWithIds.put(R.id.sendLayoutBarrier, 32);
        sViewsWithIds.put(R.id.persistentChatBanner, 33);
        sViewsWithIds.put(R.id.directChatView, 34);
        sViewsWithIds.put(R.id.directChatBannerDropdown, 35);
        sViewsWithIds.put(R.id.alertDialogComposeView, 36);
        sViewsWithIds.put(R.id.message_action_sheet_compose_view, 37);
        sViewsWithIds.put(R.id.ai_smart_writer, 38);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * `mapBindings` walks the root once and fills a 39-entry array, indexed by the slot numbers
     * above.
     */
    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index is cast to its field type. For example, slot 1 becomes `messageView` and
     * slot 3 becomes `sendMessageLayoutContainer`; a wrong index would cause a
     * `ClassCastException` or a misplaced view.
     */
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[38]
            , (androidx.compose.ui.platform.ComposeView) bindings[36]
            , (bindings[5] != null) ? com.daltadex.teams.databinding.AnnouncementBlockBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.compose.ui.platform.ComposeView) bindings[35]
            , (androidx.compose.ui.platform.ComposeView) bindings[34]
            , (android.view.View) bindings[2]
            , (com.daltadex.teams.ui.datepill.MessageStreamFloatingDatePill) bindings[17]
            , (com.daltadex.teams.databinding.ImcChatFooterBinding) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[37]
            , (com.daltadex.teams.ui.views.ArrowImageButton) bindings[21]
            , (com.daltadex.teams.ui.views.MessageList) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.view.View) bindings[7]
            , (com.daltadex.teams.ui.camera.InterceptTouchEvent) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.compose.ui.platform.ComposeView) bindings[33]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.compose.ui.platform.ComposeView) bindings[30]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.daltadex.teams.ui.messages.nativemessages.sendmessage.SendMessageView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[31]
            , (android.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[22]
            );
        // Removes the build-time binding tags from the tag-located views, leaving their tags free
        // for other use.
        this.dividerLine.setTag(null);
        // Registers the footer as a child binding, so its property changes reach `onFieldChange`
        // as local field 0.
        setContainedBinding(this.imcChatFooterLayout);
        this.logoComposeView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        this.sendMessageLayoutContainer.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first pass applies both values and binds the footer.
        invalidateAll();
    }

    /**
     * Replaces the mask with flag 3 alone, rather than ORing it in; every guard in
     * `executeBindings` includes `0x8`, so all expressions re-run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The footer is invalidated as well, so it also re-applies everything.
        imcChatFooterLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask is nonzero or the footer still has changes of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imcChatFooterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false and change nothing. A null or wrongly typed value fails at the cast
     * or unboxing before any state changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46: hideLogoView, 40: dividerColor
        if (46 == variableId) {
            setHideLogoView((boolean) variable);
        }
        else if (40 == variableId) {
            setDividerColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit `0x2`. `notifyPropertyChanged` tells observers of this binding, and `requestRebind`
     * schedules a pass rather than updating views now.
     */
    @Override
    public void setHideLogoView(boolean HideLogoView) {
        this.mHideLogoView = HideLogoView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Sets bit `0x4`; only the divider background depends on it.
     */
    @Override
    public void setDividerColor(int DividerColor) {
        this.mDividerColor = DividerColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * The footer receives the same owner, so its lifecycle-aware bindings follow this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imcChatFooterLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the footer, is observed; any other id is ignored and returns false, so
     * no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImcChatFooterLayout((com.daltadex.teams.databinding.ImcChatFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (field id 0) sets bit `0x1` and returns true to request a rebind;
     * individual property ids are left to the footer itself.
     */
    private boolean onChangeImcChatFooterLayout(com.daltadex.teams.databinding.ImcChatFooterBinding ImcChatFooterLayout, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the snapshot, so a pass may apply a newer value than the one
        // that set its flag.
        boolean hideLogoView = mHideLogoView;
        int dividerColor = mDividerColor;
        int hideLogoViewViewVISIBLEViewGONE = 0;
        int hideLogoViewViewGONEViewVISIBLE = 0;
        // `0xa` is hideLogoView (`0x2`) or full invalidation (`0x8`).
        if ((dirtyFlags & 0xaL) != 0) {
        if ((dirtyFlags & 0xaL) != 0) {
            if (hideLogoView) {
                dirtyFlags |= 0xa0L;
            } else {
                dirtyFlags |= 0x50L;
            }
        }
            // For example, `hideLogoView` true gives VISIBLE here and GONE in the next line; false
            // gives the reverse.
            hideLogoViewViewVISIBLEViewGONE = ((hideLogoView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            hideLogoViewViewGONEViewVISIBLE = ((hideLogoView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // `0xc` is dividerColor (`0x4`) or full invalidation (`0x8`). The int colour is turned
        // into a colour drawable and set as the background.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerLine, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
        // For example, after `setHideLogoView(true)` the mask is `0x2`; `0x2 & 0xa` is nonzero, so
        // the logo becomes GONE and the other two become VISIBLE. The divider is skipped because
        // `0x2 & 0xc` is 0.
        if ((dirtyFlags & 0xaL) != 0) {
            this.logoComposeView.setVisibility(hideLogoViewViewGONEViewVISIBLE);
            this.messageView.setVisibility(hideLogoViewViewVISIBLEViewGONE);
            this.sendMessageLayoutContainer.setVisibility(hideLogoViewViewVISIBLEViewGONE);
        }
        // Runs on every pass whatever the mask holds; the footer applies only its own pending
        // changes.
        executeBindingsOn(imcChatFooterLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imcChatFooterLayout
        flag 1 (0x2L): hideLogoView
        flag 2 (0x4L): dividerColor
        flag 3 (0x8L): null
    flag mapping end*/
}
