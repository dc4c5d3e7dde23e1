/*
 * Builds an in-call popup from the CallControlViewModel's reaction menu: an optional raise/lower
 * hand button plus a list of emoji reactions. Construction inflates the layout, configures the
 * window and fills both parts from reactionMenu.items, while later reactionMenuLiveData emissions
 * refresh only the hand button. Tapping the hand button or an emoji passes that menu item to
 * callControlMenuAction and dismisses the popup. showAboveOf measures the content and places it
 * centered above an anchor view.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.MobileCallControlMenuItem
import com.daltadex.scf.commonhead.models.MobileCallControlMoreMenuItemType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.databinding.SendReactionsPopviewBinding
import com.daltadex.teams.ui.views.lifecycle.LifecyclePopup
import com.daltadex.teams.util.dp
import com.daltadex.teams.palette.R as PaletteR

class SendReactionsPopupWindow(
  private val context: Context,
  private val callControlViewModel: CallControlViewModel
) : LifecyclePopup() {

  /**
   * Declared before the init block, so the binding already exists when init assigns contentView.
   */
  private val binding = SendReactionsPopviewBinding.inflate(LayoutInflater.from(context))

  init {
    contentView = binding.root
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    animationStyle = android.R.style.Animation_Dialog
    setBackgroundDrawable(null)
    isOutsideTouchable = true
    isFocusable = true

    initView()
  }

  private fun initView() {
    // The adapter must be attached first, because setReactionItems reaches it by casting the
    // RecyclerView's adapter and skips submitList if the cast fails.
    binding.allReactionsRecyclerView.adapter = ReactionAdapter()
    initView(callControlViewModel.reactionMenu.items)
    // Each emission reads reactionMenu.items again but updates only the hand button; the reaction
    // list keeps what was submitted at construction.
    callControlViewModel.reactionMenuLiveData.observe(
      this
    ) { setRaiseHandView(callControlViewModel.reactionMenu.items) }
  }

  private fun initView(reactionItems: MutableList<MobileCallControlMenuItem>) {
    // Order matters: setReactionItems removes the Hand item from this same list in place, so
    // setRaiseHandView must look for it first.
    setRaiseHandView(reactionItems)
    setReactionItems(reactionItems)
  }

  private fun setRaiseHandView(reactionItems: List<MobileCallControlMenuItem>) {
    val raiseHandItem = reactionItems.find { it.itemType == MobileCallControlMoreMenuItemType.Hand }
    // With no Hand item, the button and divider keep whatever visibility the layout gives them.
    raiseHandItem?.let { item ->
      binding.raiseHand.isVisible = true
      binding.divider.isVisible = true
      binding.raiseHand.requestFocus()
      // ButtonState.On means the hand is already raised, so the button offers to lower it, with
      // the matching text and icon.
      val isHandRaised = item.buttonState == ButtonState.On
      if (isHandRaised) {
        binding.raiseHand.setText(com.daltadex.teams.wrapper.R.string.LS_LowerHand)
        binding.raiseHand.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lower_hand_16, 0, 0, 0)
      } else {
        binding.raiseHand.setText(com.daltadex.teams.wrapper.R.string.LS_RaiseHand)
        binding.raiseHand.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_raise_hand_16, 0, 0, 0)
      }
      binding.raiseHand.setOnClickListener {
        callControlViewModel.callControlMenuAction(item)
        dismiss()
      }
    }
  }

  private fun setReactionItems(reactionItems: MutableList<MobileCallControlMenuItem>) {
    // This changes the list it is given; what remains are the emoji reactions, and an empty list
    // hides both the note and the RecyclerView.
    reactionItems.removeIf { it.itemType == MobileCallControlMoreMenuItemType.Hand }
    binding.sendReactionNote.isVisible = reactionItems.isNotEmpty()
    binding.allReactionsRecyclerView.isVisible = reactionItems.isNotEmpty()
    (binding.allReactionsRecyclerView.adapter as? ReactionAdapter)
      ?.submitList(reactionItems)
  }

  /**
   * Display SendReactionsPopupWindow above the specified view (anchor view).
   */
  fun showAboveOf(anchorView: View) {
    // location receives the anchor's window coordinates and is shifted in place. The content is
    // measured unspecified because it has not been laid out yet. Example: an anchor at x 100 with
    // width 60 and a popup 200 wide gives x = 100 + 30 - 100 = 30. y becomes the anchor top minus
    // the popup height minus 4dp, so the popup sits just above the anchor.
    val location = IntArray(2)
    anchorView.getLocationInWindow(location)
    contentView.measure(
      View.MeasureSpec.UNSPECIFIED,
      View.MeasureSpec.UNSPECIFIED
    )

    // Adjust x and y position to center the popup window above the anchor view
    location[0] += anchorView.width / 2 - contentView.measuredWidth / 2
    location[1] += -contentView.measuredHeight - 4.dp
    showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1])
  }

  /**
   * Items count as the same when their type matches, and their contents match when type and
   * buttonState both match; text is not compared.
   */
  class ReactionMenuDiffCallback : DiffUtil.ItemCallback<MobileCallControlMenuItem>() {
    override fun areItemsTheSame(
      oldItem: MobileCallControlMenuItem,
      newItem: MobileCallControlMenuItem
    ): Boolean {
      return oldItem.itemType == newItem.itemType
    }

    override fun areContentsTheSame(
      oldItem: MobileCallControlMenuItem,
      newItem: MobileCallControlMenuItem
    ): Boolean {
      return oldItem.itemType == newItem.itemType && oldItem.buttonState == newItem.buttonState
    }
  }

  private inner class ReactionAdapter :
    ListAdapter<MobileCallControlMenuItem, ReactionItemViewHolder>(ReactionMenuDiffCallback()) {

    var layoutInflater: LayoutInflater? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionItemViewHolder {
      // The first parent's inflater is cached and reused for later view holders.
      val inflater = layoutInflater ?: LayoutInflater.from(parent.context)
        .also { layoutInflater = it }
      val view: View = inflater.inflate(R.layout.item_send_reactions, parent, false)
      return ReactionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReactionItemViewHolder, position: Int) {
      val item = getItem(position)
      // Reaction types map to palette icons; any other type falls back to the transparent color
      // resource, which leaves the image empty.
      val resId = when (item.itemType) {
        MobileCallControlMoreMenuItemType.ReactionThumbsUp -> PaletteR.drawable.ic_thumb_up
        MobileCallControlMoreMenuItemType.ReactionClappingHands -> PaletteR.drawable.ic_clap
        MobileCallControlMoreMenuItemType.ReactionCelebrate -> PaletteR.drawable.ic_celebrate
        MobileCallControlMoreMenuItemType.ReactionSmile -> PaletteR.drawable.ic_smile
        MobileCallControlMoreMenuItemType.ReactionHaha -> PaletteR.drawable.ic_haha
        MobileCallControlMoreMenuItemType.ReactionWow -> PaletteR.drawable.ic_wow
        MobileCallControlMoreMenuItemType.ReactionSad -> PaletteR.drawable.ic_sad
        MobileCallControlMoreMenuItemType.ReactionThumbsDown -> PaletteR.drawable.ic_thumb_down
        else -> PaletteR.color.transparent
      }
      holder.reactionEmoji.setImageResource(resId)
      holder.reactionEmoji.contentDescription = item.text
      // Stored so that the click listener, set once per holder, acts on whichever item is
      // currently bound.
      holder.reactionItem = item
    }
  }

  private inner class ReactionItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val reactionEmoji: ImageButton = itemView.findViewById(R.id.reactionEmoji)
    var reactionItem: MobileCallControlMenuItem? = null

    init {
      // Before the first bind, reactionItem is null and a click does nothing.
      reactionEmoji.setOnClickListener {
        reactionItem?.let {
          callControlViewModel.callControlMenuAction(it)
          dismiss()
        }
      }
    }
  }
}
