// Stand-in for the base library's AMSProductListComposeView (its maker's library, not served): a
// progress bar until it is hidden, the products it is given (a tap hands the product's id to the
// click callback), and the empty and time-out states.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp

class AMSProductListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbstractComposeView(context, attrs) {
    private val products = mutableStateListOf<Pair<Int, String>>()
    private var progress by mutableStateOf(true)
    private var onClick: (Int) -> Unit = {}

    fun setProductList(items: List<Pair<Int, String>>, onProductClick: (Int) -> Unit) {
        onClick = onProductClick
        products.clear()
        products.addAll(items)
    }

    fun clearProductList() = products.clear()

    fun hideProgressBar() {
        progress = false
    }

    @Composable
    fun CreateEmptyProducts() = Text("No products found", Modifier.padding(16.dp))

    @Composable
    fun SetTimeOut(isTimeOut: Boolean = false) {
        if (isTimeOut) Text("The store did not answer in time", Modifier.padding(16.dp))
    }

    @Composable
    override fun Content() {
        Column(Modifier.padding(16.dp)) {
            if (progress) CircularProgressIndicator()
            products.forEach { (id, line) -> Text(line, Modifier.clickable { onClick(id) }.padding(vertical = 8.dp)) }
        }
    }
}
