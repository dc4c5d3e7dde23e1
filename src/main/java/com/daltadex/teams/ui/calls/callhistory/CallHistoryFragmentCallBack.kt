/*
 * Forwards each online-state value it receives to the view model's native dialer telemetry call.
 */
package com.daltadex.teams.ui.calls.callhistory

class CallHistoryFragmentCallBack(private val viewModel: CallHistoryViewModel) : Function1<Boolean,Unit> {
    override fun invoke(isOnline: Boolean) {
        viewModel.sendNativeDialerTelemetry(isOnline)
    }
}
