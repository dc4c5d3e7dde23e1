/*
 * Shows a calls-settings menu where the user picks the line or caller identity for outgoing calls,
 * hosted in a fragment and drawn with Jetpack Compose. onCreate asks the view model to load the
 * menu info; onCreateView then ties back handling and a navigate-back observer to the view
 * lifecycle and returns a ComposeView whose themed content comes from onCreateViewContent.
 * ContentView lays out the toolbar, the error banner, the header and the list. CallerLineItem and
 * CallerLineInfoRadioButton draw each MultilineModel, and tapping a selectable row passes that
 * model to setCallerLineInfo. Both banners follow LiveData flags on the view model, while three
 * previews run fixed sample data through the same ContentView with those flags bypassed.
 */
package com.daltadex.teams.ui.settings.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.MultiLineType
import com.daltadex.scf.commonhead.models.MultilineMenuInfo
import com.daltadex.scf.commonhead.models.MultilineModel
import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class MultiLineMenuFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the first access, in onCreate, creates
     * or retrieves it. Every composable and callback in this class uses this one instance,
     * including its navigateBackLiveData, showErrorBanner and showProgressBanner LiveData.
     */
    internal val multiLineMenuViewModel: MultiLineMenuViewModel by viewModel<MultiLineMenuViewModel>()

    /**
     * Passing true enables the callback from construction. Once registered, it takes every system
     * back press while the view lifecycle is at least started and pops this destination off the
     * navigation back stack instead of leaving the press to the activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    /**
     * The load is requested here, once per fragment instance, and not in onCreateView. Recreating
     * only the view, for example when coming back from the back stack, does not request it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        multiLineMenuViewModel.getMultilineMenuInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when this view is
        // destroyed. onCreateView runs again for each new view, and each run re-registers the
        // callback against the current view's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // Observed with the view lifecycle owner, so the observer is removed along with the view.
        // Only a true value pops the back stack; false and repeated false emissions do nothing.
        multiLineMenuViewModel.navigateBackLiveData.observe(viewLifecycleOwner) { value ->
            if (value) {
                findNavController().popBackStack()
            }
        }
        // requireContext() is safe to call here because onCreateView only runs while the fragment
        // is attached. The palette from toolkitThemeType wraps everything onCreateViewContent
        // emits.
        return ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    onCreateViewContent()
                }
            }
        }
    }

    /**
     * Passing isPreview = true makes both banners skip the view model's LiveData, so previews
     * render from the given MultilineMenuInfo alone. Only a click would reach the view model after
     * that.
     */
    @Composable
    fun ContentView(isPreview: Boolean = false, multiLineMenuInfo: MultilineMenuInfo) {
        // When isEnabled is false, only the toolbar and the error banner are drawn inside the
        // column; the header and the line list are left out entirely.
        val isEnabled = multiLineMenuInfo.isEnabled
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Closing goes through handleNavigateUp, while the system back press pops the back
            // stack directly through onBackPressedCallback.
            CloseableToolbar(title = multiLineMenuInfo.title, onClose = { handleNavigateUp() })
            ShowErrorBanner(isPreview, multiLineMenuInfo)
            // The header is force-unwrapped, so any enabled menu info must carry a non-null header
            // or composition throws.
            if (isEnabled) {
                WebexText.SecondaryText(
                    text = multiLineMenuInfo.header!!,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 14.dp)
                        .testTag(CALLER_ID_HEADER),
                    fontSize = FontSize.MEDIUM
                )
                // weight(1f, false) sizes the list from the space left after the toolbar, banner
                // and header, without forcing it to fill that space when its items are shorter.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, false)
                ) {
                    // The fragment is passed explicitly because, inside the LazyColumn lambda, a
                    // bare this would be the LazyListScope and not the fragment.
                    multiLineItems(multiLineMenuInfo, this@MultiLineMenuFragment)
                }
            }
        }
        // Emitted after the Column rather than inside it, so the progress banner is placed by
        // whatever layout calls ContentView and does not scroll with the menu.
        ShowProgressBanner(isPreview, multiLineMenuInfo)
    }

    /**
     * Draws one list entry. A model of type Unknown becomes a non-clickable heading with a badge
     * and title; every other type becomes a selectable radio row. A divider is drawn first only
     * when all three hold: lineId above 1, no extra indentation, and some line has a caller ID. In
     * the full preview data, the unindented lineId 2 entry gets a divider, while every lineId 1
     * entry and every indented sub-entry gets none. With hasALineWithCallerId false, as in the
     * ML-only data, no divider is ever drawn.
     */
    @Composable
    fun CallerLineItem(multilineInfo: MultilineModel, hasALineWithCallerId: Boolean) {
        if (multilineInfo.lineId > 1 && multilineInfo.showExtraIndentation.not() && hasALineWithCallerId) {
            WebexDivider.SecondaryDivider(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .testTag("space_group_divider_line")
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unknown entries act as group headings. The empty clearAndSetSemantics block removes
            // the badge and title semantics from the accessibility tree, and the title is
            // force-unwrapped, so it must be non-null.
            if (multilineInfo.lineType == MultiLineType.Unknown) {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clearAndSetSemantics {}
                        .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    WebexMultilineLabel.MultilineLabel(
                        index = multilineInfo.badgeColor,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .alignByBaseline()
                    )
                    WebexText.SecondaryText(
                        text = multilineInfo.title!!,
                        modifier = Modifier
                            .padding(top = 12.dp, bottom = 12.dp)
                            .alignByBaseline(),
                        fontSize = FontSize.MEDIUM
                    )
                }
            } else {
                // The row and the inner radio button both call setCallerLineInfo with the same
                // model, so a tap anywhere on the row selects it. The row's clearAndSetSemantics
                // replaces all child semantics with a single radio-role node described by the
                // title.
                val onClick = { multiLineMenuViewModel.setCallerLineInfo(multilineInfo) }
                // Selection is read from the model on each composition. Tapping changes nothing
                // locally; the checked radio only moves when the view model supplies models with
                // updated isSelected values.
                val selected = multilineInfo.isSelected
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(role = Role.RadioButton, onClick = onClick)
                        .clearAndSetSemantics { contentDescription = multilineInfo.title },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CallerLineInfoRadioButton(
                        multilineInfo = multilineInfo,
                        selected = selected,
                        hasALineWithCallerId = hasALineWithCallerId
                    )
                }
            }
        }
    }

    /**
     * Draws the radio button next to a two-row text block. The first row holds an optional badge
     * and the force-unwrapped title. The second row holds optional shared, subtitle and forwarding
     * details.
     */
    @Composable
    private fun CallerLineInfoRadioButton(
        multilineInfo: MultilineModel,
        selected: Boolean = false,
        hasALineWithCallerId: Boolean
    ) {
        // Default lines get no top padding; every other line is offset by 12dp
        val removePadding =
            (multilineInfo.lineType == MultiLineType.DefaultLine && multilineInfo.showExtraIndentation) ||
                (
                    multilineInfo.lineType == MultiLineType.DefaultLine && !multilineInfo.showExtraIndentation &&
                        hasALineWithCallerId
                    ) ||
                (
                    multilineInfo.lineType == MultiLineType.DefaultLine && !hasALineWithCallerId &&
                        multilineInfo.lineId == 1
                    )

        // Traced cases for removePadding. A DefaultLine with showExtraIndentation gets 0dp. An
        // unindented DefaultLine gets 0dp when some line has a caller ID. A DefaultLine with
        // lineId 1 gets 0dp when none does. A DefaultLine with lineId 2 and no caller-ID line gets
        // 12dp. Every other type, such as AdditionalNumber, HuntGroup or HideCallerId, gets 12dp
        // even when indented.
        Row(
            modifier = Modifier.padding(top = if (removePadding) 0.dp else 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Always enabled. Its own semantics are cleared because the enclosing clickable row
            // already exposes the radio role and the title.
            WebexRadio.PrimaryRadioButton(
                selected = selected,
                enabled = true,
                modifier = Modifier
                    .clearAndSetSemantics {}
                    .padding(start = 2.dp),
                onClick = { multiLineMenuViewModel.setCallerLineInfo(multilineInfo) },
                colors = WebexTeamsTheme.colors.radioButtonColors
            )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The badge appears only when showBadge is set. In the sample data, top-level
                    // lines set it and indented sub-entries under a heading do not.
                    if (multilineInfo.showBadge) {
                        WebexMultilineLabel.MultilineLabel(
                            index = multilineInfo.badgeColor,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .alignByBaseline()
                        )
                    }
                    WebexText.PrimaryText(
                        text = multilineInfo.title!!,
                        modifier = Modifier.alignByBaseline()
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The shared and forwarding icons have empty content descriptions. The
                    // enclosing row's cleared semantics already keep them out of accessibility
                    // output.
                    if (multilineInfo.isShared) {
                        Icon(
                            painter = painterResource(R.drawable.ic_people_bold),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(16.dp),
                            tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                        )
                    }
                    // An empty subtitle emits nothing, so its 4dp end padding does not appear as a
                    // gap.
                    if (multilineInfo.subtitle.isNotEmpty()) {
                        WebexText.SecondaryText(
                            text = multilineInfo.subtitle,
                            modifier = Modifier.padding(end = 4.dp),
                            fontSize = FontSize.MEDIUM
                        )
                    }
                    if (multilineInfo.isForwarded) {
                        // The dot separator is drawn only when something comes before the
                        // forwarding details in this row. In the sample with an empty subtitle and
                        // isShared false, the row starts directly with the forward icon.
                        if (multilineInfo.isShared || multilineInfo.subtitle.isNotEmpty()) {
                            Box(
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(4.dp)
                                    .clip(CircleShape)
                                    .background(WebexTeamsTheme.colors.themeOutlineColors.themeOutlinePrimaryNormal)
                            )
                        }
                        Icon(
                            painter = painterResource(R.drawable.ic_call_forward_settings_bold),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(16.dp),
                            tint = WebexTeamsTheme.colors.themeTextColors.themeTextSuccessNormal
                        )
                        // forwardedNumber is shown as plain text and need not be digits; the
                        // sample data also uses a word here.
                        WebexText.SecondaryText(
                            text = multilineInfo.forwardedNumber,
                            fontSize = FontSize.MEDIUM
                        )
                    }
                }
            }
        }
    }

    /**
     * In preview mode this returns false without touching the view model. Otherwise
     * observeAsState(false) reports false until the LiveData first emits, then follows its value.
     */
    @Composable
    fun ShowErrorBanner(isPreviewMode: Boolean, multiLineMenuInfo: MultilineMenuInfo) {
        val showErrorBannerContent =
            if (isPreviewMode) false else multiLineMenuViewModel.showErrorBanner.observeAsState(
                false
            ).value

        // remember keeps one FocusRequester across recompositions, so errorBannerContent always
        // receives the same request target while this composable stays in the tree.
        val bannerFocusReq = remember { FocusRequester() }
        // The error banner fades in and out only; its content stays composed only while visible.
        AnimatedVisibility(
            visible = showErrorBannerContent!!,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            errorBannerContent(bannerFocusReq, multiLineMenuInfo, this@MultiLineMenuFragment)
        }
    }

    /**
     * Uses the same preview bypass and false default as ShowErrorBanner, but without a focus
     * requester. It keeps AnimatedVisibility's default transitions instead of the explicit fades
     * used for the error banner.
     */
    @Composable
    fun ShowProgressBanner(isPreviewMode: Boolean, multiLineMenuInfo: MultilineMenuInfo) {
        val showProgressBannerContent =
            if (isPreviewMode) false else multiLineMenuViewModel.showProgressBanner.observeAsState(
                false
            ).value

        AnimatedVisibility(visible = showProgressBannerContent!!) {
            progressBannerContent(multiLineMenuInfo)
        }
    }

    /**
     * Each dark-theme preview renders ContentView with isPreview = true and a different sample
     * builder. Its height is set to roughly fit that sample's list.
     */
    @Preview(
        showBackground = true,
        backgroundColor = 0x000000,
        widthDp = 250,
        heightDp = 650
    )
    @Composable
    fun DarkContentViewPreviewMLAndCLID() {
        WebexTheme(themeType = ThemeType.DARK) {
            ContentView(isPreview = true, getMultilineMenuInfo())
        }
    }

    @Preview(
        showBackground = true,
        backgroundColor = 0x000000,
        widthDp = 250,
        heightDp = 300
    )
    @Composable
    fun DarkContentViewPreviewML() {
        WebexTheme(themeType = ThemeType.DARK) {
            ContentView(isPreview = true, getMultilineMenuInfoMLOnly())
        }
    }

    @Preview(
        showBackground = true,
        backgroundColor = 0x000000,
        widthDp = 250,
        heightDp = 600
    )
    @Composable
    fun DarkContentViewPreviewCLID() {
        WebexTheme(themeType = ThemeType.DARK) {
            ContentView(isPreview = true, getMultilineMenuInfoCLIDOnly())
        }
    }

    private fun getMultilineMenuInfo(): MultilineMenuInfo = MultilineMenuInfo().apply {
        isEnabled = true
        hasALineWithCallerId = true
        title = "Call As"
        header = "Select your Caller ID for outgoing calls"
        multilineModels = listOf(
            MultilineModel().apply {
                title = "Peter Parker"
                lineType = MultiLineType.Unknown
                lineId = 1
                showBadge = true
                badgeColor = 1
                badgeText = "L1"
            },
            MultilineModel().apply {
                title = "+15550100001"
                subtitle = "(Default)"
                lineType = MultiLineType.DefaultLine
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "+15550100002"
                subtitle = "(Branch Office)"
                lineType = MultiLineType.AdditionalNumber
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "Call Queue "
                subtitle = "+15550100004"
                lineType = MultiLineType.CallCenterLine
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "Hunt Group"
                subtitle = "+50100"
                lineType = MultiLineType.HuntGroup
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "Hide Caller ID"
                lineType = MultiLineType.HideCallerId
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "Uncle Ben"
                subtitle = "+15550100005"
                isSelected = true
                lineType = MultiLineType.DefaultLine
                lineId = 2
                showBadge = true
                badgeColor = 2
                badgeText = "L2"
            },
            MultilineModel().apply {
                title = "Aunt May"
                lineType = MultiLineType.Unknown
                lineId = 3
                showBadge = true
                badgeColor = 3
                badgeText = "L3"
            },
            MultilineModel().apply {
                title = "+15550100006"
                subtitle = "(Default)"
                lineType = MultiLineType.DefaultLine
                lineId = 3
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "+15550100007"
                subtitle = "(Office)"
                lineType = MultiLineType.AdditionalNumber
                lineId = 3
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "UCM Forward Voicemail"
                subtitle = "+123456789"
                lineType = MultiLineType.DefaultLine
                lineId = 4
                showBadge = true
                badgeColor = 4
                badgeText = "L4"
                isForwarded = true
                forwardedNumber = "Voicemail"
            },
            MultilineModel().apply {
                title = "UCM Forward Number"
                subtitle = "+123456789"
                lineType = MultiLineType.DefaultLine
                lineId = 5
                showBadge = true
                badgeColor = 5
                badgeText = "L5"
                isShared = true
                isForwarded = true
                forwardedNumber = "+1 987654321"
            },
            MultilineModel().apply {
                title = "UCM Forward Only"
                subtitle = ""
                lineType = MultiLineType.DefaultLine
                lineId = 6
                showBadge = true
                badgeColor = 6
                badgeText = "L5"
                isShared = false
                isForwarded = true
                forwardedNumber = "+1 987654321"
            }
        )
    }

    /**
     * Sample with no caller-ID lines, where every entry is an unindented DefaultLine. No divider
     * is drawn, and only the lineId 1 entry gets zero top padding; lineIds 2 to 5 get 12dp.
     */
    private fun getMultilineMenuInfoMLOnly(): MultilineMenuInfo = MultilineMenuInfo().apply {
        isEnabled = true
        hasALineWithCallerId = false
        title = "Call As"
        header = "Select your Caller ID for outgoing calls"
        multilineModels = listOf(
            MultilineModel().apply {
                title = "Uncle Ben"
                subtitle = "+15550100005"
                isSelected = true
                lineType = MultiLineType.DefaultLine
                lineId = 1
                showBadge = true
                badgeColor = 1
                badgeText = "L1"
            },
            MultilineModel().apply {
                title = "Aunt May"
                subtitle = "+15550100006"
                lineType = MultiLineType.DefaultLine
                lineId = 2
                showBadge = true
                badgeColor = 2
                badgeText = "L2"
            },
            MultilineModel().apply {
                title = "UCM Forward Voicemail"
                subtitle = "+123456789"
                lineType = MultiLineType.DefaultLine
                lineId = 3
                showBadge = true
                badgeColor = 3
                badgeText = "L3"
                isForwarded = true
                forwardedNumber = "Voicemail"
            },
            MultilineModel().apply {
                title = "UCM Forward Number"
                subtitle = "+123456789"
                lineType = MultiLineType.DefaultLine
                lineId = 4
                showBadge = true
                badgeColor = 4
                badgeText = "L4"
                isShared = true
                isForwarded = true
                forwardedNumber = "+1 987654321"
            },
            MultilineModel().apply {
                title = "UCM Forward Only"
                subtitle = ""
                lineType = MultiLineType.DefaultLine
                lineId = 5
                showBadge = true
                badgeColor = 5
                badgeText = "L5"
                isShared = false
                isForwarded = true
                forwardedNumber = "+1 987654321"
            }
        )
    }

    /**
     * Sample with one Unknown heading followed by indented entries, all under lineId 1. No divider
     * is drawn because no lineId exceeds 1. The indented DefaultLine entry gets 0dp top padding
     * and the other types get 12dp.
     */
    private fun getMultilineMenuInfoCLIDOnly(): MultilineMenuInfo = MultilineMenuInfo().apply {
        isEnabled = true
        hasALineWithCallerId = true
        title = "Call As"
        header = "Select your Caller ID for outgoing calls"
        multilineModels = listOf(
            MultilineModel().apply {
                title = "Peter Parker"
                lineType = MultiLineType.Unknown
                lineId = 1
                showBadge = true
                badgeColor = 1
                badgeText = "L1"
            },
            MultilineModel().apply {
                title = "+15550100001"
                subtitle = "(Default)"
                lineType = MultiLineType.DefaultLine
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "+15550100002"
                subtitle = "(Branch Office)"
                lineType = MultiLineType.AdditionalNumber
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "Call Queue "
                subtitle = "+15550100004"
                lineType = MultiLineType.CallCenterLine
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "Hunt Group"
                subtitle = "+50100"
                lineType = MultiLineType.HuntGroup
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            },
            MultilineModel().apply {
                title = "Hide Caller ID"
                lineType = MultiLineType.HideCallerId
                lineId = 1
                showExtraIndentation = true
                showBadge = false
            }
        )
    }

    /**
     * Tag strings for locating elements through testTag; CALLER_ID_HEADER is applied to the header
     * text in ContentView.
     */
    companion object {
        const val CALLER_ID_HEADER = "caller_id_header"
        const val CALLER_ID_SET_ERROR_BANNER = "caller_id_set_error_banner"
        const val CALLER_ID_SET_PROGRESS_BANNER = "caller_id_set_progress_banner"
    }
}
