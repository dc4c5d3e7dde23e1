/*
 * Stands in for the native service health checker view model (the service's servers are not
 * rebuilt): a run checks, one after another on the main looper, what this device can tell of the
 * services the app uses: the device's network connection, the user's sign-in to the service, and
 * the sign-in to the phone service (as the stand-in phone service account keeps it). Each check is
 * waiting (no result) until it has run; the callback the app registered is told of each change.
 */
package com.daltadex.stubs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.daltadex.scf.commonhead.models.HealthCheckItem;
import com.daltadex.scf.commonhead.viewmodels.IServiceHealthCheckerViewModel;
import com.daltadex.scf.commonhead.viewmodels.IServiceHealthCheckerViewModelCallback;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IServiceHealthCheckerViewModel.class)
public class ShadowServiceHealthCheckerViewModel
{
    private final ArrayList<HealthCheckItem> items = new ArrayList<>();
    private IServiceHealthCheckerViewModelCallback callback;
    private boolean inProgress;

    @Implementation
    protected void registerNative(IServiceHealthCheckerViewModelCallback callback)
    {
        this.callback = callback;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected boolean isHealthCheckInProgressNative()
    {
        return inProgress;
    }

    @Implementation
    protected ArrayList<HealthCheckItem> getHealthCheckItemsNative()
    {
        ArrayList<HealthCheckItem> copy = new ArrayList<>();
        for (HealthCheckItem item : items) copy.add(new HealthCheckItem(item.service, item.name, item.isSuccess, item.result));
        return copy;
    }

    @Implementation
    protected void startHealthCheckNative()
    {
        if (inProgress) return;
        inProgress = true;
        items.clear();
        items.add(new HealthCheckItem("network", "Internet connection", null, ""));
        items.add(new HealthCheckItem("messaging", "Sign-in to the service", null, ""));
        items.add(new HealthCheckItem("calling", "Phone service", null, ""));
        changed();
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < items.size(); i++)
        {
            final int index = i;
            handler.post(() -> {
                run(items.get(index));
                if (index == items.size() - 1) inProgress = false;
                changed();
            });
        }
    }

    private static void run(HealthCheckItem item)
    {
        Context context = RuntimeEnvironment.getApplication();
        switch (item.service)
        {
            case "network":
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                item.isSuccess = network != null && network.isConnected();
                item.result = item.isSuccess ? "Connected" : "No network connection";
                break;
            case "messaging":
                String email = ShadowCoreFramework.preferences(context).getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
                item.isSuccess = !email.isEmpty();
                item.result = item.isSuccess ? "Signed in as " + email : "Not signed in";
                break;
            default:
                item.isSuccess = ShadowUCAccountPreferencesViewModel.isSignedIn();
                item.result = item.isSuccess ? "Connected" : "Not signed in to the phone service";
                break;
        }
    }

    private void changed()
    {
        if (callback != null) callback.onHealthCheckUpdatedNative();
    }
}
