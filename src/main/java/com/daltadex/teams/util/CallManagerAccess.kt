/*
 * The app's one CallManager (the Koin single), for the screens that ask about the calls in progress.
 */
package com.daltadex.teams.util

import com.daltadex.teams.ui.calls.CallManager
import org.koin.core.context.GlobalContext

val callManager: CallManager get() = GlobalContext.get().get()
