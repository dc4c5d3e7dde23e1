/*
 * The view model of an embedded app's page in a call window, over the core's app extension host
 * view model: it is set on the call (initializeVM), gives the app instance to show and records the
 * one shown and where, the user's answer to sharing an app still in development (and so whether it
 * may use private data), and the answer to opening a page in the system browser. It keeps the key
 * of the page's script bridge, and the launch's telemetry (its time, app, flow, place and error),
 * logged when the page closes; clearWebViewCache drops the pages' stored data and cookies.
 */
package com.daltadex.teams.ui.embeddedapps

import android.os.SystemClock
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.AppDisplayContext
import com.daltadex.scf.commonhead.models.AppExtensionInstance
import com.daltadex.scf.commonhead.models.AppExtensionPoint
import com.daltadex.scf.commonhead.models.FlowType
import com.daltadex.scf.commonhead.models.WebErrorType
import com.daltadex.scf.commonhead.viewmodels.IAppExtensionHostViewModel
import com.daltadex.teams.logging.TeamsLogger
import java.util.UUID

class AppInstanceViewModel(private val scfAppExtensionHostViewModel: IAppExtensionHostViewModel) : ViewModel() {

    /** The answer to sharing an app still in development. */
    val indevelopAppShareOptions = mutableStateOf(SharingOption.PENDING)

    /** The address of the app's logo, once known. */
    val appLogo: LiveData<String?> = MutableLiveData()

    /** A page the app asks to open in the system browser, for the user to allow. */
    val messageAlertWithUrl: LiveData<String> = MutableLiveData()

    /** The key of the page's script bridge to the core. */
    val jsBridgeKeyID = MutableLiveData<String>()

    var appExtensionInstanceId: UUID? = null
        private set

    private var launchStartedAt = 0L
    private var launchMillis = -1L
    private var appId = ""
    private var flowType: FlowType? = null
    private var displayContext: AppDisplayContext? = null
    private var error: String = ""

    fun initializeVM(point: AppExtensionPoint, sourceId: UUID) = scfAppExtensionHostViewModel.initialize(point, sourceId)

    fun getAppExtensionInstance(id: UUID): AppExtensionInstance =
        scfAppExtensionHostViewModel.getAppExtensionInstance(id) ?: AppExtensionInstance().apply { appExtensionInstanceId = id }

    fun setAppExtensionInstanceId(id: UUID?) {
        appExtensionInstanceId = id
    }

    fun setDisplayContext(id: UUID?, context: AppDisplayContext) = scfAppExtensionHostViewModel.setDisplayContext(id, context)

    fun setForcePrivateDataAvailable(id: UUID?, available: Boolean) = scfAppExtensionHostViewModel.setForcePrivateDataAvailable(id, available)

    fun acceptOpenUrlInSystemBrowser(url: String, doNotAskAgain: Boolean) = scfAppExtensionHostViewModel.acceptOpenUrlInSystemBrowser(url, doNotAskAgain)

    fun denyOpenUrlInSystemBrowser() = scfAppExtensionHostViewModel.denyOpenUrlInSystemBrowser()

    fun startTimer() {
        launchStartedAt = SystemClock.elapsedRealtime()
        launchMillis = -1
    }

    fun stopTimer() {
        if (launchStartedAt > 0 && launchMillis < 0) launchMillis = SystemClock.elapsedRealtime() - launchStartedAt
    }

    fun sendLaunchAppActionStart() = TeamsLogger.info(TAG, "launch start: app $appId")

    fun sendLaunchAppActionStop(details: String) = TeamsLogger.info(TAG, "launch stop: app $appId after $launchMillis ms $details")

    fun updateAppId(id: String) {
        appId = id
    }

    fun updateType(type: FlowType) {
        flowType = type
    }

    fun updateDisplayContext(context: AppDisplayContext) {
        displayContext = context
    }

    fun updateError(type: WebErrorType, error: String, details: String) {
        this.error = "$type $error $details"
    }

    fun completeTelemetry() =
        TeamsLogger.info(TAG, "app $appId, $flowType in $displayContext, launch $launchMillis ms, error '$error'")

    fun clearWebViewCache() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
    }

    private companion object {
        const val TAG = "EAF"
    }
}
