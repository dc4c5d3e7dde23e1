/*
 * Shows the calling block-list settings screen as Compose content inside a fragment: a header, an
 * entry for adding a number, and the blocked numbers, which switch into a selectable edit mode for
 * deleting. ContentView asks BlockUsersViewModel to refresh the list when it enters composition
 * and then reacts to each response it emits: Success closes the add dialog and clears the input
 * error, while Error opens a failure dialog. Adding, deleting and validating all go through the
 * view model. The edit selection lives in one snapshot list that the rows write and the delete
 * button reads, and back first leaves edit mode before leaving the screen.
 */
package com.daltadex.teams.ui.settings.calling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.CallBlockAction
import com.daltadex.scf.commonhead.models.CallBlockActionSource
import com.daltadex.scf.commonhead.models.CallBlockStatus
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.base.ActivityKeyEventHandler
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.settings.BaseSettingsScaffold
import com.daltadex.teams.ui.settings.calls.BlockUsersViewModel
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.asMaterial
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.CheckboxColors
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.getScopeName

class BlockListSettingFragment : BaseFragment() {

    /**
     * Lazy because requireContext() throws before the fragment is attached. It is first read
     * during composition, after attach, and from then on supplies the checkbox colors for the list
     * rows.
     */
    private val cobrandingColorsHelper: CobrandingColorsHelper by lazy {
        CobrandingColorsHelper(
            requireContext(),
            getKoinScope().get<CobrandingViewModel>(),
            getKoinScope().get<MobileSettingsViewModel>()
        )
    }

    /**
     * Scoped to the hosting activity, so this fragment shares the view model's state with anything
     * else in that activity that asks for it.
     */
    private val blockUsersViewModel: BlockUsersViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so remembered
            // state such as edit mode lasts until the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { ContentView() }
        }
    }

    @Composable
    fun ContentView() {
        WebexTeamsTheme(themeType = getToolkitThemeType()) {

            // Keyed on the view model, so the refresh runs once when ContentView enters
            // composition and not on every recomposition. Nothing needs undoing, so onDispose is
            // empty.
            DisposableEffect(blockUsersViewModel) {
                blockUsersViewModel.refreshBlockNumbersList(CallBlockActionSource.Settings)
                onDispose { }
            }

            val editMode = remember { mutableStateOf(false) }
            // Until the LiveData holds a value, this placeholder with status None and action None
            // is shown, and it triggers neither branch of the effect below.
            val blockNumberList by blockUsersViewModel.blockNumberLiveData.observeAsState(
                BlockUsersViewModel.BlockUserResponseData(
                    CallBlockStatus.None,
                    CallBlockAction.None,
                    "",
                    "",
                    false
                )
            )
            // Numbers checked in edit mode. BlockNumberList adds and removes entries, the delete
            // button passes the whole list to unblockNumbers, and leaving edit mode clears it.
            val editList = remember { mutableStateListOf<String>() }
            val failDialogVisible = remember { mutableStateOf(false) }
            // Keeps its own copy of the last Error response, so the fail dialog keeps its title
            // and message even after a later response replaces blockNumberList.
            val failResponseData =
                remember {
                    mutableStateOf(
                        BlockUsersViewModel.BlockUserResponseData(
                            CallBlockStatus.None,
                            CallBlockAction.None,
                            "",
                            "",
                            false
                        )
                    )
                }
            val addBlockNumberDialogVisible = remember { mutableStateOf(false) }
            val inputErrStr = remember { mutableStateOf("") }
            // Restarts for every new response object. Success closes the add dialog and clears its
            // error text. Error stores the response and raises the fail dialog, leaving the add
            // dialog open so the user can correct the input. InProgress and None change nothing
            // here.
            LaunchedEffect(blockNumberList) {
                when (blockNumberList.status) {
                    CallBlockStatus.Success -> {
                        inputErrStr.value = ""
                        addBlockNumberDialogVisible.value = false
                    }
                    CallBlockStatus.Error -> {
                        failDialogVisible.value = true
                        failResponseData.value = blockNumberList
                    }
                    else -> {
                    }
                }
            }
            val invalidInputHint = stringResource(com.daltadex.teams.wrapper.R.string.LS_InvalidE164Number)
            // The observer is remembered per hint string, so the same instance reaches the observe
            // extension on every recomposition. Its DisposableEffect is not keyed on the observer,
            // so it can only remove the instance it registered. A true result leaves any earlier
            // error text in place; the text is cleared on Success or when the add dialog opens.
            blockUsersViewModel.validateE164PhoneNumber.observe(remember(invalidInputHint) {
                Observer<Boolean> { validate ->
                    if (!validate) {
                        inputErrStr.value = invalidInputHint
                    }
                }
            })
            // Dismissing only hides the dialog; failResponseData keeps the last error until the
            // next one.
            FailDialog(
                failDialogVisible.value,
                failResponseData.value.action,
                failResponseData.value.errorDescription
            ) {
                failDialogVisible.value = false
            }
            // The dialog receives the same inputErrStr state, so validation failures reported
            // through the observer appear inside it.
            AddBlockNumberDialog(addBlockNumberDialogVisible.value, inputErrStr) {
                addBlockNumberDialogVisible.value = false
            }
            // System back follows the same rule as the toolbar back below: in edit mode it exits
            // edit mode and drops the selection; otherwise it leaves the screen.
            BackHandler {
                if (editMode.value) {
                    editMode.value = false
                    editList.clear()
                } else {
                    onFragmentBack()
                }
            }
            // Defaults to true until the config LiveData emits. Passed as checked, a true value
            // dims the add item, shows a check mark and makes it unclickable, so adding stays
            // blocked until the config arrives as false.
            val minimumEnabled = blockUsersViewModel.blockUserConfigValue
                .observeAsState(true)
            // Shows the progress indicator while a request is InProgress. The title switches to
            // the edit title while editMode is set.
            BaseSettingsScaffold(
                title = stringResource(if (editMode.value) R.string.edit else com.daltadex.teams.wrapper.R.string.LS_CallBlockPrefsTitle),
                inProgress = blockNumberList.status == CallBlockStatus.InProgress,
                fragment = getScopeName().toString(),
                navigationAction = {
                    if (editMode.value) {
                        editMode.value = false
                        editList.clear()
                    } else {
                        onFragmentBack()
                    }
                },
                content = { contentPadding ->
                    Column(
                        Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        WebexListItem.HeaderListItem(
                            title = stringResource(R.string.call_settings_block_title),
                            contentPadding = contentPadding
                        )
                        // Hidden in edit mode, so a number cannot be added while numbers are
                        // selected for deletion.
                        AddBlockNumberItem(
                            visible = !editMode.value,
                            checked = minimumEnabled.value,
                            enabled = true
                        ) { addBlockNumberDialogVisible.value = true }
                        // Rows become checkable only in edit mode, and their toggles write
                        // straight into editList.
                        BlockNumberList(
                            list = blockNumberList.numberList, checkable = editMode.value,
                            checkboxColors = cobrandingColorsHelper.onBackgroundCheckboxColors,
                            editList
                        )
                    }
                },
                otherActions = {
                    if (blockNumberList.status != CallBlockStatus.InProgress) {
                        // The button is left out while a request is InProgress, so no second
                        // request starts from it. In edit mode it sends the selected numbers for
                        // unblocking; otherwise it enters edit mode with an empty selection.
                        TextButton(onClick = {
                            if (editMode.value) {
                                blockUsersViewModel.unblockNumbers(
                                    editList,
                                    CallBlockActionSource.Settings
                                )
                            } else {
                                editList.clear()
                                editMode.value = true
                            }
                        }) {
                            Text(
                                text = stringResource(if (editMode.value) R.string.delete else R.string.edit),
                                color = if (editMode.value) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * popBackStack() returns false when there is nothing to pop. The back event is then handed to
     * the activity if it implements ActivityKeyEventHandler; otherwise nothing happens.
     */
    private fun onFragmentBack() {
        if (!findNavController().popBackStack()) {
            (activity as? ActivityKeyEventHandler)?.handleBackKeyEvent()
        }
    }

    /**
     * Renders sample states in the dark theme: the add item as normal, checked and disabled, then
     * the sample list checkable with "23444" preselected, and the same list read-only.
     */
    @Composable
    fun Preview() {
        WebexTeamsTheme(themeType = ThemeType.DARK) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                WebexListItem.HeaderListItem(
                    title = stringResource(R.string.call_settings_block_title)
                )
                AddBlockNumberItem(visible = true, checked = false, enabled = true) {}
                AddBlockNumberItem(visible = true, checked = true, enabled = true) {}
                AddBlockNumberItem(visible = true, checked = false, enabled = false) {}
                val blockList = listOf(
                    "123456", "23444", "1211231"
                )
                val editList = remember {
                    mutableStateListOf("23444")
                }
                BlockNumberList(
                    list = blockList,
                    checkable = true,
                    checkboxColors = WebexTeamsTheme.colors.checkboxColors,
                    editList
                )
                WebexDivider.PrimaryDivider()
                BlockNumberList(
                    list = blockList,
                    checkable = false,
                    checkboxColors = WebexTeamsTheme.colors.checkboxColors, editList
                )
            }
        }
    }

    /**
     * Emits nothing when not visible. Worked cases: enabled=true and checked=false gives
     * full-color text and a clickable row; checked=true shows the check icon, dims the text to 38%
     * alpha and disables the click; enabled=false dims and disables without the icon.
     */
    @Composable
    internal fun AddBlockNumberItem(
        visible: Boolean,
        checked: Boolean,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        if (visible) {
            ListItem(
                headlineContent = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.call_settings_call_block_block_number),
                            modifier = Modifier.weight(1f),
                            color = if (enabled && !checked) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(
                                0.38f
                            ),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        if (checked) {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    }
                },
                modifier = Modifier.clickable(
                    enabled = enabled && !checked,
                    onClick = onClick,
                    role = Role.Button
                ).testTag("add_block_number_item")
            )
        }
    }

    /**
     * Selection is decided by whether the number's string is in selectedList. Reading the snapshot
     * list here makes rows recompose when it changes, and duplicate numbers in list check and
     * uncheck together.
     */
    @Composable
    internal fun BlockNumberList(
        list: List<String>,
        checkable: Boolean,
        checkboxColors: CheckboxColors,
        selectedList: SnapshotStateList<String>
    ) {
        Column {
            list.forEach {
                val selected = selectedList.contains(it)
                BlockNumberItem(
                    phoneNumber = it, checkable, selected,
                    checkboxColors = checkboxColors,
                ) { select ->
                    if (select) selectedList.add(it) else selectedList.remove(it)
                }
            }
        }
    }

    /**
     * When checkable, the whole row is the toggle target and each click reports the opposite of
     * the current checked state to onClick. The tag "item_<number>" identifies each row.
     */
    @Composable
    private fun BlockNumberItem(
        phoneNumber: String,
        checkable: Boolean, checked: Boolean = false,
        checkboxColors: CheckboxColors,
        onClick: ((Boolean) -> Unit)? = null
    ) {
        var modifier = Modifier
            .then(
                if (checkable) {
                    Modifier.toggleable(
                        value = checked,
                        role = Role.Checkbox,
                        // Reports the inverted current selection, regardless of the value passed in
                        onValueChange = { _ -> onClick?.invoke(!checked) }
                    )
                } else Modifier
            ).testTag("item_$phoneNumber")

        ListItem(
            headlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (checkable) {
                        // onCheckedChange is null, so the checkbox only displays state and clicks
                        // are handled by the row's toggleable modifier.
                        Checkbox(
                            checked = checked,
                            onCheckedChange = null,
                            modifier = Modifier.size(18.dp),
                            colors = checkboxColors.asMaterial()
                        )
                    }
                    Text(
                        text = phoneNumber,
                        modifier = Modifier.padding(end = 16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            },
            modifier = modifier
        )
    }

    /**
     * Composes nothing while hidden. The title is the view model's description of the failed
     * action, falling back to the generic failed title when that description is empty.
     */
    @Composable
    private fun FailDialog(
        visible: Boolean,
        action: CallBlockAction,
        message: String,
        onDismiss: () -> Unit
    ) {
        if (visible) {
            val title = blockUsersViewModel.getCallBlockActionDescription(action).ifEmpty {
                getString(R.string.call_settings_call_block_failed_title)
            }
            WebexAlertDialog.showOkOnlyInfoAlert(
                show = visible,
                onOKClick = onDismiss,
                title = title, message = message,
                okButtonText = stringResource(R.string.ok)
            )
        }
    }

    /**
     * Shows the add dialog open with a sample error message, for previewing its error state.
     */
    @Composable
    private fun DialogPreview() {
        WebexTeamsTheme(themeType = ThemeType.DARK) {
            val err = remember {
                mutableStateOf("invalid Number")
            }
            AddBlockNumberDialog(
                visible = true,
                err
            ) {}
        }
    }

    /**
     * contentText is remembered here, so it survives hiding and showing the dialog. That is why
     * the effect below resets it.
     */
    @Composable
    private fun AddBlockNumberDialog(
        visible: Boolean,
        errorStr: MutableState<String>, onDismiss: () -> Unit
    ) {
        val contentText = remember {
            mutableStateOf(TextFieldValue(""))
        }
        // Runs whenever visible changes and acts only when it becomes true, clearing the typed
        // text and any old error so each opening starts empty.
        LaunchedEffect(visible) {
            if (visible) {
                contentText.value = TextFieldValue("")
                errorStr.value = ""
            }
        }
        // Confirming only sends the trimmed text, so " 12345 " is submitted as "12345". The dialog
        // closes when ContentView sees a Success response, and Cancel or dismiss hide it directly.
        WebexAlertDialog.showCustomWebexAlertDialog(
            show = visible,
            title = stringResource(R.string.call_settings_call_block_block_number),
            affirmativeButtonText = stringResource(R.string.add),
            dismissButtonText = stringResource(R.string.cancel),
            onDismiss = onDismiss,
            content = {
                AddBlockNumberDialogContent(contentText, errorStr, this)
            },
            onOKClick = {
                blockUsersViewModel.addNumberInBlockList(
                    contentText.value.text.trim(),
                    CallBlockActionSource.Settings
                )
            },
            onCancelClick = onDismiss
        )
    }

    // Observes this LiveData while the call stays in the composition and removes the observer on dispose.
    @Composable
    fun <T> LiveData<T>.observe(observer: Observer<T>) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the LiveData and the lifecycle owner, so a change of either re-registers the
        // observer. The lifecycle-aware observe delivers only while the owner is at least started.
        DisposableEffect(this, lifecycleOwner) {
            this@observe.observe(lifecycleOwner, observer)
            onDispose { this@observe.removeObserver(observer) }
        }
    }
}
