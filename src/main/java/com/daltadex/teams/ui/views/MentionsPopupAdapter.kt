/*
 * The people the mentions popup offers while the user types "@name": filter asks the marker view
 * model to search for the typed text, and update shows the results, one name (with its second
 * line, such as an email) a row.
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.daltadex.scf.commonhead.models.MarkerSearchListItem
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.messages.MarkerViewModel

class MentionsPopupAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val markerViewModel: MarkerViewModel,
    private val avatarViewModel: AvatarViewModel,
) : BaseAdapter() {
    private var mentions: List<MarkerSearchListItem> = emptyList()

    fun filter(text: String) {
        markerViewModel.search(text)
    }

    fun update(list: List<MarkerSearchListItem>) {
        mentions = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = mentions.size

    override fun getItem(position: Int): Any = mentions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = convertView as? TextView ?: TextView(context)
        val info = mentions[position].info
        row.text = if (info.secondaryDisplayInfo.isEmpty()) info.primaryDisplayInfo else "${info.primaryDisplayInfo}\n${info.secondaryDisplayInfo}"
        return row
    }
}
