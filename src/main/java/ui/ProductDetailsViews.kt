package ui

import android.widget.ImageView
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.BaseRepository
import app.rewards.ui.fetch
import kotlinx.coroutines.launch

/**
 * The product's name and price, its attribute rows, the control that scrolls to the reviews and,
 * when [onAddToWishList] is given, the one that adds the product to the wish list.
 */
@Composable
fun ProductDetailsBody(name: String, price: String, attributes: List<@Composable () -> Unit>, onReviews: () -> Unit, onAddToWishList: (() -> Unit)?) {
    Column(Modifier.padding(16.dp)) {
        Text(name, fontSize = 22.sp)
        Text(price)
        attributes.forEach { it() }
        TextButton(onReviews) { Text("Reviews") }
        onAddToWishList?.let { TextButton(it) { Text("Add to wish list") } }
    }
}

/** An attribute's name, with its [chosen] value beside it once there is one, above its values. */
@Composable
fun AttributeRow(name: String, chosen: String?, values: List<@Composable () -> Unit>) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Text(if (chosen == null) name else "$name: $chosen")
        ValueRow(values)
    }
}

/** The value chips: skipped while [values] stay the same, so that a choice restarts each chip on its own. */
@Composable
private fun ValueRow(values: List<@Composable () -> Unit>) = Row { values.forEach { it() } }

@Composable
fun ValueChip(name: String, chosen: Boolean, onChoose: () -> Unit) {
    Text(name, Modifier.padding(4.dp).selectable(chosen, onClick = onChoose)
        .border(if (chosen) 2.dp else 1.dp, if (chosen) Color(0xFF6200EE) else Color.Gray).padding(horizontal = 12.dp, vertical = 6.dp))
}

/** Loads the image at [url] from the store into [image]; one that fails leaves it empty. */
fun loadImage(owner: LifecycleOwner, repository: BaseRepository, url: String, image: ImageView) {
    owner.lifecycleScope.launch { fetch { repository.bitmap(url) }?.let(image::setImageBitmap) }
}
