/*
 * What the in-call screen hands to the panels and sheets it opens: the view models of its call.
 */
package com.daltadex.teams.ui.calls.incall

import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.ui.calls.CallingViewModel

interface InCallViewModelProvider {
    val callingViewModel: CallingViewModel
    val callControlViewModel: CallControlViewModel
}
