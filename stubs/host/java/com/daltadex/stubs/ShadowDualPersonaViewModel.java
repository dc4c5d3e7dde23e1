/*
 * Stands in for the native dual persona view model (the service's account settings are not
 * rebuilt): the calling features the service turns on for the account and the caller IDs it gives
 * it. By default, in each running app, the account has the preferred dialing mode (unless the system
 * property calls.preferredDialingMode is false) and the caller IDs of the system property
 * calls.callerIds (comma-separated; none by default); useFeatures sets them as the service would for
 * another account. With more than one caller ID the
 * caller ID picker is on; calls go out with the first until the user picks another (through the
 * caller id view model, ShadowCallerIdViewModel), and every registered callback is told the new one.
 * The preferred dialing mode's label names the mode the user chose (ShadowPreferredDialingModeViewModel).
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.CallerIdData;
import com.daltadex.scf.commonhead.viewmodels.IDualPersonaViewModel;
import com.daltadex.scf.commonhead.viewmodels.IDualPersonaViewModelCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IDualPersonaViewModel.class)
public class ShadowDualPersonaViewModel
{
    private static boolean preferredDialingMode;
    private static final List<String> callerIds = new ArrayList<>();
    private static int selected;
    private static final List<IDualPersonaViewModelCallback> callbacks = new ArrayList<>();
    private static Application owner;

    private IDualPersonaViewModelCallback callback;

    /** The account's features: the preferred dialing mode on or off, and the caller IDs it has. */
    public static void useFeatures(boolean preferredDialingModeOn, String... accountCallerIds)
    {
        forThisApp();
        preferredDialingMode = preferredDialingModeOn;
        callerIds.clear();
        callerIds.addAll(Arrays.asList(accountCallerIds));
        selected = 0;
    }

    static List<String> callerIds()
    {
        forThisApp();
        return new ArrayList<>(callerIds);
    }

    static int selectedCallerId()
    {
        forThisApp();
        return selected;
    }

    static void selectCallerId(int index)
    {
        forThisApp();
        if (index < 0 || index >= callerIds.size()) return;
        selected = index;
        for (IDualPersonaViewModelCallback each : new ArrayList<>(callbacks))
        {
            each.onCallerIdShortcutInfoChangedNative(shortcutInfo());
        }
    }

    private static CallerIdData shortcutInfo()
    {
        CallerIdData data = new CallerIdData();
        if (!callerIds.isEmpty())
        {
            data.title = "Calling as";
            data.callerId = callerIds.get(selected);
        }
        return data;
    }

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            preferredDialingMode = !"false".equals(System.getProperty("calls.preferredDialingMode"));
            callerIds.clear();
            for (String callerId : System.getProperty("calls.callerIds", "").split(","))
            {
                if (!callerId.trim().isEmpty()) callerIds.add(callerId.trim());
            }
            selected = 0;
            callbacks.clear();
        }
    }

    @Implementation
    protected void registerNative(IDualPersonaViewModelCallback handler)
    {
        forThisApp();
        callbacks.remove(callback);
        callback = handler;
        callbacks.add(handler);
    }

    @Implementation
    protected void unregisterNative()
    {
        forThisApp();
        callbacks.remove(callback);
        callback = null;
    }

    @Implementation
    protected boolean isOutgoingCallerModeEnabledNative()
    {
        forThisApp();
        return preferredDialingMode;
    }

    @Implementation
    protected boolean isSelectCallerIdButtonEnabledNative()
    {
        forThisApp();
        return callerIds.size() > 1;
    }

    @Implementation
    protected boolean isBroadWorksCallerIdAndDualPersonaEnabledNative()
    {
        forThisApp();
        return !callerIds.isEmpty();
    }

    @Implementation
    protected String getOutgoingCallerModeLabelNative()
    {
        return ShadowPreferredDialingModeViewModel.selectedLabel();
    }

    @Implementation
    protected CallerIdData getCallerIdShortcutInfoNative()
    {
        forThisApp();
        return shortcutInfo();
    }
}
