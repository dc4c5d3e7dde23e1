/*
 * Builds the meeting join-options settings screen from the view model's join-option sections and
 * writes the user's choices back to that same view model. Sections are set up once in onCreateView
 * from a snapshot of the preference tabs, then again whenever the observed join-option section
 * list emits. setupSections picks a handler by item type; each handler fills text, checked state,
 * tint and accessibility text, then attaches listeners that save changes. The call-me radio either
 * saves its choice or, when no default phone number exists, opens the call-me settings screen
 * instead.
 */
package com.daltadex.teams.ui.settings.meeting

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.AudioConnectionType
import com.daltadex.scf.commonhead.models.AudioVideoJoinOption
import com.daltadex.scf.commonhead.models.AudioVideoJoinOptionType
import com.daltadex.scf.commonhead.models.BooleanSaveType
import com.daltadex.scf.commonhead.models.BooleanSaveValue
import com.daltadex.scf.commonhead.models.CrossLaunchOption
import com.daltadex.scf.commonhead.models.CrossLaunchOptionType
import com.daltadex.scf.commonhead.models.MeetingPreferenceItemType
import com.daltadex.scf.commonhead.models.MeetingPreferenceSection
import com.daltadex.scf.commonhead.models.MeetingPreferenceTabType
import com.daltadex.scf.commonhead.models.MoveMeetingOption
import com.daltadex.scf.commonhead.models.MoveMeetingOptionType
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.MercedesAutoUtils
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.databinding.FragmentJoinOptionPreferenceBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.wrapper.R
import com.daltadex.teams.R as TeamsR
import com.daltadex.teams.palette.R as PaletteR
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * One screen whose views all live in one binding; every setup method reads and writes that binding
 * and the injected settings view model.
 */
class JoinOptionsPreferenceFragment : BaseFragment() {

    companion object {
        /**
         * Passed as the second navigation argument when opening call-me settings, so that screen
         * knows it was reached from here.
         */
        const val ORIGIN_PREFERENCE_SETTINGS = "PreferenceSettings"
    }

    /**
     * Assigned in onCreateView; every setup method and listener reads it, so none may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentJoinOptionPreferenceBinding
    /**
     * Lazily resolved from Koin; it is both where section data comes from and where every choice
     * is saved.
     */
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentJoinOptionPreferenceBinding.inflate(inflater, container, false)
        // If there is no join-option tab, nothing is configured here and every section keeps its
        // layout defaults until the observer below emits.
        val tab = mobileSettingsViewModel.meetingPreferenceTabs.find {
            it.tabType == MeetingPreferenceTabType.JoinOption
        }
        tab?.let { setupSections(it.sections) }
        // The icon is set only while a context is attached; with no context the drawable passed is
        // null.
        binding.callMeSettingImage.setImageDrawable(
            context?.let { ImageUtils.getDrawable(it, PaletteR.drawable.ic_settings_regular) }
        )
        return injectToolbar(inflater, binding.root).also { updateTitle(R.string.LS_Meetings) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Running setup again once the radio listeners below exist means its checked-state
        // assignments can reach those listeners.
        mobileSettingsViewModel.meetingJoinOptionSections.observe(viewLifecycleOwner) {
            setupSections(it)
        }
        // Click Listeners
        binding.callMeSettingImage.setOnClickListener {
            // The first navigation argument is sent empty; only the origin carries a value.
            val args = ""
            val directions = MeetingSettingsFragmentDirections
                .actionJoinOptionsPreferenceFragmentToCallMeSettingsFragment(args, ORIGIN_PREFERENCE_SETTINGS)
            // navigateOrCatch is used so a navigation failure from a repeated or late click is
            // caught instead of ending the app.
            findNavController().navigateOrCatch(requireContext(), directions)
        }
        // Unchecking also fires this listener, so each handler saves only on the transition to
        // checked.
        binding.radioComputerAudio.setOnCheckedChangeListener { _, _ ->
            if (binding.radioComputerAudio.isChecked) {
                mobileSettingsViewModel.setAudioConnectionOptions(AudioConnectionType.UseComputerForAudio)
            }
        }
        binding.radioCallIn.setOnCheckedChangeListener { _, _ ->
            if (binding.radioCallIn.isChecked) {
                mobileSettingsViewModel.setAudioConnectionOptions(AudioConnectionType.CallIn)
            }
        }
        binding.radioNoAudio.setOnCheckedChangeListener { _, _ ->
            if (binding.radioNoAudio.isChecked) {
                mobileSettingsViewModel.setAudioConnectionOptions(AudioConnectionType.DontConnectAudio)
            }
        }
    }

    /**
     * Types with no handler are skipped. The mute, self-video and cross-launch handlers ignore the
     * given section and look up their own data again.
     */
    private fun setupSections(sections: List<MeetingPreferenceSection>) {
        sections.forEach {
            when (it.itemType) {
                MeetingPreferenceItemType.AudioVideoJoinOptions -> setupAudioVideoJoinOption(it)
                MeetingPreferenceItemType.AudioConnection -> setupAudioConnectionOption(it)
                MeetingPreferenceItemType.MuteInternetOrPhoneAudio -> setupMuteInternetAudio()
                MeetingPreferenceItemType.SelfVideo -> setupSelfVideo()
                MeetingPreferenceItemType.CrossLaunch -> setupCrossLaunchOption()
                MeetingPreferenceItemType.MoveMeeting -> setupMoveMeetingSection(it)
                else -> {}
            }
        }
    }

    private fun setupAudioVideoJoinOption(section: MeetingPreferenceSection) {
        TeamsLogger.info("Meetings", "[join_option] setupAudioVideoJoinOption, section visible: ${section.isVisible}")

        // Hiding the group does not skip the rest; texts, states and the listener are still set.
        binding.meetingAudioVideoJoinOptions.visibility = if (section.isVisible) View.VISIBLE else View.GONE

        // Declared as var so they can be assigned inside the with block.
        var useLastOption: AudioVideoJoinOption?
        var useDefaultOption: AudioVideoJoinOption?

        with(mobileSettingsViewModel.getAudioVideoJoinOptions()) {
            useLastOption = find {
                it.type == AudioVideoJoinOptionType.UseLastOption
            }
            useDefaultOption = find { it.type == AudioVideoJoinOptionType.UseDefaultOption }
        }

        val cbHelper: CobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            get<CobrandingViewModel>(),
            mobileSettingsViewModel
        )

        binding.useLastOption.apply {
            text = useLastOption?.optionName
            buttonTintList = cbHelper.radioButtonColorStates
            // An option missing from the list leaves its radio unchecked rather than failing.
            isChecked = useLastOption != null && useLastOption!!.selected
        }
        binding.useDefualtOption.apply {
            text = useDefaultOption?.optionName
            buttonTintList = cbHelper.radioButtonColorStates
            isChecked = useDefaultOption != null && useDefaultOption!!.selected
        }
        // True only when the last-option radio is checked; the default option or a cleared group
        // (id -1) saves false.
        binding.meetingAudioVideoJoinOptions.setOnCheckedChangeListener { _, checkedId ->
            mobileSettingsViewModel.setUseLastAudioVideoOption(checkedId == TeamsR.id.use_last_option)
        }

        // The policy footer shows only when the last option is selected and the footer text is not
        // blank; it is decided at setup, not on each check change.
        if (useLastOption != null && useLastOption!!.selected && isNotEmptyOrBlank(section.footerText)) {
            binding.videoDefaultOnPolicyText.visibility = View.VISIBLE
            binding.videoDefaultOnPolicyText.text = section.footerText
        } else {
            binding.videoDefaultOnPolicyText.visibility = View.GONE
        }
    }

    private fun setupAudioConnectionOption(section: MeetingPreferenceSection) {
        TeamsLogger.info("Meetings", "[join_option] setupAudioConnectionOption, section visible: ${section.isVisible}")

        binding.audioConnectionSection.visibility = if (section.isVisible) View.VISIBLE else View.GONE

        // Read once per setup; the radio states below reflect this snapshot, not later changes.
        val audioConnectionOptions = mobileSettingsViewModel.audioConnectionOptions
        val defaultCallMePhoneNumber = mobileSettingsViewModel.getDefaultCallMePhoneNumber()

        val cbHelper: CobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            get<CobrandingViewModel>(),
            mobileSettingsViewModel
        )
        // Call me counts as usable only when the section is visible and a default number exists.
        val showCallme = section.isVisible && defaultCallMePhoneNumber.phoneNumber != ""
        var option = audioConnectionOptions.options.find { it.type == AudioConnectionType.UseComputerForAudio }
        binding.radioComputerAudio.text = option?.name
        binding.radioComputerAudio.buttonTintList = cbHelper.radioButtonColorStates
        binding.radioComputerAudio.isChecked = audioConnectionOptions.selected == AudioConnectionType.UseComputerForAudio
        // Name plus a position string make the spoken label; the same pattern marks each of the
        // four audio choices.
        binding.radioComputerAudio.contentDescription = getString(R.string.LS_MeetingJoinOptionsTabAudioConnectionsUseComputerAudio) + getString(R.string.LS_FirstOfFour)
        option = audioConnectionOptions.options.find { it.type == AudioConnectionType.CallMe }

        if (showCallme) {
            val callmeNumberTypeface = option?.name
            // Spaced versions are used only in the spoken description, so each digit is read on
            // its own.
            val countryCode = applySpacing(defaultCallMePhoneNumber.formattedCountryCode)
            val callmephoneNumber = applySpacing(defaultCallMePhoneNumber.phoneNumber)
            val combinedString = callmeNumberTypeface + "\n" + defaultCallMePhoneNumber.formattedPhoneNumberWithCountryCode
            val spannableString = SpannableString(combinedString)

            // The span starts at the end of the option name, so it covers the newline and number;
            // for a name of length 7 the span runs from index 7 to the end.
            val startIndex = callmeNumberTypeface!!.length
            val endIndex = spannableString.length

            // The number line is drawn at 87.5% of the radio's text size.
            spannableString.setSpan(RelativeSizeSpan(0.875f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The number is also recolored with the theme's default text color over the same
            // range.
            val spanColor = requireContext().getColor(TeamsR.color.theme_text_team_default_normal_ldt)
            spannableString.setSpan(
                ForegroundColorSpan(spanColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.radioCallMe.text = spannableString
            binding.radioCallMe.buttonTintList = cbHelper.radioButtonColorStates
            binding.radioCallMe.contentDescription = getString(R.string.LS_CallMeAt) + countryCode + " " + callmephoneNumber + getString(R.string.LS_SecondOfFour) + getString(R.string.LS_ActionIsAvailable)
        } else { // Default settings
            binding.radioCallMe.text = option?.name
            binding.radioCallMe.buttonTintList = cbHelper.radioButtonColorStates
            binding.radioCallMe.contentDescription = getString(R.string.LS_MeetingJoinOptionsTabAudioConnectionsCallme) + getString(R.string.LS_SecondOfFour)
        }

        // Checked state is set after the text in both branches.
        binding.radioCallMe.isChecked = audioConnectionOptions.selected == AudioConnectionType.CallMe
        option = audioConnectionOptions.options.find { it.type == AudioConnectionType.CallIn }
        binding.radioCallIn.text = option?.name
        binding.radioCallIn.buttonTintList = cbHelper.radioButtonColorStates
        binding.radioCallIn.isChecked = audioConnectionOptions.selected == AudioConnectionType.CallIn
        binding.radioCallIn.contentDescription = getString(R.string.LS_MeetingJoinOptionsTabAudioConnectionsCallin) + getString(R.string.LS_ThirdOfFour)
        option = audioConnectionOptions.options.find { it.type == AudioConnectionType.DontConnectAudio }
        binding.radioNoAudio.text = option?.name
        binding.radioNoAudio.buttonTintList = cbHelper.radioButtonColorStates
        binding.radioNoAudio.isChecked = audioConnectionOptions.selected == AudioConnectionType.DontConnectAudio
        binding.radioNoAudio.contentDescription = getString(R.string.LS_MeetingJoinOptionsTabAudioConnectionsDontConnectAudio) + getString(R.string.LS_FourthOfFour)

        // Without a number, picking call me saves nothing: it unchecks all four radios and clicks
        // the settings icon, which navigates to call-me settings.
        if (!showCallme) {
            binding.radioCallMe.setOnCheckedChangeListener { _, _ ->
                if (binding.radioCallMe.isChecked) {
                    binding.radioComputerAudio.isChecked = false
                    binding.radioCallMe.isChecked = false
                    binding.radioCallIn.isChecked = false
                    binding.radioNoAudio.isChecked = false
                    binding.callMeSettingImage.performClick()
                }
            }
        } else {
            // With a number, picking call me saves it like the other audio choices.
            binding.radioCallMe.setOnCheckedChangeListener { _, _ ->
                if (binding.radioCallMe.isChecked) {
                    mobileSettingsViewModel.setAudioConnectionOptions(AudioConnectionType.CallMe)
                }
            }
        }
        binding.audioConnectionTitle.contentDescription = getString(R.string.LS_MeetingInfoAudioConnection) + getString(R.string.LS_SecondOfFour)
    }

    /**
     * Reads its section from the tab list again, so a list passed to setupSections without this
     * section still configures it from the tab.
     */
    private fun setupMuteInternetAudio() {
        val cbHelper: CobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            get<CobrandingViewModel>(),
            mobileSettingsViewModel
        )
        val tab = mobileSettingsViewModel.meetingPreferenceTabs.find {
            it.tabType == MeetingPreferenceTabType.JoinOption
        }
        tab?.let {
            val section = it.sections.find { sc ->
                sc.itemType == MeetingPreferenceItemType.MuteInternetOrPhoneAudio
            }
            section?.let {
                TeamsLogger.info("Meetings", "[join_option] setupMuteInternetAudio, section visible: ${it.isVisible}")
                binding.muteInternetAudioSection.visibility = if (it.isVisible) View.VISIBLE else View.GONE
                binding.muteInternetAudioTitle.text = it.title
                binding.muteInternetAudioDescription.text = it.footerText
                binding.muteInternetAudioToggle.isChecked = it.selected
                binding.muteInternetAudioToggle.thumbTintList = cbHelper.switchThumbColorStates
                binding.muteInternetAudioToggle.trackTintList = cbHelper.switchTrackColorStates
                binding.muteInternetAudioSection.contentDescription = getString(R.string.LS_MuteInternetAudio) +
                    binding.muteInternetAudioDescription.text + (if (binding.muteInternetAudioToggle.isChecked)
                    getString(R.string.LS_SwitchOn) else getString(R.string.LS_SwitchOff))
                // The spoken label is title, switch word, on or off, enabled or disabled, then the
                // description text.
                binding.muteInternetAudioSection.contentDescription =
                    getString(R.string.LS_MuteInternetAudio) + getString(R.string.LS_Switch) +
                        (if (binding.muteInternetAudioToggle.isChecked) getString(R.string.LS_SwitchOn) else getString(R.string.LS_SwitchOff)) +
                        (if (binding.muteInternetAudioToggle.isEnabled) getString(R.string.LS_SwitchEnabled) else getString(R.string.LS_SwitchDisabled)) +
                        binding.muteInternetAudioDescription.text
                // Fires on both user and programmatic changes and saves the new value under the
                // mute-audio key.
                binding.muteInternetAudioToggle.setOnCheckedChangeListener { _, checked ->
                    binding.muteInternetAudioToggle.isChecked = checked
                    binding.muteInternetAudioSection.contentDescription =
                        getString(R.string.LS_MuteInternetAudio) + getString(R.string.LS_Switch) +
                            (if (binding.muteInternetAudioToggle.isChecked) getString(R.string.LS_SwitchOn) else getString(R.string.LS_SwitchOff)) +
                            (if (binding.muteInternetAudioToggle.isEnabled) getString(R.string.LS_SwitchEnabled) else getString(R.string.LS_SwitchDisabled)) +
                            binding.muteInternetAudioDescription.text
                    mobileSettingsViewModel.saveBoolean(
                        BooleanSaveValue().also {
                            it.saveType = BooleanSaveType.MuteAudio
                            it.value = checked
                        }
                    )
                }
                // Tapping the whole row flips the switch; that flip also runs the toggle listener
                // above, so the same value is saved from both places.
                binding.muteInternetAudioSection.setOnClickListener {
                    binding.muteInternetAudioToggle.isChecked = !binding.muteInternetAudioToggle.isChecked
                    binding.muteInternetAudioSection.contentDescription =
                        getString(R.string.LS_MuteInternetAudio) + getString(R.string.LS_Switch) +
                            (if (binding.muteInternetAudioToggle.isChecked) getString(R.string.LS_SwitchOn) else getString(R.string.LS_SwitchOff)) +
                            (if (binding.muteInternetAudioToggle.isEnabled) getString(R.string.LS_SwitchEnabled) else getString(R.string.LS_SwitchDisabled)) +
                            binding.muteInternetAudioDescription.text
                    mobileSettingsViewModel.saveBoolean(
                        BooleanSaveValue().also {
                            it.saveType = BooleanSaveType.MuteAudio
                            it.value = binding.muteInternetAudioToggle.isChecked
                        }
                    )
                }
            }
        }
    }

    /**
     * Same flow as the mute section, plus the switch's enabled state comes from the section.
     */
    private fun setupSelfVideo() {
        binding.selfVideoHeading.contentDescription = getString(TeamsR.string.video) + getString(R.string.LS_ThirdOfFour)
        val cbHelper: CobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            get<CobrandingViewModel>(),
            mobileSettingsViewModel
        )
        val tab = mobileSettingsViewModel.meetingPreferenceTabs.find {
            it.tabType == MeetingPreferenceTabType.JoinOption
        }
        tab?.let {
            val section = it.sections.find { sc ->
                sc.itemType == MeetingPreferenceItemType.SelfVideo
            }
            section?.let {
                TeamsLogger.info("Meetings", "[join_option] setupSelfVideo, section visible: ${it.isVisible}")
                binding.selfVideoSection.visibility = if (it.isVisible) View.VISIBLE else View.GONE
                binding.selfVideoTitle.text = it.title
                binding.selfVideoDescription.text = it.footerText
                binding.toggle.isChecked = it.selected
                // A disabled switch still shows the saved selection.
                binding.toggle.isEnabled = it.enabled
                binding.toggle.thumbTintList = cbHelper.switchThumbColorStates
                binding.toggle.trackTintList = cbHelper.switchTrackColorStates
                binding.selfVideoAccessibility.contentDescription = getString(R.string.LS_SelfVideo) + getString(R.string.LS_Switch) +
                    (if (binding.toggle.isChecked) getString(R.string.LS_SwitchOn) else getString(R.string.LS_SwitchOff)) +
                    (if (binding.toggle.isEnabled) getString(R.string.LS_SwitchEnabled) else getString(R.string.LS_SwitchDisabled)) +
                    binding.selfVideoDescription.text
                binding.toggle.setOnCheckedChangeListener { _, checked ->
                    binding.toggle.isChecked = checked
                    binding.selfVideoAccessibility.contentDescription = getString(R.string.LS_SelfVideo) + getString(R.string.LS_Switch) +
                        (if (binding.toggle.isChecked) getString(R.string.LS_SwitchOn) else getString(R.string.LS_SwitchOff)) +
                        (if (binding.toggle.isEnabled) getString(R.string.LS_SwitchEnabled) else getString(R.string.LS_SwitchDisabled)) +
                        binding.selfVideoDescription.text
                    mobileSettingsViewModel.saveBoolean(
                        BooleanSaveValue().also {
                            it.saveType = BooleanSaveType.SelfVideo
                            it.value = checked
                        }
                    )
                }
                // The row click is attached only when the switch was enabled at setup; a later
                // setup that disables it removes a listener attached earlier.
                if (binding.toggle.isEnabled) {
                    binding.selfVideoAccessibility.setOnClickListener {
                        binding.toggle.isChecked = !binding.toggle.isChecked
                        binding.selfVideoAccessibility.contentDescription = getString(R.string.LS_SelfVideo) + getString(R.string.LS_Switch) +
                            (if (binding.toggle.isChecked) getString(R.string.LS_SwitchOn) else getString(R.string.LS_SwitchOff)) +
                            (if (binding.toggle.isEnabled) getString(R.string.LS_SwitchEnabled) else getString(R.string.LS_SwitchDisabled)) +
                            binding.selfVideoDescription.text

                        mobileSettingsViewModel.saveBoolean(
                            BooleanSaveValue().also {
                                it.saveType = BooleanSaveType.SelfVideo
                                it.value = binding.toggle.isChecked
                            }
                        )
                    }
                } else {
                    binding.selfVideoAccessibility.setOnClickListener(null)
                }
            }
        }
    }

    private fun setupCrossLaunchOption() {
        // On the in-car platform the section is left as in the layout and no listeners are
        // attached.
        if (MercedesAutoUtils.isMercedesAuto()) {
            TeamsLogger.info(MercedesAutoUtils.loggingTag, "hide cross launch options in Mercedes car system")
            return
        }
        var thisAppOption: CrossLaunchOption?
        var webexMeetOption: CrossLaunchOption?

        TeamsLogger.info("Meetings", "[join_option] setupCrossLaunchOption")
        binding.appForMeetingsTitle.contentDescription = getString(R.string.LS_AppForMeetings) + getString(R.string.LS_FourthOfFour)
        // Always shown here, unlike other sections whose visibility follows the section data.
        binding.crossLaunchSection.visibility = View.VISIBLE
        val crossLaunch = mobileSettingsViewModel.crossLaunchOptions
        thisAppOption = crossLaunch.find { it.type == CrossLaunchOptionType.ThisApp }
        val cbHelper: CobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            get<CobrandingViewModel>(),
            mobileSettingsViewModel
        )
        binding.radioDoNotCrossLaunch.apply {
            text = thisAppOption?.optionName
            buttonTintList = cbHelper.radioButtonColorStates
            // A missing option leaves its radio unchecked.
            isChecked = thisAppOption != null && thisAppOption!!.selected
        }
        webexMeetOption = crossLaunch.find { it.type == CrossLaunchOptionType.WebexMeet }
        binding.radioCrossLaunch.text = webexMeetOption?.optionName
        binding.radioCrossLaunch.buttonTintList = cbHelper.radioButtonColorStates
        binding.radioCrossLaunch.isChecked = webexMeetOption != null && webexMeetOption!!.selected

        // Saves a boolean feature toggle under a fixed key: true only when the cross-launch radio
        // is checked.
        binding.crossLaunchJoinOptions.setOnCheckedChangeListener { _, checkedId ->
            mobileSettingsViewModel.setFeatureToggle("dev-mode-mobile-webex-cross-launch", checkedId == TeamsR.id.radioCrossLaunch)
        }
    }

    /**
     * Fills title, description and radios from the view model, then saves each change.
     */
    private fun setupMoveMeetingSection(section: MeetingPreferenceSection) {
        TeamsLogger.info("Meetings", "[join_option] setupMoveMeetingSection")

        updateMoveMeetingSection(section)
        updateMoveMeetingOptions(mobileSettingsViewModel.moveMeetingOptions)

        // Any id not matching the three radios, such as -1 for a cleared group, saves
        // MoveMeetingOn.
        binding.moveMeetingOptions.setOnCheckedChangeListener { _, checkedId ->
            val selectedOption = when (checkedId) {
                TeamsR.id.move_meeting_on_option -> MoveMeetingOptionType.MoveMeetingOn
                TeamsR.id.choose_everytime_option -> MoveMeetingOptionType.ChooseEveryTime
                TeamsR.id.move_meeting_off_option -> MoveMeetingOptionType.MoveMeetingOff
                else -> MoveMeetingOptionType.MoveMeetingOn
            }
            mobileSettingsViewModel.setMoveMeetingOption(selectedOption)
        }
    }

    /**
     * Hidden sections still get their title and description set.
     */
    private fun updateMoveMeetingSection(moveMeetingSection: MeetingPreferenceSection) {
        binding.moveMeetingSection.visibility =
            if (moveMeetingSection.isVisible) View.VISIBLE else View.GONE
        binding.moveMeetingTitle.text = moveMeetingSection.title
        binding.moveMeetingDescription.text = moveMeetingSection.footerText
    }

    private fun updateMoveMeetingOptions(moveMeetingOptions: List<MoveMeetingOption>) {
        // Each option fills the radio for its type; unknown types are skipped and radios with no
        // matching option keep their layout state.
        for (option in moveMeetingOptions) {
            when (option.type) {
                MoveMeetingOptionType.MoveMeetingOn -> updateMoveMeetingOption(option, binding.moveMeetingOnOption)
                MoveMeetingOptionType.ChooseEveryTime -> updateMoveMeetingOption(option, binding.chooseEverytimeOption)
                MoveMeetingOptionType.MoveMeetingOff -> updateMoveMeetingOption(option, binding.moveMeetingOffOption)
                else -> {}
            }
        }
    }

    /**
     * A new colors helper is built for each radio, reading the injected cobranding view model.
     */
    private fun updateMoveMeetingOption(moveMeetingOption: MoveMeetingOption, radioButton: RadioButton) {
        val cbHelper: CobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            get<CobrandingViewModel>(),
            mobileSettingsViewModel
        )
        radioButton.text = moveMeetingOption.name
        // Checked state comes straight from the option, so several selected options would each
        // check their radio.
        radioButton.isChecked = moveMeetingOption.isSelected
        radioButton.buttonTintList = cbHelper.radioButtonColorStates
    }

    /**
     * Puts a space after every character, trailing one included; "+1 23" becomes "+ 1   2 3 "
     * since the existing space gets one too.
     */
    private fun applySpacing(input: String): String {
        var spacedString = ""
        for (char in input) {
            spacedString += char
            spacedString += " " // Add a space after each character
        }
        return spacedString
    }
}
