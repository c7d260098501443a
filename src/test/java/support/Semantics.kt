package support

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString

/** Reads and drives the compositions under a view through their semantics. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
object Semantics {
    /** Under Robolectric nothing is drawn, so each composition is measured and laid out here, as Compose's own test rule does. */
    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode })
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        roots(view).forEach(::walk)
        return out
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    @JvmStatic
    fun texts(view: View): List<String> = nodes(view).mapNotNull(::text)

    /** The texts, with "icon" where an icon stands. */
    @JvmStatic
    fun textsAndIcons(view: View): List<String> =
        nodes(view).mapNotNull { text(it) ?: if (it.config.getOrNull(SemanticsProperties.Role) == Role.Image) "icon" else null }

    /** Whether [n] shows [label], itself or through its children. */
    private fun shows(n: SemanticsNode, label: String) = text(n) == label || n.children.any { text(it) == label }

    @JvmStatic
    fun click(view: View, label: String) {
        val n = nodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, label) }
        n.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Whether a node that shows [label] is selected or switched on. */
    @JvmStatic
    fun isSelected(view: View, label: String) = nodes(view).filter { shows(it, label) }.any {
        it.config.getOrNull(SemanticsProperties.Selected) == true || it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On
    }

    @JvmStatic
    fun typeInto(view: View, text: String) {
        val n = nodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    @JvmStatic
    fun hasProgress(view: View) = nodes(view).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    /** How many texts stand side by side in the first row: 2 for a two-column grid, 1 for a list. */
    @JvmStatic
    fun columns(view: View): Int {
        val tops = nodes(view).filter { text(it) != null }.map { it.boundsInRoot.top }
        return tops.count { it == tops.first() }
    }
}
