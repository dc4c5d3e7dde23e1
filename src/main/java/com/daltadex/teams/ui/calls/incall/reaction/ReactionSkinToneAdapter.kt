/*
 * Displays a list of call-control menu items as reaction emoji buttons in a RecyclerView, with
 * ListAdapter diffing updates through ReactionSkinToneMenuDiffCallback. onBindViewHolder picks
 * each item's drawable and stores the item on its holder, and the holder's listeners act on
 * whatever item was bound last. A tap sends the item to CallControlViewModel and then calls the
 * optional click callback. A long press opens a ReactionPreviewPopUpWindow with the skin tones the
 * view model gives for that reaction. The adapter keeps only the latest popup, which is dismissed
 * by a new long press or a cancelled touch.
 */
package com.daltadex.teams.ui.calls.incall.reaction

import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.MobileCallControlMenuItem
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.appshared.ui.calls.incall.reaction.ReactionParser
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.getMobileSettingsViewModel

class ReactionSkinToneAdapter(
  private val callControlViewModel: CallControlViewModel,
  private val onItemClickListener: (() -> Unit)? = null,
  private val onPreLongClickListener: (() -> Size?)? = null
) : ListAdapter<MobileCallControlMenuItem, ReactionSkinToneAdapter.ReactionSkinToneItemViewHolder>(
    ReactionSkinToneMenuDiffCallback()
  ) {

  /**
   * The setting is read again on every access, so a change takes effect at the next bind.
   */
  private val isCheckDownloadReactionEnabled
    get() = getMobileSettingsViewModel().isAndroidShowReactionWithCDNSourceEnabled
  var layoutInflater: LayoutInflater? = null
  private var reactionSkinTonePopUpWindow: ReactionPreviewPopUpWindow? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionSkinToneItemViewHolder {
    // The inflater from the first parent's context is cached and reused for every later view
    // holder.
    val inflater = layoutInflater ?: LayoutInflater.from(parent.context).also { layoutInflater = it }
    val itemView = inflater.inflate(R.layout.item_skin_tone_reaction, parent, false)
    return ReactionSkinToneItemViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: ReactionSkinToneItemViewHolder, position: Int) {
    val itemData = getItem(position)
    // A raised hand is shown as the "lower hand" icon so it can be toggled off
    val emoji = if (itemData.reactionCodePoints == "raise-hand" && (itemData as Button).buttonState == ButtonState.On) {
        ImageUtils.getTintedImage(holder.itemView.context, com.daltadex.teams.palette.R.drawable.ic_lower_hand_regular, R.color.theme_text_primary_normal_ldt)
      } else {
        ReactionParser.getStaticReactionDrawable(holder.itemView.context, itemData.reactionCodePoints, itemData.skinToneCodePoints, isCheckDownloadReactionEnabled)
      }
    holder.reactionEmoji.setImageDrawable(emoji)

    holder.reactionEmoji.contentDescription = itemData.text
    holder.reactionItem = itemData
    holder.itemPosition = position

    // Only the raise-hand item shows the divider. Every other item hides it, which also clears it
    // when a recycled view is bound to a new item.
    holder.reactionDivider.visibility = if (itemData.reactionCodePoints == "raise-hand") View.VISIBLE else View.GONE
  }

  inner class ReactionSkinToneItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val reactionEmoji: ImageButton = itemView.findViewById(R.id.reactionEmoji)

    val reactionDivider: View = itemView.findViewById(R.id.reactionDivider)

    /**
     * This stays -1 until the holder is first bound.
     */
    var itemPosition: Int = -1
    var reactionItem: MobileCallControlMenuItem? = null

    init {
      // Returning false lets normal click and long-click handling continue. A cancelled gesture
      // only closes the open preview.
      reactionEmoji.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_CANCEL) {
          reactionSkinTonePopUpWindow?.dismiss()
        }
        false
      }

      reactionEmoji.setOnLongClickListener { view ->
        reactionSkinTonePopUpWindow?.dismiss()
        reactionItem?.let {
          // An item with no reaction code points, or a raise-hand button that is On, gets no
          // preview.
          if (it.reactionCodePoints.isEmpty() || (reactionItem?.reactionCodePoints == "raise-hand" && (reactionItem as Button).buttonState == ButtonState.On)) {
            return@setOnLongClickListener false
          }

          val reactionCodePoint = reactionItem?.reactionCodePoints ?: it.reactionCodePoints
          reactionSkinTonePopUpWindow = ReactionPreviewPopUpWindow(itemView.context, callControlViewModel)
          // This is null when no callback was given, and the result is passed to the popup
          // unchanged.
          val bigEmojiSize = onPreLongClickListener?.invoke()
          reactionSkinTonePopUpWindow?.showPopView(
            view,
            reactionCodePoint,
            reactionItem?.skinToneCodePoints ?: "",
            callControlViewModel.getReactionSkinTones(reactionCodePoint),
            false, bigEmojiSize
          )
          return@setOnLongClickListener true
        }
        // With no preview shown, returning false leaves the long press unconsumed, so the view's
        // own click handling is not blocked.
        false
      }

      reactionEmoji.setOnClickListener {
        reactionItem?.let {
          callControlViewModel.callControlMenuAction(it)
        }

        onItemClickListener?.invoke()
      }
    }
  }
}
