package ui

import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.google.android.material.textfield.TextInputEditText

/**
 * Opens the choices of a focused field (its tag holds them) under it; a pick goes to [callback]
 * through SpinnerItemClickListener variant [type].
 */
class FocusTask(val editText: TextInputEditText, val callback: Function1<String, Unit>, val type: Int) : Runnable {
    var popup: ListPopupWindow? = null
        private set

    override fun run() {
        val choices = editText.tag as List<*>
        val pick = SpinnerItemClickListener(callback, type)
        popup = ListPopupWindow(editText.context).apply {
            anchorView = editText
            setAdapter(ArrayAdapter(editText.context, android.R.layout.simple_list_item_1, choices))
            setOnItemClickListener { parent, view, position, id ->
                pick.onItemClick(parent, view, position, id)
                dismiss()
            }
            show()
        }
    }
}
