/*
 * Stands in for the native calling hub call history view model's item lookup: the items are the
 * calls of the stand-in call history (see ShadowCallHistoryViewModel), found by the session id of
 * their call or by their own id (the record's id). An item shows the other party and, below, what
 * the call was (incoming, outgoing, missed or declined) and its number. An id that no call has
 * gives an empty item. An item's details are rows: what the call was, its date and time, its
 * duration once it ended, and its number, or, for an account with several lines, its line (the
 * line's badge and number, which the item also carries for the hub's line filter). The hub's tabs list these items, newest first: all of them, or the missed
 * calls, of the pages of the history shown so far.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CallHistoryDirection;
import com.daltadex.scf.commonhead.models.CallHistoryDisposition;
import com.daltadex.scf.commonhead.models.CallHistoryItem;
import com.daltadex.scf.commonhead.models.CallHistoryRecord;
import com.daltadex.scf.commonhead.models.CallingHubTabType;
import com.daltadex.scf.commonhead.models.MultilineLabelData;
import com.daltadex.scf.commonhead.viewmodels.ICallingHubCallHistoryViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICallingHubCallHistoryViewModel.class)
public class ShadowCallingHubCallHistoryViewModel
{
    @Implementation
    protected CallHistoryItem getItemBySessionIdNative(String sessionId)
    {
        for (CallHistoryRecord record : ShadowCallHistoryViewModel.records())
        {
            if (record.sessionId.equals(sessionId)) return item(record);
        }
        return new CallHistoryItem();
    }

    @Implementation
    protected CallHistoryItem getItemByUUIDNative(String id)
    {
        for (CallHistoryRecord record : ShadowCallHistoryViewModel.records())
        {
            if (record.callHistoryRecordId.equals(id)) return item(record);
        }
        return new CallHistoryItem();
    }

    @Implementation
    protected List<CallHistoryItem> getItemsNative(CallingHubTabType tabType)
    {
        List<CallHistoryItem> items = new ArrayList<>();
        for (CallHistoryRecord record : ShadowCallHistoryViewModel.loaded())
        {
            if (tabType != CallingHubTabType.Missed || record.disposition == CallHistoryDisposition.Missed)
            {
                items.add(item(record));
            }
        }
        return items;
    }

    private static CallHistoryItem item(CallHistoryRecord record)
    {
        CallHistoryItem item = new CallHistoryItem();
        item.id = record.callHistoryRecordId;
        item.sessionId = record.sessionId;
        item.contactId = record.contactId;
        item.conversationId = record.conversationId;
        item.primaryTextLabel.text = record.primaryDisplayString;
        String kind = record.disposition == CallHistoryDisposition.Missed ? "Missed call"
                : record.disposition == CallHistoryDisposition.Declined ? "Declined call"
                : record.direction == CallHistoryDirection.Outgoing ? "Outgoing call" : "Incoming call";
        item.secondaryTextLabel.text = kind + ", " + record.callbackNumber;
        List<String> lines = ShadowMultiLineMenuViewModel.lines();
        if (record.lineId > 0 && record.lineId <= lines.size()) item.lineLabel = label(record.lineId, lines.get(record.lineId - 1));
        item.detailLabels.add(label(0, kind));
        item.detailLabels.add(label(0, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.US).format(new Date(record.startTime))));
        Long seconds = ShadowCallHistoryViewModel.duration(record);
        if (seconds != null) item.detailLabels.add(label(0, String.format(Locale.US, "Duration %d:%02d", seconds / 60, seconds % 60)));
        item.detailLabels.add(item.lineLabel.badgeColor > 0 ? item.lineLabel : label(0, record.callbackNumber));
        return item;
    }

    private static MultilineLabelData label(int badge, String text)
    {
        MultilineLabelData label = new MultilineLabelData();
        label.badgeColor = badge;
        label.label = text;
        return label;
    }
}
