package ui

import com.google.android.material.textfield.TextInputEditText

/** Writes a picked choice into its field and into the form's [values] under [key]. */
class ItemSelectionListener(val editText: TextInputEditText, val values: MutableMap<String, String>, val key: String) : (String) -> Unit {
    override fun invoke(text: String) {
        editText.setText(text)
        values[key] = text
    }
}
