/*
 * Shows a bottom sheet of radio options for how long a custom status lasts before it clears. Each
 * option's id is the ordinal of its clear-time option, and handleItemClick maps a clicked id back
 * to the matching entry, reports it to clearTimeListener, then dismisses the sheet.
 */
package com.daltadex.teams.ui.presence.customstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltadex.teams.databinding.ListItemBottomSheetRadioBinding
import com.daltadex.teams.ui.bottomsheet.TeamsBottomSheetWithList
import com.daltadex.teams.ui.profile.CustomStatusClearTime

class ClearCustomStatusDurationBottomSheet(
    val customStatusClearTime: List<CustomStatusClearTime>,
    val selectedItem: Int,
    val clearTimeListener: ((selectedAction: CustomStatusClearTime) -> Unit)
) : TeamsBottomSheetWithList() {

    /**
     * Ids come from option ordinals, so if two entries share an option, a click on either resolves
     * to the first of them.
     */
    override fun initBottomSheetItems(): List<BottomSheetItem> {
        return customStatusClearTime.map {
            BottomSheetOption(
                id = it.option.ordinal,
                label = it.text,
                contentDescription = it.text
            )
        }
    }

    override fun setListAdapter() {
        binding.bottomSheetList.adapter = DurationOptionBottomSheetAdapter()
    }

    override fun handleItemClick(item: BottomSheetOption) {
        // first throws if no entry has a matching ordinal; ids built in initBottomSheetItems
        // always have one.
        customStatusClearTime.first { it.option.ordinal == item.id }.also {
            clearTimeListener.invoke(it)
        }
        // Dismissal follows the listener call, so the listener runs while the sheet is still
        // shown.
        dismiss()
    }

    private inner class DurationOptionBottomSheetAdapter : CreateBottomSheetOptionAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
            val withBinding =
                ListItemBottomSheetRadioBinding.inflate(LayoutInflater.from(context), parent, false)
            return DurationOptionVH(withBinding)

        }

    }

    /**
     * Binds one option as a radio item, marking it checked when its id matches selectedItem.
     */
    private inner class DurationOptionVH(private val binding: ListItemBottomSheetRadioBinding) :
        BaseRecyclerViewHolder(binding.root) {
        override fun bind(bottomSheetItem: BottomSheetItem) {
            (bottomSheetItem as? BottomSheetOption)?.also {
                binding.bottomSheetItemLabel.apply {
                    // selectedItem is compared with option ids, so the caller must pass an option
                    // ordinal, not a list position.
                    setOnCheckedChangeListener(null)
                    isChecked = isItemChecked(it.id)
                    text = it.label
                    contentDescription = it.contentDescription
                    // Only a change to checked selects an option; unchecking a radio does nothing.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            handleItemClick(it)
                        }
                    }
                }
            }
        }

        private fun isItemChecked(id: Int): Boolean = id == selectedItem
    }
}
