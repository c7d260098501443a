// Stand-in for the base library's AMSFontUtils (its maker's library, not served): holds the fonts
// that the app hands over, so that every text that reads them uses them.
package com.appmysite.baselibrary.utils

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily

object AMSFontUtils {
    var currentParagraphFont: FontFamily? = null
        private set
    var currentHeadingFont: FontFamily? = null
        private set

    /** The review screens write in the paragraph font, the default one while none is set. */
    val reviewScreenFont: FontFamily get() = currentParagraphFont ?: FontFamily.Default

    fun updateFontsWithBothFormats(
        paragraphTypeface: Typeface, headingTypeface: Typeface, paragraphFontFamily: FontFamily,
        headingFontFamily: FontFamily?, paragraphFontUrl: String?, headingFontUrl: String?,
    ) {
        currentParagraphFont = paragraphFontFamily
        currentHeadingFont = headingFontFamily ?: FontFamily(headingTypeface)
    }

    fun updateCurrentFontWithTypeface(typeface: Typeface) {
        currentParagraphFont = FontFamily(typeface)
    }
}
