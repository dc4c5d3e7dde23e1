/*
 * Asks the user whether an embedded app may open a page in the system browser, with "Don't ask
 * again"; the answer goes to the parent as the fragment result "showOpenUrlInSystemBrowserRequestKey"
 * (openUrl, acceptUrlOption, alwaysAllow).
 */
package com.daltadex.teams.ui.calls.incall.embeddedapp

import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltadex.teams.R

class OpenUrlInSystemBrowserAlert : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val url = requireArguments().getString(URL).orEmpty()
        val alwaysAllow = CheckBox(requireContext()).apply { setText(R.string.eaf_open_url_always_allow) }
        fun answer(accept: Boolean) = parentFragmentManager.setFragmentResult(
            "showOpenUrlInSystemBrowserRequestKey",
            bundleOf("openUrl" to url, "acceptUrlOption" to accept, "alwaysAllow" to (accept && alwaysAllow.isChecked))
        )
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.eaf_open_url_title, url))
            .setView(alwaysAllow)
            .setPositiveButton(R.string.eaf_open_url_open) { _, _ -> answer(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> answer(false) }
            .create()
    }

    companion object {
        private const val URL = "url"

        fun newInstance(url: String) = OpenUrlInSystemBrowserAlert().apply { arguments = bundleOf(URL to url) }
    }
}
