/*
 * The settings page the drawer's audio row opens (the calls settings destination, given the part
 * to show as its callSettingType argument): for audio it holds the audio settings page under a top
 * bar titled so, whose smart audio row moves on from this destination. The calling page stands as a destination of its own,
 * which the drawer opens there, and no file holds a video page, so those show nothing here.
 */
package com.daltadex.teams.ui.settings.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseSettingsFragment

class CallSettingsFragment : BaseSettingsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        injectToolbar(inflater, FragmentContainerView(requireContext()).apply { id = R.id.call_settings_container })
            .also { if (type() == CallSettingType.Audio) updateTitle(R.string.audio_settings) }

    private fun type() = CallSettingsFragmentArgs.fromBundle(arguments ?: Bundle()).callSettingType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        if (type() == CallSettingType.Audio) {
            childFragmentManager.beginTransaction()
                .replace(R.id.call_settings_container, NewAudioSettingPreferenceFragment())
                .commit()
        }
    }
}
