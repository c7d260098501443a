package com.appmysite.custom.base.utils

import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import app.font.FontManager

/** The Compose font families of the downloaded typefaces, null where none was downloaded. */
object DynamicFontConverter {
    fun convertParagraphTypefaceToFontFamily(context: Context): FontFamily? =
        FontManager.getInstance(context).fontHolder("paragraph_font")

    fun convertHeadingTypefaceToFontFamily(context: Context): FontFamily? =
        FontManager.getInstance(context).fontHolder("heading_font")
}
