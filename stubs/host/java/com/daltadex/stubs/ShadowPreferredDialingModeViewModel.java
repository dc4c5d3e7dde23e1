/*
 * Stands in for the native preferred dialing mode view model (the core's calling service is not
 * rebuilt): outgoing calls go through the app or through the phone's dialer, through the app until
 * the user picks the other. The choice belongs to the running app: a new app (a new test) starts
 * with calls through the app. The dial pad's mode label (ShadowDialpadViewModel) names the choice;
 * in the phone's dialer mode the dial pad's calls and call backs are answered as native dialing,
 * which the app hands to the phone's dialer (the app places no call).
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.viewmodels.IPreferredDialingModeViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IPreferredDialingModeViewModel.class)
public class ShadowPreferredDialingModeViewModel
{
    private static final List<String> MODES = Arrays.asList("Call through the app", "Call through the phone's dialer");
    private static int selected;
    private static Application owner;

    /** The label of the mode chosen. */
    static String selectedLabel()
    {
        forThisApp();
        return MODES.get(selected);
    }

    /** Whether outgoing calls go through the phone's dialer, as the user chose. */
    static boolean phoneDialer()
    {
        forThisApp();
        return selected == 1;
    }

    /** The answer to a call the user places in the phone's dialer mode: the phone's dialer places it, not the app. */
    static com.daltadex.scf.commonhead.models.JoinCallInfo nativeDialing()
    {
        com.daltadex.scf.commonhead.models.JoinCallInfo info = new com.daltadex.scf.commonhead.models.JoinCallInfo();
        info.type = com.daltadex.scf.commonhead.models.JoinCallType.NativeDialing;
        info.dialpadNavigateTarget = com.daltadex.scf.commonhead.models.CallButtonExport.None;
        return info;
    }

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            selected = 0;
        }
    }

    @Implementation
    protected ArrayList<String> getDialingModesNative()
    {
        return new ArrayList<>(MODES);
    }

    @Implementation
    protected int getSelectedDialingModeNative()
    {
        forThisApp();
        return selected;
    }

    @Implementation
    protected void selectDialingModeNative(int index)
    {
        forThisApp();
        if (index >= 0 && index < MODES.size()) selected = index;
    }
}
