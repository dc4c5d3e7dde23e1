/*
 * Keeps the search screen's pages across its view's re-creation: the page fragment the pager made
 * for each position, the position shown, whether the next search screen starts clean (true for a
 * new screen, so the results of an earlier search are dropped once), and whether the people page
 * is still in its first, initial state.
 */
package com.daltadex.teams.ui.search

import androidx.lifecycle.ViewModel

class ViewPagerHolderViewModel : ViewModel() {
    val viewPagers = arrayOfNulls<BaseSearchPageFragment>(SearchFragment.SearchListPageTypes.values().size)
    var currentPageSelected = 0
    var clearSearch = true
    var isInitial = true
        private set

    fun setInitial(initial: Boolean) {
        isInitial = initial
    }
}
