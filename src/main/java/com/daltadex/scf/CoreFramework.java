/*
 * The app's handle on the native core. TeamsApplication creates one and starts it; every view-model
 * factory takes it and asserts that the core is up before a native view model is made. Whether a
 * user is signed in is the core's to say: the launcher asks it before it opens the main activity
 * or onboarding.
 */
package com.daltadex.scf;

import android.content.Context;

public class CoreFramework
{
    private final Context context;
    private boolean scfInitialized;

    public CoreFramework(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public Context getContext()
    {
        return context;
    }

    /** Starts the native core once; later calls do nothing. */
    public synchronized void start()
    {
        if (!scfInitialized)
        {
            startNative();
            scfInitialized = true;
        }
    }

    public boolean getScfInitialized()
    {
        return scfInitialized;
    }

    public void assertScfInitialized()
    {
        if (!scfInitialized)
        {
            throw new IllegalStateException("The core framework has not been started");
        }
    }

    public void assertServicesReady()
    {
        assertScfInitialized();
    }

    public boolean isUserLoggedIn()
    {
        return scfInitialized && isUserLoggedInNative();
    }

    public String getAccessTokenUrl()
    {
        return getConfigValueNative("accessTokenUrl");
    }

    public String getMetricsUrl()
    {
        return getConfigValueNative("metricsUrl");
    }

    public String getRevokeTokenUrl()
    {
        return getConfigValueNative("revokeTokenUrl");
    }

    public String getAndroidTeamsOAuthClientId()
    {
        return getConfigValueNative("androidTeamsOAuthClientId");
    }

    public String getAndroidTeamsOAuthClientSecret()
    {
        return getConfigValueNative("androidTeamsOAuthClientSecret");
    }

    private native void startNative();

    private native boolean isUserLoggedInNative();

    private native String getConfigValueNative(String name);
}
