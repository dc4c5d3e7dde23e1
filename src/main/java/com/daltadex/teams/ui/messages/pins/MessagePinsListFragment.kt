/*
 * The pinned messages list of a conversation (opened from the conversation's activities menu with
 * the conversation's id), under a top bar with a back arrow. It shows the list, or an empty page when nothing is pinned; unpinning
 * goes to the core, and a tap on a message goes back to the conversation with the "goToMessage"
 * result, which the conversation screen scrolls to.
 */
package com.daltadex.teams.ui.messages.pins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.databinding.FragmentMessagePinsListBinding
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class MessagePinsListFragment : BaseFragment() {
    private val pinnedListViewModel: PinnedListViewModel by viewModel()
    private val avatarViewModel: AvatarViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMessagePinsListBinding.inflate(inflater, container, false)
        pinnedListViewModel.initialize(arguments?.getString("conversationId").toUuid())
        binding.pinsComposeView.setContent {
            WebexTeamsTheme(toolkitThemeType) {
                val items by pinnedListViewModel.pinnedMessages.observeAsState(emptyList())
                val errorAlert by pinnedListViewModel.errorAlert.observeAsState(null)
                val pinnedItems = remember(items) { items.map { PinnedMessage.from(requireContext(), it, avatarViewModel) } }
                if (pinnedItems.isEmpty()) {
                    EmptyPinsList(getString(R.string.no_pinned_messages))
                } else {
                    MessagePins(
                        title = getString(R.string.pinned_messages),
                        unpinText = getString(R.string.unpin),
                        canEdit = true,
                        pinnedItems = pinnedItems,
                        onUnpinMessages = { pinnedListViewModel.unpinMessages(it) },
                        onMessageClicked = { conversationId, messageId -> goToMessage(conversationId, messageId) },
                    )
                }
                ErrorDialog(errorAlert = errorAlert, onDismiss = { pinnedListViewModel.dismissError() })
            }
        }
        return injectToolbar(inflater, binding.root)
    }

    private fun goToMessage(conversationId: UUID, messageId: UUID) {
        parentFragmentManager.setFragmentResult("goToMessage", bundleOf("conversationId" to conversationId.toString(), "activityId" to messageId.toString()))
        findNavController().popBackStack()
    }
}
