/*
 * Shows an error alert with a single button by attaching a ComposeView to the activity's content
 * root, and removes that view when the alert is dismissed. showTranslationError calls cleanup
 * first, so at most one such view is tracked at a time. The view is kept in
 * translationErrorComposeView so that cleanup can detach it.
 */
package com.daltadex.teams.ui.messages.translation

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Helper class for managing translation error dialogs.
 * Handles showing and dismissing translation error alerts.
 */
class TranslationErrorDialogHelper(

    private val fragment: Fragment
) {
    private var translationErrorComposeView: ComposeView? = null

    fun showTranslationError() {
        cleanup()
        createAndShowDialog()
    }

    private fun createAndShowDialog() {
        // If there is no attached activity or no content view, the call ends here and no alert is
        // shown.
        val parent = findSuitableParent() ?: return
        translationErrorComposeView = ComposeView(fragment.requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, even if
            // cleanup never runs.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                TranslationErrorDialog(
                    onDismiss = ::cleanup
                )
            }
            parent.addView(this)
        }
        // Remove the alert once the fragment's view (or the fragment, if it has no view) is destroyed.
        (fragment.view?.let { fragment.viewLifecycleOwner } ?: fragment).lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    cleanup()
                }
            }
        )
    }

    @Composable
    private fun TranslationErrorDialog(
        onDismiss: () -> Unit
    ) {
        val showDialogState = remember { mutableStateOf(true) }
        // Handle dismissal
        LaunchedEffect(showDialogState.value) {
            if (!showDialogState.value) {
                onDismiss()
            }
        }

        WebexTeamsTheme(
            themeType = toolkitThemeType,
        ) {
            WebexAlertDialog.showOkOnlyInfoAlert(
                show = showDialogState.value,
                title = fragment.getString(R.string.cant_translate_message_title),
                message = fragment.getString(R.string.check_connection_try_again),
                positiveText = fragment.getString(R.string.ok),
                onPositiveClick = remember { { showDialogState.value = false } },
            )
        }
    }

    private fun findSuitableParent(): ViewGroup? {
        return fragment.activity?.findViewById(android.R.id.content)
    }

    private fun cleanup() {
        translationErrorComposeView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        // The field is cleared even when the view had no parent, so a later showTranslationError
        // starts fresh.
        translationErrorComposeView = null
    }
}
