/*
 * Abstracts the on-device proofreader or rewriter so the smart writer can check whether the
 * feature can run (0 unavailable, 1 downloadable, 2 downloading, 3 available), start or follow its
 * model download, get the suggested texts for a draft, and release the client.
 */
package com.daltadex.teams.ai

import com.google.mlkit.genai.common.DownloadCallback

interface SmartWriterClientWrapper {
    suspend fun getFeatureStatus(): Int

    fun downloadFeature(callback: DownloadCallback)

    suspend fun runInference(text: String): List<String>

    fun close()
}
