/*
 * Drives the call controls and a banner on a conversation screen. setupSingleClick builds one
 * rendered entity for either the conversation or the SMS chat, initializes the header, call-button
 * and call-action view models with it, and splits the observed call activities into audio and
 * video LiveData. Toolbar call buttons are drawn by Compose inside call_compose_view. The
 * more-meetings button opens a popup whose items map each SpaceHeaderMeetingType to an icon and a
 * click handler. A banner for a newly added embedded app appears in bannerComposeView and is
 * hidden three seconds later by a main-thread Handler kept in bannerHandler.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import com.daltadex.scf.commonhead.models.Activity
import com.daltadex.scf.commonhead.models.ActivityType
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.RenderedEntityType
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingButton
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingType
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.popupmenu.WebexPopupMenu
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuItemType
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuOption
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.SharingHelper
import com.daltadex.teams.util.WebexTestTags
import com.daltadex.teams.wrapper.R
import java.util.UUID

class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent, MeetingRecordingActions,
        ReactionEvent, IMessageScrollMediator {

    /**
     * Read by ActiveMeetingIcon for the join button colors, so it must be assigned before that
     * composable runs, or a lateinit access error is thrown.
     */
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper
    /**
     * Built on first use with requireContext(), so the fragment must be attached when ShareContent
     * is first handled.
     */
    private val sharingHelper: SharingHelper by lazy {
        SharingHelper(requireContext())
    }
    /**
     * When this holds a valid UUID it takes precedence over conversationId in setupSingleClick,
     * and the entity becomes an Sms entity.
     */
    private var smsChatId: UUID? = null
    /**
     * Holds the pending auto-hide callback so a later banner can cancel an earlier timer.
     */
    private var bannerHandler: Handler? = null
    @Composable
    fun ActiveMeetingIcon(
        button: SpaceHeaderMeetingButton,
        activeMeetingCount: Int,
        onCallDialClick: () -> Unit,
    ) {
        val context = LocalContext.current
        // The plural form is chosen by activeMeetingCount, so for example 1 and 3 can yield
        // different wording in the accessibility text.
        val quantityString = context.resources.getQuantityString(
            com.daltadex.teams.R.plurals.active_meetings_accessibility_text,
            activeMeetingCount
        )
        WebexButton.JoinIconWithBadgeButton(
            onClick = onCallDialClick,
            isEnabled = button.isEnabled,
            contentDescription = if (button.tooltip.isNotEmptyOrBlank()) "${button.tooltip}, $quantityString" else getString(R.string.LS_Meet),
            testTag = WebexTestTags.moreMeetingsIconButtonTag,
            buttonSize = WebexIconButtonSize.SMALL,
            drawableRes = com.daltadex.teams.palette.R.drawable.ic_video_plus_bold,
            colors = cobrandingColorsHelper.getJoinButtonColors(WebexTeamsTheme.colors.buttonJoinColors),
            badgeText = "$activeMeetingCount",
            modifier = Modifier
        )
    }

    private fun setupSingleClick() {
        // Returns only when both IDs fail isInvalidUuid and the code is not running under
        // instrumentation; a single valid ID is enough to continue.
        if (isInvalidUuid(conversationId) && isInvalidUuid(smsChatId) && !TestUtils.isInstrumentation) return
        val renderdEntity = RenderedEntity().apply {
            id = conversationId
            type = RenderedEntityType.Conversation
        }
        // The entity starts as a Conversation and is overwritten here, so a valid SMS chat ID
        // always wins over the conversation ID.
        if (!isInvalidUuid(smsChatId)) {
            renderdEntity.apply {
                id = smsChatId
                type = RenderedEntityType.Sms
            }
        }

        // All three view models get the same entity, so the header and call actions refer to the
        // same conversation or chat.
        spaceHeaderViewModel.initialize(renderdEntity)
        callButtonsViewModel.initialize("", renderdEntity, "pmr_from_html")
        callActionsViewModel.initialize(requireContext(), "", renderdEntity, "pmr_from_html")
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, not
        // when the fragment is.
        callButtonsViewModel.callActivities
            .observe(viewLifecycleOwner, Observer<List<Activity>> { activities ->
                var audioActivity: Activity? = null
                var videoActivity: Activity? = null

                // If the list holds several activities of one type, the last one wins. Other types
                // are ignored.
                for (activity in activities) {
                    when (activity.type) {
                        ActivityType.AudioCall -> {
                            audioActivity = activity
                        }
                        ActivityType.Call -> {
                            videoActivity = activity
                        }
                        else -> {
                        }
                    }
                }
                // Null is posted when no matching activity was found, which clears any earlier
                // audio or video activity. postValue delivers on the main thread later, not at
                // once.
                callButtonsViewModel.audioCallActivity.postValue(audioActivity)
                callButtonsViewModel.videoCallActivity.postValue(videoActivity)
            })
    }


    fun showEmbeddedAppBanner(app: SpaceTabActivity) {
        TeamsLogger.debug("EmbeddedApps",
            "Embedded App addition successful. Showing success banner.")
        binding.bannerComposeView.apply {
            visibility = View.VISIBLE
            // The composition is disposed when the view tree's lifecycle is destroyed, so the
            // banner does not outlive the fragment view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                WebexTeamsTheme(
                    themeNameType = toolkitThemeType,
                ) {
                    embeddedAppBannerContent(
                        fragment = this@MessageFragment,
                        app = app,
                        composeView = this@apply,
                    )
                }
            }
            // Cancels any hide still pending from an earlier banner; without this, an old timer
            // could hide a new banner before its own three seconds.
            bannerHandler?.removeCallbacksAndMessages(null)
            bannerHandler = Handler(Looper.getMainLooper())
            // 3000 ms after this banner is shown, hideEmbeddedAppBanner runs on the main looper.
            bannerHandler!!.postDelayed({
                hideEmbeddedAppBanner()
            }, 3000)
        }
    }

    fun hideEmbeddedAppBanner() {
        binding.bannerComposeView.visibility = View.GONE
        // Applies pending binding changes at once instead of on the next frame.
        binding.executePendingBindings()
    }

    private fun handleForceSpaceV1AdhocMeeting() {
        // A false result means no existing instant meeting was joined, so the normal join flow
        // runs instead.
        if (!spaceHeaderViewModel.tryJoinInstantMeeting(conversationId)) {
            handleJoinMeeting()
        } else {
            TeamsLogger.debug(
                tag = "Calling",
                message = "isUnifiedSpaceHeaderEnabled is false and" +
                        " joined an existing instant meeting"
            )
        }
    }

    private fun updateCallButtonView() {
        // findViewById may return null; in that case nothing is composed.
        toolbarBinding.root.findViewById<ComposeView?>(com.daltadex.teams.R.id.call_compose_view)?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                WebexTeamsTheme(
                    themeNameType = toolkitThemeType,
                ) {
                    callButtonsThemeContent(this@MessageFragment)
                }
            }
        }
    }

    /**
     * Every SpaceHeaderMeetingType has a branch, so the when is exhaustive. Device and Deskphone
     * share one icon, and ShowMoreMeetings uses the same icon as ActiveMeetingIcon.
     */
    @DrawableRes
    private fun getIconForButtonType(buttonType: SpaceHeaderMeetingType): Int {
        return when (buttonType) {
            SpaceHeaderMeetingType.AudioCall -> {
                com.daltadex.teams.palette.R.drawable.ic_handset_bold
            }

            SpaceHeaderMeetingType.VideoCall -> {
                com.daltadex.teams.palette.R.drawable.ic_video_bold
            }

            SpaceHeaderMeetingType.Device -> {
                com.daltadex.teams.palette.R.drawable.ic_proximity_video_bold
            }

            SpaceHeaderMeetingType.Meet -> com.daltadex.teams.palette.R.drawable.ic_meetings_bold
            SpaceHeaderMeetingType.ShowMoreMeetings -> {
                com.daltadex.teams.palette.R.drawable.ic_video_plus_bold
            }

            SpaceHeaderMeetingType.ShareContent -> {
                com.daltadex.teams.palette.R.drawable.ic_content_share_bold
            }

            SpaceHeaderMeetingType.Deskphone -> {
                com.daltadex.teams.palette.R.drawable.ic_proximity_video_bold
            }
        }
    }

    private fun handleClickActionForButtonType(spaceHeaderMeetingButton: SpaceHeaderMeetingButton) {
        when (spaceHeaderMeetingButton.type) {
            // Only AudioCall passes true; VideoCall and Device both pass false.
            SpaceHeaderMeetingType.AudioCall -> {
                handleCallWithPermissions(true)
            }
            SpaceHeaderMeetingType.VideoCall,
            SpaceHeaderMeetingType.Device -> {
                handleCallWithPermissions(false)
            }
            SpaceHeaderMeetingType.Meet -> {
                spaceHeaderViewModel.action(spaceHeaderMeetingButton.itemId)
            }
            SpaceHeaderMeetingType.ShareContent -> {
                sharingHelper.handleOnPrepareImOnlyShareEvent(conversationId.toString())
            }

            SpaceHeaderMeetingType.Deskphone -> {
            }

            // Nested ShowMoreMeetings entries are expanded into headers by
            // handleMoreMeetingsButtonClick, so they carry no action of their own.
            SpaceHeaderMeetingType.ShowMoreMeetings -> {
            }
        }
    }

    /**
     * Flattens the sub-actions by one level into a popup anchored at call_compose_view. For
     * example, the sub-actions [AudioCall, ShowMoreMeetings "X" with two Meet items] give
     * AudioCall, header X, divider, Meet, Meet, divider: six options. Headers and dividers have
     * empty actions. Every other item closes the popup before it dispatches its click.
     */
    fun handleMoreMeetingsButtonClick(
        showMoreMeetingsButton: SpaceHeaderMeetingButton,
    ) {
        val popupMenu = WebexPopupMenu(requireContext())
        val options = mutableListOf<WebexPopupMenuOption>()
        showMoreMeetingsButton.subActions.forEach {
            if (it.type == SpaceHeaderMeetingType.ShowMoreMeetings) {
                // Group header followed by its sub-actions, framed by dividers
                options.add(
                    WebexPopupMenuOption(
                        title = it.title,
                        action = { }
                    )
                )
                options.add(
                    WebexPopupMenuOption(
                        title = "",
                        type = WebexPopupMenuItemType.DIVIDER,
                        action = { }
                    )
                )
                // Only one level is expanded: a ShowMoreMeetings nested inside a group becomes an
                // ordinary item that does nothing when clicked.
                it.subActions.forEach { subButton ->
                    options.add(
                        WebexPopupMenuOption(
                            title = subButton.title,
                            iconRes = getIconForButtonType(buttonType = subButton.type),
                            enabled = subButton.isEnabled,
                            action = {
                                popupMenu.close()
                                handleClickActionForButtonType(subButton)
                            }
                        )
                    )
                }
                options.add(
                    WebexPopupMenuOption(
                        title = "",
                        type = WebexPopupMenuItemType.DIVIDER,
                        action = { }
                    )
                )
            } else {
                options.add(
                    WebexPopupMenuOption(
                        title = it.title,
                        iconRes = getIconForButtonType(buttonType = it.type),
                        enabled = it.isEnabled,
                        action = {
                            popupMenu.close()
                            handleClickActionForButtonType(it)
                        }
                    )
                )
            }
        }
        popupMenu.showAtToolbar(options, toolbarBinding.root.findViewById(com.daltadex.teams.R.id.call_compose_view))
    }

    /**
     * Forwards the result to the same callActionsViewModel that setupSingleClick initializes with
     * the current entity.
     */
    private fun handlePermissionResult(requestCode: PermissionRequest) {
        TeamsLogger.info("NativeMessage", "Single click enabled, handle permission result")
        callActionsViewModel.onRequestPermissionsResult(requireActivity(), requestCode)
    }
}
