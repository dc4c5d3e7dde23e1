/*
 * Stands in for the native space tab activities view model (the core's apps service is not rebuilt):
 * a space's apps are the website apps the setting space.apps gives it (entries space|app|address,
 * comma-separated, space being the space's title), then those the user adds or edits, for the run
 * (reset between tests).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.SpaceTabActivity;
import com.daltadex.scf.commonhead.models.SpaceTabActivityType;
import com.daltadex.scf.commonhead.viewmodels.ISpaceTabActivitiesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ISpaceTabActivitiesViewModel.class)
public class ShadowSpaceTabActivitiesViewModel
{
    private static final Map<UUID, List<SpaceTabActivity>> apps = new ConcurrentHashMap<>();

    @Resetter
    public static void reset()
    {
        apps.clear();
    }

    private static List<SpaceTabActivity> of(UUID conversationId)
    {
        List<SpaceTabActivity> given = apps.get(conversationId);
        if (given == null)
        {
            given = new ArrayList<>();
            String title = ShadowConversationInfoViewModel.title(conversationId);
            for (String entry : System.getProperty("space.apps", "").split(","))
            {
                String[] parts = entry.split("\\|");
                if (parts.length == 3 && !title.isEmpty() && parts[0].trim().equals(title))
                {
                    SpaceTabActivity app = new SpaceTabActivity();
                    app.appId = parts[2].trim();
                    app.title = parts[1].trim();
                    app.text = app.title;
                    app.url = app.appId;
                    app.type = SpaceTabActivityType.WebsiteApp;
                    given.add(app);
                }
            }
            // Kept once the space is known, so that its apps are read from the setting once.
            if (!title.isEmpty()) apps.put(conversationId, given);
        }
        return given;
    }

    @Implementation
    protected ArrayList<SpaceTabActivity> getSpaceTabActivitiesNative(UUID conversationId)
    {
        return new ArrayList<>(of(conversationId));
    }

    @Implementation
    protected void saveSpaceTabActivityNative(UUID conversationId, SpaceTabActivity app)
    {
        List<SpaceTabActivity> list = of(conversationId);
        list.removeIf(it -> it.appId.equals(app.appId));
        list.add(app);
        apps.put(conversationId, list);
    }
}
