/*
 * The application. It starts Koin with the app's modules, then the native core, and gives the rest
 * of the app its single instance and its context.
 */
package com.daltadex.teams

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.viewmodels.AndroidViewModelFactory
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.appshared.settings.Settings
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
            single<IOnboardingViewModel> {
                IOnboardingViewModel().also { AndroidViewModelFactory.createOnboardingViewModel(get(), it) }
            }
            // The licence answer, under the key the settings store keeps it in.
            single<Settings> {
                val prefs = PreferenceManager.getDefaultSharedPreferences(androidContext())
                object : Settings {
                    override var showEulaDialog: Boolean
                        get() = prefs.getBoolean("PREFERENCE_SHOW_EULA_DIALOG", true)
                        set(value) = prefs.edit().putBoolean("PREFERENCE_SHOW_EULA_DIALOG", value).apply()
                }
            }
        }

        @JvmStatic
        fun get(): TeamsApplication = instance

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext
    }
}
