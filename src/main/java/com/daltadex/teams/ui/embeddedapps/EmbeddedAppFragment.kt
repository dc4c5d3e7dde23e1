/*
 * The page of an app of a space (the embeddedApp argument, opened from the space's activities menu or
 * the app-added banner): a top bar with the app's name, a back button and Edit, over the app's web
 * page. Edit opens EditEmbeddedAppsFragment; the edited app it hands back (its view request key)
 * renames the page and loads its address.
 */
package com.daltadex.teams.ui.embeddedapps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.navigateOrCatch

/**
 * Shows the app from its arguments as a toolbar over a WebView and offers Edit, which opens the
 * editor with the conversation id and the current app. An edited app handed back under the view
 * request key replaces the one held in Compose state, which retitles the toolbar and loads the new
 * address. The edited app is also written back into the arguments, so a recreated view starts from
 * it rather than from the app first passed in.
 */
class EmbeddedAppFragment : BaseFragment() {
    /**
     * The empty SpaceTabActivity holds only until onCreateView replaces it from the arguments.
     */
    private val app = mutableStateOf(SpaceTabActivity())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Re-read on every view creation; the double-bang throws if the argument is missing.
        app.value = requireArguments().getParcelable(EditEmbeddedAppsFragment.EMBEDDED_APP)!!
        // A missing conversationId becomes an empty string, which Edit then passes on as the
        // source id.
        val conversationId = requireArguments().getString("conversationId").orEmpty()
        // Bound to the view's lifecycle, so the listener is removed with the view and registered
        // again on each onCreateView.
        parentFragmentManager.setFragmentResultListener(EAFUtils.VIEW_EMBEDDED_APP_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getParcelable<SpaceTabActivity>(EAFUtils.VIEW_EMBEDDED_APP_REQUEST_BUNDLE_KEY)?.let {
                // A result without an app under the bundle key is ignored.
                app.value = it
                requireArguments().putParcelable(EditEmbeddedAppsFragment.EMBEDDED_APP, it)
            }
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    Column {
                        // Reading app.value here makes the title follow an edited app; the back
                        // button pops the back stack.
                        Toolbar(title = app.value.text, showNavigationButton = true, onNavigateUp = { findNavController().popBackStack() }) {
                            // Edit passes the current app, including an earlier edit, so
                            // successive edits build on each other.
                            WebexButton.SecondaryOutlinedButton(
                                onClick = {
                                    findNavController().navigateOrCatch(
                                        R.id.editEmbeddedAppsFragment,
                                        bundleOf(EditEmbeddedAppsFragment.SOURCE_ID to conversationId, EditEmbeddedAppsFragment.EMBEDDED_APP to app.value)
                                    )
                                },
                                modifier = Modifier.padding(8.dp),
                                text = stringResource(R.string.edit),
                                isEnabled = true,
                            )
                        }
                        // The address is read from the state during composition, so a new app
                        // value recomposes this part and the update block loads the new address.
                        val url = app.value.url
                        AndroidView(factory = { WebView(it) }, modifier = Modifier.fillMaxSize(), update = { it.loadUrl(url) })
                    }
                }
            }
        }
    }
}
