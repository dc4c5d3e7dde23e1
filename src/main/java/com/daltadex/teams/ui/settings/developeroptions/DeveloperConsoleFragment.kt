/*
 * The developer console the drawer's developer options row opens in the settings pane: one
 * dev-console row per developer screen in the build (the force-crash options, the feature toggle
 * list and the on-device prompt playground, which it opens) and
 * per developer option, each with its switch (the Material theme, the lazy-loading page override,
 * toasts for failed asserts, only for the first failure of each) or, for viewing the failed asserts,
 * its row to tap.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.databinding.ListItemDevConsoleBinding
import com.daltadex.teams.ui.base.BaseSettingsFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.settings.MobileSettingsViewModelInjector
import com.daltadex.teams.ui.settings.SettingsViewModel
import com.daltadex.teams.ui.settings.SettingsViewModelInjector
import com.daltadex.teams.ui.settings.developeroptions.sparkasserts.EnableAssertToastsDeveloperOption
import com.daltadex.teams.ui.settings.developeroptions.sparkasserts.ToastUniqueAssertsOnlyDeveloperOption
import com.daltadex.teams.ui.settings.developeroptions.sparkasserts.ViewSparkAssertsDeveloperOption

class DeveloperConsoleFragment : BaseSettingsFragment() {
    private val mobileSettingsViewModel: MobileSettingsViewModel by lazy(MobileSettingsViewModelInjector(this, null, null))
    private val settingsViewModel: SettingsViewModel by lazy(SettingsViewModelInjector(this, null, null))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        rows.addView(row(inflater, rows, getString(R.string.force_crash_options), null, View.OnClickListener {
            findNavController().navigate(R.id.action_developerConsole_to_forceCrashOptionsListFragment)
        }))
        val options = listOf(
            MaterialThemeOption(requireContext(), requireActivity(), viewLifecycleOwner, mobileSettingsViewModel, settingsViewModel),
            LazyLoadingOverrideDeveloperOption(requireContext(), viewLifecycleOwner, settingsViewModel),
            EnableAssertToastsDeveloperOption(requireContext(), settingsViewModel),
            ToastUniqueAssertsOnlyDeveloperOption(requireContext(), settingsViewModel),
            ViewSparkAssertsDeveloperOption(requireContext()) { showAsserts() }
        )
        rows.addView(row(inflater, rows, getString(R.string.feature_toggles), null, View.OnClickListener {
            findNavController().navigate(R.id.action_developerConsole_to_featureToggleListFragment)
        }))
        rows.addView(row(inflater, rows, getString(R.string.prompt_playground), null, View.OnClickListener {
            findNavController().navigate(R.id.action_developerConsole_to_openPromptApiPlaygroundFragment)
        }))
        for (option in options) {
            rows.addView(row(inflater, rows, option.name, option, option.createClickListener()))
        }
        val content = ScrollView(requireContext()).apply { addView(rows) }
        injectToolbar(inflater, content)
        updateTitle(R.string.developer_console)
        return viewWithTeamsToolbar
    }

    /** A row for [option] with its switch (a tap on the row turns it), or (with no option, or one that keeps no setting) a row to tap. */
    private fun row(inflater: LayoutInflater, parent: ViewGroup, name: String, option: DeveloperOption?, onClick: View.OnClickListener?): View {
        val binding = ListItemDevConsoleBinding.inflate(inflater, parent, false)
        binding.name = name
        binding.description = option?.description.orEmpty()
        binding.devOptionDesc.visibility = if (option?.description.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.onClickListener = onClick
        if (option == null || option is ViewSparkAssertsDeveloperOption) {
            binding.devOptionSwitch.visibility = View.GONE
        } else {
            binding.state = option.state
            binding.onCheckedChangeListener = option.createCheckedChangeListener()
            // The switch is named for its option, and a tap on its row turns it.
            binding.devOptionSwitch.contentDescription = name
            binding.onClickListener = View.OnClickListener { onClick?.onClick(it); binding.devOptionSwitch.toggle() }
        }
        binding.executePendingBindings()
        return binding.root
    }

    private fun showAsserts() {
        val asserts = TeamsApplication.get().assertToastCollector.asserts
        WebexAlertDialog.showOkOnlyInfoAlert(requireContext(), getString(R.string.view_spark_asserts_dev_option), synchronized(asserts) { asserts.joinToString("\n") })
    }
}
