/*
 * SVC-9: on-device translation and the smart writer run through ML Kit's clients, as far as a
 * device without downloaded models lets them: a translation or a model check ends in a download
 * error, a rewrite or an open prompt ends in an error after its download fails, and a rewrite that
 * finds its model already downloading follows that download to its result.
 */
package com.daltadex.teams.ai

import android.os.Looper
import com.daltadex.teams.ai.prompt.OpenPromptUiState
import com.daltadex.teams.ai.prompt.OpenPromptViewModel
import com.daltadex.teams.ai.rewrite.MessageRewriteUiState
import com.daltadex.teams.ai.rewrite.SmartWriterViewModel
import com.daltadex.teams.ai.rewrite.WritingAction
import com.daltadex.teams.ai.translate.ModelDownloadState
import com.daltadex.teams.ai.translate.TranslateUiState
import com.daltadex.teams.ai.translate.TranslateViewModel
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.genai.common.DownloadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnDeviceAiTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The host's part: Android creates the manifest's content providers at start, Robolectric
     * doesn't. ML Kit's context lives as long as the process, so it starts once.
     */
    @Before
    fun startMlKit() {
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.daltadex.teams.mlkitinitprovider")
        }
    }

    private fun <T> settle(flow: StateFlow<T>, done: (T) -> Boolean): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(flow.value)) return flow.value
            Thread.sleep(10)
        }
        return flow.value
    }

    @Test
    fun translationWithoutAModelEndsInADownloadError() {
        val viewModel = TranslateViewModel()
        viewModel.translate("de", "Hello", "m1")
        assertEquals(TranslateUiState.ErrorDownloading, settle(viewModel.translateUiState) { it == TranslateUiState.ErrorDownloading })

        viewModel.checkAndDownloadModel("de", "DE", null)
        val state = settle(viewModel.modelDownloadState) { it is ModelDownloadState.Error }
        assertTrue(state is ModelDownloadState.Error && state.languageCode == "DE")
    }

    @Test
    fun rewriteEndsInAnErrorWhenTheModelCannotBeDownloaded() {
        val viewModel = SmartWriterViewModel(Dispatchers.Unconfined)
        viewModel.processText("see you tomorow", WritingAction.SHORTEN, context)
        assertEquals(MessageRewriteUiState.Error(WritingAction.SHORTEN), settle(viewModel.rewriteUiState) { it is MessageRewriteUiState.Error })
    }

    @Test
    fun openPromptEndsInAnErrorWhenTheModelCannotBeDownloaded() {
        val viewModel = OpenPromptViewModel(Dispatchers.Unconfined)
        viewModel.generateContent("Summarise this", null)
        assertEquals(OpenPromptUiState.Error, settle(viewModel.uiState) { it == OpenPromptUiState.Error })
    }

    @Test
    fun rewriteFollowsADownloadAlreadyRunningToItsResult() {
        val downloading = object : SmartWriterClientWrapper {
            override suspend fun getFeatureStatus() = 2
            override fun downloadFeature(callback: DownloadCallback) = callback.onDownloadCompleted()
            override suspend fun runInference(text: String) = listOf("See you tomorrow.")
            override fun close() {}
        }
        val viewModel = SmartWriterViewModel(Dispatchers.Unconfined, downloading)
        viewModel.processText("see you tomorow", WritingAction.IMPROVE, context)
        assertEquals(
            MessageRewriteUiState.Success(listOf("See you tomorrow."), WritingAction.IMPROVE),
            settle(viewModel.rewriteUiState) { it is MessageRewriteUiState.Success }
        )
    }
}
