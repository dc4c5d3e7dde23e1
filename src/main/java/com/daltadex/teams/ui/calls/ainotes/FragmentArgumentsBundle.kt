/*
 * Supplies the fragment's arguments Bundle on demand and throws IllegalStateException when the
 * arguments are null.
 */
package com.daltadex.teams.ui.calls.ainotes

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsBundle(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
