/*
 * The arguments of the meeting link picker, in the form the navigation's argument classes take: the
 * user's personal room link ("" when the user has none) and whether it is the link picked now.
 */
package com.daltadex.teams.ui.meetings.scheduling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class MeetingScheduleLinkFragmentArgs implements NavArgs {
    @NonNull
    private final String pmrLink;
    private final boolean pmrSelected;

    private MeetingScheduleLinkFragmentArgs(@NonNull String pmrLink, boolean pmrSelected) {
        this.pmrLink = pmrLink;
        this.pmrSelected = pmrSelected;
    }

    @NonNull
    public static MeetingScheduleLinkFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(MeetingScheduleLinkFragmentArgs.class.getClassLoader());
        String link = bundle.getString("pmrLink");
        return new MeetingScheduleLinkFragmentArgs(link == null ? "" : link, bundle.getBoolean("pmrSelected"));
    }

    @NonNull
    public String getPmrLink() {
        return pmrLink;
    }

    public boolean getPmrSelected() {
        return pmrSelected;
    }
}
