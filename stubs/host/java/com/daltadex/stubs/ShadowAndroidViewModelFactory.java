/*
 * Stands in for the native core's making of view models: each view-model front that
 * AndroidViewModelFactory sets up gets a handle of its own, never 0, so that its guarded calls
 * reach the natives (their shadows, or the defaults of natives without one).
 */
package com.daltadex.stubs;

import com.daltadex.scf.CoreFramework;
import com.daltadex.scf.commonhead.viewmodels.AndroidViewModelFactory;

import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidViewModelFactory.class)
public class ShadowAndroidViewModelFactory
{
    private static final AtomicLong lastHandle = new AtomicLong();

    @Implementation
    protected static long createViewModelNative(CoreFramework cf, String kind, Object options)
    {
        return lastHandle.incrementAndGet();
    }
}
