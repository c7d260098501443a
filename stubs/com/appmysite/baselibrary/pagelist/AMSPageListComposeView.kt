// Stand-in for the base library's page list view (its maker's library, not served): lists the
// titles of the paged pages it is given, and a refresh button when loading fails: it loads them
// again and tells the listener, if there is one.
package com.appmysite.baselibrary.pagelist

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

fun interface AMSPageListListener {
    fun onRefresh()
}

class AMSPageListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbstractComposeView(context, attrs) {
    private var items by mutableStateOf<LazyPagingItems<String>?>(null)
    private var listener: AMSPageListListener? = null

    fun createPagePagingList(items: LazyPagingItems<String>) {
        this.items = items
    }

    fun createPagePagingList(items: LazyPagingItems<String>, listener: AMSPageListListener) {
        this.listener = listener
        this.items = items
    }

    @Composable
    override fun Content() {
        val pages = items ?: return
        if (pages.loadState.refresh is LoadState.Error) {
            Button({
                pages.refresh()
                listener?.onRefresh()
            }, Modifier.padding(16.dp)) { Text("Refresh") }
        } else {
            LazyColumn { items(pages.itemCount) { Text(pages[it] ?: "", Modifier.padding(16.dp)) } }
        }
    }
}
