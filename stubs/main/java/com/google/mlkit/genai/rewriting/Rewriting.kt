/*
 * Stands in for ML Kit GenAI Rewriting (com.google.mlkit:genai-rewriting), which the registry here
 * does not serve. The client answers as a device that holds the model: the feature is
 * available, a download completes, and the rewrite is made from the text in the style asked for. Only the members the app calls.
 */
package com.google.mlkit.genai.rewriting

import android.content.Context
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.FeatureStatus
import com.google.mlkit.genai.common.OnDeviceModel

class RewriterOptions private constructor(val context: Context, val outputType: Int, val language: Int) {
    object Language {
        const val ENGLISH = 0
    }

    class Builder(private val context: Context) {
        private var outputType = 0
        private var language = Language.ENGLISH
        fun setOutputType(outputType: Int) = apply { this.outputType = outputType }
        fun setLanguage(language: Int) = apply { this.language = language }
        fun build() = RewriterOptions(context, outputType, language)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}

class RewritingRequest private constructor(val text: String) {
    class Builder(private val text: String) {
        fun build() = RewritingRequest(text)
    }

    companion object {
        @JvmStatic
        fun builder(text: String) = Builder(text)
    }
}

class RewritingSuggestion(val text: String)

class RewritingResult(val results: List<RewritingSuggestion>)

interface Rewriter : AutoCloseable {
    fun checkFeatureStatus(): ListenableFuture<Int>
    fun downloadFeature(callback: DownloadCallback): ListenableFuture<Void>
    fun runInference(request: RewritingRequest): ListenableFuture<RewritingResult>
    override fun close()
}

object Rewriting {
    @JvmStatic
    fun getClient(options: RewriterOptions): Rewriter = object : Rewriter {
        override fun checkFeatureStatus(): ListenableFuture<Int> = Futures.immediateFuture(FeatureStatus.AVAILABLE)

        override fun downloadFeature(callback: DownloadCallback): ListenableFuture<Void> {
            callback.onDownloadCompleted()
            return Futures.immediateVoidFuture() as ListenableFuture<Void>
        }

        override fun runInference(request: RewritingRequest): ListenableFuture<RewritingResult> =
            Futures.immediateFuture(RewritingResult(listOf(RewritingSuggestion(OnDeviceModel.rewrite(request.text, options.outputType)))))

        override fun close() {}
    }
}
