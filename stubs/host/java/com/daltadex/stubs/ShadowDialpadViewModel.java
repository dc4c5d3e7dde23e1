/*
 * Stands in for the native dial pad view model (the core's calling service is not rebuilt). A call
 * to the number typed is placed at once through the app and goes into the stand-in call history
 * as an outgoing call; the call's id comes back to the app. Outgoing calls are placed through the
 * app, which the dial pad's mode label says.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CallHistoryDirection;
import com.daltadex.scf.commonhead.models.CallHistoryDisposition;
import com.daltadex.scf.commonhead.models.CallHistoryRecord;
import com.daltadex.scf.commonhead.models.DialpadData;
import com.daltadex.scf.commonhead.models.JoinCallInfo;
import com.daltadex.scf.commonhead.viewmodels.IDialpadViewModel;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IDialpadViewModel.class)
public class ShadowDialpadViewModel
{
    @Implementation
    protected DialpadData getDialpadDataNative()
    {
        DialpadData data = new DialpadData();
        data.outgoingCallerModeLabel = "Call through the app";
        return data;
    }

    @Implementation
    protected JoinCallInfo makeCallNative(String number, boolean isVideo)
    {
        JoinCallInfo info = new JoinCallInfo();
        info.callId = UUID.randomUUID().toString();

        CallHistoryRecord record = new CallHistoryRecord();
        record.callHistoryRecordId = UUID.randomUUID().toString();
        record.sessionId = info.callId;
        record.direction = CallHistoryDirection.Outgoing;
        record.disposition = CallHistoryDisposition.Initiated;
        record.startTime = System.currentTimeMillis();
        record.callbackNumber = number;
        record.primaryDisplayString = number;
        record.numberOfConsecutiveCalls = 1;
        ShadowCallHistoryViewModel.addCall(record);
        return info;
    }
}
