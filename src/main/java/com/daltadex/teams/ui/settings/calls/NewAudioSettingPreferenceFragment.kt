/*
 * Builds the audio settings screen from an XML resource, binds its answer-by-speaker switch to
 * SettingsViewModel, and appends an item that navigates to the smart audio settings.
 * PreferenceFragmentCompat calls onCreatePreferences before onCreateView, so the switch already
 * exists when onCreateView creates the cobranding helper and hands it over. onPreferenceChange
 * then keeps the switch and the view model in step whenever the user toggles it.
 */
package com.daltadex.teams.ui.settings.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.settings.SettingsViewModel
import com.daltadex.teams.ui.widget.TextButtonPreference
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.wrapper.R as WrapperR
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

class NewAudioSettingPreferenceFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
    /**
     * Holds the XML switch found by key. It stays null if the resource has no preference with that
     * key, and every use goes through a safe call.
     */
    private var answerBySpeakerPreference: SwitchPreferenceAccessibility? = null
    private var cobrandingColorsHelper: CobrandingColorsHelper? = null
    private val settingsViewModel: SettingsViewModel by inject()
    private val gotoSmartAudio: TextButtonPreference by lazy {
        TextButtonPreference(preferenceScreen.context, cobrandingColorsHelper)
    }
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preference_audio_settings_with_bnr_enable)
        answerBySpeakerPreference =
            findPreference(getString(R.string.pref_key_audio_settings_incoming_call))
        answerBySpeakerPreference?.onPreferenceChangeListener = this
        // On ChromeOS or a tablet the switch always shows checked, whatever the stored value. On a
        // phone it shows the stored view model value.
        answerBySpeakerPreference?.isChecked = OSUtils.isChromeOS() || OSUtils.isTabletDevice()
            || settingsViewModel.isAnswerCallFromSpeaker
        answerBySpeakerPreference?.isEnabled = OSUtils.isChromeOS().not() && OSUtils.isTabletDevice().not()

        gotoSmartAudio.title = getString(WrapperR.string.LS_SmartAudioSettingName)
        gotoSmartAudio.layoutResource = R.layout.preference_item
        gotoSmartAudio.setOnPreferenceClickListener {
            findNavController().navigate(R.id.action_callsSettingsFragment_to_smartAudioSettingsFragment)
            true
        }
        // The item is added after the XML preferences, so it appears last on the screen.
        preferenceScreen.addPreference(gotoSmartAudio)
    }

    /**
     * Returning true lets the switch accept the new state for every key. Only the speaker key also
     * writes the value to the view model.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        if (preference.key == getString(R.string.pref_key_audio_settings_incoming_call)) {
            answerBySpeakerPreference?.isChecked = newValue as Boolean
            settingsViewModel.isAnswerCallFromSpeaker = newValue as Boolean
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        cobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            getKoinScope().get<CobrandingViewModel>(),
            getKoinScope().get<MobileSettingsViewModel>()
        )
        // The switch tints with this helper when it is bound. The assignment works because the
        // switch was already found in onCreatePreferences.
        answerBySpeakerPreference?.cobrandingColorsHelper = cobrandingColorsHelper
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // Follow the locale's layout direction
            listView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and the spoken screen title are renewed on every resume, including a return from
        // the smart audio screen.
        view?.requestFocus()
        view?.announceForAccessibility(getString(R.string.audio_settings))
    }
}
