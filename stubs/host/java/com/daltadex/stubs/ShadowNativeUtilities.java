/*
 * Stands in for the native core's utilities (the core is not rebuilt): nativeCrash crashes inside
 * the core, as the developer options' force native crash asks, by throwing on the calling thread.
 */
package com.daltadex.stubs;

import com.daltadex.scf.NativeUtilities;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeUtilities.class)
public class ShadowNativeUtilities
{
    @Implementation
    protected static void nativeCrashNative()
    {
        throw new IllegalStateException("native crash inside the core");
    }
}
