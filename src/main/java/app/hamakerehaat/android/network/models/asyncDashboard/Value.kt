package app.hamakerehaat.android.network.models.asyncDashboard

import org.json.JSONObject

/** A dashboard value or a product attribute's value: [image] says the store has media under its id. */
data class Value(val id: Int, val name: String, val image: Boolean = false, val categories: String = "") {
    constructor(json: JSONObject) : this(json.getInt("id"), json.getString("name"), json.optBoolean("image"), json.optString("categories"))
}
