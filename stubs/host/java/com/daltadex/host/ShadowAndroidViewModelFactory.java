/*
 * Stands in for the native core's view-model factory (a Robolectric shadow): each native view
 * model the app asks for gets a fresh non-zero handle, so that the fronts' guarded calls reach
 * their own shadows.
 */
package com.daltadex.host;

import com.daltadex.scf.CoreFramework;
import com.daltadex.scf.commonhead.viewmodels.AndroidViewModelFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicLong;

@Implements(AndroidViewModelFactory.class)
public class ShadowAndroidViewModelFactory {
    private static final AtomicLong nextHandle = new AtomicLong(1);

    @Implementation
    protected static long createViewModelNative(CoreFramework cf, String kind, Object options) {
        return nextHandle.getAndIncrement();
    }
}
