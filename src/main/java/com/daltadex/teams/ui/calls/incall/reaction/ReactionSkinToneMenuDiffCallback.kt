/*
 * Tells reaction menu items apart for the reactions list: the same item is the same kind of item,
 * and it looks the same while its state and skin tone stay.
 */
package com.daltadex.teams.ui.calls.incall.reaction

import androidx.recyclerview.widget.DiffUtil
import com.daltadex.scf.commonhead.models.MobileCallControlMenuItem

class ReactionSkinToneMenuDiffCallback : DiffUtil.ItemCallback<MobileCallControlMenuItem>() {
    override fun areItemsTheSame(oldItem: MobileCallControlMenuItem, newItem: MobileCallControlMenuItem): Boolean =
        oldItem.itemType == newItem.itemType

    override fun areContentsTheSame(oldItem: MobileCallControlMenuItem, newItem: MobileCallControlMenuItem): Boolean =
        oldItem.itemType == newItem.itemType && oldItem.buttonState == newItem.buttonState &&
            oldItem.skinToneCodePoints == newItem.skinToneCodePoints
}
