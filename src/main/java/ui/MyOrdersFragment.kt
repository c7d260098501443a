/*
 * Shows a progress indicator first, then the view model's load calls back and the whole Compose
 * content is replaced by the orders. That callback replaces the content whether the orders came
 * back as a list, an empty list or null.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hamakerehaat.android.databinding.FragmentComposeBinding
import app.repository.MyOrdersRepository
import app.rewards.ui.MyOrdersViewModel
import app.viewmodel.BaseBindingFragment

/** The signed-in customer's orders, with a progress indicator while they load; a failed load says so. */
class MyOrdersFragment : BaseBindingFragment<MyOrdersViewModel, FragmentComposeBinding, MyOrdersRepository>(
    MyOrdersViewModel::class.java, FragmentComposeBinding::inflate, ::MyOrdersRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The indicator is set before the load starts, so the callback's content always comes
        // after it.
        showProgressBar()
        viewModel.load(::showOrders)
    }

    fun showProgressBar() = binding.composeView.setContent { BottomSheetComposeLambda(this, 3).invoke(currentComposer, 0) }

    @Composable
    fun ProgressBarContent() = CircularProgressIndicator(Modifier.padding(16.dp))

    /**
     * Null and empty are told apart: null gives the failure text, an empty list the no-orders
     * text, and forEach draws no rows in either case. Two orders give two rows such as "Order #12:
     * processing", and a missing field prints as empty text.
     */
    private fun showOrders() = binding.composeView.setContent {
        Column(Modifier.padding(16.dp)) {
            val orders = viewModel.orders.value
            if (orders == null) Text("Your orders could not be loaded") else if (orders.isEmpty()) Text("No orders yet")
            orders?.forEach { Text("Order #" + it.optString("number") + ": " + it.optString("status"), Modifier.padding(vertical = 8.dp)) }
        }
    }
}
