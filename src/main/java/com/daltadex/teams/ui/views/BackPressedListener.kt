/*
 * A screen that handles the back press itself when its host passes one on.
 */
package com.daltadex.teams.ui.views

import androidx.activity.OnBackPressedCallback

interface BackPressedListener {
    fun handleBackPressed(callback: OnBackPressedCallback)

    /** The keyboard was put away with the back key while [editText] had focus. */
    fun onImeBack(editText: AutoCompleteEditText) = Unit
}
