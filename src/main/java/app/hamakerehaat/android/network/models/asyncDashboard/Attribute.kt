/*
 * Pairs an attribute name with its ordered list of Value entries.
 */
package app.hamakerehaat.android.network.models.asyncDashboard

data class Attribute(val name: String, val values: List<Value>)
