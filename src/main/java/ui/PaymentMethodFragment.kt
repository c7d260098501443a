/*
 * Sets the Compose content before asking the view model to load, so the list first draws with the
 * methods the view model holds at that moment.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.hamakerehaat.android.databinding.FragmentComposeBinding
import app.repository.PaymentsRepository
import app.rewards.ui.PaymentsViewModel
import app.viewmodel.BaseBindingFragment

/** The store's enabled payment methods; the one tapped is chosen. */
class PaymentMethodFragment : BaseBindingFragment<PaymentsViewModel, FragmentComposeBinding, PaymentsRepository>(
    PaymentsViewModel::class.java, FragmentComposeBinding::inflate, ::PaymentsRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent { BottomSheetComposeLambda(this, 5).invoke(currentComposer, 0) }
        viewModel.load()
    }

    /**
     * The view model's selected value goes to MethodList together with the methods, so the choice
     * is kept in the view model, not in this fragment.
     */
    @Composable
    fun PaymentMethodContent() = MethodList(viewModel.methods.value, viewModel.selected)
}
