/*
 * The GIF picker's view model, shared by the activity's screens: the dashboard of featured
 * categories, the paged search results for a query (pages fetched from the core's GIF search as the
 * list scrolls), and the GIF the user picked, which stays readable after the picker closes.
 */
package com.daltadex.teams.ui.messages.giphy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.daltadex.scf.commonhead.models.GiphyFile
import com.daltadex.scf.commonhead.viewmodels.IGiphySearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GiphyViewModel(private val giphySearch: IGiphySearchViewModel) : ViewModel() {

    val giphyTermsOfService: String
        get() = giphySearch.termsOfServiceUrl.orEmpty()

    /** The featured categories, one GIF each; empty until loadGiphyDashboard has answered. */
    val giphyDashboard = MutableLiveData<List<GiphyFile>>()

    /** The GIF the user picked last. */
    val selectedGiphy = MutableLiveData<GiphyFile?>()

    private val searches = HashMap<String, LiveData<PagingData<GiphyFile>>>()
    private var currentSource: PagingSource<Int, GiphyFile>? = null

    fun loadGiphyDashboard() {
        viewModelScope.launch(Dispatchers.IO) {
            giphyDashboard.postValue(giphySearch.dashboard.orEmpty())
        }
    }

    /** The paged results for [query], one stream per query while the picker is open. */
    fun getGiphyPagingLiveData(query: String): LiveData<PagingData<GiphyFile>> = searches.getOrPut(query) {
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            GiphySearchSource(query).also { currentSource = it }
        }.liveData.cachedIn(viewModelScope)
    }

    /** Drops the searches of the closing picker, so the next one starts afresh. */
    fun clearPagingSource() {
        searches.clear()
        currentSource?.invalidate()
        currentSource = null
    }

    fun setSelectedGiphy(giphyFile: GiphyFile) {
        selectedGiphy.value = giphyFile
    }

    /** Pages of one query, keyed by the offset of their first GIF. */
    private inner class GiphySearchSource(private val query: String) : PagingSource<Int, GiphyFile>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GiphyFile> {
            val offset = params.key ?: 0
            val page = withContext(Dispatchers.IO) { giphySearch.search(query, offset, params.loadSize).orEmpty() }
            return LoadResult.Page(
                data = page,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (page.size < params.loadSize) null else offset + page.size
            )
        }

        override fun getRefreshKey(state: PagingState<Int, GiphyFile>): Int? = null
    }

    companion object {
        private const val PAGE_SIZE = 25
    }
}
