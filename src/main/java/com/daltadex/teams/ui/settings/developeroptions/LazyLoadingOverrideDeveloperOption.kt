/*
 * A developer option that turns on an override of lazy-loading paging and collects a page count
 * and page size for it. When the switch changes, the enabled flag is stored in SettingsViewModel.
 * Turning the switch on opens an edit dialog, and turning it off resets the page data. Tapping the
 * row while the option is enabled reopens the dialog. The dialog runs as a suspending call inside
 * the view lifecycle scope, and a valid, changed result is saved to the view model and followed by
 * a restart-required toast.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.model.LazyLoadingPageData
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.settings.SettingsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LazyLoadingOverrideDeveloperOption(
    val context: Context,
    val viewLifecycleOwner: LifecycleOwner,
    val settingsViewModel: SettingsViewModel
) : DeveloperOption(
    "Lazy Loading Page Override",
    "Manually set paging data",
    settingsViewModel.isLazyLoadingOverrideEnabled
) {

    override fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, isChecked ->
            settingsViewModel.isLazyLoadingOverrideEnabled = isChecked
            // state still holds the previous value here because it is updated below, so the dialog
            // opens only on an off-to-on change. For example, state false and isChecked true opens
            // it, but state true and isChecked true does nothing.
            if (!state && isChecked) {
                collectOverridePageInfo()
            } else if (!isChecked) {
                // Turning the option off replaces any saved page data with a default
                // LazyLoadingPageData.
                settingsViewModel.lazyLoadingPageInfo = LazyLoadingPageData()
            }

            // Must stay after the checks above, or the off-to-on test would always see the new
            // value.
            state = isChecked
        }
    }

    override fun createClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            // Tapping the row does nothing while the override is disabled.
            if (state) {
                collectOverridePageInfo()
            }
        }
    }

    private fun collectOverridePageInfo() {
        // Captured before the dialog opens so the result can be compared against it.
        val pageInfo = settingsViewModel.lazyLoadingPageInfo
        // Destroying the view cancels this coroutine, and the cancellation handler in
        // showEditDialog then dismisses the dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            val updatedPageInfo = showEditDialog(pageInfo)
            // Nothing is saved or shown when the user cancels (null), when either field is not
            // positive, or when the values are unchanged.
            if (updatedPageInfo != null && isValidPageInfo(updatedPageInfo) && pageInfo != updatedPageInfo) {
                settingsViewModel.lazyLoadingPageInfo = updatedPageInfo
                // The toast appears one second after saving; if the view is destroyed during the
                // delay, the coroutine is cancelled and no toast is shown.
                delay(1000)
                Toaster.showLongAtCenter(context, R.string.feature_toggle_restart_required)
            }
        }
    }

    private suspend fun showEditDialog(existingPageInfo: LazyLoadingPageData) =
        suspendCancellableCoroutine<LazyLoadingPageData?> { continuation ->
            val view = LayoutInflater.from(context).inflate(R.layout.fragment_lazy_loading_override, null)

            // Both fields start with the current page data, so Save without edits yields values
            // equal to the existing data, and those are not saved.
            val pageNumberTextInput = view.findViewById<TextInputEditText>(R.id.lazyLoadingPageNumberValue).apply {
                setText(existingPageInfo.numberOfPages.toString())
            }

            val pageSizeTextInput = view.findViewById<TextInputEditText>(R.id.lazyLoadingPageSizeValue).apply {
                setText(existingPageInfo.pageSize.toString())
            }

            val dialog = WebexAlertDialog.Builder(context)
                .setView(view)
                .setTitle(R.string.lazy_loading_page_title)
                .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { _, _ ->
                    continuation.resume(null)
                })
                .setPositiveButton(R.string.save, DialogInterface.OnClickListener { _, _ ->
                    // Unparsable input becomes 0 and is rejected by isValidPageInfo
                    continuation.resume(
                        LazyLoadingPageData(
                            numberOfPages = pageNumberTextInput.text.toString().toIntOrNull() ?: 0,
                            pageSize = pageSizeTextInput.text.toString().toIntOrNull() ?: 0
                        )
                    )
                })
                .setOnCancelListener(DialogInterface.OnCancelListener {
                    // Dismissing the dialog by back press or an outside tap counts as cancel and
                    // yields null.
                    continuation.resume(null)
                })
                .show()

            // If the calling coroutine is cancelled first, the dialog is dismissed so it does not
            // outlive the view.
            continuation.invokeOnCancellation {
                dialog.dismiss()
            }
        }

    private fun isValidPageInfo(pageInfo: LazyLoadingPageData): Boolean {
        // Both values must be positive: for example, 3 pages of size 0 is rejected, and so is
        // unparsable input, which becomes 0.
        return pageInfo.pageSize > 0 && pageInfo.numberOfPages > 0
    }
}
