/*
 * Pushes a Profile and an Avatar stream into the settings header views using a bit set of pending
 * changes. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and asks
 * for a rebind; executeBindings later takes and clears the bits and rewrites only the views those
 * bits cover. Bit 0x1 stands for the avatar, 0x2 for the profile and 0x8 for a full refresh, so
 * the masks 0xa and 0x9 each fire on their own change or on a full refresh. The avatar LiveData is
 * observed as local field 0, and its value changes re-enter through onFieldChange.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.daltadex.teams.BR;
import com.daltadex.teams.R;

public class ListItemSettingsAvatarDisplayBindingImpl extends ListItemSettingsAvatarDisplayBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no bound value are found by resource id and placed in slots 6 to 14 of the
     * bindings array; the six bound views, slots 0 to 5, are located through their layout tags
     * instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_item_settings_cover_image, 6);
        sViewsWithIds.put(R.id.nav_drawer_main_layout, 7);
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.guideline_top, 10);
        sViewsWithIds.put(R.id.guideline_bottom, 11);
        sViewsWithIds.put(R.id.nav_drawer_upload_avatar, 12);
        sViewsWithIds.put(R.id.nav_drawer_profile_name_edit_icon, 13);
        sViewsWithIds.put(R.id.nav_drawer_profile_account_status_badge, 14);
    }

    public ListItemSettingsAvatarDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count, one per view, from slot 0 (the root) to slot 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects at that position; for example,
     * slot 11, guideline_bottom, goes first as guidelineBottom. A local field count of 1 reserves
     * the single observed slot for the avatar LiveData.
     */
    private ListItemSettingsAvatarDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.daltadex.teams.ui.avatars.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            );
        // The tags that located the bound views are cleared, and the root is then tagged with this
        // binding so later lookups on that view find it.
        this.navDrawerProfileEmailTxt.setTag(null);
        this.navDrawerProfileImg.setTag(null);
        this.navDrawerProfileNameEditText.setTag(null);
        this.navDrawerProfilePronounTxt.setTag(null);
        this.navDrawerProfileWorkPhoneNumberTxt.setTag(null);
        this.navDrawerRootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind covers every view once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the pending bits with 0x8, which both masks in
                // executeBindings include, so the next pass rewrites every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit is pending; it becomes false only after executeBindings has
     * cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 118 to the profile, 131 to the view model and 14 to the
     * avatar. Any other id returns false so the caller knows this layout has no such variable; a
     * value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.profile == variableId) {
            setProfile((com.daltadex.scf.commonhead.models.Profile) variable);
        }
        else if (BR.settingsViewModel == variableId) {
            setSettingsViewModel((com.daltadex.teams.ui.settings.SettingsViewModel) variable);
        }
        else if (BR.avatar == variableId) {
            setAvatar((LiveData<com.daltadex.scf.commonhead.models.Avatar>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views change only on the later rebind, not during this call; observers of property 118 are
     * notified first.
     */
    public void setProfile(com.daltadex.scf.commonhead.models.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    /**
     * Only stores the value; unlike the other setters it sets no dirty bit and requests no rebind.
     */
    public void setSettingsViewModel(com.daltadex.teams.ui.settings.SettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
    }
    public void setAvatar(LiveData<com.daltadex.scf.commonhead.models.Avatar> Avatar) {
        // Moves observation of local field 0 from any earlier LiveData to this one, or stops
        // observing when null, so value changes arrive through onFieldChange.
        updateLiveDataRegistration(0, Avatar);

        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatar((LiveData<com.daltadex.scf.commonhead.models.Avatar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatar(LiveData<com.daltadex.scf.commonhead.models.Avatar> Avatar, int fieldId) {
        // LiveData updates arrive with field id 0; other ids are ignored and return false.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called while views are being written
        // sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileEmailAddress = null;
        boolean profileHasShouldWorkPhoneNumberBeVisible = false;
        com.daltadex.scf.commonhead.models.Label profilePronounLabel = null;
        java.lang.String profileDisplayName = null;
        com.daltadex.scf.commonhead.models.Profile profile = mProfile;
        com.daltadex.scf.commonhead.models.Avatar AvatarValue = null;
        java.lang.String profileWorkPhoneNumber = null;
        int profileHasShouldWorkPhoneNumberBeVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Avatar> Avatar = mAvatar;
        java.lang.String profilePronounLabelText = null;
        int profilePronounLabelHasBeenHiddenViewGONEViewVISIBLE = 0;
        boolean profilePronounLabelHasBeenHidden = false;

        if ((dirtyFlags & 0xaL) != 0) {



                // With a null profile every local keeps its default: texts become null, the work
                // phone line is GONE and the pronoun line is VISIBLE.
                if (profile != null) {
                    // read profile.displayName
                    profileDisplayName = profile.displayName;
                    // read profile.workPhoneNumber
                    profileWorkPhoneNumber = profile.workPhoneNumber;
                    // read profile.shouldWorkPhoneNumberBeVisible
                    profileHasShouldWorkPhoneNumberBeVisible = profile.shouldWorkPhoneNumberBeVisible;
                    // read profile.emailAddress
                    profileEmailAddress = profile.emailAddress;
                    // read profile.pronounLabel
                    profilePronounLabel = profile.pronounLabel;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(profileHasShouldWorkPhoneNumberBeVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read profile.shouldWorkPhoneNumberBeVisible ? View.VISIBLE : View.GONE
                profileHasShouldWorkPhoneNumberBeVisibleViewVISIBLEViewGONE = ((profileHasShouldWorkPhoneNumberBeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // A profile may have a null pronoun label; then the text stays null and isHidden
                // keeps its default of false, so the empty pronoun line stays visible.
                if (profilePronounLabel != null) {
                    // read profile.pronounLabel.text
                    profilePronounLabelText = profilePronounLabel.text;
                    // read profile.pronounLabel.isHidden
                    profilePronounLabelHasBeenHidden = profilePronounLabel.isHidden;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(profilePronounLabelHasBeenHidden) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read profile.pronounLabel.isHidden ? View.GONE : View.VISIBLE
                profilePronounLabelHasBeenHiddenViewGONEViewVISIBLE = ((profilePronounLabelHasBeenHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


        }

        if ((dirtyFlags & 0x9L) != 0) {



                // A null LiveData, or one that holds no value yet, leaves AvatarValue null, and
                // that null is passed on to the avatar view.
                if (Avatar != null) {
                    // read Avatar.getValue()
                    AvatarValue = Avatar.getValue();
                }
        }
        // Each text is also set as the view's content description, so accessibility services read
        // the same string shown on screen.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navDrawerProfileEmailTxt, profileEmailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navDrawerProfileNameEditText, profileDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navDrawerProfilePronounTxt, profilePronounLabelText);
            this.navDrawerProfilePronounTxt.setVisibility(profilePronounLabelHasBeenHiddenViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navDrawerProfileWorkPhoneNumberTxt, profileWorkPhoneNumber);
            this.navDrawerProfileWorkPhoneNumberTxt.setVisibility(profileHasShouldWorkPhoneNumberBeVisibleViewVISIBLEViewGONE);
            if (getBuildSdkInt() >= 4) {
                this.navDrawerProfileEmailTxt.setContentDescription(profileEmailAddress);
                this.navDrawerProfileNameEditText.setContentDescription(profileDisplayName);
                this.navDrawerProfilePronounTxt.setContentDescription(profilePronounLabelText);
                this.navDrawerProfileWorkPhoneNumberTxt.setContentDescription(profileWorkPhoneNumber);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.navDrawerProfileImg.setAvatar(AvatarValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
