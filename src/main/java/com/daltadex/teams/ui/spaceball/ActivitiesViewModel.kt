/*
 * The activities of a space (its apps and the actions of its activities menu). Apps a screen
 * adds (an app instance, or a website by title and address) join the space's apps and are
 * reported through embeddedAppActions; the activities menu lists the space's files, pinned
 * messages, the translation of its messages (where it has translatable ones), its meetings (with the
 * calendar), its apps and the adding of a website as an app. An app the
 * user edits (a new name, and for a website a new address, which must be a web address) is
 * reported the same way.
 */
package com.daltadex.teams.ui.spaceball

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.daltadex.scf.commonhead.models.AppExtensionInstance
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.commonhead.models.SpaceTabActivityType
import com.daltadex.scf.commonhead.viewmodels.ISpaceTabActivitiesViewModel
import android.util.Patterns
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.scf.utils.SingleLiveEvent
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.model.DialogMessage
import com.daltadex.teams.ui.embeddedapps.AppActions
import com.daltadex.teams.ui.messages.ConversationInfoViewModel
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuOption
import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.util.navigateOrCatch
import java.util.UUID

class ActivitiesViewModel(private val scfSpaceTabActivitiesViewModel: ISpaceTabActivitiesViewModel) : ViewModel() {
    /** An app was added to (or removed from) the space, or failed to be. */
    data class EmbeddedAppAction(val action: AppActions, val success: Boolean, val app: SpaceTabActivity?)

    /** The image of an app, once it has been fetched. */
    data class EmbeddedAppLogo(val appId: String, val image: String)

    val onPrepareShareEvent = MutableLiveData<Unit>()
    val embeddedAppActions = SingleLiveEvent<EmbeddedAppAction>()
    val embeddedAppErrorEvent = MutableLiveData<DialogMessage>()
    val embeddedAppLogo = MutableLiveData<EmbeddedAppLogo>()

    private var conversationId = ""
    private val apps = mutableListOf<SpaceTabActivity>()

    fun setConversationId(conversationId: String) {
        this.conversationId = conversationId
        loadApps()
    }

    /** The space's apps, as the core holds them. */
    private fun loadApps() {
        val space = spaceId() ?: return
        apps.clear()
        apps.addAll(scfSpaceTabActivitiesViewModel.getSpaceTabActivities(space))
    }

    private fun save(app: SpaceTabActivity) {
        spaceId()?.let { scfSpaceTabActivitiesViewModel.saveSpaceTabActivity(it, app) }
    }

    private fun spaceId(): UUID? = runCatching { UUID.fromString(conversationId) }.getOrNull()

    fun addCustomApp(instance: AppExtensionInstance) {
        add(SpaceTabActivity().apply {
            appId = instance.appId
            url = instance.internalUrl
            type = SpaceTabActivityType.CustomApp
        })
    }

    fun addCustomApp(title: String, url: String, iconUrl: String) {
        add(SpaceTabActivity().apply {
            appId = url
            this.title = title
            text = title
            this.url = url
            type = SpaceTabActivityType.WebsiteApp
            favicon = iconUrl
        })
    }

    private fun add(app: SpaceTabActivity) {
        apps.add(app)
        save(app)
        embeddedAppActions.value = EmbeddedAppAction(AppActions.ADDED, true, app)
    }

    fun getAllValidEmbeddedApps(): List<SpaceTabActivity> = apps

    private var currentEmbeddedApp: SpaceTabActivity? = null

    fun setCurrentEmbeddedApp(app: SpaceTabActivity) {
        currentEmbeddedApp = app
    }

    /** A website app's address must be a web address; other apps keep theirs. */
    fun validateCustomApps(url: String, isWebsite: Boolean, appId: String): Boolean =
        !isWebsite || Patterns.WEB_URL.matcher(url.trim()).matches()

    /** Renames [app] to [title] (and, for a website, points it at [url]) and reports the edited app. */
    fun updateCustomApp(title: String, url: String, app: SpaceTabActivity) {
        val edited = SpaceTabActivity().apply {
            appId = app.appId
            type = app.type
            favicon = app.favicon
            this.title = title.trim()
            text = title.trim()
            this.url = if (app.type == SpaceTabActivityType.WebsiteApp) url.trim() else app.url
        }
        // A website the space does not hold yet is only handed back: the screen that asked for it adds it.
        val at = apps.indexOfFirst { it.appId == app.appId }
        if (at >= 0) {
            apps[at] = edited
            save(edited)
        }
        currentEmbeddedApp = edited
        embeddedAppActions.value = EmbeddedAppAction(AppActions.EDITED, true, edited)
    }

    /**
     * The activities menu: the space's files and pinned messages, then one entry a space app (as the core
     * holds them); choosing one closes the menu and opens the app.
     */
    fun getPopupMenuOptionList(
        context: Context,
        navController: NavController,
        smsChatId: UUID,
        isWebexCalendarEnabled: Boolean = false,
        mobileSettingsViewModel: MobileSettingsViewModel,
        conversationInfoViewModel: ConversationInfoViewModel,
        onCloseMenu: () -> Unit,
        networkConnection: NetworkConnection? = null,
        onTranslationError: () -> Unit = {},
        hasTranslatableMessages: Boolean = false,
        onShowOriginal: () -> Unit = {},
        onAddWebsite: (() -> Unit)? = null,
    ): List<WebexPopupMenuOption> {
        loadApps()
        return listOf(
        WebexPopupMenuOption(title = context.getString(R.string.files), clickAction = {
            onCloseMenu()
            navController.navigateOrCatch(R.id.conversationFilesFragment, bundleOf("conversationId" to conversationId))
        }),
        WebexPopupMenuOption(title = context.getString(R.string.pinned_messages), clickAction = {
            onCloseMenu()
            navController.navigateOrCatch(R.id.messagePinsListFragment, bundleOf("conversationId" to conversationId))
        }),
    ) + listOfNotNull(
        // The space's translatable messages are translated into the user's language (picked first, where none is),
        // and live translation goes on: the messages that come into view are translated too, until Show original.
        WebexPopupMenuOption(title = context.getString(R.string.translate_space), clickAction = {
            onCloseMenu()
            val languageCode = mobileSettingsViewModel.getCurrentTranslationLanguageCode()
            when {
                networkConnection?.isConnected() == false -> onTranslationError()
                languageCode.isEmpty() -> navController.navigateOrCatch(
                    R.id.messageTranslationLanguageSettingsFragment, bundleOf("pending_space_translation" to conversationId.toString())
                )
                else -> {
                    mobileSettingsViewModel.requestPendingTranslation(conversationId.toString(), languageCode)
                    conversationInfoViewModel.setLiveTranslationEnabled(true)
                }
            }
        }).takeIf { hasTranslatableMessages && mobileSettingsViewModel.isMessageTranslationEnabled() && !conversationInfoViewModel.isLiveTranslationEnabled() },
        WebexPopupMenuOption(title = context.getString(R.string.show_original), clickAction = {
            onCloseMenu()
            conversationInfoViewModel.setLiveTranslationEnabled(false)
            onShowOriginal()
        }).takeIf { conversationInfoViewModel.isLiveTranslationEnabled() },
        // With the calendar, the space's meetings: those that ended, with their recordings.
        WebexPopupMenuOption(title = context.getString(R.string.space_meetings), clickAction = {
            onCloseMenu()
            navController.navigateOrCatch(R.id.meetingContainerRecordingsFragment, bundleOf("conversationId" to conversationId.toString(), "isSpaceMeeting" to true))
        }).takeIf { isWebexCalendarEnabled },
    ) + apps.map { app ->
        WebexPopupMenuOption(title = app.title, clickAction = {
            onCloseMenu()
            openEmbeddedApp(context, navController, app)
        })
    } + listOfNotNull(onAddWebsite?.let {
        WebexPopupMenuOption(title = context.getString(R.string.add_website_app), clickAction = {
            onCloseMenu()
            it()
        })
    })
    }

    /** Opens [app] of the space in its own screen. */
    fun openEmbeddedApp(context: Context, navController: NavController, app: SpaceTabActivity) {
        navController.navigateOrCatch(R.id.embeddedAppFragment, bundleOf("appId" to app.appId, "conversationId" to conversationId, "embeddedApp" to app))
    }
}
