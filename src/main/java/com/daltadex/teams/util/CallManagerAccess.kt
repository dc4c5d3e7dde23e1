/*
 * The app's one CallManager, for the screens that ask about the calls in progress.
 */
package com.daltadex.teams.util

import com.daltadex.teams.ui.calls.CallManager

val callManager: CallManager by lazy { CallManager() }
