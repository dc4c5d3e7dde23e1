/*
 * The application. It starts Koin with the app's modules and the core's view models, applies the
 * stored theme once the settings store has loaded, and gives the rest of the app its single
 * instance, its context, the queue of work that waits for the core and the collector of failed
 * asserts. The native core (handed the app's platform hooks) starts where the app is opened (as an
 * activity is created) or woken (a push, the meeting-reminder worker, the survey receiver), so a
 * process that a push wakes finds it not started yet.
 */
package com.daltadex.teams

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.UCAccountTelephonyHealthState
import com.daltadex.scf.commonhead.viewmodels.IUCAccountPreferencesViewModel
import com.daltadex.scf.commonhead.viewmodels.viewModelModule
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.scf.utils.DeferredActions
import com.daltadex.scf.utils.Trigger
import com.daltadex.scf.utils.UcfAssert
import com.daltadex.teams.appshared.repos.AvatarRepository
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.utils.PermissionsHelperV2
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.callsModule
import com.daltadex.teams.ui.people.peopleModule
import com.daltadex.teams.ui.calls.incall.inCallModule
import com.daltadex.teams.ui.meetings.meetingsModule
import com.daltadex.teams.ui.meetingrecap.meetingRecapModule
import com.daltadex.teams.ui.aiassistant.aiAssistantModule
import com.daltadex.teams.ui.messages.messagesModule
import com.daltadex.teams.ui.settings.SettingsStore
import com.daltadex.teams.util.CapabilitiesHelper
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.groups.SpaceGroupsViewModel
import org.koin.core.module.dsl.viewModel
import com.daltadex.teams.ui.presence.PresenceManager
import com.daltadex.teams.ui.settings.settingsModule
import com.daltadex.teams.ui.messages.MessageViewModel
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

class TeamsApplication : Application(), androidx.work.Configuration.Provider {

    /** WorkManager (the meeting reminder's worker) is set up on first use, with the library's defaults. */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    /** Work that waits for a moment of the start-up (the core's services, a signed-in user, ...). */
    val deferredActions: DeferredActions
        get() = GlobalContext.get().get()

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The app's log goes to the logs folder, which Send logs and the feedback zip (LogFilePrint).
        TeamsLogger.file = java.io.File(cacheDir, "logs/app.log")
        stopKoin()
        startKoin {
            androidContext(this@TeamsApplication)
            modules(appModule, viewModelModule, settingsModule, callsModule, inCallModule, meetingsModule, peopleModule, messagesModule, meetingRecapModule, aiAssistantModule)
        }
        GlobalContext.get().get<Settings>().init(this, MainScope(), true)
        deferredActions.enqueue(Trigger.SETTINGS_STORE_INITIALIZED) {
            com.daltadex.teams.ui.settings.applyNightMode(this, GlobalContext.get().get<Settings>().appThemeName)
        }
        // The notification toggles a push reads before the core is up follow the signed-in user's feature toggles.
        deferredActions.enqueue(Trigger.USER_AUTHENTICATED) {
            com.daltadex.teams.appshared.notifications.NotificationToggles.update(this, GlobalContext.get().get<com.daltadex.teams.appshared.settings.MobileSettingsViewModel>()::feature)
        }
        registerActivityLifecycleCallbacks(com.daltadex.teams.ui.settings.ThemeStyles)
        UcfAssert.onFailure = { message -> assertToastCollector.onAssert(message) }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = startCoreFramework("ActivityCreated", activity.javaClass.simpleName)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /** The failed asserts, shown as toasts when the developer options ask for it. */
    val assertToastCollector by lazy { AssertToastCollector(this, GlobalContext.get().get()) }

    fun resetSparkAssertToastCollector() = assertToastCollector.reset()

    /** Whether the phone (calling) service is connected, as the core's phone service account tells it (not before the core has started). */
    fun isPhoneServiceConnected(): Boolean =
        isCoreFrameworkStarted() && GlobalContext.get().get<IUCAccountPreferencesViewModel>().ucAccountInformationModel?.telephonyHealthInfo?.state == UCAccountTelephonyHealthState.Connected

    /** In the app without signing in: a guest who joined a meeting. */
    val isGuest: Boolean get() = !coreFramework().isUserLoggedIn()

    fun isCoreFrameworkStarted(): Boolean = coreFramework().scfInitialized

    fun startCoreFramework(reason: String) = startCoreFramework(reason, "")

    fun startCoreFramework(reason: String, subreason: String) {
        if (!isCoreFrameworkStarted()) {
            TeamsLogger.info("Application", "Starting the core: $reason $subreason")
        }
        coreFramework().start(TeamsPlatformUtils(this, GlobalContext.get().get()))
    }

    private fun coreFramework(): CoreFramework = GlobalContext.get().get()

    companion object {
        private lateinit var instance: TeamsApplication

        /** The app's own objects, handed out by Koin beside the core's view models. */
        val appModule = module {
            single { DeferredActions() }
            single { NetworkConnection(get()) }
            single { CoreFramework(get(), get()) }
            single<Settings> { SettingsStore(androidContext(), get()) }
            single { PermissionsHelperV2(androidContext()) }
            single { CapabilitiesHelper() }
            viewModel { TeamsActivity.ApplicationViewModel() }
            single { NotificationManager() }
            viewModel { MessageViewModel(get(), get()) }
            viewModel { com.daltadex.teams.ui.messages.giphy.GiphyViewModel(get()) }
            viewModel { com.daltadex.teams.ui.DualPaneViewModel() }
            viewModel { com.daltadex.teams.ai.smartreply.SmartReplyViewModel() }
            single { PresenceManager(get()) }
            single { DeviceInfoManager(androidContext()) }
            single { AvatarRepository(get()) }
            single { com.daltadex.teams.appshared.telecom.WebexTelecomHelper() }
            single { com.daltadex.teams.ui.settings.PerUserSettings() }
            single { AvatarViewModel(get(), get(), get()) }
            viewModel { SpaceGroupsViewModel(get()) }
        }

        @JvmStatic
        fun get(): TeamsApplication = instance

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext
    }
}
