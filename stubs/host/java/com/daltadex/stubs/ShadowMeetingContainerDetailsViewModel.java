/*
 * Stands in for the native meeting container details view model (the meeting service, which keeps
 * each meeting's recap, is not rebuilt). A meeting container is a meeting the stand-in meetings view
 * model holds (see ShadowMeetingsViewModel), found by its meeting id: its details are the meeting's
 * subject, times, description, link and invitees. Its summary is the one the service delivered
 * (summarize), else one made from what was said in the meeting's call (its captions) with what was written in its chat as the action items, with the notes and action items users edited since, each edit naming its editor (the
 * signed-in user); only the meeting's organizer may edit. The user's feedback on each part of the
 * summary is kept too. Every registered front hears the summary and the feedback change. The
 * meeting's transcript is what the service transcribed (transcribe: who spoke, when, what), else its call's captions, and its
 * chat is the conversation the meeting's chat was held in (chat), else its call's Everyone chat. All is kept for the run (reset
 * between tests).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CaptionItem;
import com.daltadex.scf.commonhead.models.EditedMeetingActionItems;
import com.daltadex.scf.commonhead.models.EditedMeetingNotes;
import com.daltadex.scf.commonhead.models.MeetingActionItem;
import com.daltadex.scf.commonhead.models.MeetingContainerDetails;
import com.daltadex.scf.commonhead.models.MeetingContainerDetailsRecording;
import com.daltadex.scf.commonhead.models.MeetingInvitee;
import com.daltadex.scf.commonhead.models.MeetingSummaryContent;
import com.daltadex.scf.commonhead.models.MeetingSummaryFeedback;
import com.daltadex.scf.commonhead.models.MeetingSummaryFeedbackInfo;
import com.daltadex.scf.commonhead.models.MeetingSummaryType;
import com.daltadex.scf.commonhead.models.MeetingTranscript;
import com.daltadex.scf.commonhead.models.MeetingTranscriptItem;
import com.daltadex.scf.commonhead.models.ParticipantListGroup;
import com.daltadex.scf.commonhead.models.ParticipantListItem;
import com.daltadex.scf.commonhead.models.AiUserFeedbackModel;
import com.daltadex.scf.commonhead.viewmodels.IMeetingContainerDetailsViewModel;
import com.daltadex.scf.commonhead.viewmodels.IMeetingContainerDetailsViewModelCallback;

import java.util.ArrayList;
import java.util.UUID;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IMeetingContainerDetailsViewModel.class)
public class ShadowMeetingContainerDetailsViewModel
{
    /** One meeting's summary as the service keeps it. */
    private static final class Summary
    {
        final String id = java.util.UUID.randomUUID().toString();
        String notes = "";
        String editedNotes = "";
        String notesEditor = "";
        String actionItems = "";
        String editedActionItems = "";
        String actionItemsEditor = "";
    }

    private static final Map<String, Summary> summaries = new ConcurrentHashMap<>();
    private static final Map<String, MeetingSummaryFeedback> feedback = new ConcurrentHashMap<>();
    private static final List<IMeetingContainerDetailsViewModelCallback> callbacks = new CopyOnWriteArrayList<>();
    private static final Map<String, List<MeetingTranscriptItem>> transcripts = new ConcurrentHashMap<>();
    private static final Map<String, String> chats = new ConcurrentHashMap<>();

    private IMeetingContainerDetailsViewModelCallback callback;

    @Resetter
    public static void reset()
    {
        summaries.clear();
        feedback.clear();
        callbacks.clear();
        transcripts.clear();
        chats.clear();
    }

    /** The service transcribed what [speaker] said at [time] (as the meeting's clock shows it) in the meeting. */
    public static void transcribe(String containerId, String speaker, String time, String text)
    {
        MeetingTranscriptItem item = new MeetingTranscriptItem();
        item.contactId = java.util.UUID.nameUUIDFromBytes(speaker.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        item.contactName = speaker;
        item.speakerTime = time;
        item.content = text;
        transcripts.computeIfAbsent(containerId, id -> new CopyOnWriteArrayList<>()).add(item);
    }

    /** The meeting's chat was held in the conversation [conversationId]. */
    public static void chat(String containerId, String conversationId)
    {
        chats.put(containerId, conversationId);
    }

    @Implementation
    protected MeetingTranscript getMeetingTranscriptNative(String meetingContainerId)
    {
        MeetingTranscript transcript = new MeetingTranscript();
        transcript.transcriptItems.addAll(transcripts.getOrDefault(meetingContainerId, new ArrayList<>()));
        // Else the transcript is what was said in the meeting's call while it was transcribed (its captions).
        ShadowMeetingsViewModel.Entry meeting = ShadowMeetingsViewModel.find(meetingContainerId);
        if (transcript.transcriptItems.isEmpty() && meeting != null)
        {
            for (CaptionItem caption : ShadowClosedCaptionViewModel.captions(UUID.fromString(meeting.callId)))
            {
                MeetingTranscriptItem item = new MeetingTranscriptItem();
                item.contactId = UUID.nameUUIDFromBytes(caption.displayName.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                item.contactName = caption.displayName;
                item.speakerTime = String.format(java.util.Locale.US, "%02d:%02d", caption.timeStamp / 60000, caption.timeStamp / 1000 % 60);
                item.content = caption.content;
                transcript.transcriptItems.add(item);
            }
        }
        transcript.searchPlaceholderText = "Search transcript";
        return transcript;
    }

    /** The meeting's chat: the one the service names, else the Everyone chat of the meeting's call. */
    @Implementation
    protected String getInMeetingChatIdNative(String containerId)
    {
        return chatOf(containerId);
    }

    private static String chatOf(String containerId)
    {
        ShadowMeetingsViewModel.Entry meeting = ShadowMeetingsViewModel.find(containerId);
        String everyone = meeting == null ? "" : UUID.nameUUIDFromBytes((meeting.callId + "/" + new UUID(0L, 0L))
                .getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
        return chats.getOrDefault(containerId, everyone);
    }

    /** The service's AI summary of a meeting that has ended: its notes and action items (HTML). */
    public static void summarize(String containerId, String notes, String actionItems)
    {
        Summary summary = summaries.computeIfAbsent(containerId, id -> new Summary());
        summary.notes = notes;
        summary.actionItems = actionItems;
        notifySummary(containerId);
    }

    private static MeetingSummaryContent content(String containerId)
    {
        Summary summary = summaries.computeIfAbsent(containerId, id -> new Summary());
        ShadowMeetingsViewModel.Entry meeting = ShadowMeetingsViewModel.find(containerId);
        if (summary.notes.isEmpty() && meeting != null)
        {
            summary.notes = said(meeting);
        }
        MeetingSummaryContent content = new MeetingSummaryContent();
        content.meetingContainerId = containerId;
        content.summaryId = summary.id;
        content.hasEditPrivilege = meeting != null && meeting.organizedBySelf;
        content.meetingNotes.aiGeneratedContent = summary.notes;
        content.meetingNotes.editedContent = summary.editedNotes;
        content.meetingNotes.editor.displayName = summary.notesEditor;
        String actionItems = summary.actionItems.isEmpty() && meeting != null ? written(containerId) : summary.actionItems;
        if (!actionItems.isEmpty() || !summary.editedActionItems.isEmpty())
        {
            MeetingActionItem item = new MeetingActionItem();
            item.aiGeneratedContent = actionItems;
            item.editedContent = summary.editedActionItems;
            item.editor.displayName = summary.actionItemsEditor;
            content.actionItems.add(item);
        }
        return content;
    }

    /** The summary made from what was said in the meeting's call (its captions), each line with its speaker, as HTML; "" when nothing was. */
    private static String said(ShadowMeetingsViewModel.Entry meeting)
    {
        StringBuilder notes = new StringBuilder();
        for (CaptionItem caption : ShadowClosedCaptionViewModel.captions(UUID.fromString(meeting.callId)))
        {
            notes.append("<li>").append(android.text.TextUtils.htmlEncode(caption.displayName + ": " + caption.content)).append("</li>");
        }
        return notes.length() == 0 ? "" : "<ul>" + notes + "</ul>";
    }

    /** The action items taken from what was written in the meeting's chat, each line with its writer, as HTML; "" when nothing was. */
    private static String written(String containerId)
    {
        StringBuilder items = new StringBuilder();
        for (com.daltadex.scf.commonhead.models.MessageDetails message : ShadowMessagesList.messages(UUID.fromString(chatOf(containerId))))
        {
            items.append("<li>").append(android.text.TextUtils.htmlEncode(message.senderName + ": " + message.messageText)).append("</li>");
        }
        return items.length() == 0 ? "" : "<ul>" + items + "</ul>";
    }

    private static void notifySummary(String containerId)
    {
        for (IMeetingContainerDetailsViewModelCallback cb : callbacks)
        {
            cb.onContainerMeetingSummaryUpdatedNative(content(containerId));
        }
    }

    @Implementation
    protected void registerNative(IMeetingContainerDetailsViewModelCallback cb)
    {
        callback = cb;
        callbacks.add(cb);
    }

    @Implementation
    protected void unregisterNative()
    {
        callbacks.remove(callback);
        callback = null;
    }

    @Implementation
    protected boolean isValidMeetingContainerNative(String meetingContainerId)
    {
        return ShadowMeetingsViewModel.find(meetingContainerId) != null;
    }

    @Implementation
    protected MeetingContainerDetails getMeetingContainerDetailsNative(String meetingContainerId)
    {
        ShadowMeetingsViewModel.Entry meeting = ShadowMeetingsViewModel.find(meetingContainerId);
        if (meeting == null)
        {
            return null;
        }
        MeetingContainerDetails details = new MeetingContainerDetails();
        details.containerId = meetingContainerId;
        details.title = meeting.subject;
        details.startTime = meeting.startTime;
        details.endTime = meeting.endTime;
        details.description = meeting.description;
        details.meetingLink = meeting.meetingLink == null ? "" : meeting.meetingLink;
        ParticipantListGroup group = new ParticipantListGroup();
        group.groupHeader.groupName = "Invited";
        for (MeetingInvitee invitee : meeting.invitees)
        {
            ParticipantListItem item = new ParticipantListItem();
            item.displayString = invitee.displayName;
            group.participants.add(item);
        }
        details.participantGroups.add(group);
        return details;
    }

    /** A meeting has a summary once the service delivered one, or once anything was said in its call. */
    @Implementation
    protected boolean isMeetingSummaryAvailableNative(String meetingContainerId)
    {
        ShadowMeetingsViewModel.Entry meeting = ShadowMeetingsViewModel.find(meetingContainerId);
        return summaries.containsKey(meetingContainerId) || meeting != null && !said(meeting).isEmpty();
    }

    /** Sends the summary to the fronts; false for a container that is no meeting. */
    @Implementation
    protected boolean getMeetingContainerMeetingSummaryNative(String meetingContainerId)
    {
        if (ShadowMeetingsViewModel.find(meetingContainerId) == null)
        {
            return false;
        }
        notifySummary(meetingContainerId);
        return true;
    }

    private static boolean mayEdit(String containerId)
    {
        ShadowMeetingsViewModel.Entry meeting = ShadowMeetingsViewModel.find(containerId);
        return meeting != null && meeting.organizedBySelf;
    }

    @Implementation
    protected boolean updateMeetingSummaryNotesNative(EditedMeetingNotes notesModel)
    {
        if (!mayEdit(notesModel.meetingContainerId))
        {
            return false;
        }
        Summary summary = summaries.computeIfAbsent(notesModel.meetingContainerId, id -> new Summary());
        summary.editedNotes = notesModel.content;
        summary.notesEditor = ShadowProfileViewModel.displayName();
        notifySummary(notesModel.meetingContainerId);
        return true;
    }

    @Implementation
    protected boolean updateMeetingSummaryActionItemsNative(EditedMeetingActionItems actionItemsModel)
    {
        if (!mayEdit(actionItemsModel.meetingContainerId))
        {
            return false;
        }
        Summary summary = summaries.computeIfAbsent(actionItemsModel.meetingContainerId, id -> new Summary());
        summary.editedActionItems = actionItemsModel.content;
        summary.actionItemsEditor = ShadowProfileViewModel.displayName();
        notifySummary(actionItemsModel.meetingContainerId);
        return true;
    }

    private static void notifyFeedback(String containerId, MeetingSummaryType type)
    {
        MeetingSummaryFeedbackInfo info = new MeetingSummaryFeedbackInfo();
        info.meetingContainerId = containerId;
        info.type = type;
        info.feedback = feedback.getOrDefault(containerId + "/" + type, MeetingSummaryFeedback.None);
        for (IMeetingContainerDetailsViewModelCallback cb : callbacks)
        {
            cb.onContainerMeetingSummaryFeedbackUpdatedNative(info);
        }
    }

    @Implementation
    protected boolean getFeedbackNative(String meetingContainerId, String summaryId, MeetingSummaryType type, String feedbackId)
    {
        notifyFeedback(meetingContainerId, type);
        return true;
    }

    /** Keeps the user's feedback (the comment names it: None, Like or Dislike). */
    @Implementation
    protected boolean reportFeedbackNative(String meetingContainerId, String summaryId, MeetingSummaryType type, String summaryTimestamp,
            String comment, AiUserFeedbackModel aiUserFeedbackModel)
    {
        feedback.put(meetingContainerId + "/" + type, MeetingSummaryFeedback.valueOf(comment));
        notifyFeedback(meetingContainerId, type);
        return true;
    }

    /** The meeting's recordings are those the stand-in meeting recording view model keeps. */
    @Implementation
    protected boolean getMeetingContainerRecordingsNative(String meetingContainerId)
    {
        ArrayList<MeetingContainerDetailsRecording> out = new ArrayList<>();
        for (ShadowMeetingRecordingViewModel.Kept kept : ShadowMeetingRecordingViewModel.recordingsOf(meetingContainerId))
        {
            MeetingContainerDetailsRecording recording = new MeetingContainerDetailsRecording();
            recording.recordingId = kept.id;
            recording.titleSection = kept.title;
            out.add(recording);
        }
        if (callback != null)
        {
            callback.onContainerRecordingsUpdatedNative(out);
        }
        return true;
    }
}
