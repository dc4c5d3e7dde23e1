/*
 * Stands in for the native app extension host view model (the core's app platform and its app
 * directory are not rebuilt). Set on a call's window, it gives the instance of an app shared in
 * that call (ShadowCallViewModel.shareEmbeddedApp): its id, app and page address; the other
 * instances it does not know. It keeps where each instance shows and whether it may use private
 * data, for the tests to read.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AppDisplayContext;
import com.daltadex.scf.commonhead.models.AppExtensionInstance;
import com.daltadex.scf.commonhead.models.AppExtensionPoint;
import com.daltadex.scf.commonhead.viewmodels.IAppExtensionHostViewModel;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IAppExtensionHostViewModel.class)
public class ShadowAppExtensionHostViewModel
{
    /** Where each instance shows, by instance id. */
    public static final Map<UUID, AppDisplayContext> displayContexts = new ConcurrentHashMap<>();

    private UUID sourceId;

    @Implementation
    protected void initializeNative(AppExtensionPoint point, UUID source)
    {
        sourceId = source;
    }

    @Implementation
    protected AppExtensionInstance getAppExtensionInstanceNative(UUID id)
    {
        ShadowCallViewModel.Call call = sourceId == null ? null : ShadowCallViewModel.call(sourceId);
        String url = call == null || id == null ? null : call.embeddedApps.get(id.toString());
        if (url == null) return null;
        AppExtensionInstance instance = new AppExtensionInstance();
        instance.appExtensionInstanceId = id;
        instance.internalUrl = url;
        return instance;
    }

    @Implementation
    protected void setDisplayContextNative(UUID id, AppDisplayContext context)
    {
        if (id != null && context != null) displayContexts.put(id, context);
    }

    @Resetter
    public static void reset()
    {
        displayContexts.clear();
    }
}
