/*
 * Provides @-mention autocomplete for a message input. It decides when typed text should open
 * suggestions, forwards the filter text to the marker view model's search, and turns a chosen
 * suggestion into replacement text with a MentionSpan in the edit field. Search results come back
 * through the view model's mentions LiveData, which the init block observes and relays to the one
 * registered AutoCompletePluginObserver. The inner adapter holds the current result list and
 * builds a header, space or people row for each position. Each row binds its name, avatar and
 * subheader LiveData to the caller's lifecycle owner.
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.DisplayType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.MarkerSearchListItem
import com.daltadex.scf.commonhead.models.MarkerSearchListItemType
import com.daltadex.scf.commonhead.models.MarkerType
import com.daltadex.scf.commonhead.models.MessageInputMention
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.NameUtils
import com.daltadex.teams.appshared.utils.getTeamsColorOrDefault
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.databinding.ListItemMentionableBinding
import com.daltadex.teams.databinding.ListItemMentionableHeaderBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.messages.MarkerViewModel
import com.daltadex.teams.ui.messages.nativemessages.MessagesViewModel
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.util.getColorFromAttr
import java.util.UUID

/**
 * Search starts and results flow as soon as the plugin is constructed. A null mentionSpanColor is
 * passed to every MentionSpan unchanged.
 */
class MentionsPlugin(
    val lifecycleOwner: LifecycleOwner,
    val context: Context,
    val conversationId: UUID,
    val markerViewModel: MarkerViewModel,
    val avatarViewModel: AvatarViewModel,
    val profileViewModel: ProfileViewModel,
    val messageViewModel: MessagesViewModel,
    val mentionsAnchor: View,
    val mentionSpanColor: Int? = null
) : AutoCompletePlugin {

    companion object {
        /**
         * Both prefix thresholds go to markerViewModel.initialize and are reused by shouldTrigger,
         * so the trigger check and the view model search use the same limits.
         */
        const val MINIMUM_LOWERCASED_PREFIX_LENGTH = 4
        const val MINIMUM_CAPITIALIZED_PREFIX_LENGTH = 3
        /**
         * The selected space's conversation id is appended to this prefix to build the link stored
         * in a space MentionSpan.
         */
        const val WEBEX_SPACE_LINK_URI = "webexteams://im?space="
    }

    /**
     * Only one observer is kept, and a later addObserver replaces the earlier one.
     */
    private var autoCompletePluginObserver: AutoCompletePluginObserver? = null
    val adapter: MentionsPopupAdapter = MentionsPopupAdapter()

    init {
        markerViewModel.initialize(
            conversationId,
            MINIMUM_CAPITIALIZED_PREFIX_LENGTH, MINIMUM_LOWERCASED_PREFIX_LENGTH
        )
        // The observation follows lifecycleOwner. Because of the safe call, results emitted before
        // addObserver runs are dropped rather than queued.
        markerViewModel.mentions.observe(lifecycleOwner, { mentionables: List<MarkerSearchListItem> ->
            autoCompletePluginObserver?.onDataUpdate(
                mentionables
            )
        })
    }

    override val messagesViewModel: MessagesViewModel
        get() = messageViewModel

    /**
     * This is false right after filter, which empties the list, and stays false until update
     * supplies new results.
     */
    override fun hasItems(): Boolean {
        return (adapter.count > 0)
    }

    override fun getMentionsPopupAnchor(): View? {
        return mentionsAnchor
    }

    override fun addObserver(pluginObserver: AutoCompletePluginObserver) {
        autoCompletePluginObserver = pluginObserver
    }

    override fun onFilterChanged(text: String) {
        adapter.filter(text)
    }

    override fun shouldTrigger(filter: Filter): Boolean {
        val lookAhead = filter.text
        val firstChar = lookAhead[0]
        val hasAtSymbol = firstChar == '@'
        return hasAtSymbol || (lookAhead.length >= MINIMUM_LOWERCASED_PREFIX_LENGTH && Character.isLetter(firstChar)) || (lookAhead.length >= MINIMUM_CAPITIALIZED_PREFIX_LENGTH && Character.isUpperCase(firstChar))
    }

    override fun itemSelected(position: Int, editText: AutoCompleteEditText, filter: Filter) {
        // A position past the end of the list gives null from getItem, and the selection is then
        // ignored.
        val mentionable = adapter.getItem(position) as MarkerSearchListItem? ?: return
        TeamsLogger.info("Message", "item selected at position=$position, mentionable=$mentionable")
        when (mentionable.type) {
            MarkerSearchListItemType.SpaceMention -> {
                val spaceTitle = mentionable.info.primaryDisplayInfo
                val text = editText.text
                // The typed filter, from filter.position for the length of the filter text, is
                // replaced by the space title. For example, "@Des" at position 6 replaced by
                // "Design" gives afterIndex 6 + 6 = 12.
                text.replace(filter.position, filter.position + filter.text.length, spaceTitle)
                val afterIndex = filter.position + spaceTitle.length
                // A space is inserted when the title ends the text or is directly followed by a
                // non-whitespace character. The span below still ends at afterIndex, so the added
                // space lies outside the mention.
                if (editText.text.length == afterIndex ||
                    (editText.text.length > afterIndex && !Character.isWhitespace(
                        editText.text.get(
                            afterIndex
                        )
                    ))
                ) {
                    editText.text.insert(afterIndex, " ")
                }
                val deeplinkUri =
                    "$WEBEX_SPACE_LINK_URI${mentionable.info.conversationId}"
                val currentMention = MessageInputMention()
                currentMention.type = MarkerType.Space
                currentMention.contactId = mentionable.info.conversationId
                currentMention.start = filter.position.toLong()
                currentMention.end = afterIndex.toLong()
                var mentionSpan: MentionSpan
                // If setSpan throws IndexOutOfBoundsException, the catch block retries with end
                // clamped to the current text length and the title cut to the clamped span length.
                try {
                    mentionSpan = MentionSpan(context,
                        currentMention, spaceTitle, MentionSpan.MentionSpanType.SpaceMentionSpan,
                        deeplinkUri, mentionSpanColor)
                    editText.text.setSpan(
                        mentionSpan, currentMention.start.toInt(), currentMention.end.toInt(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: IndexOutOfBoundsException) {
                    TeamsLogger.error(
                        "Message", e, "Error while setSpan to the space title. " +
                                "start = ${currentMention.start.toInt()} end = ${currentMention.end.toInt()} " +
                                "length = ${editText.text.length}"
                    )
                    currentMention.end = editText.text.length.toLong()
                    val spaceTitleSubString : String = spaceTitle.substring(0,
                        (editText.text.length - currentMention.start.toInt()).coerceIn(0, spaceTitle.length))
                    mentionSpan = MentionSpan(context,
                        currentMention, spaceTitleSubString, MentionSpan.MentionSpanType.SpaceMentionSpan,
                        deeplinkUri, mentionSpanColor)
                    editText.text.setSpan(
                        mentionSpan, currentMention.start.toInt(), currentMention.end.toInt(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            MarkerSearchListItemType.GroupMention,
            MarkerSearchListItemType.ContactMention -> {
                // Contact and group mentions first insert only the first name taken from the
                // display info.
                var selectedName = NameUtils.getFirstName(mentionable.info.primaryDisplayInfo)
                // Fall back to the full name when the first name is not unique
                if (!markerViewModel.isUniqueFirstName(
                        selectedName,
                        mentionable.info.participantId
                    )
                ) {
                    selectedName =
                        NameUtils.getFullNameIfLastFirstFormat(mentionable.info.primaryDisplayInfo)
                }
                val text = editText.text
                text.replace(filter.position, filter.position + filter.text.length, selectedName)
                val afterIndex = filter.position + selectedName.length
                // Uses the same trailing-space rule as the space branch. The check runs against
                // the text after replacement, so afterIndex is measured in the new text.
                val addSpaceAfterMention =
                    ((editText.text.length == afterIndex)
                            || (editText.text.length > afterIndex && !Character.isWhitespace(
                        editText.text.get(
                            afterIndex
                        )
                    )))
                TeamsLogger.info("Message", "should add trailing space = $addSpaceAfterMention")
                if (addSpaceAfterMention) {
                    text.insert(afterIndex, " ")
                }
                val currentMention = MessageInputMention()
                // The when must name every item type, but only GroupMention and ContactMention
                // reach this branch. The other types map to Invalid only to satisfy
                // exhaustiveness.
                val mentionType = when (mentionable.type) {
                    MarkerSearchListItemType.GroupMention -> MarkerType.GroupAll
                    MarkerSearchListItemType.ContactMention -> MarkerType.Contact
                    MarkerSearchListItemType.TaskItem,
                    MarkerSearchListItemType.SpaceMention,
                    MarkerSearchListItemType.ContactMentionHeader,
                    MarkerSearchListItemType.SpaceMentionHeader -> MarkerType.Invalid
                }
                currentMention.type = mentionType
                // Group and contact mentions both store participantId as the contact id, and the
                // type field is what tells them apart.
                currentMention.contactId = mentionable.info.participantId
                currentMention.start = filter.position.toLong()
                currentMention.end = afterIndex.toLong()
                val mentionSpan = MentionSpan(
                    context,
                    currentMention, selectedName, MentionSpan.MentionSpanType.PeopleMentionSpan,
                    null, mentionSpanColor
                )
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the mention
                // span.
                editText.text.setSpan(
                    mentionSpan, currentMention.start.toInt(), currentMention.end.toInt(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            MarkerSearchListItemType.SpaceMentionHeader,
            MarkerSearchListItemType.ContactMentionHeader,
            MarkerSearchListItemType.TaskItem -> {
                //no-op
            }
        }
    }

    /**
     * Acts as a list adapter for the mention popup and uses RecyclerView.ViewHolder subclasses
     * only as binding holders.
     */
    inner class MentionsPopupAdapter : BaseAdapter() {
        val inflator = LayoutInflater.from(context)
        /**
         * update replaces this reference with the caller's list, while filter clears whatever list
         * is current in place.
         */
        var mentions: MutableList<MarkerSearchListItem> = arrayListOf()
        /**
         * Stores the most recent text passed to filter.
         */
        var currentSearch = ""

        abstract inner class BaseRecyclerViewHolder(viewItem: View) :
            RecyclerView.ViewHolder(viewItem) {
            abstract fun bind(item: MarkerSearchListItem): View
        }

        /**
         * The view type number is the ordinal of the item's MarkerSearchListItemType.
         */
        override fun getItemViewType(position: Int): Int {
            val markerSearchListItem = getItem(position) as MarkerSearchListItem
            return markerSearchListItem.type.ordinal
        }

        /**
         * Returns null for positions at or beyond the list size, which lets itemSelected return
         * quietly.
         */
        override fun getItem(position: Int): Any? {
            return if (position >= mentions.size) null else mentions[position]
        }

        /**
         * Ids come from the hashCode of the space's conversation UUID or the contact's participant
         * UUID. Headers, group rows, task items and invalid ids all get 0, so several rows can
         * share that id.
         */
        override fun getItemId(position: Int): Long {
            if (position >= mentions.size) {
                return 0
            }
            val mentionable = mentions[position]
            return when (mentionable.type) {
                MarkerSearchListItemType.SpaceMention -> {
                    if (mentionable.info.conversationId.isValidUuid())
                        mentionable.info.conversationId.hashCode().toLong()
                    else
                        0
                }
                MarkerSearchListItemType.ContactMention -> {
                    if (mentionable.info.participantId.isValidUuid())
                        mentionable.info.participantId.hashCode().toLong()
                    else
                        0
                }
                else -> {
                    0
                }
            }
        }

        override fun getCount(): Int {
            return mentions.size
        }

        /**
         * Results are not returned by this call. They arrive later through the mentions observer
         * registered in init, so the list stays empty until update runs.
         */
        fun filter(filter: String) {
            mentions.clear()
            currentSearch = filter
            markerViewModel.search(filter)
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * show up in the adapter.
         */
        fun update(list: MutableList<MarkerSearchListItem>) {
            mentions = list
            notifyDataSetChanged()
        }

        /**
         * convertView is not used, so a new binding is inflated on every call.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val mentionable = mentions[position]
            return getViewHolder(mentionable).bind(mentionable)
        }

        /**
         * Headers get the header layout and SpaceMention gets the space holder. Every other type,
         * including contacts and groups, uses the people holder.
         */
        private fun getViewHolder(mentionable: MarkerSearchListItem): BaseRecyclerViewHolder {
            return when (mentionable.type) {
                MarkerSearchListItemType.SpaceMention -> {
                    SpaceViewHolder(ListItemMentionableBinding.inflate(inflator))
                }
                MarkerSearchListItemType.ContactMentionHeader,
                MarkerSearchListItemType.SpaceMentionHeader -> {
                    HeaderViewHolder(ListItemMentionableHeaderBinding.inflate(inflator))
                }
                else -> {
                    PeopleViewHolder(ListItemMentionableBinding.inflate(inflator))
                }
            }
        }

        /**
         * A valid participantId means a contact avatar at small size. Otherwise the avatar is
         * looked up by the item's conversation id.
         */
        private fun getAvatar(mentionable: MarkerSearchListItem): LiveData<Avatar> {
            return if (mentionable.info.participantId.isValidUuid()) {
                avatarViewModel.getContactAvatar(
                    mentionable.info.participantId.toString(),
                    ImageSize.Small
                )
            } else {
                avatarViewModel.getConversationAvatarByUuid(mentionable.info.conversationId)
            }
        }

        /**
         * Picks the subheader in this order: a valid participant shows presence, a valid
         * conversation shows a team label or the secondary info, and anything else shows the plain
         * secondary info.
         */
        private fun getSubHeader(mentionable: MarkerSearchListItem): LiveData<Spanned> {
            var subHeader: LiveData<Spanned>
            if (mentionable.info.participantId.isValidUuid()) {
                // Contacts show their presence state as the sub header
                subHeader = avatarViewModel.getPresenceStateByUuid(mentionable.info.participantId)
                    .map { presenceState -> SpannedString(presenceState.toString()) }
            } else {
                // Reached only when participantId is not a valid UUID, which for space rows means
                // the space itself decides the subheader.
                if (mentionable.info.conversationId.isValidUuid() == true) {
                    val teamSubHeader = MutableLiveData<Spanned>()

                    if (mentionable.info.teamName.isNullOrBlank()) {
                        teamSubHeader.value = SpannedString(mentionable.info.secondaryDisplayInfo)
                    } else {
                        // The formatted label takes the secondary display info and then the team
                        // name as its arguments.
                        val resource = context.getString(R.string.search_team_space_result_subtitle)
                        val fullTeamLabel: String = String.format(
                            resource, mentionable.info.secondaryDisplayInfo,
                            mentionable.info.teamName
                        )
                        val spannable = SpannableString(fullTeamLabel)

                        // Attempt to set color if available
                        if (!mentionable.info.teamColor.isNullOrEmpty()) {
                            // The color span assumes the team name ends the formatted label. For
                            // example, a 20-character label with a 6-character team name is
                            // colored from 14 to 20.
                            val startOfColorSpan =
                                fullTeamLabel.length - mentionable.info.teamName.length
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    context.getTeamsColorOrDefault(
                                        mentionable.info.teamColor,
                                        R.attr.space_list_space_subtitle_color
                                    )
                                ),
                                startOfColorSpan,
                                fullTeamLabel.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // The value is set before the LiveData is returned, so an observer reads
                        // it right away.
                        teamSubHeader.setValue(spannable)
                    }

                    subHeader = teamSubHeader
                } else {
                    val noSubHeader = MutableLiveData<Spanned>()
                    noSubHeader.setValue(SpannedString(mentionable.info.secondaryDisplayInfo))
                    subHeader = noSubHeader
                }
            }

            return subHeader
        }

        inner class SpaceViewHolder(val binding: ListItemMentionableBinding) :
            BaseRecyclerViewHolder(binding.root) {
            init {
                // The holder is stored in the root view's tag.
                binding.root.tag = this
            }

            override fun bind(item: MarkerSearchListItem): View {
                binding.apply {
                    // Setting the lifecycle owner lets the bound avatar and subheader LiveData
                    // refresh the row when their values change.
                    lifecycleOwner = this@MentionsPlugin.lifecycleOwner
                    item.apply {
                        this@SpaceViewHolder.binding.mentionable =
                            Mentionable(
                                this@MentionsPopupAdapter.run { info.primaryDisplayInfo },
                                this@MentionsPopupAdapter.run { getAvatar(this@apply) },
                                this@MentionsPopupAdapter.run { getSubHeader(this@apply) }
                            )
                    }
                    executePendingBindings()
                }
                return binding.root
            }
        }

        inner class PeopleViewHolder(val binding: ListItemMentionableBinding) :
            BaseRecyclerViewHolder(binding.root) {
            init {
                binding.root.tag = this
            }

            override fun bind(item: MarkerSearchListItem): View {
                binding.apply {
                    lifecycleOwner = this@MentionsPlugin.lifecycleOwner
                    item.apply {
                        // The "All" group entry is recognized by its localized all_word text, the
                        // GroupMention type and an invalid participantId. It shows a custom avatar
                        // and plain text and skips the Mentionable binding.
                        if (info.primaryDisplayInfo == context.getString(R.string.all_word) &&
                            type == MarkerSearchListItemType.GroupMention &&
                            info.participantId.isInvalidUuid()
                        ) {
                            mentionAvatar.visibility = View.GONE
                            customAvatar.visibility = View.VISIBLE
                            displayName.text = info.primaryDisplayInfo
                            subHeader.text = info.secondaryDisplayInfo
                        } else {
                            customAvatar.visibility = View.GONE
                            mentionAvatar.visibility = View.VISIBLE
                            val tmpMentionable =
                                Mentionable(
                                    info.primaryDisplayInfo,
                                    this@MentionsPopupAdapter.run { getAvatar(this@apply) },
                                    this@MentionsPopupAdapter.run { getSubHeader(this@apply) }
                                )
                            this@PeopleViewHolder.binding.mentionable = tmpMentionable
                        }
                    }
                }

                // getAvatar is called again here, and only the LiveData's current value is read.
                // If the avatar has not loaded yet, the value is null and the default secondary
                // color is used.
                val internalColorResId =
                    if (getAvatar(item).value?.displayType == DisplayType.DefaultGuestUserAvatar) {
                        R.attr.external_user_text_color
                    } else {
                        R.attr.mentions_popup_secondary_text
                    }

                val secondaryTextColor = context.getColorFromAttr(internalColorResId)
                // Sets the subheader color on every bind, including for the "All" row.
                binding.subHeader.setTextColor(secondaryTextColor)
                binding.executePendingBindings()
                return binding.root
            }
        }

        /**
         * Section header row whose title depends only on the item type.
         */
        inner class HeaderViewHolder(private val binding: ListItemMentionableHeaderBinding) :
            BaseRecyclerViewHolder(binding.root) {
            init {
                binding.root.tag = this
            }

            override fun bind(item: MarkerSearchListItem): View {
                binding.apply {
                    // ContactMentionHeader and SpaceMentionHeader get localized titles, and any
                    // other type gets an empty title.
                    title.text = when (item.type) {
                        MarkerSearchListItemType.ContactMentionHeader -> context.getString(R.string.mention_people)
                        MarkerSearchListItemType.SpaceMentionHeader -> context.getString(R.string.mention_space)
                        else -> {
                            ""
                        }
                    }
                }
                binding.executePendingBindings()
                return binding.root
            }
        }
    }
}
