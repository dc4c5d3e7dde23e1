/*
 * Stands in for the native meeting options view model (the meeting service is not rebuilt). Set on
 * a call, it lists the options of the meeting the call is in, from what ShadowCallViewModel holds of
 * it (each option by name, on or off, in name order under one title row), and applying the rows
 * sets the meeting's options to their states. The stand-in's meetings have no AI assistant, so the
 * screen gets no tabs.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MeetingOptionInfo;
import com.daltadex.scf.commonhead.models.MeetingOptionItem;
import com.daltadex.scf.commonhead.models.MeetingOptionItemStyle;
import com.daltadex.scf.commonhead.viewmodels.IMeetingOptionsViewModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMeetingOptionsViewModel.class)
public class ShadowMeetingOptionsViewModel
{
    private UUID callId;

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
    }

    @Implementation
    protected MeetingOptionInfo getMeetingOptionInfoNative()
    {
        MeetingOptionInfo info = new MeetingOptionInfo();
        info.meetingOptionTitle = "Meeting options";
        return info;
    }

    @Implementation
    protected ArrayList<MeetingOptionItem> getMeetingSettingsNative()
    {
        ArrayList<MeetingOptionItem> items = new ArrayList<>();
        ShadowCallViewModel.Meeting meeting = meeting();
        if (meeting == null || meeting.options.isEmpty()) return items;
        MeetingOptionItem title = new MeetingOptionItem();
        title.style = MeetingOptionItemStyle.Title;
        title.text = "Options for everyone in the meeting";
        items.add(title);
        for (Map.Entry<String, Boolean> option : new TreeMap<>(meeting.options).entrySet())
        {
            MeetingOptionItem item = new MeetingOptionItem();
            item.id = option.getKey();
            item.text = option.getKey();
            item.isOn = option.getValue();
            items.add(item);
        }
        return items;
    }

    @Implementation
    protected void applyMeetingSettingsNative(ArrayList<MeetingOptionItem> items)
    {
        ShadowCallViewModel.Meeting meeting = meeting();
        if (meeting == null) return;
        for (MeetingOptionItem item : items)
        {
            if (meeting.options.containsKey(item.id)) meeting.options.put(item.id, item.isOn);
        }
    }

    private ShadowCallViewModel.Meeting meeting()
    {
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        return call == null ? null : call.meeting;
    }
}
