/*
 * Shows one level of the category tree at a time, held in the view model's level. The first level
 * is built after the categories load, from entries whose parent is 0. Each entry works out its own
 * children from the full flat list, and tapping an entry hands them to CategoryNavigationAction.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.hamakerehaat.android.databinding.FragmentComposeBinding
import app.repository.CategoryRepository
import app.rewards.ui.CategoryLevel
import app.rewards.ui.CategoryViewModel
import app.viewmodel.BaseBindingFragment
import org.json.JSONObject

/** The store's product categories, one level at a time; a category with children opens them. */
class CategoryNavigator : BaseBindingFragment<CategoryViewModel, FragmentComposeBinding, CategoryRepository>(
    CategoryViewModel::class.java, FragmentComposeBinding::inflate, ::CategoryRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent { viewModel.level.value?.let { Level(it) } }
        // A load starts and the root is built only when no level is stored yet; otherwise the
        // stored level is shown again as it is.
        if (viewModel.level.value == null) viewModel.load { navigate(0, children(0), "Categories", "0") }
    }

    /**
     * optInt gives 0 for a missing parent, so such entries count as top level, and a null list
     * gives an empty result. With entries id 5 parent 0 and id 9 parent 5, children(0) is [5] and
     * children(5) is [9].
     */
    private fun children(parent: Int) = ArrayList(viewModel.categories.value.orEmpty().filter { it.optInt("parent") == parent })

    /** Shows [items] as level [level] under [title]; [extra] is the id of the category they belong to. */
    fun navigate(level: Int, items: ArrayList<JSONObject>, title: String, extra: String) {
        viewModel.level.value = CategoryLevel(level, items, title, extra)
    }

    @Composable
    private fun Level(level: CategoryLevel) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(level.title, fontSize = 22.sp)
            level.items.forEach { category ->
                val children = children(category.getInt("id"))
                val open = CategoryNavigationAction(this@CategoryNavigator, level.depth, children, category.getString("name"), category.getString("id"))
                // The arrow and the click both depend on having children, so a leaf is shown plain
                // and does nothing when tapped.
                Text(category.getString("name") + if (children.isEmpty()) "" else "  ›",
                    Modifier.fillMaxWidth().clickable(children.isNotEmpty()) { open.invoke() }.padding(vertical = 12.dp))
            }
        }
    }
}
