/*
 * Stands in for the native profile view model's presence: the signed-in user is active until they
 * turn on do not disturb; setDndStatus keeps until when (a preset period, or the custom number of
 * seconds given, from now) and Off clears it, and the profile reads the state back from the clock.
 * Busy works the same way (setting one clears the other); the core offers the busy and do not
 * disturb choices. The user's email and name are those the sign-in stand-in keeps for the account
 * (the name given at sign-in, or the one the user last set), so every screen shows the same name.
 * The picture the user sets as their avatar is kept, by where it lies, for the account (the avatar
 * stand-in shows it). With profile.consumer=true the user is on the service's free consumer plan.
 * The custom status is kept with when it clears (a preset's end, or the picked moment for Custom),
 * and reads back as "" once that moment has passed; the last five statuses set are offered again.
 * The core offers the away status (greetings, how long, who is told, rings) and keeps the user's
 * choices, the first of each list until the user picks another, and the numbers the user added to
 * send calls to (after voicemail).
 * The state is the user's: the availability, the custom status (with the recent ones) and the away
 * choices (with the numbers added) the core keeps for the signed-in user (ShadowCoreFramework.keep),
 * for a new start too. A change of the availability or the custom status is told to the
 * presence stand-in's callbacks.
 */
package com.daltadex.stubs;

import android.content.SharedPreferences;

import com.daltadex.scf.commonhead.models.AvailabilityItemType;
import com.daltadex.scf.commonhead.models.AwayAddNumberDialog;
import com.daltadex.scf.commonhead.models.AwayDurationOption;
import com.daltadex.scf.commonhead.models.AwayDurationOptionItem;
import com.daltadex.scf.commonhead.models.AwayGreetingItem;
import com.daltadex.scf.commonhead.models.AwayNotificationItem;
import com.daltadex.scf.commonhead.models.AwayNotificationOption;
import com.daltadex.scf.commonhead.models.AwayNumberOfRingsItem;
import com.daltadex.scf.commonhead.models.AwayNumberOfRingsOption;
import com.daltadex.scf.commonhead.models.AwayStatusDialog;
import com.daltadex.scf.commonhead.models.AwayStatusSelectedOptions;
import com.daltadex.scf.commonhead.models.AwayTransferItem;
import com.daltadex.scf.commonhead.models.AwayTransferOption;
import com.daltadex.scf.commonhead.models.AvailabilityMenuItem;
import com.daltadex.scf.commonhead.models.CustomStatusDialog;
import com.daltadex.scf.commonhead.models.CustomStatusDurationMenuItem;
import com.daltadex.scf.commonhead.models.CustomStatusDurationPreset;
import com.daltadex.scf.commonhead.models.CustomStatusItem;
import com.daltadex.scf.commonhead.models.DndMenuItem;
import com.daltadex.scf.commonhead.models.DndOption;
import com.daltadex.scf.commonhead.models.PresenceState;
import com.daltadex.scf.commonhead.models.Profile;
import com.daltadex.scf.commonhead.viewmodels.IProfileViewModel;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IProfileViewModel.class)
public class ShadowProfileViewModel
{
    static final UUID SELF = UUID.randomUUID();
    private static final long MAX_STATUS_SECONDS = 7 * 24 * 3600;

    /** The name the user last set for themselves, or the name they last joined a meeting under as a guest. */
    static String displayName()
    {
        if (email().isEmpty()) return preferences().getString(ShadowOnboardingViewModel.GUEST_NAME, "");
        return preferences().getString(ShadowOnboardingViewModel.USER_NAME_PREFIX + email(), "");
    }

    /** Where the picture the signed-in user set as their avatar lies; "" for none. */
    static String avatarPath()
    {
        return preferences().getString(AVATAR_PREFIX + email(), "");
    }

    private static final String AVATAR_PREFIX = "avatar:";

    private static String email()
    {
        return preferences().getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
    }

    private static SharedPreferences preferences()
    {
        return ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication());
    }

    /** When a status set now with [preset] clears (0: it does not); Custom clears at [custom]. */
    private static long statusEnd(CustomStatusDurationPreset preset, long custom)
    {
        long now = System.currentTimeMillis();
        ZoneId zone = ZoneId.systemDefault();
        switch (preset)
        {
            case Minutes30: return now + 30 * 60 * 1000L;
            case Hours1: return now + 3600 * 1000L;
            case Hours4: return now + 4 * 3600 * 1000L;
            case Today: return LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
            case ThisWeek: return LocalDate.now(zone).with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay(zone).toInstant().toEpochMilli();
            case Custom: return custom;
            default: return 0;
        }
    }

    private static long seconds(DndOption option, long period)
    {
        switch (option)
        {
            case Minutes30: return 30 * 60;
            case Hours1: return 3600;
            case Hours2: return 2 * 3600;
            case Hours4: return 4 * 3600;
            case Hours8: return 8 * 3600;
            case Hours12: return 12 * 3600;
            case Hours24: return 24 * 3600;
            case Days7: return 7 * 24 * 3600;
            case Days14: return 14 * 24 * 3600;
            case Custom: return period;
            default: return 0;
        }
    }

    @Implementation
    protected Profile getProfileNative()
    {
        Profile profile = new Profile();
        profile.contactId = SELF.toString();
        profile.displayName = displayName();
        profile.emailAddress = email();
        // A user of the service's free consumer plan (profile.consumer=true) renames themselves in the drawer.
        if ("true".equals(System.getProperty("profile.consumer"))) profile.eCommUserInfo.userType = com.daltadex.scf.commonhead.models.ECommUserType.Free20;
        boolean dnd = ShadowCoreFramework.kept("dndUntil", 0L) > System.currentTimeMillis();
        boolean busy = ShadowCoreFramework.kept("busyUntil", 0L) > System.currentTimeMillis();
        profile.presenceState = dnd ? PresenceState.Dnd : busy ? PresenceState.Busy : PresenceState.Active;
        profile.presenceText = dnd ? "Do not disturb" : busy ? "Busy" : "Active";
        profile.availabilityMenuItems.add(new AvailabilityMenuItem(AvailabilityItemType.Busy, "Busy", "Show others you are busy"));
        profile.availabilityMenuItems.add(new AvailabilityMenuItem(AvailabilityItemType.Dnd, "Do not disturb", "Mute notifications"));
        profile.availabilityMenuItems.add(new AvailabilityMenuItem(AvailabilityItemType.Away, "Away", "Let callers know you are away"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Off, "Off"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Minutes30, "30 minutes"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Hours1, "1 hour"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Hours2, "2 hours"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Hours24, "24 hours"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Days7, "7 days"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Custom, "Custom"));
        String customStatus = ShadowCoreFramework.kept("customStatus", "");
        long customStatusUntilMillis = ShadowCoreFramework.kept("customStatusUntil", 0L);
        boolean statusSet = !customStatus.isEmpty() && (customStatusUntilMillis == 0 || customStatusUntilMillis > System.currentTimeMillis());
        profile.customStatus = statusSet ? customStatus : "";
        CustomStatusDialog dialog = profile.customStatusDialog;
        dialog.hint = "What's your status?";
        dialog.listHeader = "Recent";
        for (String status : ShadowCoreFramework.keptAll("recentStatuses")) dialog.customStatusList.add(new CustomStatusItem(status));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.DoNotClear, "Don't clear"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Minutes30, "30 minutes"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Hours1, "1 hour"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Hours4, "4 hours"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Today, "Today"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.ThisWeek, "This week"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Custom, "Custom"));
        dialog.selectedDurationPreset = statusSet ? ShadowCoreFramework.kept("customStatusPreset", CustomStatusDurationPreset.DoNotClear) : CustomStatusDurationPreset.DoNotClear;
        dialog.expiryTime = statusSet ? customStatusUntilMillis : 0;
        dialog.maxDurationSeconds = MAX_STATUS_SECONDS;
        return profile;
    }

    @Implementation
    protected void setSelfDisplayNameNative(String name)
    {
        preferences().edit().putString(ShadowOnboardingViewModel.USER_NAME_PREFIX + email(), name).commit();
    }

    @Implementation
    protected void setSelfAvatarNative(String filePath)
    {
        preferences().edit().putString(AVATAR_PREFIX + email(), filePath).commit();
    }

    @Implementation
    protected void setDndStatusNative(DndOption option, long period)
    {
        long length = seconds(option, period);
        ShadowCoreFramework.keep("dndUntil", length > 0 ? System.currentTimeMillis() + length * 1000 : 0);
        ShadowCoreFramework.keep("busyUntil", 0);
        ShadowPresenceViewModel.selfChanged();
    }

    @Implementation
    protected void setBusyStatusNative(DndOption option, long period)
    {
        long length = seconds(option, period);
        ShadowCoreFramework.keep("busyUntil", length > 0 ? System.currentTimeMillis() + length * 1000 : 0);
        ShadowCoreFramework.keep("dndUntil", 0);
        ShadowPresenceViewModel.selfChanged();
    }

    @Implementation
    protected void setCustomStatusNative(String text, CustomStatusDurationPreset preset, long expiryTime)
    {
        ShadowCoreFramework.keep("customStatus", text);
        ShadowCoreFramework.keep("customStatusPreset", preset);
        ShadowCoreFramework.keep("customStatusUntil", text.isEmpty() ? 0 : statusEnd(preset, expiryTime));
        if (!text.isEmpty())
        {
            java.util.List<String> recentStatuses = ShadowCoreFramework.keptAll("recentStatuses");
            recentStatuses.remove(text);
            recentStatuses.add(0, text);
            while (recentStatuses.size() > 5) recentStatuses.remove(5);
            ShadowCoreFramework.keepAll("recentStatuses", recentStatuses);
        }
        ShadowPresenceViewModel.selfChanged();
    }

    @Implementation
    protected void clearCustomStatusNative()
    {
        ShadowCoreFramework.keep("customStatus", "");
        ShadowCoreFramework.keep("customStatusPreset", CustomStatusDurationPreset.DoNotClear);
        ShadowCoreFramework.keep("customStatusUntil", 0);
        ShadowPresenceViewModel.selfChanged();
    }

    @Implementation
    protected AwayStatusDialog getAwayStatusDialogNative()
    {
        AwayStatusDialog dialog = new AwayStatusDialog();
        for (String text : new String[] {"Default greeting", "Personal greeting"})
        {
            AwayGreetingItem item = new AwayGreetingItem();
            item.text = text;
            dialog.greetingOptions.add(item);
        }
        dialog.durationOptions.add(duration(AwayDurationOption.Indefinite, "Until I turn it off"));
        dialog.durationOptions.add(duration(AwayDurationOption.OneDay, "1 day"));
        dialog.durationOptions.add(duration(AwayDurationOption.OneWeek, "1 week"));
        dialog.durationOptions.add(duration(AwayDurationOption.Custom, "Custom"));
        dialog.maximumCustomAwayDurationTimeInDays = 30;
        dialog.notificationOptions.add(notification(AwayNotificationOption.Off, "Don't notify", "Callers hear your greeting"));
        dialog.notificationOptions.add(notification(AwayNotificationOption.Always, "Always", "Calls ring, then callers hear your greeting"));
        dialog.notificationOptions.add(notification(AwayNotificationOption.Scheduled, "On a schedule", "Calls ring during your working hours"));
        dialog.enableScheduledNotification = true;
        for (String title : new String[] {"2 rings", "4 rings", "6 rings"})
        {
            AwayNumberOfRingsItem item = new AwayNumberOfRingsItem();
            item.type = AwayNumberOfRingsOption.Count;
            item.title = title;
            dialog.numberOfRingsOptions.add(item);
        }
        AwayNumberOfRingsItem custom = new AwayNumberOfRingsItem();
        custom.type = AwayNumberOfRingsOption.Custom;
        custom.title = "Custom";
        dialog.numberOfRingsOptions.add(custom);
        return dialog;
    }

    private static AwayDurationOptionItem duration(AwayDurationOption type, String text)
    {
        AwayDurationOptionItem item = new AwayDurationOptionItem();
        item.type = type;
        item.text = text;
        return item;
    }

    private static AwayNotificationItem notification(AwayNotificationOption type, String title, String description)
    {
        AwayNotificationItem item = new AwayNotificationItem();
        item.type = type;
        item.title = title;
        item.descriptionText = description;
        return item;
    }

    /** The user's choices: the first of each list until they pick another. */
    @Implementation
    protected AwayStatusSelectedOptions getAwayStatusSelectedOptionsNative()
    {
        AwayStatusDialog dialog = getAwayStatusDialogNative();
        AwayStatusSelectedOptions options = new AwayStatusSelectedOptions();
        options.selectedGreetingOptionsOrDefault = dialog.greetingOptions.get((int) ShadowCoreFramework.kept("awayGreeting", 0L));
        AwayDurationOption duration = ShadowCoreFramework.kept("awayDuration", AwayDurationOption.Indefinite);
        for (AwayDurationOptionItem item : dialog.durationOptions) if (item.type == duration) options.selectedDurationOptionOrDefault = item;
        options.selectedDurationOptionOrDefault.customTimeSinceEpoch = ShadowCoreFramework.kept("awayDurationUntil", 0L);
        options.selectedNotificationOptionOrDefault = dialog.notificationOptions.get((int) ShadowCoreFramework.kept("awayNotification", 0L));
        options.selectedNumberOfRingsOptionsOrDefault = dialog.numberOfRingsOptions.get((int) ShadowCoreFramework.kept("awayRings", 0L));
        String routing = ShadowCoreFramework.kept("awayRouting", "");
        ArrayList<AwayTransferItem> routings = getAddNumberDialogNative().currentRoutingOptions;
        options.selectedRoutingOptionOrDefault = routings.get(0);
        for (AwayTransferItem item : routings) if (item.number.equals(routing)) options.selectedRoutingOptionOrDefault = item;
        return options;
    }

    @Implementation
    protected void setAwayStatusSelectedOptionsNative(AwayStatusSelectedOptions options, boolean save)
    {
        AwayStatusDialog dialog = getAwayStatusDialogNative();
        ShadowCoreFramework.keep("awayGreeting", Math.max(0, dialog.greetingOptions.indexOf(options.selectedGreetingOptionsOrDefault)));
        ShadowCoreFramework.keep("awayNotification", Math.max(0, dialog.notificationOptions.indexOf(options.selectedNotificationOptionOrDefault)));
        ShadowCoreFramework.keep("awayRings", Math.max(0, dialog.numberOfRingsOptions.indexOf(options.selectedNumberOfRingsOptionsOrDefault)));
        ShadowCoreFramework.keep("awayDuration", options.selectedDurationOptionOrDefault.type);
        ShadowCoreFramework.keep("awayDurationUntil", options.selectedDurationOptionOrDefault.customTimeSinceEpoch);
        ShadowCoreFramework.keep("awayRouting", options.selectedRoutingOptionOrDefault.number);
    }

    @Implementation
    protected AwayAddNumberDialog getAddNumberDialogNative()
    {
        AwayAddNumberDialog dialog = new AwayAddNumberDialog();
        dialog.headerText = "Send calls to";
        dialog.titleText = "Add a number";
        dialog.descriptionText = "Calls go to this number while you are away";
        dialog.hintText = "Phone number or extension";
        dialog.saveButtonText = "Save";
        dialog.cancelButtonText = "Cancel";
        dialog.invalidNumberText = "Enter a phone number or an extension";
        dialog.customNumberMessageText = "A phone number or an extension";
        AwayTransferItem voicemail = new AwayTransferItem();
        voicemail.type = AwayTransferOption.Voicemail;
        voicemail.text = "Voicemail";
        dialog.currentRoutingOptions.add(voicemail);
        for (String number : ShadowCoreFramework.keptAll("awayNumbers"))
        {
            AwayTransferItem item = new AwayTransferItem();
            item.type = AwayTransferOption.Attendant;
            item.number = number;
            item.text = number;
            dialog.currentRoutingOptions.add(item);
        }
        return dialog;
    }

    @Implementation
    protected void appendAndSaveTransferNumberNative(AwayTransferItem item)
    {
        java.util.List<String> numbers = ShadowCoreFramework.keptAll("awayNumbers");
        numbers.add(item.number);
        ShadowCoreFramework.keepAll("awayNumbers", numbers);
    }

    /** An extension (2 to 6 digits) or a phone number (7 to 15 digits, "+" first allowed); spaces and dashes do not count. */
    @Implementation
    protected boolean isValidPhoneNumberOrExtensionNative(String text)
    {
        String digits = text.replaceAll("[\\s-]", "");
        return digits.matches("\\d{2,6}") || digits.matches("\\+?\\d{7,15}");
    }
}
