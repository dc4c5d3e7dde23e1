/*
 * Stands in for the native meeting encryption info view model (the meeting and media servers are not
 * rebuilt). Set on a call, it reports the encryption of the meeting the call is in, from what
 * ShadowCallViewModel holds of it: its connections to the servers are encrypted, and, when the
 * meeting is encrypted end to end, so is its media, with a security code that every participant of
 * the meeting works out alike (from the meeting's number, as the stand-in holds no keys). The
 * services that take part in the meeting (each "service: participants" as the meeting holds it) are
 * listed for the services page.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.EncryptedConnectionStatus;
import com.daltadex.scf.commonhead.models.EncryptedConnectionType;
import com.daltadex.scf.commonhead.models.MeetingEncryptionInfo;
import com.daltadex.scf.commonhead.viewmodels.IMeetingEncryptionInfoViewModel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMeetingEncryptionInfoViewModel.class)
public class ShadowMeetingEncryptionInfoViewModel
{
    private UUID callId;

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
    }

    @Implementation
    protected MeetingEncryptionInfo getMeetingEncryptionInfoNative()
    {
        MeetingEncryptionInfo info = new MeetingEncryptionInfo();
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        ShadowCallViewModel.Meeting meeting = call == null ? null : call.meeting;
        if (meeting == null) return info;
        info.serverConnectionLabel = "Server connection";
        info.serverConnection = "Encrypted";
        info.mediaConnectionLabel = "Media connection";
        info.mediaConnection = meeting.endToEndEncrypted ? "Encrypted end to end" : "Encrypted";
        info.showEncryptedConnections = meeting.endToEndEncrypted;
        info.showSecurityCodeInfo = meeting.endToEndEncrypted;
        if (meeting.endToEndEncrypted)
        {
            info.encryptedConnections.label = "End-to-end encryption";
            EncryptedConnectionStatus media = new EncryptedConnectionStatus();
            media.encryptedConnectionType = EncryptedConnectionType.EndToEnd;
            media.statusText = "Audio, video and shared content are encrypted end to end";
            info.encryptedConnections.zeroTrustEncryptedConnectionsStatus.add(media);
            info.securityCodeInfo.label = "Security code";
            info.securityCodeInfo.securityCode = securityCode(meeting.number);
        }
        if (!meeting.services.isEmpty())
        {
            info.servicesInfo.highlightText = "Active services in this meeting are listed below";
            info.servicesInfo.participantsLabel = "Participants";
            info.servicesInfo.participantsText = "Some participants are connected through a service";
            info.servicesInfo.serviceDetailsText = "Service and participants details";
            info.servicesInfo.serviceDetailsTip = String.join("\n", meeting.services);
        }
        return info;
    }

    /** Twelve digits in groups of four, the same for everyone in the meeting. */
    private static String securityCode(String meetingNumber)
    {
        try
        {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(meetingNumber.getBytes(StandardCharsets.UTF_8));
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 12; i++)
            {
                if (i > 0 && i % 4 == 0) code.append(' ');
                code.append((hash[i] & 0xff) % 10);
            }
            return code.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
