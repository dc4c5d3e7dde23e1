/*
 * Wraps the on-device ML Kit generative model behind OpenPromptClientWrapper. It creates one
 * client lazily on first use and reuses it for status checks, downloads and generation until
 * close() drops it. Every call reaches the model through the same null check, so a call made after
 * close() builds a fresh client.
 */
package com.daltadex.teams.ai.prompt

import android.graphics.Bitmap
import com.google.mlkit.genai.common.DownloadStatus
import com.google.mlkit.genai.prompt.Generation
import com.google.mlkit.genai.prompt.GenerativeModel
import com.google.mlkit.genai.prompt.ImagePart
import com.google.mlkit.genai.prompt.TextPart
import com.google.mlkit.genai.prompt.generateContentRequest

internal class DefaultOpenPromptClientWrapper : OpenPromptClientWrapper {

    /**
     * Cached client; it is null before first use and after close().
     */
    private var generativeModel: GenerativeModel? = null

    override suspend fun generateContent(
        text: String,
        image: Bitmap?,
        config: OpenPromptConfig
    ): String {
        // An image is sent as the first part, ahead of the prompt text, and both branches copy the
        // same three sampling values from config.
        val response = if (image != null) {
            val request = generateContentRequest(
                ImagePart(image),
                TextPart(text) 
            ) {
                temperature = config.temperature
                topK = config.topK
                candidateCount = config.candidateCount
            }
            (generativeModel ?: buildGenerativeModel()).generateContent(request)
        } else {
            val request = generateContentRequest(TextPart(text)) {
                temperature = config.temperature
                topK = config.topK
                candidateCount = config.candidateCount
            }
            (generativeModel ?: buildGenerativeModel()).generateContent(request)
        }
        
        // Several candidates may be requested, but only the first one's text is returned, and an
        // empty string stands in when there are no candidates or no text.
        val firstCandidate = response.candidates.firstOrNull() ?: return ""
        return firstCandidate.text ?: ""
    }

    override suspend fun getFeatureStatus(): Int {
        return (generativeModel ?: buildGenerativeModel()).checkStatus()
    }

    override fun close() {
        generativeModel?.close()
        generativeModel = null
    }

    override suspend fun downloadFeature(onStatusUpdate: (DownloadStatus) -> Unit) {
        (generativeModel ?: buildGenerativeModel()).download().collect { status -> onStatusUpdate(status) }
    }

    /**
     * Stores the new client in generativeModel so later calls reuse it, closing any previous
     * client first.
     */
    private fun buildGenerativeModel(): GenerativeModel {
        generativeModel?.close()
        return Generation.getClient().also { generativeModel = it }
    }
}
