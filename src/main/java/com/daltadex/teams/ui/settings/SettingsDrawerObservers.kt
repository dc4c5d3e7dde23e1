/*
 * What the drawer's rows follow: the availability row shows the user's presence under its title,
 * the status row the user's custom status (StatusMenuSubtitleUpdater), and the avatar row the cover
 * image once it has loaded.
 */
package com.daltadex.teams.ui.settings

import android.view.View
import androidx.lifecycle.Observer
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.teams.R
import com.daltadex.teams.databinding.ListItemSettingsWithSubtitleBinding

/**
 * A null profile or a null presence text becomes an empty string. Blank text, such as only spaces,
 * also hides the subtitle.
 */
internal class AvailabilityProfileObserver(
    private val binding: ListItemSettingsWithSubtitleBinding,
    private val adapter: SettingsDrawerAdapter
) : Observer<Profile?> {
    override fun onChanged(value: Profile?) {
        val presence = value?.presenceText.orEmpty()
        binding.subtitle.text = presence
        binding.subtitle.visibility = if (presence.isBlank()) View.GONE else View.VISIBLE
        // With no presence, the row gets the content description without a value, so screen
        // readers never read an empty value.
        binding.settingBackground.contentDescription = if (presence.isBlank()) {
            adapter.context.getString(R.string.availability_content_description_without_value)
        } else {
            adapter.context.getString(R.string.availability_content_description, presence)
        }
    }
}

/**
 * The updater is built once per observer and reused for each profile.
 */
internal class StatusProfileObserver(
    binding: ListItemSettingsWithSubtitleBinding,
    holder: SettingsDrawerAdapter.StatusMenuItemViewHolder
) : Observer<Profile?> {
    private val update = StatusMenuSubtitleUpdater(binding, holder)

    override fun onChanged(value: Profile?) {
        // A null profile is ignored, so the subtitle keeps its last text.
        value?.let(update)
    }
}

/**
 * Only the visibility of the cover image is changed here; a null image hides it.
 */
internal class CoverImageObserver(
    private val adapter: SettingsDrawerAdapter,
    private val holder: SettingsDrawerAdapter.AvatarDisplayViewHolder
) : Observer<Image?> {
    override fun onChanged(value: Image?) {
        holder.binding.listItemSettingsCoverImage.visibility = if (value == null) View.GONE else View.VISIBLE
    }
}
