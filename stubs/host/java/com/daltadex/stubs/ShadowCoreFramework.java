/*
 * Stands in for the native core's start and its signed-in state (the core itself, which talks to
 * the service's servers, is not rebuilt). startNative keeps the app's platform hooks and reports
 * the core's services as up at once. Who is signed in is kept in the app's preferences file
 * "core_stand_in" under "signed_in_email", so a relaunch remembers it; the sign-in stand-in writes
 * it when a user signs in and removes it when the user signs out. The core's configuration values
 * (e.g. the telemetry and token addresses) are read from the same file, under "config_" and the
 * value's name, so that a test or the start program points them at this machine. The settings the
 * core keeps for the signed-in user (keep and kept: the stand-ins' landing tab, quiet hours, status,
 * join options, ...) are kept in the same file, under "user:", the user's email and the setting's
 * name, so a new start of the app finds them as the user left them. The script bridge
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

    /** Where the core keeps the signed-in user's setting [name]. */
    private static String userKey(String name)
    {
        return "user:" + preferences(RuntimeEnvironment.getApplication()).getString(SIGNED_IN_EMAIL, "") + ":" + name;
    }

    /** The core keeps [value] as the signed-in user's setting [name], for the next start too. */
    static void keep(String name, Object value)
    {
        preferences(RuntimeEnvironment.getApplication()).edit().putString(userKey(name), String.valueOf(value)).apply();
    }

    /** The signed-in user's setting [name] as the core keeps it, or [otherwise] while none is kept. */
    static String kept(String name, String otherwise)
    {
        return preferences(RuntimeEnvironment.getApplication()).getString(userKey(name), otherwise);
    }

    static boolean kept(String name, boolean otherwise)
    {
        return Boolean.parseBoolean(kept(name, String.valueOf(otherwise)));
    }

    static long kept(String name, long otherwise)
    {
        return Long.parseLong(kept(name, String.valueOf(otherwise)));
    }

    static <E extends Enum<E>> E kept(String name, E otherwise)
    {
        return Enum.valueOf(otherwise.getDeclaringClass(), kept(name, otherwise.name()));
    }

    /** The core keeps [values] (a list, in order) as the signed-in user's setting [name], one a line. */
    static void keepAll(String name, Iterable<?> values)
    {
        StringBuilder lines = new StringBuilder();
        for (Object value : values) lines.append(lines.length() == 0 ? "" : "\n").append(value);
        keep(name, lines);
    }

    /** The values of the signed-in user's setting [name] as kept, or [otherwise] while none are kept. */
    static java.util.List<String> keptAll(String name, String... otherwise)
    {
        String lines = kept(name, String.join("\n", otherwise));
        return lines.isEmpty() ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.Arrays.asList(lines.split("\n")));
    }
}
