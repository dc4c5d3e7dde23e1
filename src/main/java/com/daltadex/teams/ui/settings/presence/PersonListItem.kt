/*
 * Draws one lazy-list row. It takes the person at the given index and passes that person, their
 * small contact avatar from the fragment's avatar view model, and the snackbar host state to the
 * fragment's results row.
 */
package com.daltadex.teams.ui.settings.presence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.ui.people.Person

@Composable
internal fun LazyItemScope.PersonListItem(
    index: Int,
    items: List<Person>,
    fragment: BlockPresenceSearchFragment,
    snackbarHostState: SnackbarHostState
) {
    val queryResult = items[index]
    fragment.OrganizationPeopleResultsRow(
        queryResult,
        fragment.avatarViewModel.getContactAvatar(queryResult.id, ImageSize.Small),
        snackbarHostState
    )
}
