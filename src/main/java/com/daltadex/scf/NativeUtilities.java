/*
 * Utilities of the native core that are not tied to a view model: the developer options use
 * nativeCrash to check that a crash inside the core is reported.
 */
package com.daltadex.scf;

public final class NativeUtilities
{
    private NativeUtilities()
    {
    }

    public static void nativeCrash()
    {
        nativeCrashNative();
    }

    private static native void nativeCrashNative();
}
