/*
 * The moves out of the notification settings page, as the navigation compiler writes them: to the
 * quiet hours, messaging, meetings and calling notification pages, and the device notification groups.
 */
package com.daltadex.teams.ui.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

/**
 * Holds static factories only; the private constructor keeps it from being created.
 */
public class NotificationSettingsFragmentDirections {
    private NotificationSettingsFragmentDirections() {
    }

    /**
     * Each factory returns directions that carry only an action id and no arguments. The
     * destination comes from that action in the navigation graph.
     */
    @NonNull
    public static NavDirections actionNotificationSettingsFragmentToQuietHoursSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_notificationSettingsFragment_to_quietHoursSettingsFragment);
    }

    /**
     * Nothing is passed along; the messaging page starts from its own state.
     */
    @NonNull
    public static NavDirections actionNotificationSettingsFragmentToGranularMessagingSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_notificationSettingsFragment_to_granularMessagingSettingsFragment);
    }

    @NonNull
    public static NavDirections actionNotificationSettingsFragmentToMeetingSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_notificationSettingsFragment_to_meetingSettingsFragment);
    }

    /**
     * Like its siblings, this returns a new directions object on each call.
     */
    @NonNull
    public static NavDirections actionNotificationSettingsFragmentToCallingSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_notificationSettingsFragment_to_callingSettingsFragment);
    }

    @NonNull
    public static NavDirections actionNotificationSettingsFragmentToDeviceNotificationSettingsFragment() {
        // This leads to the page of the device's notification groups.
        return new ActionOnlyNavDirections(R.id.action_notificationSettingsFragment_to_deviceNotificationSettingsFragment);
    }
}
