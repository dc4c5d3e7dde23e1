/*
 * Lets the user edit an existing embedded app in a conversation: its name, and also its address
 * when it is a website app. The screen runs either as a dialog or as a navigation destination.
 * onCreateView copies the navigation arguments into fields, seeds ActivitiesViewModel and
 * registers observers, then returns a ComposeView whose top bar and input boxes share the
 * MutableState fields. Save sends the current text to updateCustomApp. The EDITED action or an
 * error event that comes back hides the progress indicator and then either closes the screen and
 * publishes a fragment result, or shows an alert.
 */
package com.daltadex.teams.ui.embeddedapps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.model.DialogMessage
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.spaceball.ActivitiesViewModel
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditEmbeddedAppsFragment : BaseFragment() {
    /**
     * Read lazily because resources are only reachable once the fragment is attached; it is the
     * largest name length that still counts as valid.
     */
    private val nameLimit by lazy { resources.getInteger(R.integer.shortcut_max_length) }

    private val args: EditEmbeddedAppsFragmentArgs by navArgs()
    private lateinit var embeddedApp: SpaceTabActivity
    private lateinit var sourceId: String
    /**
     * Chooses the exit path: dismiss() when true, popping the navigation back stack otherwise.
     */
    private var isDialog = false
    private val activitiesViewModel: ActivitiesViewModel by viewModel()

    /**
     * Assigned during composition of SetUpInputBoxes, so nothing may read these before that
     * composable has run once.
     */
    private lateinit var appTitle: MutableState<TextFieldValue>
    private lateinit var appUrl: MutableState<TextFieldValue>
    private var didDispatchRequest = false
    /**
     * Snapshot state, so the write made in SetUpInputBoxes recomposes the top bar with the new
     * enabled flag; only this class can change it.
     */
    var enableSaveButton by mutableStateOf(false)
        private set
    /**
     * Turned on when Save is tapped and off again by either observer, which shows or hides the
     * spinner drawn below the inputs.
     */
    private var showProgress: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        this.sourceId = args.sourceId
        this.embeddedApp = args.embeddedApp
        this.isDialog = args.showFragmentAsDialog

        // Only on first creation; after a configuration change the view model is retained and
        // already holds the conversation id.
        if (savedInstanceState == null) {
            activitiesViewModel.setConversationId(sourceId)
        }
        // Done on every view creation so the view model always knows which app is being edited.
        activitiesViewModel.setCurrentEmbeddedApp(embeddedApp)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // re-registering on each onCreateView does not stack them.
        observeData()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
            // when the view leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Only the dialog form gets an explicit background colour.
                if (isDialog) {
                    setBackgroundResource(R.color.app_nav_ldt)
                }

                WebexTeamsTheme(themeType = toolkitThemeType) {
                    Column {
                        // Reading enableSaveButton here subscribes this content to it, so the
                        // button re-enables as the inputs change.
                        AppInstanceTopBar(enableSaveButton)
                        SetUpInputBoxes()
                    }
                }
            }
        }
    }

    private fun observeData() {
        activitiesViewModel.embeddedAppActions.observe(viewLifecycleOwner) { action ->
            if (action.action == AppActions.EDITED) {
                showProgress.value = false
                // A null success is handled the same as false.
                if (action.success == true) {
                    if (isDialog) {
                        dismiss()
                    } else {
                        closeFragment()
                    }
                    // Hands the edited app to whichever listener is registered on the parent
                    // fragment manager under this request key.
                    parentFragmentManager.setFragmentResult(
                            EAFUtils.VIEW_EMBEDDED_APP_REQUEST_KEY,
                            bundleOf(EAFUtils.VIEW_EMBEDDED_APP_REQUEST_BUNDLE_KEY to action.app)
                    )
                } else {
                    // Every unsuccessful EDITED result shows the same admin-policy message,
                    // whatever the cause.
                    val title = getString(R.string.app_edit_error)
                    val description = getString(R.string.admin_policy_denied)
                    showDialogMessage(DialogMessage(title, description))
                }
            }
        }
        activitiesViewModel.embeddedAppErrorEvent.observe(viewLifecycleOwner) {
            showProgress.value = false
            showDialogMessage(it)
        }
    }

    private fun showDialogMessage(dialogMessage: DialogMessage) {
        // The close button has a null listener, so tapping it only dismisses the alert.
        WebexAlertDialog.Builder(requireContext())
                .setCancelable(true)
                .setTitle(dialogMessage.title)
                .setMessage(dialogMessage.description)
                .setPositiveButton(R.string.close, null)
                .create()
                .show()
    }

    @Composable
    fun AppInstanceTopBar(shouldEnable: Boolean) {
        // The leading cancel icon closes without saving; any edits are discarded.
        Toolbar(
                title = stringResource(R.string.edit),
                showTitle = true,
                leadingIcon = R.drawable.ic_cancel_24,
                leadingIconDescription = R.string.close_button_accessibility,
                onLeadingIconClick = { closeFragment() },
                actions = {
                    SaveActionButton(shouldEnable)
                }
        )
    }

    @Composable
    private fun SaveActionButton(shouldEnable: Boolean) {
        // The lambda reads appTitle and appUrl at click time, so it sends whatever text is in the
        // fields at that moment.
        WebexButton.SecondaryOutlinedButton(
                onClick = {
                    activitiesViewModel.updateCustomApp(
                            appTitle.getText(),
                            appUrl.getText(),
                            embeddedApp
                    )
                    didDispatchRequest = true
                    showProgress.value = true
                },
                modifier = Modifier.padding(8.dp),
                text = stringResource(R.string.save),
                isEnabled = shouldEnable,
        )
    }

    @Composable
    fun SetUpInputBoxes() {
        // TextFieldValue.Saver keeps the edited text and selection across recreation. The embedded
        // app's stored values are used only when no saved state exists. Later compositions return
        // the same state object, so reassigning the field is harmless.
        appTitle = rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue(text = embeddedApp.text))
        }
        appUrl = rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue(text = embeddedApp.url))
        }

        // Written inside the Column below, then copied into enableSaveButton.
        var shouldEnable = false


        Column(
                Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                        .verticalScroll(rememberScrollState())
        ) {
            EmbeddedAppNameInstruction()
            // The URL field appears only for website apps, but the URL is still checked below for
            // every app type.
            if (EAFUtils.isWebsiteApp(embeddedApp)) {
                EmbeddedAppURLInstructions()
            }
            // Save is enabled only when the name is non-blank, no longer than nameLimit, and the
            // view model accepts the URL for this app type and id. For example, with a limit of
            // 30, a 31-character name or an all-space name disables Save even if the URL is valid.
            shouldEnable = appTitle.getText().isNotEmptyOrBlank() && appTitle.getText().length <= nameLimit && activitiesViewModel.validateCustomApps(
                    appUrl.getText(),
                    EAFUtils.isWebsiteApp(embeddedApp),
                    embeddedApp.appId
            )
            // Writing snapshot state during composition schedules a recomposition of the readers,
            // here the top bar.
            enableSaveButton = shouldEnable
        }
        // Drawn after the Column, so the spinner appears over the inputs while a save is pending.
        if (showProgress.value) {
            AppPickerElements.CircularProgressBar()
        }
    }

    @Composable
    private fun EmbeddedAppNameInstruction() {
        // The error flag uses the same name rule as the Save check, so the field turns red exactly
        // when the name blocks saving.
        InputField(
                InputFieldType.APP_NAME,
                appTitle.value,
                onValueChange = { appTitle.value = it },
                onClear = { appTitle.value = TextFieldValue("") },
                // Validation logic for the app name.
                isError = !(appTitle.value.text.isNotEmptyOrBlank() &&
                        appTitle.value.text.length <= nameLimit)
        )
        // There are three layouts. A blank name gets a 12dp gap. An over-limit name gets the error
        // text. Otherwise a counter shows the current length, e.g. 12 for a 12-character name.
        if (appTitle.getText().isNotEmptyOrBlank()) {
            if (appTitle.getText().length > nameLimit) {
                Spacer(modifier = Modifier.height(4.dp))
                WebexText.ErrorText(
                        text = InputFieldType.APP_NAME.errorText?.run {
                            stringResource(id = this)
                        } ?: " ",
                        modifier = Modifier.padding(start = 12.dp),
                        textSize = FontSize.SMALL
                )
            } else {
                Spacer(modifier = Modifier.height(4.dp))
                WebexText.SecondaryText(
                        text = getString(
                                R.string.character_limit_count,
                                appTitle.value.text.length
                        ),
                        modifier = Modifier.padding(start = 12.dp),
                        textSize = FontSize.SMALL
                )
            }
        } else {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    @Composable
    private fun EmbeddedAppURLInstructions() {
        // Marked as an error whenever the view model rejects the URL, which is the same check that
        // gates Save.
        InputField(
                InputFieldType.APP_URL,
                appUrl.value,
                onValueChange = { appUrl.value = it },
                onClear = { appUrl.value = TextFieldValue("") },
                // Validation logic for the app URL.
                isError = !(activitiesViewModel.validateCustomApps(
                        appUrl.getText(),
                        EAFUtils.isWebsiteApp(embeddedApp),
                        embeddedApp.appId
                ))
        )
    }

    @Composable
    private fun InputField(
            type: InputFieldType,
            value: TextFieldValue,
            onValueChange: (TextFieldValue) -> Unit,
            onClear: () -> Unit,
            isError: Boolean
    ) {
        // Shared layout for both fields: a heading, then a single-line edit box with a clear
        // action.
        Column(
                Modifier.padding(top = 30.dp)
        ) {
            WebexText.PrimaryText(
                    text = stringResource(type.labelTitle),
                    modifier = Modifier.fillMaxWidth()
            )
            val focusManager = LocalFocusManager.current
            // Remembered per call site, so each field keeps its own requester across
            // recompositions.
            val focusRequester = remember { FocusRequester() }
            WebexEditText.PrimaryEditText(
                    value = value,
                    onValueChange = onValueChange,
                    isError = isError,
                    singleLine = true,
                    label = stringResource(type.label),
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .focusRequester(focusRequester)
                            .semantics(mergeDescendants = true) {
                                // mergeDescendants makes accessibility services read the field and
                                // its children as one node with this description.
                                contentDescription = getString(type.contentDesc)
                            },
                    iconDescription = "Clear the text field",
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    onClearInputField = onClear,
                    testTag = type.testTag
            )
        }
    }

    private fun MutableState<TextFieldValue>.getText() = this.value.text
    /**
     * The isAdded guard skips closing when the fragment is no longer attached, since neither
     * dismiss nor the nav controller can act then.
     */
    private fun closeFragment() {
        if (isAdded) {
            if (isDialog) {
                dismiss()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the per-field resources: heading, hint, accessibility description, test tag and
     * optional error text.
     */
    enum class InputFieldType {
        APP_NAME {
            override val labelTitle: Int = R.string.rename_this_website_shortcut
            override val label: Int = R.string.name_the_shortcut
            override val contentDesc: Int = R.string.accessibility_addwebsite_websitename
            override val testTag: String = EAFUtils.TEST_TAG_ADD_WEBSITE_NAME
            override val errorText: Int? = R.string.maximum_character_limit_reached
        },
        APP_URL {
            override val labelTitle: Int = R.string.edit_this_website_address
            override val label: Int = R.string.type_website_address
            override val contentDesc: Int = R.string.accessibility_addwebsite_websitelink
            override val testTag: String = EAFUtils.TEST_TAG_ADD_WEBSITE_URL
            // The URL field shows no error text, only the red state.
            override val errorText: Int? = null
        };

        abstract val labelTitle: Int
        abstract val label: Int
        abstract val contentDesc: Int
        abstract val testTag: String
        abstract val errorText: Int?
    }

    companion object {
        /**
         * These keys, together with "showFragmentAsDialog", match the argument names read through
         * args.
         */
        const val TAG = "editEmbeddedAppsFragment"
        const val SOURCE_ID = "sourceId"
        const val EMBEDDED_APP = "embeddedApp"

        /**
         * Builds the fragment with its arguments for callers that show it outside navigation, for
         * example as a dialog when showDialog is true.
         */
        fun newInstance(showDialog: Boolean, sourceId: String, embeddedApp: SpaceTabActivity) =
                EditEmbeddedAppsFragment().apply {
                    arguments = bundleOf(
                            "showFragmentAsDialog" to showDialog,
                            SOURCE_ID to sourceId,
                            EMBEDDED_APP to embeddedApp
                    )
                }
    }
}
