/*
 * Exposes the views of the list_item_settings_avatar_display layout as public final fields and
 * holds three bindable variables, a Profile, a SettingsViewModel and a LiveData of Avatar, that
 * drive the profile header. The static inflate and bind methods without a component pass
 * DataBindingUtil's default component to their overloads, which call into ViewDataBinding with
 * this layout's id and cast the result to this type. Setters are abstract, so the concrete
 * subclass decides how each variable marks views for refresh. The getters only return the last
 * value stored, or null before any set.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.daltadex.scf.commonhead.models.Avatar;
import com.daltadex.scf.commonhead.models.Profile;
import com.daltadex.teams.R;
import com.daltadex.teams.ui.avatars.AvatarView;
import com.daltadex.teams.ui.settings.SettingsViewModel;

public abstract class ListItemSettingsAvatarDisplayBinding extends ViewDataBinding {
    /**
     * Views are assigned once in the constructor from the subclass's view lookup and never change
     * afterwards; the four guidelines and the cover image carry no bound values.
     */
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final ImageView listItemSettingsCoverImage;
    public final ConstraintLayout navDrawerMainLayout;
    public final ComposeView navDrawerProfileAccountStatusBadge;
    public final AppCompatTextView navDrawerProfileEmailTxt;
    public final AvatarView navDrawerProfileImg;
    public final AppCompatImageView navDrawerProfileNameEditIcon;
    public final AppCompatEditText navDrawerProfileNameEditText;
    public final AppCompatTextView navDrawerProfilePronounTxt;
    public final AppCompatTextView navDrawerProfileWorkPhoneNumberTxt;
    public final ConstraintLayout navDrawerRootLayout;
    public final FrameLayout navDrawerUploadAvatar;
    /**
     * Written only by the subclass setter; stays null until setProfile runs, and the subclass then
     * reads it at its next rebind.
     */
    @Bindable
    protected Profile mProfile;
    @Bindable
    protected SettingsViewModel mSettingsViewModel;
    /**
     * Holds the LiveData itself rather than its value, so the subclass can observe it and read the
     * current Avatar each time it rebinds.
     */
    @Bindable
    protected LiveData<Avatar> mAvatar;

    /**
     * The local field count tells ViewDataBinding how many observable slots the subclass tracks.
     * The view arguments arrive in the order the subclass casts them from its lookup array, and
     * each is stored in the field of the same name.
     */
    protected ListItemSettingsAvatarDisplayBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline guidelineBottom, Guideline guidelineEnd,
            Guideline guidelineStart, Guideline guidelineTop, ImageView listItemSettingsCoverImage,
            ConstraintLayout navDrawerMainLayout, ComposeView navDrawerProfileAccountStatusBadge,
            AppCompatTextView navDrawerProfileEmailTxt, AvatarView navDrawerProfileImg,
            AppCompatImageView navDrawerProfileNameEditIcon,
            AppCompatEditText navDrawerProfileNameEditText,
            AppCompatTextView navDrawerProfilePronounTxt,
            AppCompatTextView navDrawerProfileWorkPhoneNumberTxt,
            ConstraintLayout navDrawerRootLayout, FrameLayout navDrawerUploadAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.listItemSettingsCoverImage = listItemSettingsCoverImage;
        this.navDrawerMainLayout = navDrawerMainLayout;
        this.navDrawerProfileAccountStatusBadge = navDrawerProfileAccountStatusBadge;
        this.navDrawerProfileEmailTxt = navDrawerProfileEmailTxt;
        this.navDrawerProfileImg = navDrawerProfileImg;
        this.navDrawerProfileNameEditIcon = navDrawerProfileNameEditIcon;
        this.navDrawerProfileNameEditText = navDrawerProfileNameEditText;
        this.navDrawerProfilePronounTxt = navDrawerProfilePronounTxt;
        this.navDrawerProfileWorkPhoneNumberTxt = navDrawerProfileWorkPhoneNumberTxt;
        this.navDrawerRootLayout = navDrawerRootLayout;
        this.navDrawerUploadAvatar = navDrawerUploadAvatar;
    }

    public Profile getProfile() {
        return mProfile;
    }

    public abstract void setProfile(Profile profile);

    public SettingsViewModel getSettingsViewModel() {
        return mSettingsViewModel;
    }

    public abstract void setSettingsViewModel(SettingsViewModel settingsViewModel);

    public LiveData<Avatar> getAvatar() {
        return mAvatar;
    }

    public abstract void setAvatar(LiveData<Avatar> avatar);

    /**
     * Inflates a new instance of the layout; root supplies layout parameters and, when
     * attachToRoot is true, also receives the inflated view as a child.
     */
    public static ListItemSettingsAvatarDisplayBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSettingsAvatarDisplayBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return (ListItemSettingsAvatarDisplayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_settings_avatar_display, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    public static ListItemSettingsAvatarDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSettingsAvatarDisplayBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ListItemSettingsAvatarDisplayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_settings_avatar_display, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from list_item_settings_avatar_display instead
     * of inflating a new one.
     */
    public static ListItemSettingsAvatarDisplayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSettingsAvatarDisplayBinding bind(View view,
            Object component) {
        return (ListItemSettingsAvatarDisplayBinding) bind(component, view, R.layout.list_item_settings_avatar_display);
    }
}
