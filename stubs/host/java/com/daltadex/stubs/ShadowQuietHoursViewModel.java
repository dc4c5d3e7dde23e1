/*
 * Stands in for the native quiet hours view model (the service that keeps the user's quiet hours
 * is not rebuilt): it keeps the daily quiet hours (off at first, 22:00 to 07:00) and the custom
 * ones (off at first, no day picked) as the user saves them, and hands out a fresh copy of them on
 * each read, as the core sends a new model. The settings are the user's, so the core keeps them
 * for the signed-in user (ShadowCoreFramework.keep), for a new start too.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.DayType;
import com.daltadex.scf.commonhead.models.MobileQuietHoursInfo;
import com.daltadex.scf.commonhead.models.QuietHoursTime;
import com.daltadex.scf.commonhead.models.SavedQuietHoursRange;
import com.daltadex.scf.commonhead.viewmodels.IQuietHoursViewModel;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IQuietHoursViewModel.class)
public class ShadowQuietHoursViewModel
{
    private static QuietHoursTime time(int hour, int minute)
    {
        QuietHoursTime time = new QuietHoursTime();
        time.hour = hour;
        time.minute = minute;
        return time;
    }

    /** A range as the core keeps it: its day ("-" for every day), then its start and end as hour:minute. */
    private static String text(SavedQuietHoursRange range)
    {
        return (range.day == null ? "-" : range.day.name()) + " " + range.start.hour + ":" + range.start.minute + " " + range.end.hour + ":" + range.end.minute;
    }

    private static SavedQuietHoursRange range(String text)
    {
        String[] parts = text.split("[ :]");
        SavedQuietHoursRange range = new SavedQuietHoursRange();
        range.day = parts[0].equals("-") ? null : DayType.valueOf(parts[0]);
        range.start = time(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        range.end = time(Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
        return range;
    }

    @Implementation
    protected MobileQuietHoursInfo getQuietHoursInfoNative()
    {
        MobileQuietHoursInfo info = new MobileQuietHoursInfo();
        info.heading = "Manage quiet hours";
        info.dailyEnabled = ShadowCoreFramework.kept("quietHoursDaily", false);
        info.dailyState = range(ShadowCoreFramework.kept("quietHoursDailyRange", "- 22:0 7:0"));
        info.customEnabled = ShadowCoreFramework.kept("quietHoursCustom", false);
        for (String range : ShadowCoreFramework.keptAll("quietHoursCustomRanges")) info.customRanges.add(range(range));
        return info;
    }

    @Implementation
    protected void setDailyEnabledNative(boolean enabled)
    {
        ShadowCoreFramework.keep("quietHoursDaily", enabled);
    }

    @Implementation
    protected void saveDailyNative(SavedQuietHoursRange range)
    {
        ShadowCoreFramework.keep("quietHoursDailyRange", text(range));
    }

    @Implementation
    protected void setCustomEnabledNative(boolean enabled)
    {
        ShadowCoreFramework.keep("quietHoursCustom", enabled);
    }

    @Implementation
    protected void saveCustomNative(ArrayList<SavedQuietHoursRange> ranges)
    {
        ArrayList<String> kept = new ArrayList<>();
        for (SavedQuietHoursRange range : ranges) kept.add(text(range));
        ShadowCoreFramework.keepAll("quietHoursCustomRanges", kept);
    }
}
