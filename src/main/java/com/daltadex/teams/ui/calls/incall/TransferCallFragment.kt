/*
 * The slide-to-transfer screen of a call on hold. The search screen that the hold screen's Transfer
 * opens brings the user here with the call and the contact picked to take it ("callId" and
 * HoldCallFragment.CONTACT_ID). The screen shows the caller and that contact side by side
 * (TransferInfoContent); sliding the caller onto the contact transfers the call to the contact
 * through the transfer view model, and the screen closes.
 */
package com.daltadex.teams.ui.calls.incall

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.widget.WebexTheme
import org.koin.android.ext.android.inject

class TransferCallFragment : Fragment(R.layout.fragment_compose_view) {

    val transferCallViewModel: TransferCallViewModel by inject()
    val avatarViewModel: AvatarViewModel by inject()

    /** The contact the call goes to. */
    var contactId: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactId = requireArguments().getString(HoldCallFragment.CONTACT_ID, "")
        transferCallViewModel.setCallId(requireArguments().getString("callId", "").toUuid())
        transferCallViewModel.fetchTransferCallViewInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ComposeView>(R.id.composeContent).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WebexTheme {
                    TransferInfoContent(false, this@TransferCallFragment)
                }
            }
        }
    }

    /** Transfers the call to the contact and closes the screen. */
    fun transfer() {
        transferCallViewModel.startBlindTransfer(contactId.toUuid())
        findNavController().popBackStack()
    }

    /** The arrow between the two avatars that shows which way to slide. */
    @Composable
    fun ShowArrowAnimation(showArrow: Boolean) {
        AnimatedVisibility(visible = showArrow) {
            Icon(painterResource(R.drawable.ic_arrow_right_regular), contentDescription = null, modifier = Modifier.size(48.dp))
        }
    }
}
