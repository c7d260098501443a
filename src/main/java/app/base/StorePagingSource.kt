package app.base

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val PAGE_SIZE = 4

/** The Pager flow of a store list, every page (the first one too) [PAGE_SIZE] items long. */
fun storePager(loadPage: (page: Int, perPage: Int) -> List<String>) =
    Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { StorePagingSource(loadPage) }.flow

/** Loads a store list page by page (pages count from 1); a short page is the last one. */
class StorePagingSource(private val loadPage: (page: Int, perPage: Int) -> List<String>) : PagingSource<Int, String>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> {
        val page = params.key ?: 1
        return try {
            val items = withContext(Dispatchers.IO) { loadPage(page, params.loadSize) }
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < params.loadSize) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
}
