/*
 * Draws the dialog bodies as plain columns with 24 dp padding. They hold no state of their own, so
 * what they show and what a tap changes come only from the caller's values and callbacks.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The bodies of the bottom sheet's dialogs; each button carries its word. */
@Composable
fun ConfirmDialog(message: String, confirm: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(message)
        // Arrangement.End pushes both buttons to the right, with Cancel to the left of the confirm
        // button.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onCancel) { Text("Cancel") }
            Button(onConfirm) { Text(confirm) }
        }
    }
}

@Composable
fun LanguageDialog(languages: List<String>, chosen: String?, onChoose: (String) -> Unit, onCancel: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text("Choose a language")
        languages.forEach { language ->
            Row(Modifier.fillMaxWidth().selectable(language == chosen) { onChoose(language) }.padding(vertical = 8.dp)) {
                RadioButton(language == chosen, null)
                Text(language, Modifier.padding(start = 8.dp))
            }
        }
        TextButton(onCancel) { Text("Cancel") }
    }
}

@Composable
fun NotificationDialog(enabled: Boolean, onChange: (Boolean) -> Unit, onDone: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        // The switch only shows enabled. The row's toggle reports the flipped value to onChange,
        // and the switch moves only when the caller passes the new value back.
        Row(Modifier.fillMaxWidth().toggleable(enabled, onValueChange = onChange), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Notifications")
            Switch(enabled, null)
        }
        Button(onDone) { Text("Done") }
    }
}
