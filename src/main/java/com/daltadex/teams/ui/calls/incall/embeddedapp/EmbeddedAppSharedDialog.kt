/*
 * Shows an alert dialog about an embedded app shared during a call and reports the user's choice
 * to the parent fragment manager as fragment results. newInstance packs the initiator, app
 * instance id, resource URL, AppExtension and DialogType into arguments. onCreateDialog reads them
 * back, picks the title, message and buttons by DialogType, and the button handlers call
 * dispatchResult before dismissing. dispatchResult sends one of three request keys, and the parent
 * acts on the choice through listeners registered for those keys.
 */
package com.daltadex.teams.ui.calls.incall.embeddedapp

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltadex.scf.commonhead.models.AppExtension
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.databinding.EmbeddedAppSharedDialogBinding
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog

class EmbeddedAppSharedDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each argument is cast to non-null, so creating the dialog without newInstance, or with a
        // missing value, throws here.
        val initiatorName = requireArguments().getString(INITIATOR_NAME) as String
        val appInstanceId = requireArguments().getString(APP_INSTANCE_ID) as String
        val resourceUrl = requireArguments().getString(RESOURCE_URL) as String
        // On Android 13 and newer the typed getParcelable is used. Older versions use the untyped
        // call with a safe cast, and the outer cast then throws if the value is absent or of
        // another type.
        val appExtension: AppExtension = (if (hasAndroid13()) {
            requireArguments().getParcelable(APP_EXTENSION, AppExtension::class.java)
        } else {
            requireArguments().getParcelable<Parcelable>(APP_EXTENSION) as? AppExtension
        }) as AppExtension
        val dialogType: DialogType = (if (hasAndroid13()) {
            requireArguments().getSerializable(DIALOG_TYPE, DialogType::class.java)
        } else {
            requireArguments().getSerializable(DIALOG_TYPE) as? DialogType
        }) as DialogType
        val binding = EmbeddedAppSharedDialogBinding.inflate(layoutInflater, null, false)

        // Any DialogType other than the two named ones gets the not-supported text, which formats
        // in initiatorName and the app's name.
        val title = when(dialogType) {
            DialogType.SHARED_APP -> {
                resources.getString(R.string.embedded_app_dialog_title, initiatorName, appExtension.name)
            }
            DialogType.FETCH_APP_EXTENSION_FAILED -> {
                resources.getString(R.string.embedded_app_fetch_metadata_failed_dialog_title)
            }
            else -> {
                resources.getString(R.string.not_support_embedded_app_dialog_title, initiatorName, appExtension.name)
            }
        }
        binding.title = title

        val message = when(dialogType) {
            DialogType.SHARED_APP -> {
                resources.getString(R.string.embedded_app_dialog_message)
            }
            DialogType.FETCH_APP_EXTENSION_FAILED -> {
                resources.getString(R.string.embedded_app_fetch_metadata_failed_dialog_message)
            }
            else -> {
                resources.getString(R.string.not_support_embedded_app_dialog_message, appExtension.name)
            }
        }
        binding.message = message

        // The title view's accessibility text wraps the chosen title in its own string resource.
        binding.titleText.contentDescription =
            getString(R.string.accessibility_embedded_app_dialog_title, binding.title)

        val builder = WebexAlertDialog.Builder(requireContext()).apply {
            setCustomTitle(binding.root)
            when(dialogType) {
                DialogType.SHARED_APP -> {
                    // Accepting dispatches the show-app result with all the launch data.
                    setPositiveButton(resources.getString(R.string.embedded_app_dialog_positive_button)) { _, _ ->
                        dispatchResult(
                            initiatorName,
                            appInstanceId,
                            resourceUrl,
                            appExtension,
                            showFTE = false,
                            fetchAppExtension = false
                        )
                        dismiss()
                    }
                    // Declining sets showFTE, which dispatchResult checks first, so only the FTE
                    // key is sent, with an empty bundle.
                    setNegativeButton(resources.getString(R.string.embedded_app_dialog_negative_button)) { _, _ ->
                        dispatchResult(
                            initiatorName,
                            appInstanceId,
                            resourceUrl,
                            appExtension,
                            showFTE = true,
                            fetchAppExtension = false
                        )
                        dismiss()
                    }
                }
                DialogType.FETCH_APP_EXTENSION_FAILED -> {
                    // Asks the parent to fetch the app extension again and passes only appId.
                    setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                        dispatchResult(
                            initiatorName,
                            appInstanceId,
                            resourceUrl,
                            appExtension,
                            showFTE = false,
                            fetchAppExtension = true,
                        )
                        dismiss()
                    }
                    // Cancel dismisses the dialog without sending any result.
                    setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->
                        dismiss()
                    }
                }
                else -> {
                    // For unsupported apps the single OK button only dismisses the dialog.
                    setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                        dismiss()
                    }
                }
            }
        }

        return builder.create()
    }
    /**
     * Sends exactly one fragment result to parentFragmentManager and chooses it by flag: showFTE
     * wins over fetchAppExtension. When both flags are false, the show-app key carries
     * appInstanceId, resourceUrl, initiatorName and the AppExtension. For example, showFTE=false
     * with fetchAppExtension=true sends fetchEmbeddedAppRequestKey with appId only.
     */
    private fun dispatchResult(
        initiatorName: String,
        appInstanceId: String,
        resourceUrl: String,
        appExtension: AppExtension,
        showFTE: Boolean,
        fetchAppExtension: Boolean,
    ) {
        if (showFTE) {
            parentFragmentManager.setFragmentResult(
                "showEmbeddedAppFTERequestKey",
                bundleOf()
            )
        } else if (fetchAppExtension) {
            val bundle = bundleOf(
                "appId" to appExtension.appId
            )
            parentFragmentManager.setFragmentResult(
                "fetchEmbeddedAppRequestKey",
                bundle
            )
        } else {
            val bundle = bundleOf(
                "appInstanceId" to appInstanceId,
                "resourceUrl" to resourceUrl,
                "initiatorName" to initiatorName,
                "appExtension" to appExtension
            )
            parentFragmentManager.setFragmentResult(
                "showEmbeddedAppRequestKey",
                bundle
            )
        }
    }

    companion object {
        const val TAG = "EmbeddedAppSharedDialog"
        private const val INITIATOR_NAME = "INITIATOR_NAME"
        private const val APP_INSTANCE_ID = "APP_INSTANCE_ID"
        private const val RESOURCE_URL = "RESOURCE_URL"
        private const val APP_EXTENSION = "APP_EXTENSION"
        private const val DIALOG_TYPE = "dialogType"

        /**
         * Builds the dialog with all its inputs stored in the fragment arguments, so they survive
         * recreation of the fragment; onCreateDialog reads them back by these keys.
         */
        fun newInstance(
            initiatorName: String,
            appInstanceId: String,
            resourceUrl: String,
            appExtension: AppExtension,
            dialogType: DialogType
        ): EmbeddedAppSharedDialog {
            val args = bundleOf(
                INITIATOR_NAME to initiatorName,
                APP_INSTANCE_ID to appInstanceId,
                RESOURCE_URL to resourceUrl,
                APP_EXTENSION to appExtension,
                DIALOG_TYPE to dialogType
            )
            return EmbeddedAppSharedDialog().apply {
                arguments = args
            }
        }

    }
}
