/*
 * Lists custom status suggestions in a RecyclerView, where each entry in items is tagged either as
 * a data row or as a set-status row. getItemViewType returns the entry's type ordinal, and
 * onCreateViewHolder picks the holder from it. Data rows show and announce the header, the status
 * text and a one-based position for accessibility. Tapping a data row passes its status text to
 * itemClickListener.
 */
package com.daltadex.teams.ui.presence.customstatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltadex.scf.commonhead.models.CustomStatusItem
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.teams.R
import com.daltadex.teams.databinding.ListItemCustomStatusBinding
import com.daltadex.teams.databinding.ListItemSetCustomStatusBinding
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.util.setAccessibilityAction
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class CustomStatusAdapter(
    val profileViewModel: ProfileViewModel,
    val context: Context,
    val view: View,
    private val itemClickListener: ((selectedPackId: String) -> Unit)
) : RecyclerView.Adapter<CustomStatusAdapter.BaseViewHolder>() {

    var profile: Profile? = null
    /**
     * The adapter only reads this list; after replacing or changing it, the caller must call a
     * notify method for rows to update.
     */
    var items: ArrayList<CustomStatusData> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val statusItemViewHolder: BaseViewHolder = CustomStatusItemViewHolder(
            ListItemCustomStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // Every view type other than the DATA ordinal gets the set-status row holder.
        return if (viewType == ItemType.DATA.ordinal) {
            statusItemViewHolder
        } else {
            BottomViewHolder(
                ListItemSetCustomStatusBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Returns the enum ordinal, which onCreateViewHolder compares against ItemType.DATA.
     */
    override fun getItemViewType(position: Int) = items[position].itemViewType.ordinal
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        items[position].let {
            holder.bind(it.customStatus, position)
        }
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(status: CustomStatusItem?, position: Int)
    }

    inner class CustomStatusItemViewHolder(val binding: ListItemCustomStatusBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(status: CustomStatusItem?, position: Int) {
            // Data rows must carry a non-null status; a null here throws.
            binding.status.text = status!!.text

            val customStatusListHeader = profileViewModel.customStatusListHeader()

            // The position is shown one-based against the total, e.g. position 0 of 5 items gives
            // the arguments "1" and "5".
            val stringItemNumber = context.resources.getString(
                R.string.accessibility_list_position,
                (position + 1).toString(),
                itemCount.toString()
            )

            binding.status.contentDescription =
                "$customStatusListHeader, ${status.text}, $stringItemNumber"
            binding.customStatusItem.setAccessibilityAction(customStatusListHeader)
            // The click reports the status text, not its position.
            binding.root.setOnClickListener {
                itemClickListener.invoke(status.text)
            }
        }
    }

    inner class BottomViewHolder(val binding: ListItemSetCustomStatusBinding) :
        BaseViewHolder(binding.root) {
        /**
         * The set-status row shows only its layout and ignores the status and position.
         */
        override fun bind(status: CustomStatusItem?, position: Int) {}
    }
}
