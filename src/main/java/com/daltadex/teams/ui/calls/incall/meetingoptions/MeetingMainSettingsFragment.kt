/*
 * Shows in-call meeting settings as a full-screen dialog: a view-binding toolbar on top and
 * Compose content below, with an optional tab row that switches between a general settings list
 * and an AI assistant options list. onCreateView reads the call id and starting tab from the
 * arguments and initializes both view models before inflating, so the toolbar title and the
 * composables read initialized state. Toggles in the general list are only cached in the meeting
 * options view model. They are applied only when a toolbar menu item is tapped, and AI assistant
 * options are saved then too when an AI assistant tab exists.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.daltadex.scf.commonhead.models.AIAssistantOption
import com.daltadex.scf.commonhead.models.AIAssistantOptionItem
import com.daltadex.scf.commonhead.models.MeetingOptionInfo
import com.daltadex.scf.commonhead.models.MeetingOptionItem
import com.daltadex.scf.commonhead.models.MeetingOptionTabType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.databinding.MeetingSettingsFragmentBinding
import com.daltadex.teams.ui.base.ActivityKeyEventHandler
import com.daltadex.teams.ui.calls.FullScreenDialogFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.popBackStack
import com.daltadex.teams.ui.widget.rememberInteractionSource
import com.daltadex.teams.ui.widget.rememberRipple
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexSwitch
import com.daltadex.teams.uitoolkit.components.tabs.WebexTabRow
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.ThemeControlColors
import com.daltadex.teams.util.setToolBarAccessibilityHeading
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetingMainSettingsFragment : FullScreenDialogFragment() {

    /**
     * Internal rather than private so tests can reach the view model and inspect or drive its
     * state.
     */
    @VisibleForTesting
    internal val meetingOptionsViewModel: MeetingOptionsViewModel by viewModel()
    private val aiAssistantOptionsViewModel: AiAssistantOptionsViewModel by viewModel()

    private lateinit var binding: MeetingSettingsFragmentBinding

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var callId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        // newInstance supplies the "callId" and "optionTabType" keys read here.
        callId = MeetingMainSettingsFragmentArgs.fromBundle(requireArguments()).callId
        meetingOptionsViewModel.initialize(callId)
        // The AI assistant view model is keyed by the UUID form of the same call id rather than by
        // the raw string.
        aiAssistantOptionsViewModel.initialize(toUuid(callId))
        // The starting tab is set before the views are built, so the first composition already
        // sees which tab is selected.
        MeetingMainSettingsFragmentArgs.fromBundle(requireArguments()).optionTabType.let {
            meetingOptionsViewModel.setSelectMeetingOptionPage(it)
        }
        binding = MeetingSettingsFragmentBinding.inflate(inflater, container, false)
        setupViews()

        return binding.root
    }

    /**
     * Observing with viewLifecycleOwner ties the close-event observer to the view, so it stops
     * when the view is destroyed even if the fragment instance lives on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        meetingOptionsViewModel.closeMeetingSettingEvent.observe(viewLifecycleOwner) {
            // Pop this screen from the navigation back stack
            if (!findNavController().popBackStack()) {
                // Nothing to pop, so let the activity handle the back key
                (activity as? ActivityKeyEventHandler)?.handleBackKeyEvent()
            }
        }
    }

    private fun setupViews() {
        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.meeting_setting_menu)
        // Any item in the toolbar menu applies the cached settings and then closes. Returning true
        // marks the click as consumed.
        toolbar.setOnMenuItemClickListener {
            applySettings()
            popBackStack()
            true
        }
        // The navigation icon closes without calling applySettings, so toggles cached in the view
        // model are not applied on this path.
        toolbar.setNavigationOnClickListener { popBackStack() }
        // The title is read once at setup and does not follow later changes to the option info.
        toolbar.title = meetingOptionsViewModel.getAdvancedMeetingOptionInfo().meetingOptionTitle
        toolbar.setToolBarAccessibilityHeading()
        binding.meetingOptions.setContent {
            WebexTheme {
                SettingsContentView()
            }
        }
    }

    private fun applySettings() {
        meetingOptionsViewModel.applyMeetingSettings()
        // AI assistant options are saved only when one of the tab buttons has type AiAssistant.
        // Without that tab, the AI view model's selections are never persisted.
        if (meetingOptionsViewModel.getAdvancedMeetingOptionInfo().meetingOptionTabButtons.any { it.type == MeetingOptionTabType.AiAssistant }) {
            aiAssistantOptionsViewModel.saveAiAssistantOptions()
        }
    }

    @Composable
    internal fun SettingsContentView() {
        // neverEqualPolicy makes every emission recompose, even when the view model posts the same
        // or an equal object after mutating it. The synchronous getter gives the value for the
        // first frame.
        val advancedMeetingOptionInfo by observeAsState(
            meetingOptionsViewModel.advancedMeetingOptionInfo,
            meetingOptionsViewModel.getAdvancedMeetingOptionInfo(),
            neverEqualPolicy()
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (advancedMeetingOptionInfo.meetingOptionTabButtons.isNotEmpty()) {
                AdvancedMeetingOptionTab(advancedMeetingOptionInfo)
            }
            // indexOfFirst returns -1 when no tab is selected or the list is empty, so "<= 0"
            // shows the general list for no tabs, no selection, or the first tab. Example: with
            // tabs [General, AiAssistant] and the second selected, the index is 1 and the advanced
            // list is shown.
            if (advancedMeetingOptionInfo.meetingOptionTabButtons.indexOfFirst {
                    it.isSelected
                } <= 0
            ) {
                GeneralSettingsView()
            } else {
                AdvancedSettingsView()
            }
        }
    }

    @Composable
    private fun GeneralSettingsView() {
        // Same pattern as above: live updates come from the LiveData, and meetingSettings supplies
        // the value for the first composition.
        val items by observeAsState(
            meetingOptionsViewModel.meetingOptionsLiveData,
            meetingOptionsViewModel.meetingSettings,
            neverEqualPolicy()
        )
        // Each toggle is only cached with its new checked value. Nothing is applied until
        // applySettings runs.
        SettingList(options = items, onCheckChanged = { settingItem, isChecked ->
            meetingOptionsViewModel.cacheMeetingSettingItem(
                settingItem,
                isChecked
            )
        })
    }

    @Composable
    private fun AdvancedSettingsView() {
        val aiAssistantOptions by observeAsState(
            aiAssistantOptionsViewModel.aiAssistantOptionLiveData,
            aiAssistantOptionsViewModel.aiAssistantOptions,
            neverEqualPolicy()
        )
        // Only a change to checked is forwarded, by the item's type. Turning an item off is
        // ignored here.
        AISettingList(options = aiAssistantOptions, onCheckChanged = { settingItem, isChecked ->
            if (isChecked) {
                aiAssistantOptionsViewModel.selectAiAssistantOptionItem(settingItem.type)
            }
        })
    }

    @Composable
    private fun AdvancedMeetingOptionTab(advancedMeetingOptionInfo: MeetingOptionInfo) {
        // remember has no keys, so the selected index is captured at the first composition. Later
        // changes to advancedMeetingOptionInfo do not reset it; only the tab callback below
        // updates it.
        var state by remember {
            mutableStateOf(
                advancedMeetingOptionInfo.meetingOptionTabButtons.indexOfFirst {
                    it.isSelected
                }
            )
        }
        // The scope is tied to this composable and is passed on to the tab content for launching
        // work from tab clicks.
        val coroutineScope = rememberCoroutineScope()
        WebexTabRow.PrimaryTabRow(
            selectedTabIndex = state,
            modifier = Modifier.padding(top = 21.dp)
        ) {
            advancedMeetingOptionTabContent(
                advancedMeetingOptionInfo,
                state,
                this@MeetingMainSettingsFragment,
                coroutineScope
            ) {
                // Updating local state recomposes the tab row so the tapped tab is shown as
                // selected.
                state = it
            }
        }
    }

    @Composable
    fun SettingList(
        options: List<MeetingOptionItem>,
        onCheckChanged: (MeetingOptionItem, Boolean) -> Unit
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // The trailing lambda only forwards to onCheckChanged, keeping the list content free
            // of view model references.
            settingListContent(options, this@MeetingMainSettingsFragment) { settingItem, boolean -> onCheckChanged(settingItem, boolean) }
        }
    }

    @Composable
    fun AISettingList(
        options: List<AIAssistantOption>,
        onCheckChanged: (AIAssistantOptionItem, Boolean) -> Unit
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            aiSettingListContent(
                options,
                this@MeetingMainSettingsFragment
            ) { settingItem, boolean -> onCheckChanged(settingItem, boolean) }
        }
    }

    @Composable
    fun SettingItem(
        option: MeetingOptionItem,
        onCheckChanged: (MeetingOptionItem, Boolean) -> Unit
    ) {
        val interactionSource = rememberInteractionSource()
        val indication = rememberRipple()
        // The toggleable sits on the whole row, so a tap anywhere flips the setting. Disabled rows
        // block the toggle and get extra semantics from settingItemDisableSemantics.
        val columnModifier = Modifier.toggleable(
            value = option.isOn,
            interactionSource = interactionSource,
            indication = indication,
            enabled = option.enabled,
            role = Role.Switch,
            onValueChange = settingItemToggle(onCheckChanged, option)
        ).then(if (!option.enabled) Modifier.semantics(
            mergeDescendants = false,
            properties = settingItemDisableSemantics
        ) else Modifier)

        // minHeight of 48dp keeps every row at least a standard touch-target height, even with
        // short text.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 48.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .then(columnModifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title and subtitle take all the width left over, so the switch
            // stays pinned at the end of the row.
            WebexText.PrimaryTitleWithSubTitle(
                modifier = Modifier.weight(1f),
                title = option.text,
                subTitle = option.toolTips,
                enabled = option.enabled,
                fontSize = FontSize.MEDIUM,
                horizontalArrangement = Arrangement.Start
            )
            // The switch's own semantics are replaced by settingItemSwitchSemantics, leaving the
            // row's toggleable with Role.Switch as the control accessibility services interact
            // with.
            WebexSwitch.PrimarySwitch(
                checked = option.isOn,
                enabled = option.enabled,
                onCheckedChange = settingItemSwitchChange(onCheckChanged, option),
                modifier = Modifier.clearAndSetSemantics(settingItemSwitchSemantics),
                colors = getSwitchColors()
            )
        }
    }

    @Composable
    fun SettingTitleItem(title: String) {
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 48.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Semantics come from settingTitleItemSemantics without merging descendants, so this
            // text is exposed on its own node.
            WebexText.SecondaryText(
                modifier = Modifier.semantics(
                    mergeDescendants = false,
                    properties = settingTitleItemSemantics
                ),
                text = title,
                fontSize = FontSize.MEDIUM
            )
        }
    }

    @Composable
    @Suppress("UnsafeOptInUsageError")
    private fun getSwitchColors(): ThemeControlColors {
        // Both view models are resolved from the Koin scope, and a new helper is built on every
        // call, which happens once per composed SettingItem.
        val cobrandingViewModel: CobrandingViewModel = getKoinScope().get()
        val mobileSettingsViewModel: MobileSettingsViewModel = getKoinScope().get()
        val cobrandingColorsHelper =
            CobrandingColorsHelper(requireContext(), cobrandingViewModel, mobileSettingsViewModel)
        // The cobranding helper derives switch colors starting from the current theme's control
        // colors.
        return cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors)
    }

    companion object {
        const val DIALOG_TAG = "meeting_settings_fragment"
        /**
         * The tab defaults to General when no type is given, and the bundle keys match the
         * arguments parsed in onCreateView.
         */
        fun newInstance(callId: String, optionTabType: MeetingOptionTabType = MeetingOptionTabType.General): MeetingMainSettingsFragment {
            return MeetingMainSettingsFragment().apply {
                arguments = bundleOf(
                    "callId" to callId,
                    "optionTabType" to optionTabType
                )
            }
        }
    }
}
