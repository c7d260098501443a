/*
 * Shows the store's shipping methods in Compose and starts loading them once the content is set.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.hamakerehaat.android.databinding.FragmentComposeBinding
import app.repository.ShippingRepository
import app.rewards.ui.ShippingViewModel
import app.viewmodel.BaseBindingFragment

/** The store's shipping methods; the one tapped is chosen. */
class ShippingMethodFragment : BaseBindingFragment<ShippingViewModel, FragmentComposeBinding, ShippingRepository>(
    ShippingViewModel::class.java, FragmentComposeBinding::inflate, ::ShippingRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The content is a lambda object invoked directly with the current composer and 0 as its
        // change flags.
        binding.composeView.setContent { BottomSheetComposeLambda(this, 6).invoke(currentComposer, 0) }
        viewModel.load()
    }

    /**
     * Passes MethodList the methods' current value and the selection holder itself.
     */
    @Composable
    fun ShippingMethodContent() = MethodList(viewModel.methods.value, viewModel.selected)
}
