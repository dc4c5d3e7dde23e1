/*
 * Lists the sources a notification can come from. Unknown must stay first because
 * NotificationInfo's defaults take values()[0].
 */
package com.daltadex.scf.commonhead.models;

public enum NotificationOrigin {
    /**
     * Unknown or unspecified notification type
     */
    Unknown,
    /**
     * Conversation room messages
     */
    Conversation,
    Locus,
    Jabber,
    Bwc,
    MeetingContainer,
    Reminder,
    /**
     * Notifications of new SMS
     */
    Sms,
    /**
     * Notifications of new recording
     */
    CallRecording,
    /**
     * Notifications of upcoming meetings
     */
    MeetingReminder,
    RequestLogs
}
