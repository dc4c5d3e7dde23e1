/*
 * The activities of a space (its apps and the actions of its activities menu). Apps a screen
 * adds (an app instance, or a website by title and address) join the space's apps and are
 * reported through embeddedAppActions; the activities menu lists the space's apps.
 */
package com.daltadex.teams.ui.spaceball

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.daltadex.scf.commonhead.models.AppExtensionInstance
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.model.DialogMessage
import com.daltadex.teams.ui.embeddedapps.AppActions
import com.daltadex.teams.ui.messages.ConversationInfoViewModel
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuOption
import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.util.navigateOrCatch
import java.util.UUID

class ActivitiesViewModel : ViewModel() {
    /** An app was added to (or removed from) the space, or failed to be. */
    data class EmbeddedAppAction(val action: AppActions, val success: Boolean, val app: SpaceTabActivity?)

    /** The image of an app, once it has been fetched. */
    data class EmbeddedAppLogo(val appId: String, val image: String)

    val onPrepareShareEvent = MutableLiveData<Unit>()
    val embeddedAppActions = MutableLiveData<EmbeddedAppAction>()
    val embeddedAppErrorEvent = MutableLiveData<DialogMessage>()
    val embeddedAppLogo = MutableLiveData<EmbeddedAppLogo>()

    private var conversationId = ""
    private val apps = mutableListOf<SpaceTabActivity>()

    fun setConversationId(conversationId: String) {
        this.conversationId = conversationId
    }

    fun addCustomApp(instance: AppExtensionInstance) {
        add(SpaceTabActivity().apply { appId = UUID.randomUUID().toString() })
    }

    fun addCustomApp(title: String, url: String, iconUrl: String) {
        add(SpaceTabActivity().apply {
            appId = url
            this.title = title
            favicon = iconUrl
        })
    }

    private fun add(app: SpaceTabActivity) {
        apps.add(app)
        embeddedAppActions.value = EmbeddedAppAction(AppActions.ADDED, true, app)
    }

    fun getAllValidEmbeddedApps(): List<SpaceTabActivity> = apps

    /** The activities menu: one entry a space app; choosing one closes the menu. */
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
    ): List<WebexPopupMenuOption> = apps.map { app ->
        WebexPopupMenuOption(title = app.title, clickAction = { onCloseMenu() })
    }

    /** Opens [app] of the space in its own screen. */
    fun openEmbeddedApp(context: Context, navController: NavController, app: SpaceTabActivity) {
        navController.navigateOrCatch(R.id.embeddedAppFragment, bundleOf("appId" to app.appId, "conversationId" to conversationId))
    }
}
