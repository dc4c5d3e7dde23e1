/*
 * Helpers the on-device AI view models share: getOrCreateWrapper hands back the injected client
 * wrapper or makes the default one for the requested client (reporting a new one through
 * onCreated), and createDownloadCallback turns a model download's progress into log lines, a
 * failure callback, and, once the model is in, a coroutine that runs the pending work (whose own
 * failure goes to the failure callback too).
 */
package com.daltadex.teams.ai

import android.content.Context
import com.daltadex.teams.ai.rewrite.ClientType
import com.daltadex.teams.logging.TeamsLogger
import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun getOrCreateWrapper(
    clientWrapper: SmartWriterClientWrapper?,
    context: Context,
    clientType: ClientType,
    rewriteStyle: Int?,
    onCreated: (SmartWriterClientWrapper) -> Unit
): SmartWriterClientWrapper =
    clientWrapper ?: DefaultSmartWriterClientWrapper(context, clientType, rewriteStyle).also(onCreated)

fun createDownloadCallback(
    tag: String,
    scope: CoroutineScope,
    onFailed: (Exception) -> Unit,
    onCompleted: suspend () -> Unit
): DownloadCallback = object : DownloadCallback {
    override fun onDownloadStarted(bytesToDownload: Long) {
        TeamsLogger.debug(tag, "Model download started, $bytesToDownload bytes")
    }

    override fun onDownloadProgress(totalBytesDownloaded: Long) {
        TeamsLogger.debug(tag, "Model download progress, $totalBytesDownloaded bytes")
    }

    override fun onDownloadCompleted() {
        TeamsLogger.debug(tag, "Model download completed")
        scope.launch {
            try {
                onCompleted()
            } catch (e: Exception) {
                TeamsLogger.error(tag, e, "Failed after the model download")
                onFailed(e)
            }
        }
    }

    override fun onDownloadFailed(e: GenAiException) {
        TeamsLogger.error(tag, e, "Model download failed")
        onFailed(e)
    }
}
