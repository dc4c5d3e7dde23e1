/*
 * Adds one lazy row per feature setting, with keys and content types looked up by index. Each row
 * is drawn by the fragment's toggle item.
 */
package com.daltadex.teams.ui.settings.developeroptions

import androidx.compose.foundation.lazy.LazyListScope

import com.daltadex.scf.commonhead.models.FeatureSetting

internal fun LazyListScope.featureListItem(
    key: (settingInfo: FeatureSetting) -> Any,
    contentType: (settingInfo: FeatureSetting) -> Any? = featureListNoContentType,
    items: List<FeatureSetting>,
    fragment: FeatureToggleListFragment,
    onSwitchToggle: (feature: FeatureSetting, onOff: Boolean) -> Unit,
    onLinkClick: (feature: String) -> Unit
) {
    // Both lookups close over the same list that supplies the count, so every index they receive
    // is in range.
    val keyLookup = featureListKeyLookup(
        key = key,
        items = items
    )
    val contentTypeLookup = featureListContentTypeLookup(
        contentType = contentType,
        items = items
    )

    items(
        count = items.count(),
        key = keyLookup,
        contentType = contentTypeLookup
    ) { index ->
        val item = items[index]
        // FeatureToggleItem is called with the fragment in scope as its receiver.
        with(fragment) {
            item.FeatureToggleItem(
                onSwitchToggle = onSwitchToggle,
                onLinkClick = onLinkClick
            )
        }
    }
}
