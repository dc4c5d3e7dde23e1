/*
 * Stands in for the native profile view model's presence: the signed-in user is active until they
 * turn on do not disturb; setDndStatus keeps until when (a preset period, or the custom number of
 * seconds given, from now) and Off clears it, and the profile reads the state back from the clock.
 * Busy works the same way (setting one clears the other); the core offers the busy and do not
 * disturb choices. The display name is the one the user last set ("" until then).
 * The custom status is kept with when it clears (a preset's end, or the picked moment for Custom),
 * and reads back as "" once that moment has passed; the last five statuses set are offered again.
 * The state is the user's, so it is kept for the run as the core keeps it (reset between tests).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AvailabilityItemType;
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

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IProfileViewModel.class)
public class ShadowProfileViewModel
{
    static final UUID SELF = UUID.randomUUID();
    private static long dndUntilMillis;
    private static long busyUntilMillis;
    private static String displayName = "";
    private static String customStatus = "";
    private static CustomStatusDurationPreset customStatusPreset = CustomStatusDurationPreset.DoNotClear;
    private static long customStatusUntilMillis;
    private static final ArrayList<String> recentStatuses = new ArrayList<>();
    private static final long MAX_STATUS_SECONDS = 7 * 24 * 3600;

    @Resetter
    /** The name the user last set for themselves. */
    static String displayName()
    {
        return displayName;
    }

    public static void reset()
    {
        dndUntilMillis = 0;
        busyUntilMillis = 0;
        displayName = "";
        customStatus = "";
        customStatusPreset = CustomStatusDurationPreset.DoNotClear;
        customStatusUntilMillis = 0;
        recentStatuses.clear();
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
        profile.displayName = displayName;
        boolean dnd = dndUntilMillis > System.currentTimeMillis();
        boolean busy = busyUntilMillis > System.currentTimeMillis();
        profile.presenceState = dnd ? PresenceState.Dnd : busy ? PresenceState.Busy : PresenceState.Active;
        profile.presenceText = dnd ? "Do not disturb" : busy ? "Busy" : "Active";
        profile.availabilityMenuItems.add(new AvailabilityMenuItem(AvailabilityItemType.Busy, "Busy", "Show others you are busy"));
        profile.availabilityMenuItems.add(new AvailabilityMenuItem(AvailabilityItemType.Dnd, "Do not disturb", "Mute notifications"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Off, "Off"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Minutes30, "30 minutes"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Hours1, "1 hour"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Hours2, "2 hours"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Hours24, "24 hours"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Days7, "7 days"));
        profile.dndMenuItems.add(new DndMenuItem(DndOption.Custom, "Custom"));
        boolean statusSet = !customStatus.isEmpty() && (customStatusUntilMillis == 0 || customStatusUntilMillis > System.currentTimeMillis());
        profile.customStatus = statusSet ? customStatus : "";
        CustomStatusDialog dialog = profile.customStatusDialog;
        dialog.hint = "What's your status?";
        dialog.listHeader = "Recent";
        for (String status : recentStatuses) dialog.customStatusList.add(new CustomStatusItem(status));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.DoNotClear, "Don't clear"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Minutes30, "30 minutes"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Hours1, "1 hour"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Hours4, "4 hours"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Today, "Today"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.ThisWeek, "This week"));
        dialog.durationMenuItems.add(new CustomStatusDurationMenuItem(CustomStatusDurationPreset.Custom, "Custom"));
        dialog.selectedDurationPreset = statusSet ? customStatusPreset : CustomStatusDurationPreset.DoNotClear;
        dialog.expiryTime = statusSet ? customStatusUntilMillis : 0;
        dialog.maxDurationSeconds = MAX_STATUS_SECONDS;
        return profile;
    }

    @Implementation
    protected void setSelfDisplayNameNative(String name)
    {
        displayName = name;
    }

    @Implementation
    protected void setDndStatusNative(DndOption option, long period)
    {
        long length = seconds(option, period);
        dndUntilMillis = length > 0 ? System.currentTimeMillis() + length * 1000 : 0;
        busyUntilMillis = 0;
    }

    @Implementation
    protected void setBusyStatusNative(DndOption option, long period)
    {
        long length = seconds(option, period);
        busyUntilMillis = length > 0 ? System.currentTimeMillis() + length * 1000 : 0;
        dndUntilMillis = 0;
    }

    @Implementation
    protected void setCustomStatusNative(String text, CustomStatusDurationPreset preset, long expiryTime)
    {
        customStatus = text;
        customStatusPreset = preset;
        customStatusUntilMillis = text.isEmpty() ? 0 : statusEnd(preset, expiryTime);
        if (!text.isEmpty())
        {
            recentStatuses.remove(text);
            recentStatuses.add(0, text);
            while (recentStatuses.size() > 5) recentStatuses.remove(5);
        }
    }

    @Implementation
    protected void clearCustomStatusNative()
    {
        customStatus = "";
        customStatusPreset = CustomStatusDurationPreset.DoNotClear;
        customStatusUntilMillis = 0;
    }
}
