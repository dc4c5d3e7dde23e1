/*
 * Stands in for the native reminders list view model (the messaging service, which keeps the
 * reminders a user sets on messages, is not rebuilt). It holds the reminders set for the run (reset
 * between tests): those the reminder screen sets (setReminder, on the message's text and its space's
 * title; a time of 0 removes it), or tests add with addReminder. It lays them out as the core does: the overdue ones (due
 * before now) under their header, then the pending ones under theirs, each group soonest first.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.ReminderRow;
import com.daltadex.scf.commonhead.models.ReminderRowType;
import com.daltadex.scf.commonhead.viewmodels.IRemindersListViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IRemindersListViewModel.class)
public class ShadowRemindersListViewModel
{
    private static final List<ReminderRow> reminders = new CopyOnWriteArrayList<>();

    @Resetter
    public static void reset()
    {
        reminders.clear();
    }

    /** A reminder on the message [messageId] ([text]) of a space, due at [dueAt] (ms since the epoch). */
    public static void addReminder(UUID conversationId, UUID messageId, String text, String spaceName, long dueAt)
    {
        ReminderRow row = new ReminderRow();
        row.rowType = ReminderRowType.Reminder;
        row.conversationId = conversationId;
        row.messageId = messageId;
        row.title = text;
        row.spaceName = spaceName;
        row.reminderTime = dueAt;
        reminders.add(row);
    }

    @Implementation
    protected void setReminderNative(UUID conversationId, UUID messageId, long reminderTime)
    {
        reminders.removeIf(r -> r.messageId.equals(messageId));
        MessageDetails message = ShadowMessagesList.find(conversationId, messageId);
        if (reminderTime > 0 && message != null)
        {
            addReminder(conversationId, messageId, message.messageText,
                    ShadowConversationInfoViewModel.title(conversationId), reminderTime);
        }
    }

    @Implementation
    protected List<ReminderRow> getReminderRowsNative()
    {
        long now = System.currentTimeMillis();
        List<ReminderRow> sorted = new ArrayList<>(reminders);
        sorted.sort(Comparator.comparingLong(r -> r.reminderTime));
        List<ReminderRow> out = new ArrayList<>();
        section(out, sorted, ReminderRowType.Overdue_Header, "Overdue", true, now);
        section(out, sorted, ReminderRowType.Pending_Header, "Pending", false, now);
        return out;
    }

    private static void section(List<ReminderRow> out, List<ReminderRow> sorted, ReminderRowType header, String title,
                                boolean overdue, long now)
    {
        List<ReminderRow> rows = new ArrayList<>();
        for (ReminderRow row : sorted)
        {
            if ((row.reminderTime < now) == overdue)
            {
                rows.add(row);
            }
        }
        if (!rows.isEmpty())
        {
            ReminderRow headerRow = new ReminderRow();
            headerRow.rowType = header;
            headerRow.title = title;
            out.add(headerRow);
            out.addAll(rows);
        }
    }
}
