/*
 * Returns the fragment's arguments, throwing IllegalStateException instead of returning null when
 * none are set.
 */
package com.daltadex.teams.ui.aiassistant

import android.os.Bundle

import androidx.fragment.app.Fragment

fun Fragment.navArgsBundle(): Bundle {
    return arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
