/*
 * Lists people for presence blocking in a RecyclerView, and diffs submitted lists through DiffUtil
 * so only changed rows rebind. Each row takes its avatar and presence state from the shared
 * AvatarViewModel. Each row is also bound to the given lifecycle owner, so live values update on
 * screen. Depending on isContactRemoveable, either the remove icon or the whole row reports the
 * Person through onClickListener.
 */
package com.daltadex.teams.ui.settings.presence

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.databinding.ListItemBlockPresenceContactBinding
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.people.Person

class BlockPresenceContactAdapter(
    private val avatarViewModel: AvatarViewModel,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val isContactRemoveable: Boolean = false,
    private val onClickListener: (person: Person) -> Unit
) : ListAdapter<Person, BlockPresenceContactAdapter.ContactViewHolder>(PeopleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ListItemBlockPresenceContactBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private fun contactClicked(person: Person) = View.OnClickListener {
        onClickListener.invoke(person)
    }

    inner class ContactViewHolder(private val binding: ListItemBlockPresenceContactBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(person: Person) {
            // Stores the avatar on the Person itself, so the object later handed to the click
            // callback carries it too.
            person.avatar = avatarViewModel.getContactAvatar(person.id, ImageSize.Small)
            binding.run {
                lifecycleOwner = viewLifeCycleOwner
                this.person = person
                // Presence state and avatar are set only when the id is non-null and non-empty,
                // and cleared otherwise.
                if (!person.id.isNullOrEmpty()) {
                    presenceState = avatarViewModel.getPresenceState(person.id)
                    avatar = person.avatar
                } else {
                    presenceState = null
                    avatar = null
                }

                // In removable mode only the remove icon reports clicks. Otherwise the icon is
                // hidden and the whole row reports them.
                if (isContactRemoveable) {
                    removeContact.visibility = View.VISIBLE
                    removeContact.setOnClickListener(contactClicked(person))
                } else {
                    removeContact.visibility = View.GONE
                    blockPresenceContactRow.setOnClickListener(contactClicked(person))
                }
                // Applies the bindings immediately rather than on the next frame, so the row is
                // complete before RecyclerView measures it.
                executePendingBindings()
            }
        }
    }

    class PeopleDiffCallback : DiffUtil.ItemCallback<Person>() {
        override fun areItemsTheSame(oldItem: Person, newItem: Person): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents count as equal when the id and display name match, so a change to the avatar or
         * presence alone does not rebind the row through a diff.
         */
        override fun areContentsTheSame(oldItem: Person, newItem: Person): Boolean {
            return oldItem.id == newItem.id && oldItem.displayName == newItem.displayName
        }
    }
}
