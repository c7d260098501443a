package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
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
    private val holders: MutableMap<String, FontFamily> = ConcurrentHashMap()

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

    /** The font holder of [key]: the Compose font family of the typeface fetched under it, made once. */
    fun fontHolder(key: String): FontFamily? = fontMap[key]?.let { typeface -> holders.getOrPut(key) { FontFamily(typeface) } }

    companion object {
        private var instance: FontManager? = null

        /** The app's one FontManager. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FontManager = instance?.takeIf { it.context === context.applicationContext }
            ?: FontManager(context.applicationContext).also { instance = it }

        internal fun current() = instance
    }
}

/** Makes the font holder of [key] ahead of its first use; see [FontManager.fontHolder]. */
fun getOrCreateFontHolder(key: String): FontFamily? = FontManager.current()?.fontHolder(key)

object DynamicFontProvider {
    @JvmField
    val fontUpdateListeners: MutableList<() -> Unit> = java.util.concurrent.CopyOnWriteArrayList()

    /** The heading or paragraph typeface: the fetched one, else the default. */
    fun getTypeface(context: Context, heading: Boolean): Typeface =
        FontManager.getInstance(context).let { if (heading) it.getHeadingTypeface() else it.getParagraphTypeface() }
}
