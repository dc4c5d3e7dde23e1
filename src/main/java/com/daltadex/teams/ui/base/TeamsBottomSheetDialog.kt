/*
 * A bottom sheet whose content the subclass inflates (inflateView) as the sheet is created.
 */
package com.daltadex.teams.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class TeamsBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    abstract fun inflateView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(inflateView())
    }
}
