/*
 * The list of the user's reminders on messages: under the core's headers (overdue, pending) each
 * reminder shows the message's text, its space and when it is due. Tapping one opens its
 * conversation; on coming back, the reminder tapped last takes the focus again
 * (ReminderItemFocusEffect). The rows are drawn by RemindersListRowContent, keyed by the row's kind
 * and message.
 */
package com.daltadex.teams.ui.filters

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.ReminderRow
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.databinding.FragmentRemindersListBinding
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the user's reminders as a Compose list inside the fragment's inflated layout. onCreateView
 * inflates the binding, onViewCreated puts RemindersList into its compose view, and onResume asks
 * the view model to read the rows again, so the list is re-read each time the fragment comes back
 * into view. A tapped item stores its key in lastClickedReminderKey before opening the
 * conversation. On a later composition, the item whose key matches runs ReminderItemFocusEffect
 * with its own focus requester. Keys, content types and row content are all built from the same
 * rows list the view model publishes.
 */
class RemindersListFragment : BaseFragment() {
    private lateinit var binding: FragmentRemindersListBinding
    private val remindersListViewModel by viewModel<RemindersListViewModel>()

    /** The key of the reminder the user opened last, focused again when the list comes back. */
    internal var lastClickedReminderKey: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemindersListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.remindersListComposeView) {
            // The composition is disposed when the view's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    RemindersList()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The rows are read again on each resume, so coming back from a conversation publishes the
        // core's current rows and the list recomposes with them.
        remindersListViewModel.refresh()
    }

    /**
     * The key is the row type's name, a colon and the message id, so a type named X and message m1
     * give "X:m1". A header and a reminder with the same message id still get different keys, but
     * two rows of the same type and message would share one, and a LazyColumn rejects duplicate
     * keys.
     */
    private fun keyOf(row: ReminderRow): Any = row.rowType.name + ":" + row.messageId

    @Composable
    private fun RemindersList() {
        // The initial empty list covers the first frame before the LiveData delivers its value.
        val rows by remindersListViewModel.reminderRows.observeAsState(emptyList())
        Column(modifier = Modifier.fillMaxSize()) {
            Toolbar(title = stringResource(R.string.reminders_title), onNavigateUp = { handleNavigateUp() })
            // The empty text is shown above the lazy column, which is still composed, with zero
            // items.
            if (rows.isEmpty()) {
                WebexText.SecondaryText(
                    text = stringResource(R.string.reminders_empty),
                    modifier = Modifier.padding(16.dp)
                )
            }
            // It is built from the same rows as the key and content type, so index i names the
            // same row in all three.
            val rowContent = RemindersListRowContent(rows, this@RemindersListFragment)
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(
                    rows.size,
                    key = RemindersListKeyLambda(::keyOf, rows),
                    contentType = RemindersListContentTypeLambda(RemindersListNullItemLambda, rows)
                ) { index -> rowContent(this, index) }
            }
        }
    }

    @Composable
    internal fun ReminderHeader(title: String) {
        WebexText.SecondaryText(
            text = title,
            fontSize = FontSize.MEDIUM,
            modifier = Modifier.padding(start = 16.dp, top = 13.dp, bottom = 3.dp)
        )
    }

    @Composable
    internal fun ReminderItem(reminder: ReminderRow) {
        val key = keyOf(reminder)
        // remember keeps one FocusRequester per item across recompositions, so the effect below
        // asks the same node that the modifier chain attached.
        val focusRequester = remember { FocusRequester() }
        // reminderTime is taken as epoch milliseconds and shown with date, time and abbreviated
        // month in the device's locale.
        val due = DateUtils.formatDateTime(
            requireContext(),
            reminder.reminderTime,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH
        )
        WebexText.PrimaryTitleWithSubTitle(
            title = reminder.title,
            subTitle = stringResource(R.string.reminder_subtitle, reminder.spaceName, due),
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .focusable()
                .clickable {
                    // The key is set before the conversation opens, so it is already in place when
                    // the list is composed again on the way back.
                    lastClickedReminderKey = key
                    (activity as? TeamsActivity)?.openMessageFragment(
                        conversationId = reminder.conversationId,
                        shouldNavigateBack = true
                    )
                }
                .padding(horizontal = 16.dp, vertical = 10.dp)
        )
        // lastClickedReminderKey is a plain field, not Compose state, so this check runs only when
        // the item recomposes for another reason, such as the list being rebuilt after returning.
        if (lastClickedReminderKey == key) {
            ReminderItemFocusEffect(focusRequester)
        }
    }
}
