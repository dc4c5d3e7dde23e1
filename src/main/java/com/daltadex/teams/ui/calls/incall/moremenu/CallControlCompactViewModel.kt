/*
 * The in-call activity's compact mode: true while the call's controls are shown compact on a wide
 * (dual pane) screen, when the more menu shows the reactions there too.
 */
package com.daltadex.teams.ui.calls.incall.moremenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CallControlCompactViewModel : ViewModel() {
    val compactModeLiveData: LiveData<Boolean> = MutableLiveData(false)
}
