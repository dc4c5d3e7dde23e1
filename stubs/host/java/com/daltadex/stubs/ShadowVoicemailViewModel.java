/*
 * Stands in for the native voicemail view model (the core's voicemail service is not rebuilt). It
 * keeps the voicemails delivered to the user (deliver, as the service would push them), newest
 * first. Playing a voicemail plays it on the device's speaker (the one playing is kept; Play again
 * pauses it, and the voicemail tells the player's state and position) and marks it read; a voicemail can be marked read or unread, and deleting one moves it to the trash. A
 * voicemail in the trash can be recovered, and emptying the trash deletes those for good.
 * A voicemail the user recorded (an MPEG-4 file, as the device's microphone writes it) is sent to
 * the user's contacts picked, and listed in the sent folder under their names.
 * A voicemail's sender is the user's contact it names, or the contact of the sender's name; the
 * direct conversation with a sender who is a contact is the user's one-to-one with them
 * (ShadowConversationInfoViewModel); a sender who is no contact has none.
 * The voicemails and conversations belong to the running app: a new app (a new test) starts with
 * none.
 */
package com.daltadex.stubs;

import android.app.Application;
import android.os.SystemClock;

import com.daltadex.scf.commonhead.models.VoicemailRecord;
import com.daltadex.scf.commonhead.viewmodels.IVoicemailViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IVoicemailViewModel.class)
public class ShadowVoicemailViewModel
{
    private static final List<VoicemailRecord> voicemails = new ArrayList<>();
    private static final List<VoicemailRecord> sent = new ArrayList<>();
    private static Application owner;
    private static String playing;
    private static long playingSince;
    private static final Map<String, Long> positions = new HashMap<>();

    /** A voicemail arrives for the user. */
    public static void deliver(VoicemailRecord record)
    {
        forThisApp();
        voicemails.add(0, record);
    }

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            voicemails.clear();
            sent.clear();
            playing = null;
            positions.clear();
        }
    }

    @Implementation
    protected ArrayList<VoicemailRecord> getVoicemailsNative()
    {
        forThisApp();
        // Each read hands out new records, as the core sends a new model, so a changed voicemail differs from the one shown.
        ArrayList<VoicemailRecord> copies = new ArrayList<>();
        for (VoicemailRecord record : voicemails)
        {
            VoicemailRecord copy = new VoicemailRecord();
            copy.recordId = record.recordId;
            copy.sender.displayName = record.sender.displayName;
            copy.sender.contactId = senderContactId(record);
            copy.subject = record.subject;
            copy.transcription = record.transcription;
            copy.isRead = record.isRead;
            copy.isUrgent = record.isUrgent;
            copy.isSecure = record.isSecure;
            copy.isDeleted = record.isDeleted;
            copy.timeStamp = record.timeStamp;
            copy.duration = record.duration;
            copy.lineModel = record.lineModel;
            copy.playbackText = record.playbackText;
            copies.add(copy);
        }
        return copies;
    }

    @Implementation
    protected void recoverVoicemailNative(String recordId)
    {
        forThisApp();
        for (VoicemailRecord record : voicemails)
        {
            if (record.recordId.equals(recordId)) record.isDeleted = false;
        }
    }

    @Implementation
    protected UUID getSenderConversationIdNative(String recordId)
    {
        VoicemailRecord record = find(recordId);
        if (record == null || senderContactId(record).isEmpty()) return null;
        return ShadowConversationInfoViewModel.oneToOne(record.sender.displayName);
    }

    /** The id of the user's contact who left the voicemail: the one it names, else the contact of the sender's name, else none (""). */
    private static String senderContactId(VoicemailRecord record)
    {
        if (!record.sender.contactId.isEmpty()) return record.sender.contactId;
        UUID contact = ShadowContactListViewModel.contactId(record.sender.displayName);
        return contact == null ? "" : contact.toString();
    }

    /** The record id of the voicemail playing, or null. */
    public static String playing()
    {
        forThisApp();
        return playing;
    }

    private static VoicemailRecord find(String recordId)
    {
        forThisApp();
        for (VoicemailRecord record : voicemails)
        {
            if (record.recordId.equals(recordId)) return record;
        }
        return null;
    }

    @Implementation
    protected void playVoicemailNative(String recordId)
    {
        VoicemailRecord record = find(recordId);
        if (record == null) return;
        // One voicemail plays at a time: Play starts it where it stopped (another one pauses), Play again pauses it.
        long now = SystemClock.uptimeMillis();
        VoicemailRecord before = playing == null ? null : find(playing);
        if (before != null) played(before, positions.merge(before.recordId, now - playingSince, Long::sum), "Paused");
        if (record == before)
        {
            playing = null;
        }
        else
        {
            playing = recordId;
            playingSince = now;
            played(record, positions.getOrDefault(recordId, 0L), "Playing");
        }
        record.isRead = true;
    }

    /** The player's state [state] and [position] on the voicemail, as the details show them. */
    private static void played(VoicemailRecord record, long position, String state)
    {
        long seconds = Math.min(position, record.duration) / 1000;
        record.playbackText = String.format(Locale.US, "%s %d:%02d", state, seconds / 60, seconds % 60);
    }

    @Implementation
    protected void markVoicemailReadNative(String recordId, boolean isRead)
    {
        VoicemailRecord record = find(recordId);
        if (record != null) record.isRead = isRead;
    }

    @Implementation
    protected void deleteVoicemailNative(String recordId)
    {
        VoicemailRecord record = find(recordId);
        if (record == null) return;
        record.isDeleted = true;
        if (recordId.equals(playing)) playing = null;
    }

    /**
     * Sends the voicemail recorded in the MPEG-4 file [filePath] (its length read from its movie
     * header) to the user's contacts [contactIds]: the sent folder lists it under their names. A
     * file that holds no recording, or no contact, sends nothing.
     */
    @Implementation
    protected boolean sendVoicemailNative(ArrayList<String> contactIds, String filePath)
    {
        forThisApp();
        long duration = recordedMillis(filePath);
        List<String> names = new ArrayList<>();
        for (com.daltadex.scf.commonhead.models.Group group : ShadowContactListViewModel.groups())
        {
            for (com.daltadex.scf.commonhead.models.BuddyContact contact : group.contacts)
            {
                if (contactIds.contains(contact.contactId) && !names.contains(contact.displayName)) names.add(contact.displayName);
            }
        }
        if (duration < 0 || names.isEmpty()) return false;
        VoicemailRecord record = new VoicemailRecord();
        record.recordId = "sent-" + UUID.randomUUID();
        record.sender.displayName = String.join(", ", names);
        record.sender.contactId = contactIds.get(0);
        record.subject = "Voicemail to " + record.sender.displayName;
        record.isRead = true;
        record.timeStamp = System.currentTimeMillis();
        record.duration = duration;
        sent.add(0, record);
        return true;
    }

    @Implementation
    protected ArrayList<VoicemailRecord> getSentVoicemailsNative()
    {
        forThisApp();
        return new ArrayList<>(sent);
    }

    /** The length in milliseconds of the recording in the MPEG-4 file at [path] (its movie header's duration over its timescale), or -1 for none. */
    private static long recordedMillis(String path)
    {
        try
        {
            byte[] bytes = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
            for (int i = 0; i + 24 <= bytes.length; i++)
            {
                if (bytes[i] == 'm' && bytes[i + 1] == 'v' && bytes[i + 2] == 'h' && bytes[i + 3] == 'd')
                {
                    java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(bytes, i + 4, 20);
                    header.position(i + 4 + 12);
                    long timescale = header.getInt();
                    return timescale <= 0 ? -1 : (header.getInt() & 0xffffffffL) * 1000 / timescale;
                }
            }
        }
        catch (java.io.IOException | RuntimeException e)
        {
            // no file
        }
        return -1;
    }

    @Implementation
    protected void emptyTrashNative()
    {
        forThisApp();
        voicemails.removeIf(record -> record.isDeleted);
    }
}
