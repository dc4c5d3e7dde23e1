/*
 * Wraps one ML Kit Translator and the shared RemoteModelManager behind callback methods. Call
 * create before downloadModel or translateText. Before create, and after closeClient, both methods
 * pass an IllegalStateException to onFailure instead of throwing. checkAndDownloadModels does not
 * use the client. It removes a stale target model, reads the list of downloaded models, and
 * downloads the source and then the target as needed. It calls onDownloadStarted only when
 * something must be fetched, and every result arrives through Task listeners rather than return
 * values.
 */
package com.daltadex.teams.ai.translate

import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.daltadex.teams.logging.TeamsLogger

class DefaultTranslationServiceWrapper: TranslationServiceWrapper {
    /**
     * Null before create and after closeClient.
     */
    private var translatorClient: Translator? = null

    override fun create(options: TranslatorOptions) {
        // The old client is closed before it is replaced, so each wrapper holds at most one open
        // Translator.
        translatorClient?.close()
        translatorClient = Translation.getClient(options)
    }

    override fun downloadModel(
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        val client = translatorClient
        if (client == null) {
            onFailure(IllegalStateException("Translator client is not initialized"))
            return
        }

        // No requirements are set on the builder.
        val conditions = DownloadConditions.Builder().build()
        client.downloadModelIfNeeded(conditions)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onFailure(it) }
    }

    override fun translateText(
        text: String,
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // A local copy lets the null check and the translate call use the same instance.
        val client = translatorClient
        if (client == null) {
            onFailure(IllegalStateException("Translator client is not initialized"))
            return
        }
        client.translate(text)
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener { onFailure(it) }
    }

    override fun closeClient() {
        translatorClient?.close()
        translatorClient = null
    }

    override fun checkAndDownloadModels(
        sourceLanguage: String,
        targetLanguage: String,
        previousTargetCode: String?,
        onDownloadStarted: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        val modelManager = RemoteModelManager.getInstance()
        val downloadConditions = DownloadConditions.Builder().build()

        // Delete previous target language model
        if (previousTargetCode != null && previousTargetCode != targetLanguage && previousTargetCode != sourceLanguage) {
            TeamsLogger.debug("AITranslation", "Deleting old model: $previousTargetCode")
            val deleteModel = TranslateRemoteModel.Builder(previousTargetCode).build()
            modelManager.deleteDownloadedModel(deleteModel)
        }

        // Check if source and target models already exist
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener { downloadedModels ->
                val downloadedLangs = downloadedModels.map { it.language }.toSet()
                // These checks compare exact strings, so the codes must already be in ML Kit form,
                // such as those returned by LanguageMapper.toMlKitLanguage.
                val hasSource = downloadedLangs.contains(sourceLanguage)
                val hasTarget = downloadedLangs.contains(targetLanguage)
                val needsTargetDownload = !hasTarget

                if (hasSource && hasTarget) {
                    onSuccess()
                } else {
                    // Fires once, before any download begins, and only when at least one model is
                    // missing.
                    onDownloadStarted()

                    // Download source model if missing, then the target model if needed
                    if (!hasSource) {
                        // The source goes first, and needsTargetDownload decides whether the
                        // target follows. For example, if the source is missing but the target is
                        // present, only the source is downloaded.
                        downloadSourceThenTarget(
                            modelManager, sourceLanguage, targetLanguage,
                            needsTargetDownload, downloadConditions, onSuccess, onFailure
                        )
                    } else {
                        downloadTargetModel(
                            modelManager, targetLanguage, downloadConditions, onSuccess, onFailure
                        )
                    }
                }
            }
            .addOnFailureListener { onFailure(it) }
    }

    /**
     * If the source download fails, the chain stops and the target is never attempted.
     */
    private fun downloadSourceThenTarget(
        modelManager: RemoteModelManager,
        fromCode: String,
        toCode: String,
        downloadTarget: Boolean,
        conditions: DownloadConditions,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        TeamsLogger.debug("AITranslation", "Downloading source model: $fromCode")
        val fromModel = TranslateRemoteModel.Builder(fromCode).build()
        modelManager.download(fromModel, conditions)
            .addOnSuccessListener {
                if (downloadTarget) {
                    downloadTargetModel(modelManager, toCode, conditions, onSuccess, onError)
                } else {
                    onSuccess()
                }
            }
            .addOnFailureListener { onError(it) }
    }

    /**
     * Last step of every download chain, so onSuccess fires only after this model has been
     * downloaded.
     */
    private fun downloadTargetModel(
        modelManager: RemoteModelManager,
        languageCode: String,
        conditions: DownloadConditions,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        TeamsLogger.debug("AITranslation", "Downloading model for $languageCode")

        val model = TranslateRemoteModel.Builder(languageCode).build()

        modelManager.download(model, conditions)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onError(it) }
    }
}
