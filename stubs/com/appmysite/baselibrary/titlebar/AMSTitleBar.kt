// Stand-in for the base library's AMSTitleBar (its maker's library, not served): a bar that shows
// one button for each right button type it is given; a tap hands the type to the listener.
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

class AMSTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class RightButtonType(val label: String) { WISH("Wishlist"), PROFILE_ICON("Profile") }

    var onRightButtonClick: (RightButtonType) -> Unit = {}

    fun setRightButton(types: ArrayList<RightButtonType>) {
        removeAllViews()
        types.forEach { type -> addView(Button(context).apply { text = type.label; tag = type; setOnClickListener { onRightButtonClick(type) } }) }
    }
}
