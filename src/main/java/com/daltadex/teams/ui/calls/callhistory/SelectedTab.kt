/*
 * The call history filter chosen in the filter chips: the tab (all, missed, recordings) and the
 * line (its id, and the name its chip shows; -1 and "" until a line is known).
 */
package com.daltadex.teams.ui.calls.callhistory

import com.daltadex.scf.commonhead.models.CallingHubTabType

data class SelectedLine(val lineId: Int, val lineName: String)

data class SelectedTab(val tabType: CallingHubTabType, val line: SelectedLine)
