package com.daltadex.teams.ui.settings.developeroptions

import com.daltadex.scf.commonhead.models.FeatureSetting

// Maps a list index to the content type of the setting at that index
internal fun searchListContentTypeLookup(
    contentType: (FeatureSetting) -> Any?,
    items: List<FeatureSetting>
): (index: Int) -> Any? =
    { index ->
        items[index].let(contentType)
    }
