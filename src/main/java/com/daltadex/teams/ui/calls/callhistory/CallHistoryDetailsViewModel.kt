/*
 * The view model of a call's details, on the core's call history details view model (which Koin
 * builds from the core's module). The details screen reads its call from the calling hub's history;
 * this one is resolved by CallHistoryDetailsViewModelProducer.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallHistoryDetailsViewModel

class CallHistoryDetailsViewModel(private val scfCallHistoryDetailsViewModel: ICallHistoryDetailsViewModel) : ViewModel()
