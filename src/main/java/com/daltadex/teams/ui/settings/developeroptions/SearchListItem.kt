/*
 * Builds search-result rows the same way as the feature list: each setting becomes a lazy row
 * keyed and typed by index lookups and drawn by the fragment's toggle item.
 */
package com.daltadex.teams.ui.settings.developeroptions

import androidx.compose.foundation.lazy.LazyListScope

import com.daltadex.scf.commonhead.models.FeatureSetting

internal fun LazyListScope.searchListItem(
    key: (settingInfo: FeatureSetting) -> Any,
    contentType: (settingInfo: FeatureSetting) -> Any? = searchListNoContentType,
    items: List<FeatureSetting>,
    fragment: FeatureToggleListFragment,
    onSwitchToggle: (feature: FeatureSetting, onOff: Boolean) -> Unit,
    onLinkClick: (feature: String) -> Unit
) {
    val keyLookup = searchListKeyLookup(
        key = key,
        items = items
    )

    val contentTypeLookup = searchListContentTypeLookup(
        contentType = contentType,
        items = items
    )

    // Keys produced by key must be unique within items, because lazy lists reject duplicate keys.
    items(
        count = items.count(),
        key = keyLookup,
        contentType = contentTypeLookup
    ) {
        val item = items[it]
        // The fragment supplies the receiver that FeatureToggleItem needs.
        with(fragment) {
            item.FeatureToggleItem(
                onSwitchToggle = onSwitchToggle,
                onLinkClick = onLinkClick
            )
        }
    }
}
