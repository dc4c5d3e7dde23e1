/*
 * Stands in for the native transfer-call view model's hold and resume (the core's calling service
 * is not rebuilt). Each front keeps the call it was set on; putting that call on hold and resuming
 * it marks and clears it in the set of held calls, which the in-call screen's tests read. A blind
 * transfer hands the call to its destination (a contact), so the call ends here, and its screens
 * hear it. The transfer
 * screen's resources name the party the call is with (ShadowCallViewModel) as the one handed on.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.viewmodels.ITransferCallViewModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import com.daltadex.scf.commonhead.models.ParticipantListItem;
import com.daltadex.scf.commonhead.models.TransferCallViewResources;
import com.daltadex.scf.commonhead.viewmodels.ITransferCallViewModelCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ITransferCallViewModel.class)
public class ShadowTransferCallViewModel
{
    private static final Set<UUID> heldCalls = Collections.synchronizedSet(new HashSet<>());

    private UUID callId;
    private UUID destinationContactId;
    private ITransferCallViewModelCallback callback;

    @Implementation
    protected void registerNative(ITransferCallViewModelCallback handler)
    {
        callback = handler;
    }

    /** The transfer screen's resources: the call's other party is the one handed on. */
    @Implementation
    protected void fetchTransferCallViewInfoNative()
    {
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        if (callback == null || call == null) return;
        TransferCallViewResources resources = new TransferCallViewResources();
        resources.fromParticipant = new ParticipantListItem();
        resources.fromParticipant.contactId = call.remoteId;
        resources.fromParticipant.displayString = call.remoteName;
        callback.onTransferCallViewResourcesUpdateNative(resources);
    }

    @Implementation
    protected void setTransferCallIdNative(UUID id)
    {
        callId = id;
    }

    @Implementation
    protected void setTransferDestinationContactIdNative(UUID id, boolean warmTransferRequested)
    {
        destinationContactId = id;
    }

    @Implementation
    protected void doBlindTransferNative()
    {
        ShadowCallViewModel.Call call = callId == null || destinationContactId == null ? null : ShadowCallViewModel.call(callId);
        if (call == null) return;
        call.transferredTo = destinationContactId.toString();
        call.ended = true;
        call.endedAt = System.currentTimeMillis();
        ShadowCallViewModel.changed(call);
    }

    @Implementation
    protected void doAutoHoldNative()
    {
        if (callId != null) heldCalls.add(callId);
    }

    @Implementation
    protected void resumeFromAutoHoldNative()
    {
        if (callId != null) heldCalls.remove(callId);
    }

    /** Whether the call with this id is on hold. */
    public static boolean isOnHold(UUID id)
    {
        return heldCalls.contains(id);
    }

    @Resetter
    public static void reset()
    {
        heldCalls.clear();
    }
}
