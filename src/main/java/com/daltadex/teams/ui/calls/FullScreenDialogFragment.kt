/*
 * A screen that fills the whole window when it is shown as a dialog.
 */
package com.daltadex.teams.ui.calls

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class FullScreenDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.daltadex.teams.R.style.Theme_Teams)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
