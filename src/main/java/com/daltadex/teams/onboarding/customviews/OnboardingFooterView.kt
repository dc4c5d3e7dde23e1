/*
 * Renders the onboarding footer as centred, secondary-coloured text with two embedded links, terms
 * of service and privacy statement, all taken from an OnboardingFooter. A tapped link passes its
 * URL to a handler that builds a browser config for it. The URL then opens in Custom Tabs or in a
 * general browser, depending on the config's user agent. With no activity, taps do nothing.
 */
package com.daltadex.teams.onboarding.customviews

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.daltadex.scf.commonhead.models.OnboardingFooter
import com.daltadex.teams.browser.BrowserUserAgent
import com.daltadex.teams.uitoolkit.components.text.WebexHyperlinks
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.BrowserUtils
import com.daltadex.teams.util.openLinkWithBrowser

/**
 * Controlled by [footer]. Shows the footer text with links to the terms of service and the privacy statement;
 * nothing is shown when the text is empty.
 */
@Composable
fun OnboardingFooterView(modifier: Modifier = Modifier, activity: Activity?, footer: OnboardingFooter) {
    // Only the body text is checked, so empty link titles or URLs still become link entries when
    // the text is present.
    if (footer.text.isEmpty()) {
        return
    }
    val links = listOf(
        WebexHyperlinks.LinkContent(displayText = footer.tosTitle, link = footer.tosUrl),
        WebexHyperlinks.LinkContent(
            displayText = footer.privacyStatementTitle,
            link = footer.privacyStatementUrl
        )
    )

    // The test tag lets UI tests find the footer.
    WebexHyperlinks.HyperlinksInText(
        modifier.testTag("onboarding_guestInfo_footer"),
        TextAlign.Center,
        TextDecoration.None,
        footer.text,
        false,
        links = links,
        textColor = WebexTeamsTheme.colors.labelColors.labelSecondaryText,
        onClick = remember(activity) {
            { url: String ->
                if (activity != null) {
                    // This branch runs only when activity is non-null, since both launch paths
                    // need it; the remembered lambda is rebuilt only when the activity changes.
                    val config = BrowserUtils.buildBrowserConfig(url)
                    // Only a CUSTOM_TABS user agent goes through Custom Tabs; any other value
                    // falls back to openLinkWithBrowser.
                    if (config.browserUserAgent == BrowserUserAgent.CUSTOM_TABS) {
                        BrowserUtils.performLaunchUrlRequestViaCustomTabs(url, config, activity)
                    } else {
                        openLinkWithBrowser(activity, url)
                    }
                }
            }
        }
    )
}
