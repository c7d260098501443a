package ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

/** Shows a loaded image in its view and the layout around it; with no image the layout stays hidden. */
class ImageLoadCallback(val imageView: ImageView, val layout: RelativeLayout, val type: Int) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) return
        imageView.setImageBitmap(bitmap)
        layout.visibility = View.VISIBLE
    }
}
