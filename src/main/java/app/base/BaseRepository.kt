package app.base

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.ui.animation.AppConfig
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The store's REST calls over HTTP and JSON. Calls block, so callers run them on Dispatchers.IO.
 * A store that does not answer in time throws SocketTimeoutException; any other failure an
 * IOException that names the HTTP status.
 */
open class BaseRepository {
    /** The list at [path], up to 100 items (the most the store gives at once) unless [query] asks for its own page size. */
    fun getList(path: String, query: Map<String, Any?> = emptyMap()): List<JSONObject> {
        val array = JSONArray(String(call("GET", api(path, mapOf("per_page" to 100) + query))))
        return List(array.length()) { array.getJSONObject(it) }
    }

    fun getItem(path: String) = JSONObject(String(call("GET", api(path, emptyMap()))))

    fun post(path: String, body: JSONObject) = JSONObject(String(call("POST", api(path, emptyMap()), body)))

    fun delete(path: String) = JSONObject(String(call("DELETE", api(path, emptyMap()))))

    fun titles(path: String, query: Map<String, Any?>) = getList(path, query).map { it.getString("title") }

    /** The store's customer with the session [token]. */
    fun customer(token: String) = getList("wc/v3/customers", mapOf("token" to token)).first()

    /** The bytes at [url], which may be a path on the store. */
    fun download(url: String) = call("GET", if (url.startsWith("/")) AppConfig.storeUrl + url else url)

    fun bitmap(url: String): Bitmap? = download(url).let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    private fun api(path: String, query: Map<String, Any?>) = AppConfig.storeUrl + "/wp-json/" + path +
        query.filterValues { it != null }.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
            .let { if (it.isEmpty()) "" else "?$it" }

    private fun call(method: String, url: String, body: JSONObject? = null): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = AppConfig.timeoutMillis
            connection.readTimeout = AppConfig.timeoutMillis
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val status = connection.responseCode
            if (status >= 400) throw IOException("HTTP $status for $method $url")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }
}
