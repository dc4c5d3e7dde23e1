/*
 * The options a team's moderator has for another member: assign or unassign them as moderator
 * (by whether they are one), or remove them from the team. The option picked goes to the callback
 * as TeamPagerFragment.MANAGE_MODERATOR or REMOVE_FROM_ROOM. The callback lives with the dialog,
 * so a dialog recreated without it closes.
 */
package com.daltadex.teams.ui.teams

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltadex.teams.R
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import java.util.UUID

class TeamParticipantDialog : DialogFragment() {
    private var callback: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        if (callback == null) {
            dismissAllowingStateLoss()
        }
        val options = arrayOf(
            getString(if (args.getBoolean(IS_MODERATOR)) R.string.team_unassign_moderator else R.string.team_assign_moderator),
            getString(R.string.team_remove_member)
        )
        return WebexAlertDialog.Builder(requireContext())
            .setTitle(args.getString(NAME))
            .setItems(options) { _, which ->
                callback?.invoke(if (which == 0) TeamPagerFragment.MANAGE_MODERATOR else TeamPagerFragment.REMOVE_FROM_ROOM)
            }
            .create()
    }

    companion object {
        private const val NAME = "name"
        private const val IS_MODERATOR = "isModerator"
        private const val CONTACT_ID = "contactId"

        fun newInstance(name: String, isModerator: Boolean, contactId: UUID, callback: (Int) -> Unit) =
            TeamParticipantDialog().apply {
                arguments = bundleOf(NAME to name, IS_MODERATOR to isModerator, CONTACT_ID to contactId.toString())
                this.callback = callback
            }
    }
}
