/*
 * Stands in for the native core's start and its signed-in state (the core itself, which talks to
 * the service's servers, is not rebuilt). startNative keeps the app's platform hooks and reports
 * the core's services as up at once. Who is signed in is kept in the app's preferences file
 * "core_stand_in" under "signed_in_email", so a relaunch remembers it; the sign-in stand-in writes
 * it when a user signs in and removes it when the user signs out. The core's configuration values
 * (e.g. the telemetry and token addresses) are read from the same file, under "config_" and the
 * value's name, so that a test or the start program points them at this machine. The script bridge
 * of an embedded app's page gets a key of its own while the page is open.
 */
package com.daltadex.stubs;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltadex.scf.CoreFramework;
import com.daltadex.scf.PlatformUtilsCallback;

import com.daltadex.scf.network.NetworkConnection;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(CoreFramework.class)
public class ShadowCoreFramework
{
    public static final String PREFERENCES = "core_stand_in";
    public static final String SIGNED_IN_EMAIL = "signed_in_email";
    public static final String CONFIG_PREFIX = "config_";

    @RealObject
    private CoreFramework core;

    private PlatformUtilsCallback platformUtils;

    /** The script bridges of embedded app pages opened during the run, by key: the app instance each serves. */
    private static final java.util.Map<String, String> bridges = new java.util.concurrent.ConcurrentHashMap<>();

    @Implementation
    protected String initAndroidJsSdkBridgeNative(String appInstanceId, String sourceId, String threadId, String frameContext, boolean isPrivate)
    {
        String key = "bridge-" + (bridges.size() + 1);
        bridges.put(key, appInstanceId == null ? "" : appInstanceId);
        return key;
    }

    @Implementation
    protected void deregisterJsSdkBridgeNative(String bridgeKey)
    {
        if (bridgeKey != null) bridges.remove(bridgeKey);
    }

    /** The hooks the app handed to the core when it last started (null before it starts). */
    private static PlatformUtilsCallback hooks;
    /** The core that started last (null before it starts). */
    private static CoreFramework started;

    @Resetter
    public static void reset()
    {
        hooks = null;
        started = null;
    }

    /** A user has signed in: the core tells the app, as it does for one signed in when it started. */
    static void signedIn()
    {
        if (started != null) started.onUserAuthenticated();
    }

    /** Whether the device has a network, as the core asks the app (its network hook); before the core starts, as the device says. */
    static boolean networkAvailable()
    {
        return hooks != null ? hooks.onIsNetworkConnectivityAvailable() : new NetworkConnection(RuntimeEnvironment.getApplication()).isConnected();
    }

    /** The core keeps a secret of the user's (a password) through the app's key hooks (nothing is kept before the core starts). */
    static void storeSecret(String name, String value)
    {
        if (hooks != null) hooks.onStoreKey(name, value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The secret kept under [name] through the app's key hooks, "" when none. */
    static String secret(String name)
    {
        return hooks == null ? "" : new String(hooks.onGetKey(name), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The core's text of [key] in the user's language, as the app's hook gives it. */
    static String localized(String key)
    {
        return hooks != null ? hooks.getLocalizedString(key) : key;
    }

    /** The core opens [link] in the device's browser through the app's hook (nothing opens before the core starts). */
    static void openLink(String link)
    {
        if (hooks != null) hooks.onOpenLinkInDefaultBrowser(link);
    }

    @Implementation
    protected void startNative(PlatformUtilsCallback platformUtils)
    {
        this.platformUtils = platformUtils;
        hooks = platformUtils;
        started = core;
        core.onServicesInitialized();
    }

    @Implementation
    protected boolean isUserLoggedInNative()
    {
        return !preferences(core.getContext()).getString(SIGNED_IN_EMAIL, "").isEmpty();
    }

    /** Forgets who is signed in and tells the app, as the core does once the user has signed out. */
    @Implementation
    protected void signOutNative()
    {
        preferences(core.getContext()).edit().remove(SIGNED_IN_EMAIL).commit();
        core.onUserSignedOut();
    }

    @Implementation
    protected String getConfigValueNative(String name)
    {
        return preferences(core.getContext()).getString(CONFIG_PREFIX + name, "");
    }

    /** The hooks the app handed to the core when it started. */
    public PlatformUtilsCallback getPlatformUtils()
    {
        return platformUtils;
    }

    public static SharedPreferences preferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
