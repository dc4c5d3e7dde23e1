/*
 * Renders the breakout assignment screen body as a LongPressDraggable that fills all the space its
 * parent gives it, with the screen (DraggableContent) as its content. Every constructor
 * value is forwarded unchanged, and this class keeps no state of its own. The three MutableState
 * holders for the action confirmation, the dialog action and dialog visibility are passed on as
 * the same instances, so a write made inside the inner content changes the state the caller holds.
 * The navigation, settings, broadcast, edit and participant action callbacks are likewise passed
 * through without wrapping.
 *
 * Builds the breakout-session assignment screen: a toolbar, an optional announcement banner, an
 * optional timer or status header, the unassigned and assigned participant lists, and a footer,
 * stacked top to bottom in one column. All data comes from the injected BreakoutAssignViewModel
 * and the BreakoutAssignmentInfo snapshot. User actions either call the view model directly or
 * open a confirmation dialog. Opening the dialog means writing three MutableState objects owned by
 * the caller: the confirmation content, the pending action type and showDialog. The list area
 * switches between a side-by-side row and a stacked portrait layout depending on isDualPanel and
 * isPortraitMode.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionConfirmation
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentHeaderType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.scf.commonhead.models.BreakoutSessionTimerBar
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner

/**
 * Holds every dependency and callback the screen needs, so that invoke can be called as a
 * composable. The three MutableState parameters are shared with the caller, which renders the
 * dialog from them. This class only writes them.
 */
class BreakoutAssignmentViewContent(
    private val breakoutAssignViewModel: BreakoutAssignViewModel,
    private val breakoutAssignInfo: BreakoutAssignmentInfo,
    private val popBackStack: () -> Unit,
    private val onSettingClick: () -> Int,
    private val breakoutAssignmentActionConfirmationState: MutableState<BreakoutAssignmentActionConfirmation>,
    private val dialogAction: MutableState<BreakoutAssignmentActionType>,
    private val showDialog: MutableState<Boolean>,
    private val onOpenBroadcastClick: () -> Unit,
    private val menuOpenState: CommonOpenStatus,
    private val isDualPanel: Boolean,
    private val isPortraitMode: Boolean,
    private val breakoutSettingsViewModel: BreakoutSettingsViewModel?,
    private val avatarViewModel: AvatarViewModel,
    private val getViewModel: () -> BreakoutAssignViewModel,
    private val onEditClick: () -> Unit,
    private val onParticipantsActionBtnClick : ((BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit)?,
    private val unassignedInfo: MainSessionInfo
) : @Composable () -> Unit {
    /** The screen inside a LongPressDraggable, so participants can be dragged between lists. */
    @Composable
    override fun invoke() {
        LongPressDraggable(
            modifier = Modifier.fillMaxSize(),
            content = { DraggableContent(this) }
        )
    }

    /**
     * Renders the whole screen in one pass, in a fixed order: toolbar, banner, header, participant
     * lists, footer. Actions needing confirmation set the confirmation content and dialogAction
     * before showDialog, so the caller has both values ready once the dialog flag turns true.
     */
    @SuppressLint("StringFormatInvalid")
    @Suppress("LongMethod")
    @Composable
    private fun DraggableContent(
        boxScope: BoxScope
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reset All always opens the confirmation dialog. The list actions below first check
            // showConfirmationDialog.
            CustomizeToolbar(
                popBackStack = popBackStack,
                onSettingClick = onSettingClick,
                onResetClick = {
                    breakoutAssignmentActionConfirmationState.value =
                        breakoutAssignViewModel.getActionConfirmation(BreakoutAssignmentActionType.ResetAllSessions)
                    dialogAction.value = BreakoutAssignmentActionType.ResetAllSessions
                    showDialog.value = true
                },
                onMoreIconClick = breakoutAssignViewModel.getActionMoreOptionItems,
                onMoreMenuItemClick = {
                    when (it) {
                        // Broadcast leaves this screen through the caller's callback. Every other
                        // menu action type is handled inside the view model.
                        BreakoutAssignmentActionType.Broadcast -> onOpenBroadcastClick()
                        else -> breakoutAssignViewModel.onOptionItemClick(it)
                    }
                },
                menuState = menuOpenState,
                showCancelIcon = isDualPanel,
                isEditable = isPortraitMode,
                breakoutSettingsViewModel = breakoutSettingsViewModel,
                breakoutAssignmentFooter = breakoutAssignInfo.footer
            )

            // The local remembered flag hides the banner at once on dismiss. The view model's
            // showBanner flag keeps it hidden on later compositions, even after this remembered
            // state is lost.
            var isBannerVisible by remember { mutableStateOf(true) }
            // The `?.isHidden == false` test is true only when infoButton is non-null, which is
            // what the `!!` on the tooltip below depends on.
            if (isBannerVisible && breakoutAssignInfo.header.infoButton?.isHidden == false && breakoutAssignViewModel.showBanner) {
                WebexBanner.AnnouncementBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = if (isDualPanel || !isPortraitMode) 8.dp else 0.dp
                        ),
                    control = breakoutAssignInfo.header.infoButton!!.tooltip,
                    isVisible = true,
                    onDismissClick = {
                        isBannerVisible = false
                        breakoutAssignViewModel.showBanner = false
                    },
                    maxLines = 4,
                    isContainCheckBox = false,
                    dismissButtonText = stringResource(R.string.clear_word),
                )
            }


            // Returns true for every header type except SessionDuration. BreakoutSessionStatusBar
            // receives it as getDialogTitle.
            val getDialogTitle: (BreakoutAssignmentHeaderType) -> Boolean = {
                it != BreakoutAssignmentHeaderType.SessionDuration
            }
            // Header information
            if (breakoutAssignInfo.header.showBreakoutInfo &&
                breakoutAssignInfo.header.headerType != BreakoutAssignmentHeaderType.None) {
                // Only AutoEndDuration headers get the breakout drawable as a leading icon. All
                // other types return null, meaning no extra icon.
                val getLeftExtraIcon: (BreakoutAssignmentHeaderType) -> Int? = {
                    if (it == BreakoutAssignmentHeaderType.AutoEndDuration) R.drawable.ic_breakout else null
                }
                // Builds a new timer bar on every call from the view model's periodic header, not
                // from the breakoutAssignInfo snapshot. The bar therefore shows whatever header
                // the view model reports at the moment it is asked.
                val getTimerBarInfo: () -> BreakoutSessionTimerBar = {
                    BreakoutSessionTimerBar().apply {
                        val periodicAssignmentHeader = breakoutAssignViewModel.getPeriodicAssignmentHeader()
                        timerBarText = periodicAssignmentHeader.breakoutInfoText
                        timerBarDescription = periodicAssignmentHeader.breakoutInfoDescription
                        timerType = periodicAssignmentHeader.headerType
                    }
                }
                // This runs in the composition body, so the header text is announced on every
                // composition while the header type is ClosingTimeout.
                if(breakoutAssignInfo.header.headerType == BreakoutAssignmentHeaderType.ClosingTimeout) {
                    AccessibilityUtil.announceForAccessibilityCompat(LocalContext.current, breakoutAssignInfo.header.breakoutInfoText)
                }
                // The bottom padding is 8.dp in dual-panel or landscape mode and 0.dp in portrait
                // single-panel mode, matching the banner's rule above.
                val cancelBtnModifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally).padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = if (isDualPanel || !isPortraitMode) 8.dp else 0.dp
                )

                // Cancelling the duration always goes through the confirmation dialog, with
                // CancelDuration recorded as the pending action.
                val onCancelClick: () -> Unit = {
                    breakoutAssignmentActionConfirmationState.value =
                        breakoutAssignViewModel.getActionConfirmation(BreakoutAssignmentActionType.CancelDuration)
                    dialogAction.value = BreakoutAssignmentActionType.CancelDuration
                    showDialog.value = true
                }
                // Shown only when showBreakoutInfo is set and headerType is not None. Otherwise
                // the lists start directly below the toolbar or banner.
                BreakoutSessionStatusBar(
                    modifier = cancelBtnModifier,
                    button = breakoutAssignInfo.header.editButton,
                    horizontal = Arrangement.Center,
                    onClickAction = onCancelClick,
                    showStatusIcon = getDialogTitle,
                    customIndicatorImgRscId = getLeftExtraIcon,
                    getBreakoutSessionTimerBar = getTimerBarInfo
                )
            }
            when {
                // Dual-panel or landscape layouts put both lists side by side. Only portrait
                // single-panel mode uses the stacked layout in the else branch.
                isDualPanel || !isPortraitMode -> {
                    // weight(1f) gives this row all the column height left after the toolbar,
                    // banner, header and footer are measured.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The weights 28 and 39 split the row width 28/67 and 39/67. That gives
                        // about 42% to the unassigned list and 58% to the assigned list, after
                        // padding.
                        MainNotAssignedVerticalView(
                            modifier = Modifier
                                .weight(28f)
                                .fillMaxSize()
                                .padding(
                                    start = 16.dp,
                                    top = 0.dp,
                                    end = 16.dp,
                                    bottom = 0.dp
                                )
                                .background(
                                    color = getWebexColors().themeBackgroundColors.themeBackgroundSolidSecondaryNormal,
                                    shape = RoundedCornerShape(12.dp)
                                ),
                            breakoutAssignViewModel = breakoutAssignViewModel,
                            unassignedInfo = unassignedInfo,
                            avatarViewModel = avatarViewModel
                        )

                        // Keyed on avatarViewModel, so the same function reference is handed down
                        // on every recomposition until the avatar view model instance changes.
                        val getAssignedAvatar = remember(avatarViewModel) {
                            avatarViewModel::getAvatar
                        }
                        // No start padding here, because the unassigned panel's 16.dp end padding
                        // already separates the two panels.
                        AssignedVerticalListView(
                            modifier = Modifier
                                .weight(39f)
                                .fillMaxSize()
                                .padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = 16.dp,
                                    bottom = 0.dp
                                )
                                .background(
                                    color = getWebexColors().themeBackgroundColors.themeBackgroundSolidSecondaryNormal ,
                                    shape = RoundedCornerShape(12.dp)
                                ),
                            getViewModel = getViewModel,
                            getContactAvatarByUuid = getAssignedAvatar,
                            onHeaderActionConfirm = { actionType ->
                                val information = breakoutAssignViewModel.getActionConfirmation(actionType)
                                if (information.showConfirmationDialog) {
                                    // Only actions whose confirmation says showConfirmationDialog
                                    // reach the dialog. The action type is stored so the caller
                                    // knows what to run on confirm.
                                    breakoutAssignmentActionConfirmationState.value = information
                                    dialogAction.value = actionType
                                    showDialog.value = true
                                } else {
                                    // Actions that need no confirmation run immediately, through
                                    // the same view model entry point the toolbar menu uses.
                                    breakoutAssignViewModel.onOptionItemClick(actionType)
                                }
                            },
                            onParticipantButtonClick = onParticipantsActionBtnClick
                        )
                    }
                }

                else -> {
                    // This is the same keyed reference as in the row layout, remembered separately
                    // because each branch has its own composition slot.
                    val getUnassignedAvatar = remember(avatarViewModel) {
                        avatarViewModel::getAvatar
                    }
                    // Dragging is allowed only while the footer's action button is enabled.
                    val dragEnable = breakoutAssignInfo.footer.actionButton.enable
                    // A contact dropped on the unassigned area is removed from its session only if
                    // it is currently assigned. Dropping an unassigned contact does nothing. The
                    // lambda is remembered per view model instance, so its identity stays stable
                    // across recompositions.
                    val onDropped = remember(breakoutAssignViewModel) {
                        { contact: BreakoutSessionContact ->
                            if(contact.assigned) breakoutAssignViewModel.remove(contact)
                        }
                    }
                    // This strip takes its own wrapped height. The assigned list below then fills
                    // the rest of the column.
                    MainNotAssignedHorizontalView(
                        modifier = Modifier,
                        viewModelProvider = getViewModel,
                        onAssignClick = onEditClick,
                        onUserDropRemovedFromSession = onDropped,
                        getContactAvatarByUuid = getUnassignedAvatar,
                        showAssignAction = dragEnable
                    )

                    // A full-width divider separates the unassigned strip from the assigned list
                    // in the stacked layout.
                    WebexDivider.PrimaryDivider(modifier = Modifier.fillMaxWidth())

                    // This is a second remembered avatar lookup for the assigned list, keyed the
                    // same way as getUnassignedAvatar.
                    val getAssignedAvatar = remember(avatarViewModel) {
                        avatarViewModel::getAvatar
                    }

                    // weight(1f) lets the assigned list take all remaining column height between
                    // the divider and the footer, so it scrolls inside that space rather than
                    // pushing the footer down.
                    AssignedVerticalListView(
                        modifier = Modifier.weight(1f),
                        getViewModel = getViewModel,
                        getContactAvatarByUuid = getAssignedAvatar,
                        onHeaderActionConfirm = { actionType ->
                            val information = breakoutAssignViewModel.getActionConfirmation(actionType)
                            if (information.showConfirmationDialog) {
                                // Follows the same confirm-or-run rule as the row layout. The
                                // content is set first, then the action type, then showDialog.
                                breakoutAssignmentActionConfirmationState.value = information
                                dialogAction.value = actionType
                                showDialog.value = true
                            } else {
                                // This is the no-confirmation path, which runs the action
                                // immediately through the view model.
                                breakoutAssignViewModel.onOptionItemClick(actionType)
                            }
                        },
                        onParticipantButtonClick = onParticipantsActionBtnClick
                    )
                }
            }

            // The footer sits last in the column, so the weighted list area above it keeps it at
            // the bottom. It receives the start and end handlers straight from the view model.
            Footer(
                breakoutAssignInfo,
                isDualPanel,
                breakoutAssignViewModel.onStartBreakoutSessionClick,
                breakoutAssignViewModel.onEndBreakoutSessionClick
            )
        }
    }
}
