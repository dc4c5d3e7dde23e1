/*
 * Sets up the conversation toolbar's space-activity button and provides Compose call and meeting
 * buttons in cobranded join colors. When smsChatId is a valid UUID, the button opens the
 * conversation info screen. Otherwise it opens a popup menu whose options come from
 * activitiesViewModel and are given accessible labels. An observer on embedded-app logos copies
 * each new image onto matching apps and rebuilds the menu if it is showing. The lateinit helpers
 * must be assigned before the listeners fire or the composables run.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.popupmenu.WebexPopupMenu
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuOption
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.WebexTestTags
import com.daltadex.teams.util.navigateOrCatch
import java.util.UUID

open class MessageFragment : SendMessageUiManager(),
    BackPressedListener,
    HandleTouchEvent,
    MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {

    /**
     * Read by every join-style composable below, so it must be assigned before composition or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    /**
     * Used by the click listener, the onCloseMenu callbacks and the logo observer, so it must be
     * assigned before any of them run.
     */
    private lateinit var popupMenu: WebexPopupMenu
    /**
     * Stays null unless assigned; its validity decides which of the two click behaviors
     * initPopupMenu installs.
     */
    private var smsChatId: UUID? = null
    /**
     * Always false here; passed only to the option list built on click.
     */
    private val isWebexCalendarEnabled = false

    private fun initPopupMenu() {
        // The button is made visible in both branches, so it always shows once this runs.
        val spaceActivity: ImageButton = toolbarBinding.root.findViewById(R.id.spaceActivity)
        spaceActivity.visibility = View.VISIBLE
        if (isValidUuid(smsChatId)) {
            spaceActivity.setImageDrawable(
                ImageUtils.getDrawable(
                    requireContext(),
                    com.daltadex.teams.palette.R.drawable.ic_info_circle_bold
                )
            )

            // Passes the chat id as its UUID string under the "smsChatId" key. navigateOrCatch
            // handles the navigation call instead of letting it propagate from the click.
            spaceActivity.setOnClickListener {
                val args = Bundle()
                args.putString("smsChatId", smsChatId.toString())
                findNavController().navigateOrCatch(R.id.conversationInfoFragment, args)
            }
        } else {
            spaceActivity.setOnClickListener { view: View ->
                val options: List<WebexPopupMenuOption> =
                    activitiesViewModel.getPopupMenuOptionList(
                        requireContext(),
                        findNavController(),
                        smsChatId = smsChatId,
                        isWebexCalendarEnabled = isWebexCalendarEnabled,
                        mobileSettingsViewModel = mobileSettingsViewModel,
                        conversationInfoViewModel = conversationInfoViewModel,
                        onCloseMenu = {
                            popupMenu.close()
                        },
                        networkConnection = networkConnection,
                        onTranslationError = {
                            translationErrorDialogHelper.showTranslationError()
                        },
                        hasTranslatableMessages = messageViewModel.hasTranslatableMessages()
                    )

                // Options without a content description are announced as buttons
                val fixedOptions: MutableList<WebexPopupMenuOption> = ArrayList()
                // The options are rebuilt on every click, so the labels follow the current
                // view-model state. An option titled "Files" with a null or empty description gets
                // "Files " followed by the localized button-role string; other options pass
                // through unchanged.
                for (option in options) {
                    var fixedOption = option
                    if (fixedOption.contentDescription.isNullOrEmpty()) {
                        // copy leaves the view model's option untouched and only changes what the
                        // menu receives.
                        fixedOption = fixedOption.copy(
                            contentDescription = fixedOption.title + " " + getString(R.string.accessibility_role_button)
                        )
                    }
                    fixedOptions.add(fixedOption)
                }
                // Accessibility focus moves into the menu as it opens at the toolbar anchor.
                popupMenu.showAtToolbar(fixedOptions, view, requestAccessibilityFocus = true)
                // The soft keyboard is hidden each time the menu is shown.
                UIUtils.hideSoftKeyboard(context as Activity)
            }
        }
        // Called after either branch has installed its listener.
        setupSingleClick()

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Every valid app
        // sharing the emitted appId gets the new image, duplicates included. The menu is rebuilt
        // only if it is currently showing.
        activitiesViewModel.embeddedAppLogo.observe(
            viewLifecycleOwner
        ) { embeddedApp ->
            activitiesViewModel.getAllValidEmbeddedApps().filter {
                it.appId == embeddedApp.appId
            }.forEach {
                it.favicon = embeddedApp.image
            }
            if (popupMenu.isShown) {
                popupMenu.updateMenuOptionsList(
                    activitiesViewModel.getPopupMenuOptionList(
                        requireContext(),
                        findNavController(),
                        smsChatId = smsChatId,
                        mobileSettingsViewModel = mobileSettingsViewModel,
                        conversationInfoViewModel = conversationInfoViewModel,
                        onCloseMenu = {
                            popupMenu.close()
                        },
                        hasTranslatableMessages = messageViewModel.hasTranslatableMessages()
                    )
                )
            }
        }
    }

    /**
     * Checks the permission set that matches the call type but always requests the VIDEO_CALL set.
     * Missing permissions record isAudio as the pending call action. If permissionHandler is null,
     * nothing is requested but the pending action is still stored.
     */
    private fun handleCallWithPermissions(isAudio: Boolean) {
        if (!permissionsHelperV2.hasAllPermissions(if (isAudio) PermissionRequest.AUDIO_CALL else PermissionRequest.VIDEO_CALL)) {
            permissionHandler?.requestUserPermissions(
                PermissionRequest.VIDEO_CALL,
                callback = { permissionCode, _ ->
                    handlePermissionResult(permissionCode)
                })
            callActionsViewModel.setPendingCallAction(isAudio)
        } else {
            // All permissions are present, so the call starts at once. requireActivity throws if
            // the fragment is not attached.
            callActionsViewModel.processSingleClickCall(requireActivity() as Activity, isAudio)
        }
    }

    /**
     * Small join-style icon button whose drawable the caller chooses; the label argument carries
     * the video test tag.
     */
    @Composable
    fun VideoIcon(
        @DrawableRes videoIcon: Int,
        contentDescription: String,
        showVideoLabel: Boolean,
        onClick: () -> Unit
    ) {
        WebexButton.JoinIconButton(
            onClick = onClick,
            showLabel = showVideoLabel,
            contentDescription = contentDescription,
            intent = WebexIconButtonSize.SMALL,
            drawableId = videoIcon,
            label = WebexTestTags.videoIconButtonTag,
            buttonColors = cobrandingColorsHelper.getJoinButtonColors(WebexTeamsTheme.colors.buttonJoinColors)
        )
    }

    /**
     * Same small join-style button as VideoIcon but with a fixed handset drawable and the audio
     * test tag.
     */
    @Composable
    fun AudioIcon(
        contentDescription: String,
        showAudioLabel: Boolean,
        onClick: () -> Unit,
    ) {
        WebexButton.JoinIconButton(
            onClick = onClick,
            showLabel = showAudioLabel,
            contentDescription = contentDescription,
            intent = WebexIconButtonSize.SMALL,
            drawableId = com.daltadex.teams.palette.R.drawable.ic_handset_bold,
            label = WebexTestTags.audioIconButtonTag,
            buttonColors = cobrandingColorsHelper.getJoinButtonColors(WebexTeamsTheme.colors.buttonJoinColors)
        )
    }

    /**
     * Medium ghost button tagged "ai_summary_icon"; its content description is the localized
     * assistant title.
     */
    @Composable
    fun AIIcon(
        onClick: () -> Unit,
    ) {
        WebexButton.GhostImageButton(
            onClick = onClick,
            modifier = Modifier.testTag("ai_summary_icon"),
            contentDescription = getString(com.daltadex.teams.wrapper.R.string.LS_WebexAiTitle),
            intent = WebexIconButtonSize.MEDIUM,
            drawableId = R.drawable.ic_webex_assistant_32
        )
    }

    /**
     * The same localized Meet string serves as both the visible title and the accessibility text;
     * the icon shows unless showIcon is false.
     */
    @Composable
    fun LargeMeetButton(
        showIcon: Boolean = true,
        onClick: () -> Unit
    ) {
        WebexButton.JoinButton(
            onClick = onClick,
            title = getString(com.daltadex.teams.wrapper.R.string.LS_Meet),
            joinActionA11yInfo = getString(com.daltadex.teams.wrapper.R.string.LS_Meet),
            buttonColors = cobrandingColorsHelper.getJoinButtonColors(WebexTeamsTheme.colors.buttonJoinColors),
            showIcon = showIcon
        )
    }
}
