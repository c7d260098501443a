// Stand-in for the base library's post list view (its maker's library, not served): shows the
// titles of the paged posts it is given as a two-column grid or as a list.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.flowOf

class AMSPostListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbstractComposeView(context, attrs) {
    private var items by mutableStateOf<LazyPagingItems<String>?>(null)
    private var grid by mutableStateOf(false)

    suspend fun updateGridView(data: PagingData<String>) = show(data, true)

    suspend fun updateListView(data: PagingData<String>) = show(data, false)

    private suspend fun show(data: PagingData<String>, asGrid: Boolean) {
        val paged = LazyPagingItems(flowOf(data))
        grid = asGrid
        items = paged
        paged.collectPagingData()
    }

    @Composable
    override fun Content() {
        val posts = items ?: return
        val title: @Composable (Int) -> Unit = { Text(posts[it] ?: "", Modifier.padding(16.dp)) }
        if (grid) LazyVerticalGrid(GridCells.Fixed(2)) { items(posts.itemCount) { title(it) } }
        else LazyColumn { items(posts.itemCount) { title(it) } }
    }
}
