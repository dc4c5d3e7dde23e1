/*
 * Shows a profile's custom status as the subtitle of a settings list item, working as a callback
 * that takes a Profile, then has the view holder refresh its content description.
 */
package com.daltadex.teams.ui.settings

import android.view.View
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.teams.databinding.ListItemSettingsWithSubtitleBinding

internal class StatusMenuSubtitleUpdater(
        private val binding: ListItemSettingsWithSubtitleBinding,
        private val holder: SettingsDrawerAdapter.StatusMenuItemViewHolder
) : Function1<Profile, Unit> {

    override fun invoke(profile: Profile) {
        with(binding) {
            // Blank means empty or whitespace-only, and GONE then removes the subtitle from the
            // layout instead of leaving empty space.
            subtitle.visibility = if (profile.customStatus.isNotBlank()) View.VISIBLE else View.GONE
            binding.subtitle.text = profile.customStatus

            holder.setContentDescription()
        }
    }

}
