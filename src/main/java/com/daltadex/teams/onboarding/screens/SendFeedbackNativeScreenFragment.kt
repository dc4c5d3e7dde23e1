/*
 * The report-an-issue form (SendFeedbackNativeScreen) as the settings drawer opens it: shown in the
 * navigation host or, on a wide screen, as a dialog. It starts a report, adds the file the user picks
 * through the main activity's chooser, shows the confirmation once the core has the report, and
 * leaves when the user discards the form or closes the confirmation.
 */
package com.daltadex.teams.onboarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.daltadex.scf.commonhead.models.FeedbackFileDetail
import com.daltadex.scf.commonhead.models.FeedbackUserAction
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.onboarding.FeedbackViewModelProvider
import com.daltadex.teams.onboarding.utils.OnboardingUtils
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.settings.FeedbackHelper
import com.daltadex.teams.ui.settings.SimpleTitledFragment.Companion.SHOW_AS_DIALOG
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import kotlinx.coroutines.launch

class SendFeedbackNativeScreenFragment : BaseFragment() {
    private val feedbackVM by lazy { FeedbackViewModelProvider(requireActivity(), null, null, null)() }

    override fun isShowAsDialog(): Boolean = arguments?.getBoolean(SHOW_AS_DIALOG) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        feedbackVM.startReport()
        return ComposeView(inflater.context).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    val model = feedbackVM.feedbackModel.value
                    if (model.reportSent) {
                        SendFeedbackSuccessScreen(
                            model = model,
                            onClose = { feedbackVM.handleScreenAction(FeedbackUserAction.CloseIcon) },
                            modifier = OnboardingUtils.modifier,
                            isLandscape = OSUtils.isHorizontalMode(requireActivity()) && !OSUtils.isTabletDevice(),
                            isSettingsFlow = true,
                        )
                    } else {
                        SendFeedbackNativeScreen(feedbackModel = model, feedbackViewModel = feedbackVM, activity = requireActivity()) {
                            feedbackVM.handleScreenAction(FeedbackUserAction.Discard)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The file the user picks through the activity's chooser joins the report.
        (activity as? TeamsActivity)?.chosenFile?.let { chosen ->
            chosen.value = null
            chosen.observe(viewLifecycleOwner) { uri ->
                uri?.lastPathSegment?.let { name ->
                    FeedbackHelper.addSelectedFile(FeedbackFileDetail().apply { this.name = name })
                    feedbackVM.addAdditionalFile(name)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            feedbackVM.closeEvents.collect {
                FeedbackHelper.selectedFilesNames = null
                handleBackNavigation()
            }
        }
    }

    companion object {
        fun newInstance(showAsDialog: Boolean) = SendFeedbackNativeScreenFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to showAsDialog)
        }
    }
}
