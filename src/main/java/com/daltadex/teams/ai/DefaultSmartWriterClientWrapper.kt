/*
 * Runs the smart writer on ML Kit's on-device clients: the proofreader, or the rewriter in the
 * style asked for, both for English keyboard input. Each call goes to the one client made for this
 * wrapper and awaits its answer; the suggestions come back as plain texts.
 */
package com.daltadex.teams.ai

import android.content.Context
import androidx.concurrent.futures.await
import com.daltadex.teams.ai.rewrite.ClientType
import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.proofreading.ProofreaderOptions
import com.google.mlkit.genai.proofreading.Proofreading
import com.google.mlkit.genai.proofreading.ProofreadingRequest
import com.google.mlkit.genai.rewriting.RewriterOptions
import com.google.mlkit.genai.rewriting.Rewriting
import com.google.mlkit.genai.rewriting.RewritingRequest

internal class DefaultSmartWriterClientWrapper(
    context: Context,
    clientType: ClientType,
    rewriteStyle: Int?
) : SmartWriterClientWrapper {

    private val proofreader = if (clientType == ClientType.PROOFREADER) {
        Proofreading.getClient(
            ProofreaderOptions.builder(context)
                .setInputType(ProofreaderOptions.InputType.KEYBOARD)
                .setLanguage(ProofreaderOptions.Language.ENGLISH)
                .build()
        )
    } else null

    private val rewriter = if (clientType == ClientType.REWRITER) {
        Rewriting.getClient(
            RewriterOptions.builder(context)
                .setOutputType(requireNotNull(rewriteStyle) { "A rewriter needs a style" })
                .setLanguage(RewriterOptions.Language.ENGLISH)
                .build()
        )
    } else null

    override suspend fun getFeatureStatus(): Int =
        proofreader?.checkFeatureStatus()?.await() ?: rewriter!!.checkFeatureStatus().await()

    override fun downloadFeature(callback: DownloadCallback) {
        proofreader?.downloadFeature(callback) ?: rewriter!!.downloadFeature(callback)
    }

    override suspend fun runInference(text: String): List<String> =
        proofreader?.runInference(ProofreadingRequest.builder(text).build())?.await()?.results?.map { it.text }
            ?: rewriter!!.runInference(RewritingRequest.builder(text).build()).await().results.map { it.text }

    override fun close() {
        proofreader?.close()
        rewriter?.close()
    }
}
