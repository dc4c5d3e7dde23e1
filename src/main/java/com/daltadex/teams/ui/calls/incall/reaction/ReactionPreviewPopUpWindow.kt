/*
 * The skin tone picker of a reaction, opened by a long press on it: a row with the reaction in each
 * skin tone it can take, above the reaction. Choosing one sends the reaction in that tone to the
 * call through its menu item and closes the picker.
 */
package com.daltadex.teams.ui.calls.incall.reaction

import android.content.Context
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.appshared.ui.calls.incall.reaction.ReactionParser
import com.daltadex.teams.util.getMobileSettingsViewModel

class ReactionPreviewPopUpWindow(
    private val context: Context,
    private val callControlViewModel: CallControlViewModel
) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        isOutsideTouchable = true
        isFocusable = true
    }

    /**
     * Shows the tones of the reaction above [anchor]; [selectedSkinTone] is the tone in use now,
     * and [bigEmojiSize], when given, is the size of each choice.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showPopView(
        anchor: View,
        reactionCodePoints: String,
        selectedSkinTone: String,
        skinTones: List<String>,
        showBigEmoji: Boolean = true,
        bigEmojiSize: Size? = null
    ) {
        val item = callControlViewModel.reactionMenu.items.find { it.reactionCodePoints == reactionCodePoints } ?: return
        val row = LinearLayout(context)
        val useCdn = getMobileSettingsViewModel().isAndroidShowReactionWithCDNSourceEnabled
        for (tone in skinTones) {
            row.addView(ImageButton(context).apply {
                setImageDrawable(ReactionParser.getStaticReactionDrawable(context, reactionCodePoints, tone, useCdn))
                contentDescription = "${item.text} $tone"
                isSelected = tone == selectedSkinTone
                setOnClickListener {
                    item.skinToneCodePoints = tone
                    callControlViewModel.callControlMenuAction(item)
                    dismiss()
                }
            }, bigEmojiSize?.let { LinearLayout.LayoutParams(it.width, it.height) }
                ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        contentView = row
        showAsDropDown(anchor, 0, -anchor.height * 2, Gravity.TOP or Gravity.START)
    }
}
