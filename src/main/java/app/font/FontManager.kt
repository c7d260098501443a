package app.font

import android.content.Context
import android.graphics.Typeface
import app.base.BaseRepository
import com.appmysite.baselibrary.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads the app's heading and paragraph fonts. The two URLs are settings: a font whose URL is
 * not set, or does not load, keeps the default font.
 */
class FontManager private constructor(val context: Context) {
    var headingFontUrl: String? = null
    var paragraphFontUrl: String? = null
    /** The fetched typefaces, under "heading_font" and "paragraph_font". */
    val fontMap: MutableMap<String, Typeface> = ConcurrentHashMap()
    internal val holders: MutableMap<String, Typeface> = ConcurrentHashMap()

    suspend fun fetchFonts() = withContext(Dispatchers.IO) {
        fontMap.clear()
        holders.clear()
        fetch("heading_font", headingFontUrl)
        fetch("paragraph_font", paragraphFontUrl)
    }

    private fun fetch(key: String, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            val file = File(context.filesDir, "$key.ttf")
            file.writeBytes(BaseRepository().download(url))
            fontMap[key] = Typeface.createFromFile(file)
        } catch (e: Exception) {
            CommonUtils.showLogs("[FontManager] $key from $url failed: $e")
        }
    }

    fun getHeadingTypeface(): Typeface = fontMap["heading_font"] ?: Typeface.DEFAULT

    fun getParagraphTypeface(): Typeface = fontMap["paragraph_font"] ?: Typeface.DEFAULT

    fun isDownloaded() = fontMap.isNotEmpty()

    companion object {
        private var instance: FontManager? = null

        /** The app's one FontManager. */
        @JvmStatic
        @Synchronized
        fun d(context: Context): FontManager = instance?.takeIf { it.context === context.applicationContext }
            ?: FontManager(context.applicationContext).also { instance = it }

        internal fun current() = instance
    }
}

/** The holder of the font under [key]: the fetched typeface, kept for [DynamicFontProvider]. */
fun getOrCreateFontHolder(key: String): Typeface? =
    FontManager.current()?.let { manager -> manager.fontMap[key]?.let { manager.holders.getOrPut(key) { it } } }

object DynamicFontProvider {
    @JvmField
    val fontUpdateListeners: MutableList<() -> Unit> = java.util.concurrent.CopyOnWriteArrayList()

    /** The heading or paragraph typeface: the held one, else the fetched one, else the default. */
    fun getTypeface(context: Context, heading: Boolean): Typeface {
        val manager = FontManager.d(context)
        return manager.holders[if (heading) "heading_font" else "paragraph_font"]
            ?: if (heading) manager.getHeadingTypeface() else manager.getParagraphTypeface()
    }
}
