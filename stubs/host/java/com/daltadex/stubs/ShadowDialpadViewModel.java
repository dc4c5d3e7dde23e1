/*
 * Stands in for the native dial pad view model (the core's calling service is not rebuilt). A call
 * to the number typed is placed at once through the app (in the phone's dialer mode, the phone's
 * dialer places it) and goes into the stand-in call history
 * as an outgoing call; the call's id comes back to the app. The dial pad's mode label names the
 * preferred dialing mode the user chose (see ShadowPreferredDialingModeViewModel), and its caller
 * line shortcut the line calls go out from (see ShadowMultiLineMenuViewModel).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.DialpadData;
import com.daltadex.scf.commonhead.models.JoinCallInfo;
import com.daltadex.scf.commonhead.viewmodels.IDialpadViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IDialpadViewModel.class)
public class ShadowDialpadViewModel
{
    @Implementation
    protected DialpadData getDialpadDataNative()
    {
        DialpadData data = new DialpadData();
        data.outgoingCallerModeLabel = ShadowPreferredDialingModeViewModel.selectedLabel();
        data.callerLineInfoShortcutData = ShadowMultiLineMenuViewModel.shortcutData();
        return data;
    }

    @Implementation
    protected JoinCallInfo makeCallNative(String number, boolean isVideo)
    {
        if (ShadowPreferredDialingModeViewModel.phoneDialer()) return ShadowPreferredDialingModeViewModel.nativeDialing();
        return ShadowCallHistoryViewModel.placeCall(number);
    }
}
