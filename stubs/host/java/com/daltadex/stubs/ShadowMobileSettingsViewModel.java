/*
 * Stands in for the native mobile settings view model's settings screens: the rows the core offers
 * on the general settings and help screens (with the titles the core would send), the help centre
 * and community addresses the service hands out, the user's "share your status" choice that
 * saveBoolean keeps, the translation setting (no language until the user picks one of the languages
 * the on-device translator knows, named in English, after "None"; on-device translation is off unless
 * the setting messages.onDeviceTranslation turns it on, so a message or space that waited for the
 * language is translated by the service), the settings drawer's rows,
 * the notification settings page's rows, the user's messaging notification choice for spaces (one
 * of the main choices, or a custom set of kinds, kept as saved), the calling notification settings
 * (on or off as the user sets them), the calling settings page's sections (phone service, call
 * forwarding, auto answer, blocked numbers, background connection, hiding the call controls, export;
 * auto answer and hiding the call controls kept as the user sets them), the meeting join options (kept as the user picks them, with the
 * number to be called on that the user sets, none at first),
 * the meetings tab's first-time experience and calendar options (both on),
 * and the features the service turns on (feedback by email, the newer calling settings, busy
 * presence), or that the user turned on or off in the developer options (kept in the core's files
 * for the next start); the feature list holds
 * every feature the app asked about or the user set. The user's choices (share your status, the
 * translation language, the notification and calling settings, the join options, smart audio) the
 * core keeps for the signed-in user (ShadowCoreFramework.keep), so a new start finds them. The account may message and does not send or forward
 * voicemails, unless a test sets it up as a calling-only account or one that sends voicemails, and
 * has one phone line unless a test sets it up with several, or the start program's system property
 * calls.lines names them (each line its own name and number; multi-line calling then on). The
 * drawer offers the hunt group row to an account that is an agent of a hunt group (a test sets it up,
 * for its own app). For an account signed in through its phone service (a test sets it up, for its
 * own app, or the start program's system property settings.phoneService=true), the drawer's calling
 * row is the phone service row, which opens the phone service account screen; such an account,
 * and only such, may send text messages (SMS).
 * Smart replies in conversations are on, and so are the meeting recap and the AI assistant's message
 * summaries. The smart audio settings (the microphone's choice, its
 * background noise removal and that of the audio the user receives) are kept as the user sets them;
 * the drawer offers them as its audio row.
 * The user may send emoji reactions to messages.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AudioConnectionOptions;
import com.daltadex.scf.commonhead.models.AudioVideoSettingOrigin;
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalOption;
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalType;
import com.daltadex.scf.commonhead.models.SpeechEnhancementOption;
import com.daltadex.scf.commonhead.models.SpeechEnhancementType;
import com.daltadex.scf.commonhead.models.AudioConnectionType;
import com.daltadex.scf.commonhead.models.AudioVideoJoinOption;
import com.daltadex.scf.commonhead.models.AudioVideoJoinOptionType;
import com.daltadex.scf.commonhead.models.CrossLaunchOption;
import com.daltadex.scf.commonhead.models.CrossLaunchOptionType;
import com.daltadex.scf.commonhead.models.MeetingPreferenceItemType;
import com.daltadex.scf.commonhead.models.MeetingPreferenceSection;
import com.daltadex.scf.commonhead.models.MeetingPreferenceTab;
import com.daltadex.scf.commonhead.models.MeetingPreferenceTabType;
import com.daltadex.scf.commonhead.models.MoveMeetingOption;
import com.daltadex.scf.commonhead.models.MoveMeetingOptionType;
import com.daltadex.scf.commonhead.models.PhoneNumber;
import com.daltadex.scf.commonhead.models.BooleanSaveType;
import com.daltadex.scf.commonhead.models.BooleanSaveValue;
import com.daltadex.scf.commonhead.models.CallingNotificationPreferenceItem;
import com.daltadex.scf.commonhead.models.CallingNotificationPreferenceItemType;
import com.daltadex.scf.commonhead.models.CallingPreferenceItemType;
import com.daltadex.scf.commonhead.models.CallingPreferenceSection;
import com.daltadex.scf.commonhead.models.MultilineFilterModel;
import com.daltadex.scf.commonhead.models.GeneralPreferenceItemType;
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection;
import com.daltadex.scf.commonhead.models.HelpPreferenceItemType;
import com.daltadex.scf.commonhead.models.HelpPreferenceSection;
import com.daltadex.scf.commonhead.models.NotificationSettingItem;
import com.daltadex.scf.commonhead.models.NotificationSettingItemType;
import com.daltadex.scf.commonhead.models.SavedSpaceNotification;
import com.daltadex.scf.commonhead.models.SettingItem;
import com.daltadex.scf.commonhead.models.SpaceNotificationOption;
import com.daltadex.scf.commonhead.models.SpaceNotificationType;
import com.daltadex.scf.commonhead.models.SpaceNotifications;
import com.daltadex.scf.commonhead.models.SettingsItemType;
import com.daltadex.scf.commonhead.models.TranslationSettingPreferences;
import com.daltadex.scf.commonhead.models.TranslationLanguage;
import com.daltadex.scf.commonhead.models.ButtonState;
import com.daltadex.scf.commonhead.viewmodels.IMobileSettingsViewModel;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IMobileSettingsViewModel.class)
public class ShadowMobileSettingsViewModel
{
    private static boolean messageCapability = true;
    private static boolean sendForwardVoicemail;
    private static android.app.Application huntGroupAgentOf;
    private static final ArrayList<String[]> phoneLines = new ArrayList<>();
    private static android.app.Application phoneLinesOwner;
    private static android.app.Application phoneServiceAccountOf;

    @Resetter
    public static void reset()
    {
        messageCapability = true;
        sendForwardVoicemail = false;
    }

    /** The account has the meeting recap (a meeting's summary opens in the recap screen). */
    @Implementation
    protected boolean isAndroidMeetingSummaryEnabledNative()
    {
        return true;
    }

    /** The account has the AI assistant's message summaries (a conversation opens the assistant panel). */
    /** The service offers message translation to the account. */
    @Implementation
    protected boolean isMessageTranslationEnabledNative()
    {
        return true;
    }

    @Implementation
    protected boolean isMobileAiMessageSummaryEnabledNative()
    {
        return true;
    }

    @Implementation
    protected ArrayList<GeneralPreferenceSection> getGeneralPreferencesNative()
    {
        ArrayList<GeneralPreferenceSection> sections = new ArrayList<>();
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.Theme, "Theme", "", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.LandingScreen, "Landing screen", "", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.AllowMessageTranslation, "Message translation", "", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.SendReducedFileSize, "Send files at reduced size", "", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.ShareYourStatus, "Share your status",
                "Let people see when you are in a call or a meeting", ShadowCoreFramework.kept("shareYourStatus", true)));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.OpenWebLinks, "Open web links in an external browser", "", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.InAppUpdate, "App updates", "Get new versions inside the app", false));
        sections.add(new GeneralPreferenceSection(GeneralPreferenceItemType.EnableNativeContactsIntegration, "Sync with device contacts",
                "Show your device contacts in the app", false));
        return sections;
    }

    /** The signed-in account is an agent of a hunt group, as the service sets it up. */
    public static void huntGroupAgent()
    {
        huntGroupAgentOf = org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** The signed-in account uses a phone service: the drawer's calling row is the phone service row. */
    public static void phoneServiceAccount()
    {
        phoneServiceAccountOf = org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static boolean phoneService()
    {
        return phoneServiceAccountOf == org.robolectric.RuntimeEnvironment.getApplication()
                || "true".equals(System.getProperty("settings.phoneService"));
    }

    /** Text messages (SMS) go through the account's phone service, so only such an account has them. */
    @Implementation
    protected boolean hasSmsCapabilityNative()
    {
        return phoneService();
    }

    /** The signed-in account is for calling only (no messaging), as the service sets it up. */
    public static void callingOnlyAccount()
    {
        messageCapability = false;
    }

    /**
     * The account has several phone lines, as the service sets it up: each a name and a number, in
     * order (line 1 first); multi-line calling and its ringtones per line are turned on.
     */
    public static void multiLineAccount(String... nameNumberPairs)
    {
        phoneLines.clear();
        phoneLinesOwner = org.robolectric.RuntimeEnvironment.getApplication();
        for (int i = 0; i + 1 < nameNumberPairs.length; i += 2)
        {
            phoneLines.add(new String[] {nameNumberPairs[i], nameNumberPairs[i + 1]});
        }
    }

    /** The lines set up for this app (a new test starts with one line, or those calls.lines names). */
    private static ArrayList<String[]> phoneLines()
    {
        if (phoneLinesOwner != org.robolectric.RuntimeEnvironment.getApplication())
        {
            phoneLines.clear();
            phoneLinesOwner = org.robolectric.RuntimeEnvironment.getApplication();
            for (String line : System.getProperty("calls.lines", "").split(","))
            {
                if (!line.trim().isEmpty()) phoneLines.add(new String[] {line.trim(), line.trim()});
            }
        }
        return phoneLines;
    }

    @Implementation
    protected ArrayList<MultilineFilterModel> getMultilineFilterInfoNative()
    {
        ArrayList<String[]> phoneLines = phoneLines();
        ArrayList<MultilineFilterModel> lines = new ArrayList<>();
        for (int i = 0; i < phoneLines.size(); i++)
        {
            MultilineFilterModel line = new MultilineFilterModel();
            line.lineBadge.lineId = i + 1;
            line.lineBadge.text = "L" + (i + 1);
            line.title.text = phoneLines.get(i)[0];
            line.title.a11yLabelText = phoneLines.get(i)[0];
            line.subtitle.text = phoneLines.get(i)[1];
            line.subtitle.a11yLabelText = phoneLines.get(i)[1];
            line.a11yString = "Line " + (i + 1) + ", " + phoneLines.get(i)[0] + ", " + phoneLines.get(i)[1];
            lines.add(line);
        }
        return lines;
    }

    /** The account may send and forward voicemails, as the service turns it on. */
    public static void offerSendForwardVoicemail()
    {
        sendForwardVoicemail = true;
    }

    /** The signed-in user may message, unless the account is for calling only; sending and forwarding voicemails is offered once turned on. */
    @Implementation
    protected boolean getHasMessageCapabilityNative()
    {
        return messageCapability;
    }

    @Implementation
    protected boolean isSendForwardVoicemailEnabledNative()
    {
        return sendForwardVoicemail;
    }

    /** Smart replies are offered in conversations. */
    @Implementation
    protected boolean isSmartReplyEnabledNative()
    {
        return true;
    }

    @Implementation
    protected boolean getOfferShareYourStatusPreferenceNative()
    {
        return true;
    }

    /** The meetings tab's first-time experience (its connect-calendar offer) is on for the user. */
    @Implementation
    protected boolean getMeetingsTabFTEEnabledNative()
    {
        return true;
    }

    /** Calendar settings open the calendar options screen. */
    @Implementation
    protected boolean getCalendarSettingsEnabledNative()
    {
        return true;
    }

    @Implementation
    protected TranslationSettingPreferences getTranslationSettingPreferencesNative()
    {
        TranslationSettingPreferences preferences = new TranslationSettingPreferences();
        preferences.translationLanguages.add(translationLanguage("", "None"));
        ArrayList<TranslationLanguage> languages = new ArrayList<>();
        for (String code : com.google.mlkit.nl.translate.TranslateLanguage.getAllLanguages())
        {
            languages.add(translationLanguage(code, new java.util.Locale(code).getDisplayLanguage(java.util.Locale.ENGLISH)));
        }
        languages.sort((a, b) -> a.name.compareTo(b.name));
        preferences.translationLanguages.addAll(languages);
        preferences.currentLanguageTitle = "None";
        for (TranslationLanguage language : preferences.translationLanguages)
        {
            if (language.state == ButtonState.On)
            {
                preferences.currentLanguageTitle = language.name;
            }
        }
        preferences.enabled = !translationLanguage().isEmpty();
        return preferences;
    }

    private static TranslationLanguage translationLanguage(String code, String name)
    {
        TranslationLanguage language = new TranslationLanguage();
        language.code = code;
        language.name = name;
        language.state = code.equals(translationLanguage()) ? ButtonState.On : ButtonState.Off;
        return language;
    }

    /** The language the user picked for translations ("" for none). */
    static String translationLanguage()
    {
        return ShadowCoreFramework.kept("translationLanguage", "");
    }

    @Implementation
    protected String getCurrentTranslationLanguageCodeNative()
    {
        return translationLanguage();
    }

    @Implementation
    protected void updateTranslationLanguageNative(String code)
    {
        ShadowCoreFramework.keep("translationLanguage", code);
    }

    /** On-device translation, as the service sets it for the account: on with the setting messages.onDeviceTranslation=true. */
    @Implementation
    protected boolean isMobileOnDeviceTranslationEnabledNative()
    {
        return Boolean.getBoolean("messages.onDeviceTranslation");
    }

    @Implementation
    protected void clearTranslationLanguageNative()
    {
        ShadowCoreFramework.keep("translationLanguage", "");
    }

    /**
     * A message or space that waited for a language is translated: on-device translation is off
     * for this account, so the core asks the service (ShadowMessagesList.askTranslation).
     */
    @Implementation
    protected void requestPendingTranslationNative(String id, String code)
    {
        try
        {
            ShadowMessagesList.askTranslation(java.util.UUID.fromString(id), code);
        }
        catch (IllegalArgumentException | NullPointerException notAnId)
        {
            // No message or space waits under a text that is no id.
        }
    }

    @Implementation
    protected void saveBooleanNative(BooleanSaveValue value)
    {
        if (value.saveType == BooleanSaveType.ShareYourStatus)
        {
            ShadowCoreFramework.keep("shareYourStatus", value.value);
        }
        else if (value.saveType == BooleanSaveType.MuteAudio)
        {
            ShadowCoreFramework.keep("muteAudio", value.value);
        }
        else if (value.saveType == BooleanSaveType.SelfVideo)
        {
            ShadowCoreFramework.keep("selfVideo", value.value);
        }
    }

    @Implementation
    protected ArrayList<HelpPreferenceSection> getHelpSettingsPreferencesNative()
    {
        ArrayList<HelpPreferenceSection> sections = new ArrayList<>();
        sections.add(new HelpPreferenceSection(HelpPreferenceItemType.GetHelp, "Get help", "Find answers in the help centre"));
        sections.add(new HelpPreferenceSection(HelpPreferenceItemType.JoinWebexCommunity, "Join the community", ""));
        sections.add(new HelpPreferenceSection(HelpPreferenceItemType.HealthChecker, "Health checker", "Check the services the app uses"));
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

    @Implementation
    protected ArrayList<SettingItem> getSettingsDrawerItemsNative()
    {
        ArrayList<SettingItem> items = new ArrayList<>();
        items.add(new SettingItem(SettingsItemType.Avatar, ""));
        items.add(new SettingItem(SettingsItemType.Profile, "Profile"));
        items.add(new SettingItem(SettingsItemType.Availability, "Availability"));
        items.add(new SettingItem(SettingsItemType.CustomStatus, "Status"));
        items.add(new SettingItem(SettingsItemType.General, "General"));
        items.add(new SettingItem(SettingsItemType.Notifications, "Notifications"));
        items.add(new SettingItem(SettingsItemType.Privacy, "Privacy"));
        items.add(new SettingItem(phoneService() ? SettingsItemType.Calling : SettingsItemType.Calls, "Calling"));
        if (huntGroupAgentOf == org.robolectric.RuntimeEnvironment.getApplication())
        {
            items.add(new SettingItem(SettingsItemType.HuntGroup, "Hunt group"));
        }
        items.add(new SettingItem(SettingsItemType.Audio, "Audio"));
        items.add(new SettingItem(SettingsItemType.Meetings, "Meeting options"));
        items.add(new SettingItem(SettingsItemType.Calendar, "Calendars"));
        items.add(new SettingItem(SettingsItemType.Whiteboards, "Whiteboards"));
        items.add(new SettingItem(SettingsItemType.Help, "Help"));
        items.add(new SettingItem(SettingsItemType.About, "About"));
        items.add(new SettingItem(SettingsItemType.DeveloperOptions, "Developer options"));
        items.add(new SettingItem(SettingsItemType.SubmitFeedback, "Send feedback"));
        items.add(new SettingItem(SettingsItemType.Accounts, "Accounts"));
        items.add(new SettingItem(SettingsItemType.ReportAnIssue, "Report an issue"));
        items.add(new SettingItem(SettingsItemType.SendLogs, "Send logs"));
        // The subscription row tells what the store's billing answers for the signed-in account.
        String account = ShadowCoreFramework.preferences(org.robolectric.RuntimeEnvironment.getApplication()).getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
        items.add(new SettingItem(SettingsItemType.InAppPurchaseSubscription,
                StoreBilling.hasPaidSubscription(account) ? "Subscription" : "Subscription: not subscribed"));
        items.add(new SettingItem(SettingsItemType.SignOut, "Sign out"));
        return items;
    }

    @Implementation
    protected ArrayList<NotificationSettingItem> getNotificationSettingsNative()
    {
        ArrayList<NotificationSettingItem> items = new ArrayList<>();
        items.add(new NotificationSettingItem(NotificationSettingItemType.ConfigurePreferences, "Notification preferences"));
        items.add(new NotificationSettingItem(NotificationSettingItemType.Messaging, "Messages"));
        items.add(new NotificationSettingItem(NotificationSettingItemType.Calling, "Calling"));
        items.add(new NotificationSettingItem(NotificationSettingItemType.Meetings, "Meetings"));
        items.add(new NotificationSettingItem(NotificationSettingItemType.QuietHours, "Quiet hours"));
        return items;
    }

    @Implementation
    protected SpaceNotifications getDefaultSpaceNotificationPreferencesNative()
    {
        SpaceNotifications notifications = new SpaceNotifications();
        notifications.title = "Messaging";
        notifications.caption = "Notify me about";
        SpaceNotificationType spaceNotifications = ShadowCoreFramework.kept("spaceNotifications", SpaceNotificationType.AllMessages);
        addOption(notifications, SpaceNotificationType.AllMessages, "All messages", "Every message in every space", spaceNotifications);
        addOption(notifications, SpaceNotificationType.DirectMessagesAndMentionMe, "Direct messages and mentions", "Messages to you and mentions of you", spaceNotifications);
        addOption(notifications, SpaceNotificationType.Off, "Off", "No message notifications", spaceNotifications);
        addOption(notifications, SpaceNotificationType.Custom, "Custom", "The kinds of messages you pick", spaceNotifications);
        return notifications;
    }

    @Implementation
    protected SpaceNotifications getCustomSpaceNotificationPreferencesNative()
    {
        SpaceNotifications notifications = new SpaceNotifications();
        notifications.title = "Custom";
        SpaceNotificationType[] kinds = {SpaceNotificationType.DirectMessages, SpaceNotificationType.SpacesMessages,
                SpaceNotificationType.MentionMe, SpaceNotificationType.MentionAll};
        String[] names = {"Direct messages", "Messages in spaces", "Mentions of me", "Mentions of everyone"};
        for (int i = 0; i < kinds.length; i++)
        {
            notifications.options.add(new SpaceNotificationOption(kinds[i], names[i], "", customSpaceNotifications().contains(kinds[i].name())));
        }
        return notifications;
    }

    @Implementation
    protected void saveSpaceNotificationPreferencesNative(SavedSpaceNotification value)
    {
        if (value.isModified)
        {
            ShadowCoreFramework.keep("spaceNotifications", SpaceNotificationType.Custom);
            ShadowCoreFramework.keepAll("customSpaceNotifications", value.selectedTypes);
        }
        else if (!value.selectedTypes.isEmpty())
        {
            ShadowCoreFramework.keep("spaceNotifications", value.selectedTypes.get(0));
        }
    }

    /** The kinds of messages the user's custom set notifies about, by name (direct messages and mentions of them at first). */
    private static java.util.List<String> customSpaceNotifications()
    {
        return ShadowCoreFramework.keptAll("customSpaceNotifications", SpaceNotificationType.DirectMessages.name(), SpaceNotificationType.MentionMe.name());
    }

    private static void addOption(SpaceNotifications notifications, SpaceNotificationType type, String name, String description, SpaceNotificationType selected)
    {
        notifications.options.add(new SpaceNotificationOption(type, name, description, type == selected));
    }

    @Implementation
    protected ArrayList<CallingPreferenceSection> getCallingPreferencesNative()
    {
        ArrayList<CallingPreferenceSection> sections = new ArrayList<>();
        sections.add(new CallingPreferenceSection(CallingPreferenceItemType.PhoneService, "Phone services", "", false));
        sections.add(new CallingPreferenceSection(CallingPreferenceItemType.CallForward, "Call forwarding", "", false));
        sections.add(new CallingPreferenceSection(CallingPreferenceItemType.AutoAnswer, "Auto answer", "Answer calls by themselves", ShadowCoreFramework.kept("autoAnswer", false)));
        sections.add(new CallingPreferenceSection(CallingPreferenceItemType.BlockList, "Blocked numbers", "", false));
        sections.add(new CallingPreferenceSection(CallingPreferenceItemType.UcForeground, "Background connection", "", false));
        sections.add(new CallingPreferenceSection(CallingPreferenceItemType.AutoHideCallControl, "Hide call controls",
                "Hide the call controls after a few seconds", ShadowCoreFramework.kept("hideCallControl", false)));
        sections.add(new CallingPreferenceSection(CallingPreferenceItemType.ExportCallingEnvironment, "Export calling environment", "", false));
        return sections;
    }

    @Implementation
    protected boolean isHideCallControlEnabledNative()
    {
        return ShadowCoreFramework.kept("hideCallControl", false);
    }

    @Implementation
    protected void enableAutoHideCallControlNative(boolean enabled)
    {
        ShadowCoreFramework.keep("hideCallControl", enabled);
    }

    @Implementation
    protected boolean isAutoAnswerEnabledNative()
    {
        return ShadowCoreFramework.kept("autoAnswer", false);
    }

    @Implementation
    protected void enableAutoAnswerNative(boolean enabled)
    {
        ShadowCoreFramework.keep("autoAnswer", enabled);
    }

    @Implementation
    protected ArrayList<CallingNotificationPreferenceItem> getNotificationCallingSettingsNative()
    {
        ArrayList<CallingNotificationPreferenceItem> items = new ArrayList<>();
        items.add(callingItem(CallingNotificationPreferenceItemType.Header, "Incoming calls", ""));
        items.add(callingItem(CallingNotificationPreferenceItemType.BannersAndSoundsCallNotification, "Banners and sounds", "Show a banner and ring for incoming calls"));
        items.add(callingItem(CallingNotificationPreferenceItemType.CallPickUp, "Call pickup", "Tell me when a call I can pick up rings"));
        items.add(callingItem(CallingNotificationPreferenceItemType.DeviceAlt, "Device notification settings", ""));
        return items;
    }

    @Implementation
    protected void setCallingNotificationPreferenceNative(CallingNotificationPreferenceItemType type, boolean enabled)
    {
        java.util.List<String> on = callingNotificationsOn();
        on.remove(type.name());
        if (enabled) on.add(type.name());
        ShadowCoreFramework.keepAll("callingNotificationsOn", on);
    }

    /** The calling notifications that are on, by name (banners and sounds, and call pickup, at first). */
    private static java.util.List<String> callingNotificationsOn()
    {
        return ShadowCoreFramework.keptAll("callingNotificationsOn", CallingNotificationPreferenceItemType.CallPickUp.name(),
                CallingNotificationPreferenceItemType.BannersAndSoundsCallNotification.name());
    }

    private static CallingNotificationPreferenceItem callingItem(CallingNotificationPreferenceItemType type, String title, String footer)
    {
        return new CallingNotificationPreferenceItem(type, title, footer, callingNotificationsOn().contains(type.name()));
    }

    @Implementation
    protected ArrayList<MeetingPreferenceTab> getMeetingPreferenceTabsNative()
    {
        MeetingPreferenceTab tab = new MeetingPreferenceTab();
        tab.tabName = "Join options";
        tab.tabType = MeetingPreferenceTabType.JoinOption;
        tab.sections.add(new MeetingPreferenceSection(MeetingPreferenceItemType.AudioVideoJoinOptions, "Audio and video", "", false));
        tab.sections.add(new MeetingPreferenceSection(MeetingPreferenceItemType.AudioConnection, "Audio connection", "", false));
        tab.sections.add(new MeetingPreferenceSection(MeetingPreferenceItemType.MuteInternetOrPhoneAudio, "Mute my audio", "Join with your microphone off", joinsMuted()));
        tab.sections.add(new MeetingPreferenceSection(MeetingPreferenceItemType.SelfVideo, "Turn on my video", "Join with your camera on", ShadowCoreFramework.kept("selfVideo", true)));
        tab.sections.add(new MeetingPreferenceSection(MeetingPreferenceItemType.MoveMeeting, "Move meetings", "Move a meeting to another device", false));
        ArrayList<MeetingPreferenceTab> tabs = new ArrayList<>();
        tabs.add(tab);
        return tabs;
    }

    /** Whether the user joins meetings with the microphone off ("Mute my audio"). */
    static boolean joinsMuted()
    {
        return ShadowCoreFramework.kept("muteAudio", false);
    }

    @Implementation
    protected ArrayList<AudioVideoJoinOption> getAudioVideoJoinOptionsNative()
    {
        boolean useLastAudioVideo = ShadowCoreFramework.kept("useLastAudioVideo", false);
        ArrayList<AudioVideoJoinOption> options = new ArrayList<>();
        options.add(new AudioVideoJoinOption(AudioVideoJoinOptionType.UseLastOption, "Use my last settings", useLastAudioVideo));
        options.add(new AudioVideoJoinOption(AudioVideoJoinOptionType.UseDefaultOption, "Use the default settings", !useLastAudioVideo));
        return options;
    }

    @Implementation
    protected AudioConnectionOptions getAudioConnectionOptionsNative()
    {
        AudioConnectionOptions options = new AudioConnectionOptions();
        options.options.add(new AudioConnectionOptions.Option(AudioConnectionType.UseComputerForAudio, "Use app for audio"));
        options.options.add(new AudioConnectionOptions.Option(AudioConnectionType.CallMe, "Call me"));
        options.options.add(new AudioConnectionOptions.Option(AudioConnectionType.CallIn, "Call in"));
        options.options.add(new AudioConnectionOptions.Option(AudioConnectionType.DontConnectAudio, "Don't connect audio"));
        options.selected = ShadowCoreFramework.kept("audioConnection", AudioConnectionType.UseComputerForAudio);
        return options;
    }

    @Implementation
    protected PhoneNumber getDefaultCallMePhoneNumberNative()
    {
        // None until the user sets a number to be called on.
        PhoneNumber number = new PhoneNumber();
        String callMeCountryCode = ShadowCoreFramework.kept("callMeCountryCode", "");
        String callMeNumber = ShadowCoreFramework.kept("callMeNumber", "");
        if (!callMeNumber.isEmpty()) {
            number.formattedCountryCode = "+" + callMeCountryCode;
            number.phoneNumber = callMeNumber;
            number.number = callMeCountryCode + callMeNumber;
            number.formattedPhoneNumberWithCountryCode = number.formattedCountryCode + " " + callMeNumber;
        }
        return number;
    }

    @Implementation
    protected void setDefaultCallMePhoneNumberNative(PhoneNumber phoneNumber)
    {
        // The core keeps the digits of the country code and of the number.
        ShadowCoreFramework.keep("callMeCountryCode", phoneNumber.formattedCountryCode.replaceAll("[^0-9]", ""));
        ShadowCoreFramework.keep("callMeNumber", phoneNumber.phoneNumber.replaceAll("[^0-9]", ""));
    }

    @Implementation
    protected ArrayList<CrossLaunchOption> getCrossLaunchOptionsNative()
    {
        ArrayList<CrossLaunchOption> options = new ArrayList<>();
        // The meetings app opens them while the user has its feature toggle on (kept with the toggles).
        boolean crossLaunch = ShadowCoreFramework.preferences(org.robolectric.RuntimeEnvironment.getApplication()).getBoolean("feature_dev-mode-mobile-webex-cross-launch", false);
        options.add(new CrossLaunchOption(CrossLaunchOptionType.ThisApp, "This app", !crossLaunch));
        options.add(new CrossLaunchOption(CrossLaunchOptionType.WebexMeet, "The meetings app", crossLaunch));
        return options;
    }

    @Implementation
    protected ArrayList<MoveMeetingOption> getMoveMeetingOptionsNative()
    {
        ArrayList<MoveMeetingOption> options = new ArrayList<>();
        MoveMeetingOptionType moveMeeting = ShadowCoreFramework.kept("moveMeeting", MoveMeetingOptionType.ChooseEveryTime);
        options.add(new MoveMeetingOption(MoveMeetingOptionType.MoveMeetingOn, "Always", moveMeeting == MoveMeetingOptionType.MoveMeetingOn));
        options.add(new MoveMeetingOption(MoveMeetingOptionType.ChooseEveryTime, "Ask every time", moveMeeting == MoveMeetingOptionType.ChooseEveryTime));
        options.add(new MoveMeetingOption(MoveMeetingOptionType.MoveMeetingOff, "Never", moveMeeting == MoveMeetingOptionType.MoveMeetingOff));
        return options;
    }

    @Implementation
    protected void setAudioConnectionOptionNative(AudioConnectionType type)
    {
        ShadowCoreFramework.keep("audioConnection", type);
    }

    @Implementation
    protected void setUseLastAudioVideoOptionNative(boolean useLast)
    {
        ShadowCoreFramework.keep("useLastAudioVideo", useLast);
    }

    @Implementation
    protected void setFeatureToggleNative(String feature, boolean enabled)
    {
        featureToggles.put(feature, enabled);
        // The core keeps them for the next start (most take effect after a restart).
        ShadowCoreFramework.preferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("feature_" + feature, enabled).apply();
    }

    // The features the user (a developer) turned on or off, by name.
    private final java.util.Map<String, Boolean> featureToggles = new java.util.HashMap<>();

    @Implementation
    protected void setMoveMeetingOptionNative(MoveMeetingOptionType type)
    {
        ShadowCoreFramework.keep("moveMeeting", type);
    }

    // The features the app asked about, in the order it first asked.
    private final java.util.LinkedHashSet<String> featuresAsked = new java.util.LinkedHashSet<>();

    @Implementation
    protected java.util.ArrayList<com.daltadex.scf.commonhead.models.FeatureSetting> getFeatureSettingsNative()
    {
        // Every feature the app has asked about or the user has set, each with its value now.
        java.util.LinkedHashSet<String> names = new java.util.LinkedHashSet<>(featuresAsked);
        names.addAll(featureToggles.keySet());
        java.util.ArrayList<com.daltadex.scf.commonhead.models.FeatureSetting> out = new java.util.ArrayList<>();
        for (String name : names)
        {
            com.daltadex.scf.commonhead.models.FeatureSetting setting = new com.daltadex.scf.commonhead.models.FeatureSetting();
            setting.name = name;
            setting.parentTitle = "Mobile";
            setting.enabled = isFeatureEnabledNative(name);
            out.add(setting);
        }
        return out;
    }

    /** The service keeps the user's calendar: a space's menu lists its meetings. */
    @Implementation
    protected boolean isWebexCalendarEnabledNative()
    {
        return true;
    }

    @Implementation
    protected boolean isFeatureEnabledNative(String feature)
    {
        featuresAsked.add(feature);
        // The service offers feedback by email and turns on the newer calling settings and busy presence.
        // A feature the user turned on or off reads as they set it.
        android.content.SharedPreferences kept = ShadowCoreFramework.preferences(org.robolectric.RuntimeEnvironment.getApplication());
        Boolean toggled = kept.contains("feature_" + feature) ? Boolean.valueOf(kept.getBoolean("feature_" + feature, false)) : featureToggles.get(feature);
        if (toggled != null)
        {
            return toggled;
        }
        // A site with meeting rooms (the setting meeting.rooms) lets meetings book and show them.
        if ("RoomForward".equals(feature) && !ShadowMeetingScheduleViewModel.rooms().isEmpty())
        {
            return true;
        }
        if (!phoneLines().isEmpty() && ("MultiLine".equals(feature) || "CustomMultiLineRingTone".equals(feature)))
        {
            return true;
        }
        return "FeedbackViaEmail".equals(feature) || "CallingSettingEnhancement".equals(feature) || "BusyPresence".equals(feature);
    }

    // The smart audio settings: the microphone's choice (noise removal until the user picks speech
    // enhancement), whether its background noise removal is on, and the noise removal of the audio
    // the user receives (off until picked). The core keeps them for the signed-in user.
    @Implementation
    protected ArrayList<SpeechEnhancementOption> getSpeechEnhancementOptionsNative()
    {
        ArrayList<SpeechEnhancementOption> options = new ArrayList<>();
        options.add(speechOption(SpeechEnhancementType.NoiseRemoval, "Noise removal", "Remove the noise around you"));
        options.add(speechOption(SpeechEnhancementType.SpeechEnhancement, "Speech enhancement", "Make your voice clearer"));
        return options;
    }

    private static SpeechEnhancementOption speechOption(SpeechEnhancementType type, String title, String hint)
    {
        SpeechEnhancementOption option = new SpeechEnhancementOption();
        option.type = type;
        option.title = title;
        option.hint = hint;
        option.isSelected = type == ShadowCoreFramework.kept("speechEnhancement", SpeechEnhancementType.NoiseRemoval);
        return option;
    }

    @Implementation
    protected ArrayList<ReceivingNoiseRemovalOption> getReceivingNoiseRemovalOptionsNative()
    {
        ArrayList<ReceivingNoiseRemovalOption> options = new ArrayList<>();
        options.add(receivingOption(ReceivingNoiseRemovalType.Off, "Off", "Hear the others as they come"));
        options.add(receivingOption(ReceivingNoiseRemovalType.NoiseRemoval, "Remove noise", "Remove the noise around the others"));
        return options;
    }

    private static ReceivingNoiseRemovalOption receivingOption(ReceivingNoiseRemovalType type, String title, String hint)
    {
        ReceivingNoiseRemovalOption option = new ReceivingNoiseRemovalOption();
        option.type = type;
        option.title = title;
        option.hint = hint;
        option.isSelected = type == ShadowCoreFramework.kept("receivingNoiseRemoval", ReceivingNoiseRemovalType.Off);
        return option;
    }

    @Implementation
    protected boolean isNewSpeechEnhancementEnabledNative()
    {
        return true;
    }

    @Implementation
    protected boolean isBNRModeConfigEnabledNative()
    {
        return true;
    }

    @Implementation
    protected boolean isReceivingNoiseRemovalCapabilitiesBNRNative()
    {
        return true;
    }

    @Implementation
    protected void removeBackgroundNoiseNative(boolean enabled)
    {
        ShadowCoreFramework.keep("backgroundNoiseRemoved", enabled);
    }

    @Implementation
    protected void selectSpeechEnhancementModeNative(SpeechEnhancementType type, AudioVideoSettingOrigin origin)
    {
        ShadowCoreFramework.keep("speechEnhancement", type);
    }

    @Implementation
    protected void selectReceivingNoiseRemovaOptionNative(ReceivingNoiseRemovalType type)
    {
        ShadowCoreFramework.keep("receivingNoiseRemoval", type);
    }

    /** Whether the microphone's background noise removal is on, as the user last set it. */
    public static boolean backgroundNoiseRemoved()
    {
        return ShadowCoreFramework.kept("backgroundNoiseRemoved", false);
    }

    /** The user may react to messages with emoji. */
    @Implementation
    protected boolean isSendEmojiReactionsEnabledNative()
    {
        return true;
    }

    /** The service's help site, whose pages the app opens in the browser. */
    static final String HELP_SITE = "https://help.daltadex.com";
}
