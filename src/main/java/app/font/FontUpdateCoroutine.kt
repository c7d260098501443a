/*
 * Refreshes the dynamic heading and paragraph fonts and pushes them into the base library's font
 * utilities. The suspend function first has the passed FontManager fetch fonts, then calls
 * getOrCreateFontHolder on the IO dispatcher for each fontMap key that holds a value, and logs
 * which keys are present. It then reads the typefaces from FontManager.getInstance. When at least
 * one differs from Typeface.DEFAULT, it hands typefaces, font families and font URLs to
 * AMSFontUtils and calls every listener in DynamicFontProvider.fontUpdateListeners. onComplete
 * runs last on both branches, unless an uncaught exception escapes earlier.
 */
package app.font

import android.graphics.Typeface
import com.appmysite.baselibrary.utils.AMSFontUtils
import com.appmysite.baselibrary.utils.CommonUtils
import com.appmysite.custom.base.utils.DynamicFontConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 🔑 COROUTINE-BASED UPDATE METHOD
 * 
 * This is the main method that does the actual work.
 */
suspend fun updateFonts(fontManager: FontManager, onComplete: () -> Unit) {
    // Runs before any fontMap read, so every lookup below sees the map as fetchFonts leaves it.
    fontManager.fetchFonts()

    // withContext suspends the caller until both holder calls finish on the IO pool; each call
    // runs only when its key maps to a non-null value, and the let result is discarded.
    withContext(Dispatchers.IO) {
        fontManager.fontMap["heading_font"]?.let {
            getOrCreateFontHolder("heading_font")
        }
        fontManager.fontMap["paragraph_font"]?.let {
            getOrCreateFontHolder("paragraph_font")
        }
    }

    // Log final font status
    CommonUtils.showLogs("[DynamicFontManager] 📊 === Final Font Status ===")
    // containsKey is true for a key even when its stored value is null, so these flags track
    // whether the key is present rather than whether a typeface is.
    val hasHeadingFont = fontManager.fontMap.containsKey("heading_font")
    val hasParagraphFont = fontManager.fontMap.containsKey("paragraph_font")
    
    if (hasHeadingFont) {
        val headingTypeface = fontManager.fontMap["heading_font"]
        CommonUtils.showLogs("[DynamicFontManager] ✅ Heading font available: ${headingTypeface}")
    } else {
        CommonUtils.showLogs("[DynamicFontManager] ℹ️ Heading font not available - using default")
    }
    
    if (hasParagraphFont) {
        val paragraphTypeface = fontManager.fontMap["paragraph_font"]
        CommonUtils.showLogs("[DynamicFontManager] ✅ Paragraph font available: ${paragraphTypeface}")
    } else {
        CommonUtils.showLogs("[DynamicFontManager] ℹ️ Paragraph font not available - using default")
    }
    
    // Exactly one summary line is logged: the default message only when neither key is present,
    // the ready message when at least one is.
    if (!hasHeadingFont && !hasParagraphFont) {
        CommonUtils.showLogs("[DynamicFontManager] ℹ️ No dynamic fonts available - using default fonts")
    } else {
        CommonUtils.showLogs("[DynamicFontManager] 🎉 Dynamic fonts are available and ready to use!")
    }

    // Push the dynamic fonts into the base library
    val context = fontManager.context
    CommonUtils.showLogs("[DynamicFontManager] 🔄 === updateBaseLibraryFonts called ===")
    val currentFontManager = FontManager.getInstance(context)
    // True unless both typefaces equal Typeface.DEFAULT; for example, a custom heading with a
    // default paragraph still gives true and takes the update path.
    val hasDynamicFonts = !(currentFontManager.getHeadingTypeface() == Typeface.DEFAULT &&
            currentFontManager.getParagraphTypeface() == Typeface.DEFAULT)
    CommonUtils.showLogs(
        "[DynamicFontManager] 🔍 Checking dynamic fonts availability: " +
                if (hasDynamicFonts) "✅ Available" else "ℹ️ Not available"
    )
    if (hasDynamicFonts) {
        CommonUtils.showLogs("[DynamicFontManager] 🔄 Updating base library fonts with dynamic fonts")
        // The boolean selects the heading typeface (true) or the paragraph typeface (false).
        val paragraphTypeface = DynamicFontProvider.getTypeface(context, false)
        val headingTypeface = DynamicFontProvider.getTypeface(context, true)
        val paragraphFontFamily = DynamicFontConverter.convertParagraphTypefaceToFontFamily(context)
        val headingFontFamily = DynamicFontConverter.convertHeadingTypefaceToFontFamily(context)
        CommonUtils.showLogs("[DynamicFontManager] 📝 paragraphTypeface: ${paragraphTypeface}")
        CommonUtils.showLogs("[DynamicFontManager] 📝 headingTypeface: ${headingTypeface}")
        CommonUtils.showLogs("[DynamicFontManager] 📝 paragraphFontFamily: ${paragraphFontFamily}")
        CommonUtils.showLogs("[DynamicFontManager] 📝 headingFontFamily: ${headingFontFamily}")
        // Only the paragraph family is null-checked; the heading family and both URLs are passed
        // on as they are.
        if (paragraphFontFamily != null) {
            CommonUtils.showLogs("[DynamicFontManager] ✅ Successfully got both Typeface and FontFamily formats")
            val urlFontManager = FontManager.getInstance(context)
            val paragraphFontUrl = urlFontManager.paragraphFontUrl
            val headingFontUrl = urlFontManager.headingFontUrl
            CommonUtils.showLogs("[DynamicFontManager] 📝 paragraphFontUrl: ${paragraphFontUrl}")
            CommonUtils.showLogs("[DynamicFontManager] 📝 headingFontUrl: ${headingFontUrl}")
            AMSFontUtils.updateFontsWithBothFormats(
                paragraphTypeface, headingTypeface, paragraphFontFamily, headingFontFamily,
                paragraphFontUrl, headingFontUrl
            )
            CommonUtils.showLogs("[DynamicFontManager] ✅ Base library fonts updated with both formats and URLs")
        } else {
            // The fallback sets only the paragraph typeface; the heading typeface, the families
            // and the URLs are not passed.
            CommonUtils.showLogs("[DynamicFontManager] ⚠️ Font conversion failed - using legacy method")
            AMSFontUtils.updateCurrentFontWithTypeface(paragraphTypeface)
        }

        // The status reads are only logged, and any exception they throw is caught here so that
        // listener notification below still runs.
        try {
            val statusFontManager = FontManager.getInstance(context)
            val isDownloaded = statusFontManager.isDownloaded()
            val statusHeadingTypeface = statusFontManager.getHeadingTypeface()
            val statusParagraphTypeface = statusFontManager.getParagraphTypeface()
            CommonUtils.showLogs("[DynamicFontManager] 🔍 === Dynamic Font Status ===")
            CommonUtils.showLogs("[DynamicFontManager]    Downloaded: ${isDownloaded}")
            CommonUtils.showLogs("[DynamicFontManager]    Heading font: ${statusHeadingTypeface}")
            CommonUtils.showLogs("[DynamicFontManager]    Paragraph font: ${statusParagraphTypeface}")
            CommonUtils.showLogs("[DynamicFontManager]    =========================")
        } catch (e: Exception) {
            CommonUtils.showLogs("[DynamicFontManager] ❌ Error checking dynamic font status: ${e.message}")
        }

        // 🔔 Notify listeners about font update
        val listeners = DynamicFontProvider.fontUpdateListeners
        CommonUtils.showLogs("[DynamicFontManager] 🔔 Notifying ${listeners.size} font update listeners")
        // Each listener gets its own try, so one that throws is logged and the rest are still
        // called, on the caller's dispatcher after the IO block has returned.
        for (listener in listeners) {
            try {
                listener()
            } catch (e: Exception) {
                CommonUtils.showLogs("[DynamicFontManager] ❌ Error in font update listener: ${e.message}")
            }
        }
    } else {
        // With both typefaces at Typeface.DEFAULT, AMSFontUtils is not touched and no listener is
        // called.
        CommonUtils.showLogs("[DynamicFontManager] ℹ️ No dynamic fonts available - keeping default fonts")
    }
    
    // Signal completion
    onComplete()
}
