/*
 * The app's handle on the native core. TeamsApplication creates one and starts it, handing it the
 * app's PlatformUtilsCallback; every view-model factory takes it and asserts that the core is up
 * before a native view model is made. The core calls back when its services are up and when a
 * user signs in or out, and deferred work waiting for those moments runs. Whether a user is signed
 * in is the core's to say: the launcher asks it before it opens the main activity or onboarding.
 */
package com.daltadex.scf;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.daltadex.scf.utils.DeferredActions;
import com.daltadex.scf.utils.Trigger;

import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;

public class CoreFramework
{
    private final Context context;
    private final DeferredActions deferredActions;
    private boolean scfInitialized;
    private volatile boolean servicesReady;
    private AppLifecycleState appLifecycleState = AppLifecycleState.NOT_STARTED;
    private final Set<String> backgroundActivities = new HashSet<>();

    /** A link (and the name of the app that asked) that the core wants opened in a custom tab. */
    public final MutableLiveData<Pair<String, String>> openUrlInCustomTab = new MutableLiveData<>();

    public CoreFramework(Context context, DeferredActions deferredActions)
    {
        this.context = context.getApplicationContext();
        this.deferredActions = deferredActions;
    }

    public Context getContext()
    {
        return context;
    }

    /** Starts the native core once, handing it the app's hooks; later calls do nothing. */
    public synchronized void start(PlatformUtilsCallback platformUtils)
    {
        if (!scfInitialized)
        {
            scfInitialized = true;
            appLifecycleState = AppLifecycleState.STARTED;
            startNative(platformUtils);
        }
    }

    public boolean getScfInitialized()
    {
        return scfInitialized;
    }

    /** Whether the core has been started (the same as getScfInitialized, under the name some callers use). */
    public boolean scfInitialized()
    {
        return scfInitialized;
    }

    public AppLifecycleState getAppLifecycleState()
    {
        return appLifecycleState;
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
        if (!servicesReady)
        {
            throw new IllegalStateException("The core framework's services are not ready");
        }
    }

    public boolean isUserLoggedIn()
    {
        return scfInitialized && isUserLoggedInNative();
    }

    /** Signs the user out of the core, which then calls onUserSignedOut. */
    public void signOut()
    {
        signOutNative();
    }

    //
    // Called by the core
    //

    /** The core's services are up and its configuration is loaded. */
    public void onServicesInitialized()
    {
        servicesReady = true;
        appLifecycleState = AppLifecycleState.SERVICES_INITIALIZED;
        deferredActions.trigger(Trigger.SERVICES_INITIALIZED);
        deferredActions.trigger(Trigger.CONFIGURATION_UPDATED);
        if (isUserLoggedInNative())
        {
            onUserAuthenticated();
        }
    }

    /** A user has signed in (or was signed in when the core started). */
    public void onUserAuthenticated()
    {
        deferredActions.trigger(Trigger.USER_AUTHENTICATED);
    }

    /** The user has signed out: every live view-model front is released. */
    public void onUserSignedOut()
    {
        appLifecycleState = AppLifecycleState.USER_SIGNED_OUT;
        UcfViewModels.INSTANCE.signOut();
    }

    /** The core wants a link opened in a custom tab on behalf of an embedded app. */
    public void onOpenUrlInCustomTab(String url, String appName)
    {
        openUrlInCustomTab.postValue(new Pair<>(url, appName));
    }

    //
    // Background work: the core keeps running while any tag holds it
    //

    public synchronized void requestBackgroundActivity(String tag)
    {
        if (backgroundActivities.add(tag) && backgroundActivities.size() == 1)
        {
            setBackgroundActivityNative(true);
        }
    }

    public synchronized void releaseBackgroundActivity(String tag)
    {
        if (backgroundActivities.remove(tag) && backgroundActivities.isEmpty())
        {
            setBackgroundActivityNative(false);
        }
    }

    //
    // The core's configuration
    //

    public boolean isWebExCrossLaunchEnabled()
    {
        return isWebExCrossLaunchEnabledNative();
    }

    public boolean isEccCallingEnabled()
    {
        return isEccCallingEnabledNative();
    }

    public boolean isBroadWorksCallingEnabled()
    {
        return isBroadWorksCallingEnabledNative();
    }

    public String getAccessTokenUrl()
    {
        return getConfigValueNative("accessTokenUrl");
    }

    public String getMetricsUrl()
    {
        return getConfigValueNative("metricsUrl");
    }

    /** The service's end-session page, which a browser sign-in opens on sign-out; empty when none. */
    public String getLogoutUrl()
    {
        return getConfigValueNative("logoutUrl");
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

    //
    // The bridge between an embedded app's web page and the core
    //

    public String initAndroidJsSdkBridge(String appInstanceId, String sourceId, String threadId, String frameContext, boolean isPrivate)
    {
        return initAndroidJsSdkBridgeNative(appInstanceId, sourceId, threadId, frameContext, isPrivate);
    }

    public void registerJsMethods(String bridgeKey)
    {
        registerJsMethodsNative(bridgeKey);
    }

    public void registerAndroidJsSdkBridgeCallback(String bridgeKey, IAndroidJsSdkBridgeCallback callback)
    {
        registerAndroidJsSdkBridgeCallbackNative(bridgeKey, callback);
    }

    public void deregisterJsSdkBridge(String bridgeKey)
    {
        deregisterJsSdkBridgeNative(bridgeKey);
    }

    public void didReceiveScriptMessage(String bridgeKey, String message)
    {
        didReceiveScriptMessageNative(bridgeKey, message);
    }

    public void setEvaluateScriptResult(String bridgeKey, String result, String key)
    {
        setEvaluateScriptResultNative(bridgeKey, result, key);
    }

    //
    // Native Calls
    //
    private native void startNative(PlatformUtilsCallback platformUtils);

    private native boolean isUserLoggedInNative();

    private native void signOutNative();

    private native void setBackgroundActivityNative(boolean active);

    private native boolean isWebExCrossLaunchEnabledNative();

    private native boolean isEccCallingEnabledNative();

    private native boolean isBroadWorksCallingEnabledNative();

    private native String getConfigValueNative(String name);

    private native String initAndroidJsSdkBridgeNative(String appInstanceId, String sourceId, String threadId, String frameContext, boolean isPrivate);

    private native void registerJsMethodsNative(String bridgeKey);

    private native void registerAndroidJsSdkBridgeCallbackNative(String bridgeKey, IAndroidJsSdkBridgeCallback callback);

    private native void deregisterJsSdkBridgeNative(String bridgeKey);

    private native void didReceiveScriptMessageNative(String bridgeKey, String message);

    private native void setEvaluateScriptResultNative(String bridgeKey, String result, String key);
}
