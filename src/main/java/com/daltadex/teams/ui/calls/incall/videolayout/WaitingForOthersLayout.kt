/*
 * A frame layout that, at construction, inflates its view binding into itself and shows an invite
 * button, a share-meeting-link button and a title while a call waits for others. Taps on either
 * button are passed to clickListener as InCallButtonType values. Callers push permissions through
 * updateViewInfo, which stores both flags and then refreshes visibility, the invite label and the
 * title. Until updateViewInfo runs, the buttons keep whatever visibility and text the inflated
 * layout declares.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.daltadex.teams.R
import com.daltadex.teams.databinding.WaitingForOthersLayoutBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.InCallButtonType
import com.daltadex.teams.wrapper.R.string.LS_InviteAndRemindToWebexMeeting
import com.daltadex.teams.wrapper.R.string.LS_InviteGuestsToWebexMeeting

class WaitingForOthersLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views to this layout, so the buttons exist
     * when init registers listeners.
     */
    private val binding = WaitingForOthersLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null by default, and the safe call in each handler drops any tap made before a listener is
     * set.
     */
    var clickListener: ((InCallButtonType) -> Unit)? = null

    private var canInviteGuest = false

    private var canRemindInvitee = false

    init {
        binding.inviteButton.setOnClickListener {
            clickListener?.invoke(InCallButtonType.INVITE_GUEST_TO_WEBEX_MEETING)
        }
        binding.shareMeetingLinkButton.setOnClickListener {
            clickListener?.invoke(InCallButtonType.COPY_MEETING_INFORMATION)
        }
    }

    fun updateViewInfo(canInviteGuest: Boolean, canRemindInvitee: Boolean) {
        TeamsLogger.debug(
            "VideoLayout",
            "canInviteGuest:$canInviteGuest, canRemindInvitee:$canRemindInvitee"
        )
        this.canInviteGuest = canInviteGuest
        this.canRemindInvitee = canRemindInvitee
        updateView()
    }

    private fun updateView() {
        // Both buttons depend only on canInviteGuest, while canRemindInvitee only picks the label.
        // For example, (false, true) hides both buttons but still sets the remind label.
        binding.inviteButton.visibility = if (canInviteGuest) View.VISIBLE else View.GONE
        binding.shareMeetingLinkButton.visibility = if (canInviteGuest) View.VISIBLE else View.GONE
        if (canRemindInvitee) {
            binding.inviteButton.text =
                context.getString(LS_InviteAndRemindToWebexMeeting)
        } else {
            binding.inviteButton.text = context.getString(LS_InviteGuestsToWebexMeeting)
        }
        // Reset on every update to the same string, whatever the flags are.
        binding.waitingForOthersText.text =
            context.getString(R.string.grid_invite_and_link_item_title)
    }

}
