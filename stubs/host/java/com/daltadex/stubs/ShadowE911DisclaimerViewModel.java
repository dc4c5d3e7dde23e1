/*
 * Stands in for the native emergency-calling disclaimer view model: the disclaimer's text and
 * buttons, and the user's answer, which it keeps for the run as the core keeps it for the user
 * (reset between tests).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.E911DisclaimerInfo;
import com.daltadex.scf.commonhead.viewmodels.IE911DisclaimerViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IE911DisclaimerViewModel.class)
public class ShadowE911DisclaimerViewModel
{
    private static boolean accepted;

    @Resetter
    public static void reset()
    {
        accepted = false;
    }

    @Implementation
    protected E911DisclaimerInfo getE911DisclaimerInfoNative()
    {
        E911DisclaimerInfo info = new E911DisclaimerInfo();
        info.title = "Emergency calling";
        info.message = "Emergency calls from this app may not reach the right service or share your location.";
        info.acceptLabel = "Accept";
        info.declineLabel = "Decline";
        info.accepted = accepted;
        return info;
    }

    @Implementation
    protected void onDisclaimerAcceptedNative()
    {
        accepted = true;
    }

    @Implementation
    protected void onDisclaimerDeclinedNative()
    {
        accepted = false;
    }
}
