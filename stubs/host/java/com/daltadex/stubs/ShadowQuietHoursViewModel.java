/*
 * Stands in for the native quiet hours view model (the service that keeps the user's quiet hours
 * is not rebuilt): it keeps the daily quiet hours (off at first, 22:00 to 07:00) and the custom
 * ones (off at first, no day picked) as the user saves them, and hands out a fresh copy of them on
 * each read, as the core sends a new model. The settings are the user's, so they are kept for the
 * run, as the core keeps them.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MobileQuietHoursInfo;
import com.daltadex.scf.commonhead.models.QuietHoursTime;
import com.daltadex.scf.commonhead.models.SavedQuietHoursRange;
import com.daltadex.scf.commonhead.viewmodels.IQuietHoursViewModel;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IQuietHoursViewModel.class)
public class ShadowQuietHoursViewModel
{
    private static boolean dailyEnabled;
    private static SavedQuietHoursRange daily;
    private static boolean customEnabled;
    private static ArrayList<SavedQuietHoursRange> custom;

    static
    {
        reset();
    }

    @Resetter
    public static void reset()
    {
        dailyEnabled = false;
        daily = new SavedQuietHoursRange();
        daily.start = time(22, 0);
        daily.end = time(7, 0);
        customEnabled = false;
        custom = new ArrayList<>();
    }

    private static QuietHoursTime time(int hour, int minute)
    {
        QuietHoursTime time = new QuietHoursTime();
        time.hour = hour;
        time.minute = minute;
        return time;
    }

    private static SavedQuietHoursRange copy(SavedQuietHoursRange range)
    {
        SavedQuietHoursRange out = new SavedQuietHoursRange();
        out.day = range.day;
        out.start = time(range.start.hour, range.start.minute);
        out.end = time(range.end.hour, range.end.minute);
        return out;
    }

    @Implementation
    protected MobileQuietHoursInfo getQuietHoursInfoNative()
    {
        MobileQuietHoursInfo info = new MobileQuietHoursInfo();
        info.heading = "Manage quiet hours";
        info.dailyEnabled = dailyEnabled;
        info.dailyState = copy(daily);
        info.customEnabled = customEnabled;
        for (SavedQuietHoursRange range : custom)
        {
            info.customRanges.add(copy(range));
        }
        return info;
    }

    @Implementation
    protected void setDailyEnabledNative(boolean enabled)
    {
        dailyEnabled = enabled;
    }

    @Implementation
    protected void saveDailyNative(SavedQuietHoursRange range)
    {
        daily = copy(range);
    }

    @Implementation
    protected void setCustomEnabledNative(boolean enabled)
    {
        customEnabled = enabled;
    }

    @Implementation
    protected void saveCustomNative(ArrayList<SavedQuietHoursRange> ranges)
    {
        custom = new ArrayList<>();
        for (SavedQuietHoursRange range : ranges)
        {
            custom.add(copy(range));
        }
    }
}
