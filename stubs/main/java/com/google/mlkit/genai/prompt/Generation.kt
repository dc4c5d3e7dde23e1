/*
 * Stands in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt), which the registry here does
 * not serve. The generative model answers as a device that holds the model: it is
 * available, a download completes, and its answer is made from the prompt. Only the members the app calls.
 */
package com.google.mlkit.genai.prompt

import android.graphics.Bitmap
import com.google.mlkit.genai.common.DownloadStatus
import com.google.mlkit.genai.common.FeatureStatus
import com.google.mlkit.genai.common.OnDeviceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TextPart(val textString: String)

class ImagePart(val bitmap: Bitmap)

class GenerateContentRequest(
    val image: ImagePart?,
    val text: TextPart,
    val temperature: Float?,
    val topK: Int?,
    val candidateCount: Int?
) {
    class Builder(private val image: ImagePart?, private val text: TextPart) {
        var temperature: Float? = null
        var topK: Int? = null
        var candidateCount: Int? = null
        fun build() = GenerateContentRequest(image, text, temperature, topK, candidateCount)
    }
}

fun generateContentRequest(text: TextPart, init: GenerateContentRequest.Builder.() -> Unit) =
    GenerateContentRequest.Builder(null, text).apply(init).build()

fun generateContentRequest(image: ImagePart, text: TextPart, init: GenerateContentRequest.Builder.() -> Unit) =
    GenerateContentRequest.Builder(image, text).apply(init).build()

class Candidate(val text: String?)

class GenerateContentResponse(val candidates: List<Candidate>)

interface GenerativeModel : AutoCloseable {
    suspend fun generateContent(request: GenerateContentRequest): GenerateContentResponse
    suspend fun checkStatus(): Int
    fun download(): Flow<DownloadStatus>
    override fun close()
}

object Generation {
    @JvmStatic
    fun getClient(): GenerativeModel = object : GenerativeModel {
        override suspend fun generateContent(request: GenerateContentRequest): GenerateContentResponse =
            GenerateContentResponse(listOf(Candidate(OnDeviceModel.answer(request.text.textString))))

        override suspend fun checkStatus(): Int = FeatureStatus.AVAILABLE

        override fun download(): Flow<DownloadStatus> = flowOf(DownloadStatus.DownloadCompleted)

        override fun close() {}
    }
}
