/*
 * Lays out the details form and the method chooser. DetailRows places a fixed-width label beside
 * each row's value lambda and optional trailing lambda. MethodList keeps its single choice in a
 * state the caller owns.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A labelled row of a details form; [value] and [trailing] are the row's composable lambdas. */
class DetailRow(val label: String, val value: Function2<Any?, Any?, Any?>, val trailing: Function2<Any?, Any?, Any?>? = null)

@Composable
fun DetailRows(rows: List<DetailRow>) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        rows.forEach { row ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The fixed 120 dp width lines the values up in one column whatever the label
                // length.
                Text(row.label, Modifier.width(120.dp))
                // With 0 as the changed flags, a lambda that skips only when its flags masked with
                // 3 equal 2, as the billing text lambdas do, never skips here.
                row.value.invoke(currentComposer, 0)
                row.trailing?.invoke(currentComposer, 0)
            }
        }
    }
}

/** The methods to choose from, the chosen one marked; a tap chooses a method and keeps it in [selected]. */
@Composable
fun MethodList(methods: List<String>?, selected: MutableState<String?>) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // A null list draws an empty column. Marking compares by equality, so equal entries are
        // marked together.
        methods?.forEach { method ->
            Row(Modifier.fillMaxWidth().selectable(method == selected.value) { selected.value = method }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                RadioButton(method == selected.value, null)
                Text(method, Modifier.padding(start = 8.dp))
            }
        }
    }
}
