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
 * How the stand-in clients answer: this device has no on-device model and none can be fetched
 * here, so a feature is downloadable, its download fails, and inference fails.
 */
internal object NoModelOnDevice {
    fun downloadError() = GenAiException("The model of this feature cannot be downloaded on this device")
    fun inferenceError() = GenAiException("The model of this feature is not downloaded")
}
