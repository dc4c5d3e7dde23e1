/*
 * The application. It starts Koin with the app's modules, then the native core, and gives the rest
 * of the app its single instance and its context.
 */
package com.daltadex.teams

import android.app.Application
import android.content.Context
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.utils.DeferredActions
import com.daltadex.teams.appshared.repos.AvatarRepository
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.utils.PermissionsHelperV2
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.presence.PresenceManager
import com.daltadex.teams.ui.settings.SettingsStore
import com.daltadex.teams.util.DeviceInfoManager
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class TeamsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        stopKoin()
        startKoin {
            androidContext(this@TeamsApplication)
            modules(appModule)
        }
        org.koin.core.context.GlobalContext.get().get<Settings>().init(this, MainScope(), true)
        startCoreFramework("Application.onCreate")
    }

    fun isCoreFrameworkStarted(): Boolean = coreFramework().scfInitialized

    fun startCoreFramework(reason: String) {
        coreFramework().start()
    }

    private fun coreFramework(): CoreFramework = org.koin.core.context.GlobalContext.get().get()

    companion object {
        private lateinit var instance: TeamsApplication

        /** The app's own objects, handed out by Koin beside the core's view models. */
        val appModule = module {
            single { CoreFramework(get()) }
            single { DeferredActions() }
            single<Settings> { SettingsStore(androidContext(), get()) }
            single { PermissionsHelperV2(androidContext()) }
            single { PresenceManager() }
            single { DeviceInfoManager(androidContext()) }
            single { AvatarRepository(get()) }
            single { AvatarViewModel(get(), get(), get()) }
        }

        @JvmStatic
        fun get(): TeamsApplication = instance

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext
    }
}
