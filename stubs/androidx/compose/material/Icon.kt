// Stand-in for Material 2's Icon (androidx.compose.material is not served): the JVM signature the
// screens call, handing on to material3's Icon of the vector in the given tint.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@JvmName("Icon_ww6aTOc")
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Color = Color.Unspecified) {
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
}
