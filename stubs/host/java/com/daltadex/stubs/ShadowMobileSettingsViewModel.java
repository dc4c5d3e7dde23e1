/*
 * Stands in for the native mobile settings view model's settings screens: the rows the core offers
 * on the general settings and help screens (with the titles the core would send), the help centre
 * and community addresses the service hands out, the user's "share your status" choice that
 * saveBoolean keeps, and the translation setting (off, no language yet). The share-status choice
 * is the user's, so it is kept for the run (not per view-model instance), as the core keeps it for
 * the signed-in user; reset between tests.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.BooleanSaveType;
import com.daltadex.scf.commonhead.models.BooleanSaveValue;
import com.daltadex.scf.commonhead.models.GeneralPreferenceItemType;
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection;
import com.daltadex.scf.commonhead.models.HelpPreferenceItemType;
import com.daltadex.scf.commonhead.models.HelpPreferenceSection;
import com.daltadex.scf.commonhead.models.TranslationSettingPreferences;
import com.daltadex.scf.commonhead.viewmodels.IMobileSettingsViewModel;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IMobileSettingsViewModel.class)
public class ShadowMobileSettingsViewModel
{
    private static boolean shareYourStatus = true;

    @Resetter
    public static void reset()
    {
        shareYourStatus = true;
    }

    @Implementation
    protected ArrayList<GeneralPreferenceSection> getGeneralPreferencesNative()
    {
        ArrayList<GeneralPreferenceSection> sections = new ArrayList<>();
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.Theme, "Theme", "", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.LandingScreen, "Landing screen", "", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.AllowMessageTranslation, "Message translation", "", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.ShareYourStatus, "Share your status",
                "Let people see when you are in a call or a meeting", shareYourStatus));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.OpenWebLinks, "Open web links in an external browser", "", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.InAppUpdate, "App updates", "Get new versions inside the app", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.EnableNativeContactsIntegration, "Sync with device contacts",
                "Show your device contacts in the app", false));
        return sections;
    }

    /** The signed-in user may message; sending and forwarding voicemails is not offered. */
    @Implementation
    protected boolean getHasMessageCapabilityNative()
    {
        return true;
    }

    @Implementation
    protected boolean isSendForwardVoicemailEnabledNative()
    {
        return false;
    }

    @Implementation
    protected boolean getOfferShareYourStatusPreferenceNative()
    {
        return true;
    }

    @Implementation
    protected TranslationSettingPreferences getTranslationSettingPreferencesNative()
    {
        TranslationSettingPreferences preferences = new TranslationSettingPreferences();
        preferences.enabled = false;
        preferences.currentLanguageTitle = "None";
        return preferences;
    }

    @Implementation
    protected void saveBooleanNative(BooleanSaveValue value)
    {
        if (value.saveType == BooleanSaveType.ShareYourStatus)
        {
            shareYourStatus = value.value;
        }
    }

    @Implementation
    protected ArrayList<HelpPreferenceSection> getHelpSettingsPreferencesNative()
    {
        ArrayList<HelpPreferenceSection> sections = new ArrayList<>();
        sections.add(new HelpPreferenceSection(HelpPreferenceItemType.GetHelp, "Get help", "Find answers in the help centre"));
        sections.add(new HelpPreferenceSection(HelpPreferenceItemType.JoinWebexCommunity, "Join the community", ""));
        return sections;
    }

    @Implementation
    protected String getDeskSupportUrlNative()
    {
        return HELP_SITE + "/desk";
    }

    @Implementation
    protected String getJoinWebexCommunityUrlNative()
    {
        return HELP_SITE + "/community";
    }

    private static final String HELP_SITE = "https://help.daltadex.com";
}
