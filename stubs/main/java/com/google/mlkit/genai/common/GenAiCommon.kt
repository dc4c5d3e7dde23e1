/*
 * Stands in for ML Kit GenAI's common package (com.google.mlkit:genai-common), which the registry
 * here does not serve: the feature status codes, the download callback and download status that
 * the on-device AI clients report through, and their exception. Only the members the app calls.
 */
package com.google.mlkit.genai.common

/** Whether an on-device AI feature can run: its model is missing, fetchable, coming or present. */
object FeatureStatus {
    const val UNAVAILABLE = 0
    const val DOWNLOADABLE = 1
    const val DOWNLOADING = 2
    const val AVAILABLE = 3
}

class GenAiException(message: String, val errorCode: Int = NOT_AVAILABLE) : Exception(message) {
    companion object {
        const val NOT_AVAILABLE = 606
    }
}

/** Progress of a feature's model download, for the clients that take a callback. */
interface DownloadCallback {
    fun onDownloadStarted(bytesToDownload: Long)
    fun onDownloadProgress(totalBytesDownloaded: Long)
    fun onDownloadCompleted()
    fun onDownloadFailed(e: GenAiException)
}

/** Progress of a feature's model download, for the clients that return a flow. */
sealed class DownloadStatus {
    class DownloadStarted(val bytesToDownload: Long) : DownloadStatus()
    class DownloadProgress(val totalBytesDownloaded: Long) : DownloadStatus()
    object DownloadCompleted : DownloadStatus()
    class DownloadFailed(val e: GenAiException) : DownloadStatus()
}

/**
 * How the stand-in clients answer: as a device that holds the model (a download asked for completes
 * at once), with results made from the input, since no model runs here.
 */
internal object OnDeviceModel {
    /** [text] proofread: its spaces tidied, its first letter a capital, and a stop at its end. */
    fun proofread(text: String): String {
        val tidy = text.trim().replace(Regex("\\s+"), " ").replaceFirstChar { it.uppercaseChar() }
        return if (tidy.isEmpty() || tidy.last() in ".!?") tidy else "$tidy."
    }

    /** [text] rewritten in the rewriter's [style], marked with it. */
    fun rewrite(text: String, style: Int): String =
        "${STYLES.getOrElse(style) { "Rewritten" }}: ${proofread(text)}"

    /** An answer to [prompt]. */
    fun answer(prompt: String): String = "Answer to \"${prompt.trim()}\""

    private val STYLES = listOf("Rewritten", "Longer", "With emojis", "Shorter", "Friendlier", "More professional", "Improved")
}
