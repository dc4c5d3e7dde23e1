/*
 * Renders a scrollable list of entity models with one EntityItem per entity. The caller owns the
 * LazyListState, so the scroll position lives outside this composable.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.EntityModel

/**
 * The item-building lambda is remembered against entities and the fragment receiver. It is rebuilt
 * only when one of them changes.
 */
@Composable
fun AiAssistantFragment.SummariesListContent(
    listState: LazyListState,
    entities: List<EntityModel>
) = LazyColumn(
    modifier = Modifier
        .padding(bottom = 10.dp)
        .testTag("summary_items_list"),
    state = listState,
    content = remember<LazyListScope.() -> Unit>(entities, this) {
        {
            // Each item is keyed by the entity's id so Compose can follow items when the list
            // reorders; duplicate ids in one list make LazyColumn throw.
            items(
                entities,
                key = { it.id }
            ) { EntityItem(it) }
        }
    }
)
