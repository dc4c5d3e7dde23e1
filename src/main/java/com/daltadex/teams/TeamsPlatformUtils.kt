/*
 * The app's side of PlatformUtilsCallback, handed to the core when it starts: the core asks it for
 * localized strings (the app's string resource of that name), to open links and files, whether the
 * network is up, and to keep its encryption keys, which are stored in the app's private
 * preferences.
 */
package com.daltadex.teams

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import com.daltadex.scf.PlatformUtilsCallback
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.teams.appshared.utils.FileUtils
import com.daltadex.teams.logging.TeamsLogger
import java.io.File
import java.security.SecureRandom

class TeamsPlatformUtils(
    context: Context,
    private val networkConnection: NetworkConnection
) : PlatformUtilsCallback {

    private val context = context.applicationContext
    private val keys = this.context.getSharedPreferences(KEYS_FILE, Context.MODE_PRIVATE)

    override fun getLocalizedString(errorCode: String): String {
        val id = context.resources.getIdentifier(errorCode, "string", context.packageName)
        return if (id != 0) context.getString(id) else super.getLocalizedString(errorCode)
    }

    override fun onOpenLinkInDefaultBrowser(link: String) {
        startView(Uri.parse(link))
    }

    override fun onBrowseToFile(path: String) {
        startView(FileProvider.getUriForFile(context, FileUtils.FILE_PROVIDER_AUTHORITY, File(path)))
    }

    override fun onIsNetworkConnectivityAvailable(): Boolean = networkConnection.isConnected()

    override fun onCreateKey(name: String, isRequireUserAuth: Boolean): ByteArray {
        val key = ByteArray(KEY_SIZE).also { SecureRandom().nextBytes(it) }
        onStoreKey(name, key)
        return key
    }

    override fun onGetKey(name: String): ByteArray =
        keys.getString(name, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: ByteArray(0)

    override fun onStoreKey(name: String, data: ByteArray) {
        keys.edit().putString(name, Base64.encodeToString(data, Base64.NO_WRAP)).apply()
    }

    override fun onDeleteKey(name: String) {
        keys.edit().remove(name).apply()
    }

    private fun startView(uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: ActivityNotFoundException) {
            TeamsLogger.warn("PlatformUtils", e, "Nothing can open $uri")
        }
    }

    private companion object {
        const val KEYS_FILE = "core_keys"
        const val KEY_SIZE = 32
    }
}
