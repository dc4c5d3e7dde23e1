/*
 * Abstracts the generative model so callers can ask for text from a prompt with an optional image,
 * check availability, download the model and release it.
 */
package com.daltadex.teams.ai.prompt

import android.graphics.Bitmap
import com.google.mlkit.genai.common.DownloadStatus

/**
 * Interface for interacting with the generative AI model
 */
interface OpenPromptClientWrapper {
    suspend fun generateContent(
        text: String,
        image: Bitmap?,
        config: OpenPromptConfig = OpenPromptConfig()
    ): String

    suspend fun getFeatureStatus(): Int

    fun close()

    suspend fun downloadFeature(onStatusUpdate: (DownloadStatus) -> Unit)
}
