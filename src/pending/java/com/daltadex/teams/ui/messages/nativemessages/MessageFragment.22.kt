/*
 * Renders parts of a chat screen with Jetpack Compose and supplies a colour for mention
 * highlights. PersistentChatBanner observes bannerViewModel.bannerAlert as Compose state, so each
 * new alert recomposes it, and its close button calls dismissPersistentChatBanner.
 * getMentionSpanColor reads cobrandingColorsHelper, which must be assigned before that call. The
 * footer draws a themed background behind a centred column of title, text and button.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.util.getColorFromAttr

open class MessageFragment :
    SendMessageUiManager(),
    BackPressedListener,
    HandleTouchEvent,
    MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {
    /**
     * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    /**
     * Gives the cobranding text accent colour only when the helper reports that colours should be
     * updated, and null otherwise, so no custom colour is supplied.
     */
    override fun getMentionSpanColor(): Int? =
        if (cobrandingColorsHelper.shouldUpdateColors()) {
            cobrandingColorsHelper.getTextAccentColor()
        } else {
            null
        }

    @Composable
    fun PersistentChatBanner() {
        // observeAsState yields null until the LiveData holds a value, and let then skips
        // everything, so nothing is drawn before the first alert.
        bannerViewModel.bannerAlert.observeAsState().value?.let {
            val shouldShow = !it.isHidden

            // A hidden alert emits no composable at all, so it takes no space in the layout.
            if (shouldShow) {
                // mergeDescendants makes the banner's children one accessibility node, and
                // maxLines = 2 caps the header's height.
                WebexBanner.CustomizeIndicatorIconBanner(
                    Modifier
                        .padding(
                            horizontal = 12.dp,
                            vertical = 2.dp,
                        )
                        .semantics(
                            mergeDescendants = true,
                        ) {
                        },
                    BannerType.ANNOUNCEMENT,
                    it.header,
                    true,
                    customIcon = com.daltadex.teams.palette.R.drawable.ic_info_circle_regular,
                    contentDescription = getString(R.string.imc_banner_close_banner_accessibility),
                    maxLines = 2,
                    onCloseClicked = {
                        dismissPersistentChatBanner()
                    },
                )
            }
        }
    }

    @Composable
    private fun ContinueConversationFooter() {
        // Box draws children in order, so the Spacer is painted first and sits behind the column.
        Box(contentAlignment = Alignment.TopStart) {
            // matchParentSize takes the box's size without adding to it, so the column alone sets
            // the footer's size and the Spacer only fills it with the theme colour.
            Spacer(
                modifier =
                    Modifier
                        .matchParentSize()
                        .background(
                            Color(
                                color =
                                    getColorFromAttr(
                                        fragment = this@MessageFragment,
                                        attrId = com.daltadex.teams.palette.R.attr.theme_background_solid_tertiary_normal,
                                    ),
                            ),
                        ),
            )
            // Result is not used; the column below is only padded.
            Modifier.fillMaxWidth()
            // The 17dp padding on every side sets the footer's inner margin, and the text paddings
            // below add the gaps between title, text and button.
            Column(
                modifier =
                    Modifier
                        .padding(17.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WebexText.PrimaryText(
                    text = getString(R.string.imc_footer_title),
                    modifier = Modifier.padding(top = 7.dp),
                )
                // Centring the text keeps wrapped lines in line with the column's horizontally
                // centred content.
                WebexText.SecondaryText(
                    text = getString(R.string.imc_footer_text),
                    fontSize = FontSize.MEDIUM,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                )
                WebexButton.PrimaryButton(
                    onClick = {
                    },
                    text = getString(R.string.imc_continue_the_conversation),
                    colors = getButtonPrimaryColors(),
                )
            }
        }
    }
}
