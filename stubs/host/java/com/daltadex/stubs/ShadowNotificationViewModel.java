/*
 * Stands in for the native notification view model's meeting details: it keeps the callback that
 * the app registered, and a fetch answers through it for the meeting asked for. The stand-in core
 * has no calendar service behind it, so every meeting is answered as not found (success false),
 * as the core answers when the service has no such meeting; a reminder then stays as first posted.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.NotificationMeetingDetails;
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModel;
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModelCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(INotificationViewModel.class)
public class ShadowNotificationViewModel
{
    private INotificationViewModelCallback callback;

    @Implementation
    protected void registerNative(INotificationViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected void fetchNotificationMeetingDetailsNative(String meetingId, String eventId)
    {
        NotificationMeetingDetails details = new NotificationMeetingDetails();
        details.meetingId = meetingId;
        details.success = false;
        if (callback != null)
        {
            callback.onNotificationMeetingDetailsFetchedNative(details);
        }
    }
}
