/*
 * A screen that handles the back press itself when its host passes one on.
 */
package com.daltadex.teams.ui.views

import androidx.activity.OnBackPressedCallback

interface BackPressedListener {
    fun handleBackPressed(callback: OnBackPressedCallback?)
}
