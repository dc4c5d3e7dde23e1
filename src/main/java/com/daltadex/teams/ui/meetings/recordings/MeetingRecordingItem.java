/*
 * One row of a meetings' recordings list: a meeting container, and whether a date header goes
 * above it (the first container of each day).
 */
package com.daltadex.teams.ui.meetings.recordings;

import com.daltadex.scf.commonhead.models.MeetingContainerInfo;

public class MeetingRecordingItem {
    private final MeetingContainerInfo meetingContainerInfo;
    private final boolean showHeader;

    public MeetingRecordingItem(MeetingContainerInfo meetingContainerInfo, boolean showHeader) {
        this.meetingContainerInfo = meetingContainerInfo;
        this.showHeader = showHeader;
    }

    public MeetingContainerInfo getMeetingContainerInfo() {
        return meetingContainerInfo;
    }

    public boolean getShowHeader() {
        return showHeader;
    }
}
