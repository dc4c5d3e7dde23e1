/*
 * Stands in for the native calendar picker view model's choice of calendars: the core keeps which
 * calendars the user chose to show, as the app last handed them on (updateCalendars), for the run,
 * and hands them back; reset between tests.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Calendar;
import com.daltadex.scf.commonhead.models.CalendarContainer;
import com.daltadex.scf.commonhead.viewmodels.ICalendarPickerViewModel;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ICalendarPickerViewModel.class)
public class ShadowCalendarPickerViewModel
{
    private static ArrayList<CalendarContainer> kept = new ArrayList<>();

    @Resetter
    public static void reset()
    {
        kept = new ArrayList<>();
    }

    @Implementation
    protected ArrayList<CalendarContainer> getCalendarsNative()
    {
        return copy(kept);
    }

    @Implementation
    protected void updateCalendarsNative(ArrayList<CalendarContainer> calendars)
    {
        kept = copy(calendars);
    }

    /** A copy, as the core keeps its own: the app goes on changing the calendars it handed over. */
    private static ArrayList<CalendarContainer> copy(ArrayList<CalendarContainer> containers)
    {
        ArrayList<CalendarContainer> result = new ArrayList<>();
        for (CalendarContainer container : containers)
        {
            CalendarContainer c = new CalendarContainer();
            c.title = container.title;
            c.calendars = new ArrayList<>();
            for (Calendar calendar : container.calendars)
            {
                Calendar k = new Calendar();
                k.calendarId = calendar.calendarId;
                k.displayName = calendar.displayName;
                k.color = calendar.color;
                k.isEnabled = calendar.isEnabled;
                c.calendars.add(k);
            }
            result.add(c);
        }
        return result;
    }
}
