/*
 * Stands in for the native smart audio view model (the core's media engine, which removes noise
 * and enhances voices, is not rebuilt). It keeps the choice made for each call, by call id: the
 * external section lists the three choices (none, noise removal, speech enhancement) with the
 * chosen one selected, and selecting an item's type makes it the call's choice. The in-call
 * screen's tests read it.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.SmartAudioItemInfo;
import com.daltadex.scf.commonhead.models.SmartAudioItemType;
import com.daltadex.scf.commonhead.models.SmartAudioSectionInfo;
import com.daltadex.scf.commonhead.models.SmartAudioType;
import com.daltadex.scf.commonhead.viewmodels.ISmartAudioViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ISmartAudioViewModel.class)
public class ShadowSmartAudioViewModel
{
    private static final UUID NO_CALL = new UUID(0L, 0L);
    private static final Map<UUID, SmartAudioItemType> choices = new ConcurrentHashMap<>();

    private UUID callId = NO_CALL;

    @Implementation
    protected void configureNative(UUID id, boolean supportsMicrophoneMusicMode)
    {
        callId = id == null ? NO_CALL : id;
    }

    @Implementation
    protected List<SmartAudioSectionInfo> getSmartAudioSectionsNative(SmartAudioType type)
    {
        SmartAudioItemType chosen = choice(callId);
        SmartAudioSectionInfo section = new SmartAudioSectionInfo();
        section.items.add(item(SmartAudioItemType.None, "Off", "Hear the call as it comes", chosen));
        section.items.add(item(SmartAudioItemType.NoiseRemoval, "Noise removal", "Remove background noise", chosen));
        section.items.add(item(SmartAudioItemType.SpeechEnhancement, "Speech enhancement", "Make voices clearer", chosen));
        List<SmartAudioSectionInfo> sections = new ArrayList<>();
        sections.add(section);
        return sections;
    }

    @Implementation
    protected void selectSmartAudioItemWithTypeNative(SmartAudioItemType type)
    {
        choices.put(callId, type);
    }

    private static SmartAudioItemInfo item(SmartAudioItemType type, String title, String subtitle, SmartAudioItemType chosen)
    {
        SmartAudioItemInfo item = new SmartAudioItemInfo();
        item.type = type;
        item.title = title;
        item.subtitle = subtitle;
        item.isSelected = type == chosen;
        return item;
    }

    /** The choice made for the call with this id (none until one is made). */
    public static SmartAudioItemType choice(UUID id)
    {
        SmartAudioItemType type = choices.get(id);
        return type == null ? SmartAudioItemType.None : type;
    }

    @Resetter
    public static void reset()
    {
        choices.clear();
    }
}
