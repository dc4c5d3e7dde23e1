/*
 * Shows a success banner saying an app was added to the space. Its call-to-action opens that
 * embedded app and then hides the banner.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner

internal class EmbeddedAppBannerContent(private val fragment: MessageFragment, val app: SpaceTabActivity, val view: ComposeView) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WebexBanner.SuccessBanner(
            modifier = Modifier.semantics {
                contentDescription = fragment.getString(R.string.app_is_added_to_space, app.text)
                liveRegion = LiveRegionMode.Polite
            },
            label = fragment.getString(R.string.app_is_added_to_space, app.text),
            showButton = true,
            buttonText = fragment.getString(R.string.view),
            onButtonClick = {
                fragment.activitiesViewModel.openEmbeddedApp(view.context, fragment.findNavController(), app)
                fragment.hideEmbeddedAppBanner()
            },
        )
    }
}
