/*
 * The app's log files for feedback: writes a system information log (app version, device, the
 * user's app settings, whether the core runs) beside the app's logs in the cache folder, and zips
 * the logs into one file to attach, whose content address (through the manifest's file provider)
 * it returns.
 */
package com.daltadex.teams.util

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.daltadex.scf.CoreFramework
import com.daltadex.teams.BuildConfig
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.utils.FileUtils
import com.daltadex.teams.ui.settings.FeedbackViewModel
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class LogFilePrint(private val context: Context) {

    private val logDir: File
        get() = File(context.cacheDir, "logs").apply { mkdirs() }

    fun generateSysInfoLog(context: Context, feedbackViewModel: FeedbackViewModel, settings: Settings, coreFramework: CoreFramework) {
        File(logDir, SYS_INFO_LOG).writeText(
            "app: ${context.packageName} ${BuildConfig.VERSION_NAME}\n" +
                "device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n" +
                "theme: ${settings.appThemeName}\n" +
                "core started: ${coreFramework.scfInitialized}\n" +
                "dynamic logging: ${feedbackViewModel.isDynamicLoggingEnabled}\n"
        )
    }

    /** Zips every log into [zipName] in the cache folder and returns its content address. */
    fun getLogUrisAndCreateZippedLog(zipName: String): ArrayList<Uri> {
        val zip = File(context.cacheDir, zipName)
        ZipOutputStream(zip.outputStream()).use { out ->
            logDir.listFiles()?.filter { it.isFile }?.forEach { f ->
                out.putNextEntry(ZipEntry(f.name))
                f.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return arrayListOf(FileProvider.getUriForFile(context, FileUtils.FILE_PROVIDER_AUTHORITY, zip))
    }

    companion object {
        const val SYS_INFO_LOG = "sysinfo.log"
    }
}
