/*
 * Lays out the message input bar as one bottom-aligned row: the option-panel toggle, a rounded
 * input column stacking the quote, attachments and text field, then the photo option and the send
 * button. One flag, worked out from the message text, quote and attachments, decides which of the
 * photo option or the send button is active. Every child reports user actions through the single
 * composeViewEvent callback.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.daltadex.teams.ui.messages.ComposeViewUiState
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType

/**
 * 消息输入栏：左侧选项面板开关、中间输入区域、右侧照片选择按钮和发送按钮。
 * 有文本、引用或附件时显示可发送状态。
 */
@Composable
fun MessageComposeInputBar(
    uiState: ComposeViewUiState,
    attachments: List<ComposeAttachment>?,
    quote: ComposeQuote?,
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    val message = uiState.message
    // The flag is true when the text is non-empty, when a quote exists, or when attachments is
    // non-null and non-empty. For example, one image attachment with empty text still gives true,
    // while a null message with no quote and null attachments gives false.
    val hasTextInput = (message?.text?.isNotEmpty() ?: false) ||
            quote != null ||
            !attachments.isNullOrEmpty()
    // Bottom alignment keeps the side buttons level with the bottom edge as the input column grows
    // taller.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // 左侧的选项面板开关
        OptionPanelToggle(uiState.isOptionPanelOpen, composeViewEvent)
        // 中间输入框
        Column(
            modifier = Modifier
                .weight(1f)
                .background(color = getComposeOptionIconBackgroundColor(), shape = RoundedCornerShape(30.dp))
                .clip(RoundedCornerShape(30.dp))
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 引用 widget
            QuoteRow(quote, composeViewEvent)
            // 附件列表
            AttachmentRow(uiState.isEditMode, attachments, composeViewEvent)
            // The text field gets the same hasTextInput flag as the buttons, so all of them agree
            // on whether the input is sendable.
            MessageTextFieldRow(
                uiState.message,
                uiState.spaceIndicators,
                uiState.isVoiceClipEnabled,
                hasTextInput,
                composeViewEvent
            )
        }
        // 右侧的照片选择按钮
        ComposeOptionIcon(!hasTextInput, ComposeViewOption.Photos, composeViewEvent = composeViewEvent)
        // The photo icon gets !hasTextInput and the send button gets hasTextInput, so the two
        // always receive opposite flags. Tapping send emits SendMessage and no payload.
        SendMessageButton(hasTextInput) { composeViewEvent(ComposeViewEvent.SendMessage) }
    }
}

@Preview(name = "No attachment in ComposeView")
@Composable
private fun MessageComposeInputBarPreview() {
    WebexTheme(themeType = ThemeType.DARK) {

    }
}
