/*
 * Stands in for ML Kit Translate (com.google.mlkit:translate), which the registry here does not
 * serve: the language list, the translator options and client, and the translation model that the
 * real RemoteModelManager (ML Kit common, served) manages. The translator answers as a device
 * that fetches models: a model download succeeds, and a translation, once both languages' models are
 * on the device, is the text marked with the target language (no model runs here). Only the members the app calls.
 */
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModel
import com.google.mlkit.common.sdkinternal.ModelType

object TranslateLanguage {
    const val CHINESE = "zh"
    const val NORWEGIAN = "no"
    const val PORTUGUESE = "pt"

    /** The BCP-47 codes of the languages that on-device translation offers. */
    @JvmStatic
    fun getAllLanguages(): List<String> = listOf(
        "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et",
        "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
        "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
        "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"
    )
}

class TranslatorOptions private constructor(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = ""
        private var target = ""
        fun setSourceLanguage(language: String) = apply { source = language }
        fun setTargetLanguage(language: String) = apply { target = language }
        fun build() = TranslatorOptions(source, target)
    }
}

/** The translation model of one language, as the model manager downloads and lists it. */
class TranslateRemoteModel private constructor(val language: String) :
    RemoteModel(language, null, ModelType.TRANSLATE) {
    class Builder(private val language: String) {
        fun build() = TranslateRemoteModel(language)
    }
}

interface Translator : AutoCloseable {
    fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void>
    fun translate(text: String): Task<String>
    override fun close()
}

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = object : Translator {
        override fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void> {
            TranslateModels.downloaded += listOf(options.sourceLanguage, options.targetLanguage)
            return Tasks.forResult(null)
        }

        override fun translate(text: String): Task<String> =
            if (TranslateModels.downloaded.containsAll(listOf(options.sourceLanguage, options.targetLanguage)))
                Tasks.forResult(TranslateModels.translated(text, options.targetLanguage))
            else Tasks.forException(MlKitException("The translation models are not downloaded", MlKitException.FAILED_PRECONDITION))

        override fun close() {}
    }
}

/** The translation models this device holds (by language), and what a translation gives. */
object TranslateModels {
    val downloaded: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** [text] in [language]: marked with it. */
    @JvmStatic
    fun translated(text: String, language: String) = "[$language] $text"
}
