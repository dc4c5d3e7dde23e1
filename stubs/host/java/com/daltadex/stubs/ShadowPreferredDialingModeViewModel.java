/*
 * Stands in for the native preferred dialing mode view model (the core's calling service is not
 * rebuilt): outgoing calls go through the app or through the phone's dialer, through the app until
 * the user picks the other. The choice belongs to the running app: a new app (a new test) starts
 * with calls through the app. The dial pad's mode label (ShadowDialpadViewModel) names the choice.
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
