/*
 * Drives the bottom bar of the in-call participant list: it shows or hides a mute control, a more
 * control, an ask-for-help control and a breakout assignment control, and turns taps on them into
 * calls on a CallParticipantListViewModel. setUp must run before any control is tapped, because
 * every click handler reads the lateinit view model. Each public setup method updates its own
 * controls and then recomputes the bar's visibility from all four, so the methods may run in any
 * order. The mute and more sheets last shown are kept so the dismiss methods can close them.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.ParticipantListMainActionType
import com.daltadex.scf.commonhead.models.ParticipantListMoreActionType
import com.daltadex.scf.commonhead.models.ParticipantListMoreMenuItem
import com.daltadex.scf.commonhead.models.ParticipantListViewInfo
import com.daltadex.teams.R
import com.daltadex.teams.databinding.CallParticipantListBottomLayoutBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.bottomsheet.BottomActionSheetDialog
import com.daltadex.teams.wrapper.R as WrapperR

class CallParticipantListBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * ConstraintLayout itself.
     */
    private val binding: CallParticipantListBottomLayoutBinding =
        CallParticipantListBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds only the most recently shown more sheet; it stays null until the more control is first
     * tapped.
     */
    private var moreControlBottomActionSheetDialog: BottomActionSheetDialog? = null
    private var muteControlBottomActionSheetDialog: BottomActionSheetDialog? = null
    /**
     * Every click handler reads this, so a tap before setUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callParticipantListViewModel: CallParticipantListViewModel

    fun setUp(callParticipantListViewModel: CallParticipantListViewModel) {
        this.callParticipantListViewModel = callParticipantListViewModel
    }

    /**
     * Each call replaces the click listeners, so the mute sheet is always built from the latest
     * snapshot passed here.
     */
    fun setupBottomLayout(participantListViewInfo: ParticipantListViewInfo) {
        setupMuteControl(participantListViewInfo)
        setupMoreControl(participantListViewInfo)
        // The bar is hidden when none of its controls is visible
        val controlAllHiddenOnly = binding.muteControl.visibility == View.VISIBLE ||
            binding.moreControl.visibility == View.VISIBLE ||
            binding.askForHelp.visibility == View.VISIBLE ||
            binding.breakoutAssignmentControl.visibility == View.VISIBLE
        // Example: with mute and more both GONE but askForHelp VISIBLE, the bar stays VISIBLE.
        visibility = if (controlAllHiddenOnly) View.VISIBLE else View.GONE
    }

    private fun setupMuteControl(participantListViewInfo: ParticipantListViewInfo) {
        // A null button counts as hidden, because null == false is false; only an explicit
        // isHidden of false shows the control.
        val muteAllHiddenOnly = participantListViewInfo.muteAllButton?.isHidden == false
        val unmuteAllHiddenOnly = participantListViewInfo.unmuteAllButton?.isHidden == false
        if (muteAllHiddenOnly || unmuteAllHiddenOnly) {
            binding.muteControl.visibility = View.VISIBLE
        } else {
            binding.muteControl.visibility = View.GONE
        }
        // The sheet is rebuilt on every tap and re-checks each button, so it lists only the
        // actions not hidden, and both can appear together.
        binding.muteControl.setOnClickListener {
            val builder = BottomActionSheetDialog.Builder(context)
            if (participantListViewInfo.muteAllButton?.isHidden == false) {
                builder.addItem(WrapperR.string.LS_MuteAll)
            }
            if (participantListViewInfo.unmuteAllButton?.isHidden == false) {
                builder.addItem(WrapperR.string.LS_UnmuteAll)
            }
            // Items are keyed by their string resource id, so the id handed back tells which
            // action was picked.
            builder.setOnItemClickListener { _, id ->
                when (id) {
                    WrapperR.string.LS_MuteAll -> {
                        TeamsLogger.info("CallParticipantList", "MuteAll")
                        callParticipantListViewModel.setParticipantListMainAction(ParticipantListMainActionType.MuteAll)
                    }
                    WrapperR.string.LS_UnmuteAll -> {
                        TeamsLogger.info("CallParticipantList", "UnmuteAll")
                        callParticipantListViewModel.setParticipantListMainAction(ParticipantListMainActionType.UnmuteAll)
                    }
                }
            }
            muteControlBottomActionSheetDialog = builder.show()
        }
    }

    private fun setupMoreControl(participantListViewInfo: ParticipantListViewInfo) {
        binding.moreControl.visibility =
            if (participantListViewInfo.moreButton?.isHidden == false) View.VISIBLE else View.GONE
        binding.moreControl.setOnClickListener {
            val builder = BottomActionSheetDialog.Builder(context)
            // Entries come from the view model's moreMenuList at tap time, not from
            // participantListViewInfo; item types other than the three below are left out of the
            // sheet.
            for (menuItem in callParticipantListViewModel.moreMenuList) {
                when (menuItem.itemType) {
                    // The label offers the opposite of the current state: with buttonState On it
                    // reads as switching the option off.
                    ParticipantListMoreActionType.MuteOnEntry ->
                        builder.addItem(
                            text =
                                if ((menuItem as Button).buttonState == ButtonState.On) resources.getString(R.string.not_mute_on_entry)
                                else resources.getString(WrapperR.string.LS_MuteOnEntryOption),
                            data = menuItem
                        )
                    ParticipantListMoreActionType.AllowUnmute ->
                        builder.addItem(
                            text =
                                if ((menuItem as Button).buttonState == ButtonState.On) resources.getString(R.string.not_allow_attendees_to_unmute)
                                else resources.getString(WrapperR.string.LS_AllowUnmuteOption),
                            data = menuItem
                        )
                    ParticipantListMoreActionType.LowerAllHands ->
                        builder.addItem(
                            text = menuItem.text,
                            data = menuItem
                        )
                    else -> {}
                }
            }
            // The whole menu item is the payload; the second argument is true when the item is not
            // On, so a tap asks to flip it. Example: AllowUnmute with state On passes false.
            builder.setOnItemClickListener2 { _, payload: Any ->
                val data = payload as? ParticipantListMoreMenuItem ?: return@setOnItemClickListener2
                callParticipantListViewModel.setParticipantListMoreAction(data.itemType,
                    (data as Button).buttonState != ButtonState.On)
            }
            moreControlBottomActionSheetDialog = builder.show()
        }
    }

    fun showAskForHelp(enableAskForHelp: Boolean, showAskForHelp: Boolean) {
        binding.askForHelp.visibility = if (showAskForHelp) View.VISIBLE else View.GONE
        // Visibility and enabled state are set independently, so the control can be shown yet
        // ignore taps when enableAskForHelp is false.
        binding.askForHelp.isEnabled = enableAskForHelp
        binding.askForHelp.setOnClickListener {
            callParticipantListViewModel.askForHelp()
        }

        // Because all four controls are checked, showing ask-for-help alone is enough to make a
        // hidden bar reappear.
        val controlAllHiddenOnly = binding.muteControl.visibility == View.VISIBLE ||
            binding.moreControl.visibility == View.VISIBLE ||
            binding.askForHelp.visibility == View.VISIBLE ||
            binding.breakoutAssignmentControl.visibility == View.VISIBLE
        visibility = if (controlAllHiddenOnly) View.VISIBLE else View.GONE
    }

    fun showBreakoutAssignmentControl(visible: Boolean) {
        binding.breakoutAssignmentControl.visibility = if (visible) View.VISIBLE else View.GONE
        binding.breakoutAssignmentControl.setOnClickListener {
            // postValue hands the request to the LiveData for delivery on the main thread.
            callParticipantListViewModel.openBreakoutAssignmentEvent.postValue(true)
        }

        val controlAllHiddenOnly = binding.muteControl.visibility == View.VISIBLE ||
            binding.moreControl.visibility == View.VISIBLE ||
            binding.askForHelp.visibility == View.VISIBLE ||
            binding.breakoutAssignmentControl.visibility == View.VISIBLE
        this.visibility = if (controlAllHiddenOnly) View.VISIBLE else View.GONE
    }

    fun dismissMuteControlBottomDialog() {
        // Does nothing if the mute sheet has never been shown.
        muteControlBottomActionSheetDialog?.dismiss()
    }

    fun dismissMoreControlBottomDialog() {
        moreControlBottomActionSheetDialog?.dismiss()
    }
}
