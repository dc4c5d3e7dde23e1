package com.daltadex.teams.ui.settings.developeroptions

import com.daltadex.scf.commonhead.models.FeatureSetting

// Maps a list index to the key of the setting at that index
internal fun featureListKeyLookup(
    key: (FeatureSetting) -> Any,
    items: List<FeatureSetting>
): (index: Int) -> Any =
    { index ->
        items[index].let(key)
    }
