/*
 * Stands in for ML Kit GenAI Proofreading (com.google.mlkit:genai-proofreading), which the registry
 * here does not serve. The client answers as a device that holds the model: the feature
 * is available, a download completes, and the text comes back proofread. Only the members the app calls.
 */
package com.google.mlkit.genai.proofreading

import android.content.Context
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.FeatureStatus
import com.google.mlkit.genai.common.OnDeviceModel

class ProofreaderOptions private constructor(val context: Context, val inputType: Int, val language: Int) {
    object InputType {
        const val KEYBOARD = 0
    }

    object Language {
        const val ENGLISH = 0
    }

    class Builder(private val context: Context) {
        private var inputType = InputType.KEYBOARD
        private var language = Language.ENGLISH
        fun setInputType(inputType: Int) = apply { this.inputType = inputType }
        fun setLanguage(language: Int) = apply { this.language = language }
        fun build() = ProofreaderOptions(context, inputType, language)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}

class ProofreadingRequest private constructor(val text: String) {
    class Builder(private val text: String) {
        fun build() = ProofreadingRequest(text)
    }

    companion object {
        @JvmStatic
        fun builder(text: String) = Builder(text)
    }
}

class ProofreadingSuggestion(val text: String)

class ProofreadingResult(val results: List<ProofreadingSuggestion>)

interface Proofreader : AutoCloseable {
    fun checkFeatureStatus(): ListenableFuture<Int>
    fun downloadFeature(callback: DownloadCallback): ListenableFuture<Void>
    fun runInference(request: ProofreadingRequest): ListenableFuture<ProofreadingResult>
    override fun close()
}

object Proofreading {
    @JvmStatic
    fun getClient(options: ProofreaderOptions): Proofreader = object : Proofreader {
        // Always reports the feature as available, whatever the device; ML Kit reports the model's
        // actual status.
        override fun checkFeatureStatus(): ListenableFuture<Int> = Futures.immediateFuture(FeatureStatus.AVAILABLE)

        override fun downloadFeature(callback: DownloadCallback): ListenableFuture<Void> {
            // Calls only onDownloadCompleted, at once and on the caller's thread, with none of the
            // start or progress calls that ML Kit makes during a real download.
            callback.onDownloadCompleted()
            return Futures.immediateVoidFuture() as ListenableFuture<Void>
        }

        override fun runInference(request: ProofreadingRequest): ListenableFuture<ProofreadingResult> =
            Futures.immediateFuture(ProofreadingResult(listOf(ProofreadingSuggestion(OnDeviceModel.proofread(request.text)))))

        override fun close() {}
    }
}
