/*
 * Names a new space section, picks spaces for it, and creates it. Opened from the sections screen,
 * as a dialog on medium and larger screens or as a page on phones; the name field keeps to the view
 * model's length limit; the search finds the user's spaces by title, a tap picks one (it then shows
 * in the row of picked spaces, where a tap unpicks it); Create hands the name and the picked spaces
 * to the view model, then closes. Opened for an existing section it
 * carries that section's id, and Create (enabled without a name) adds the picked spaces to that section.
 */
package com.daltadex.teams.ui.groups

import android.os.Bundle
import android.os.ParcelUuid
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.SpaceListTelemetrySource
import com.daltadex.teams.R
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import java.util.UUID
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Builds its whole UI as one Compose tree. The section name lives in the view model's LiveData,
 * while the search text and the picked spaces live in remembered Compose state. The search list is
 * rebuilt from the view model whenever the query or the number of picked spaces changes, and it
 * leaves out spaces already picked. A tap moves a space into the picked row, and a tap there moves
 * it back. The Create button either adds the picked ids to the section named in the arguments or
 * creates a new section. It then clears the name and closes the screen as a dialog or as a page.
 */
class CreateSectionAndAddSpacesFragment : BaseFragment() {

    private val spaceGroupsViewModel: SpaceGroupsViewModel by viewModel()
    private val avatarViewModel by inject<AvatarViewModel>()
    /**
     * The id is non-null only when the use case argument is ADD_SPACES_TO_EXISTING_SECTION and a
     * ParcelUuid is stored under ARG_SECTION_ID. A create instance yields null even if an id is
     * present.
     */
    private val sectionId: UUID?
        get() = arguments?.takeIf {
            BundleCompat.getSerializable(it, ARG_SECTION_USE_CASE, SectionUseCase::class.java) == SectionUseCase.ADD_SPACES_TO_EXISTING_SECTION
        }?.let { BundleCompat.getParcelable(it, ARG_SECTION_ID, ParcelUuid::class.java) }?.uuid

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    // Each keystroke goes to updateText, and the field shows whatever the view
                    // model publishes back, starting blank until the LiveData has a value.
                    val name by spaceGroupsViewModel.groupNameLiveData.observeAsState(TextFieldValue(""))
                    // The query and picked list are held with remember only, so they belong to
                    // this composition and are not written to saved state.
                    var query by remember { mutableStateOf("") }
                    val picked = remember { mutableStateListOf<SearchResult>() }
                    // The search is redone when the query or the picked count changes. With A
                    // picked and a search returning A and B, only B is shown. Unpicking A shrinks
                    // the count, so A comes back.
                    val found = remember(query, picked.size) {
                        spaceGroupsViewModel.searchSpaces(query)
                            .filter { result -> picked.none { it.conversationId == result.conversationId } }
                            .map { SearchResult(it.conversationId, it.title, avatarViewModel.getConversationAvatarByUuid(it.conversationId)) }
                    }
                    Column(modifier = Modifier.padding(16.dp)) {
                        TextField(
                            value = name,
                            onValueChange = spaceGroupsViewModel::updateText,
                            label = { Text(getString(R.string.create_section_name_hint)) }
                        )
                        TextField(
                            value = query,
                            onValueChange = { query = it },
                            label = { Text(getString(R.string.add_spaces_search_hint)) }
                        )
                        // Keys are conversation ids. Picked has no repeats, because found drops
                        // picked spaces and is rebuilt after each add.
                        LazyRow {
                            items(
                                picked.size,
                                key = SelectedSpacesKeyLambda({ _, item -> item.conversationId }, picked),
                                contentType = SelectedSpacesNullContentType(picked),
                                itemContent = { index -> SelectedSpacesItem(picked, { picked.remove(it) })(this, index) }
                            )
                        }
                        // weight with fill false lets the results take the space left over, but no
                        // more than they need, so the button stays below them.
                        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                            items(
                                found.size,
                                key = CommonSectionsSearchKeyLambda({ _, item -> item.conversationId }, found),
                                contentType = CommonSectionsNullContentType(found),
                                itemContent = { index ->
                                    CommonSectionsSearchResultItem(found) { picked.add(it.copy(showClearIcon = true)) }(this, index)
                                }
                            )
                        }
                        // Adding to an existing section needs no name. A new section needs a name
                        // that is not blank.
                        Button(
                            enabled = sectionId != null || name.text.isNotBlank(),
                            onClick = {
                                val groupId = sectionId
                                if (groupId != null) {
                                    spaceGroupsViewModel.addSpacesToGroup(groupId, picked.map { it.conversationId }, SpaceListTelemetrySource.BrickletMenu)
                                } else {
                                    // The name is trimmed, so "  Work " creates a section named
                                    // "Work".
                                    spaceGroupsViewModel.createGroupAndAddSpaces(
                                        name.text.trim(), picked.map { it.conversationId }, SpaceListTelemetrySource.BrickletMenu
                                    )
                                }
                                spaceGroupsViewModel.clearText()
                                if (showsDialog) dismiss() else handleNavigateUp()
                            }
                        ) { Text(getString(R.string.create_section_button_label)) }
                    }
                }
            }
        }

    companion object {
        /**
         * SpaceGroupsManagementFragmentDirections writes the same two keys, so arguments from
         * navigation and from these factories are read alike.
         */
        const val ARG_SECTION_USE_CASE = "sectionUseCase"
        const val ARG_SECTION_ID = "sectionId"

        fun createNewSectionAndSelectSpacesDialogInstance(showsDialog: Boolean) =
            CreateSectionAndAddSpacesFragment().apply {
                this.showsDialog = showsDialog
                // No id is stored, so sectionId stays null and Create makes a new section.
                arguments = bundleOf(ARG_SECTION_USE_CASE to SectionUseCase.CREATE_NEW_SECTION)
            }

        fun addSpacesToExistingSectionDialogInstance(groupId: UUID, showsDialog: Boolean) =
            CreateSectionAndAddSpacesFragment().apply {
                this.showsDialog = showsDialog
                // The id travels as a ParcelUuid, the type sectionId reads back.
                arguments = bundleOf(
                    ARG_SECTION_USE_CASE to SectionUseCase.ADD_SPACES_TO_EXISTING_SECTION,
                    ARG_SECTION_ID to ParcelUuid(groupId)
                )
            }
    }
}
