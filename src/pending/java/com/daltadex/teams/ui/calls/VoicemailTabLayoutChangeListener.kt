/*
 * One-shot layout listener that moves the fragment's pager to a given tab, animated, after the
 * next layout pass.
 */
package com.daltadex.teams.ui.calls

import android.view.View

class VoicemailTabLayoutChangeListener(
    private val fragment: CallPagesFragment,
    private val voicemailTabIndex: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removes itself first so later layouts never reselect the tab.
        v?.removeOnLayoutChangeListener(this)
        if (fragment.isAdded) {
            fragment.binding.pager.setCurrentItem(voicemailTabIndex, true)
        }
    }
}
