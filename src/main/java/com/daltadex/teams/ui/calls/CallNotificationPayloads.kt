/*
 * The typed payloads of two call notification events that CallNotificationChangedCallback hands
 * on: the alert that the meeting will end because one participant is left, and the change of the
 * user's breakout session indication. No handler reads their contents yet, so they carry none.
 */
package com.daltadex.teams.ui.calls

class EndMeetingOnOneParticipant

class BreakoutSessionIndication
