/*
 * Stands in for the native app notification view model: it keeps the callback that the app
 * registered and, when the stand-in core raises an alert (showAlert), hands it to that callback
 * as the core does, on the caller's thread.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MessageAlert;
import com.daltadex.scf.commonhead.viewmodels.IAppNotificationViewModel;
import com.daltadex.scf.commonhead.viewmodels.IAppNotificationViewModelCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(IAppNotificationViewModel.class)
public class ShadowAppNotificationViewModel
{
    private static final List<IAppNotificationViewModelCallback> registered = new ArrayList<>();

    private IAppNotificationViewModelCallback callback;

    @Implementation
    protected void registerNative(IAppNotificationViewModelCallback handler)
    {
        unregisterNative();
        callback = handler;
        registered.add(handler);
    }

    @Implementation
    protected void unregisterNative()
    {
        if (callback != null)
        {
            registered.remove(callback);
            callback = null;
        }
    }

    /** Raises [alert] to every app notification view model that has a callback; says whether one had. */
    public static boolean showAlert(MessageAlert alert)
    {
        List<IAppNotificationViewModelCallback> callbacks = new ArrayList<>(registered);
        for (IAppNotificationViewModelCallback c : callbacks)
        {
            c.onShowMessageAlertNative(alert);
        }
        return !callbacks.isEmpty();
    }

    @Resetter
    public static void reset()
    {
        registered.clear();
    }
}
