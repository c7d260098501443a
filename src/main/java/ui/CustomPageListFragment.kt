/*
 * Fills the page list's compose view with variant 1 of BottomSheetComposeLambda, built on this
 * fragment; BottomSheetCommonFragment uses variant 0 and HomeFragment variant 2 of the same class.
 * The content is set again each time the view is created.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import app.hamakerehaat.android.databinding.FragmentCustomPageListBinding
import app.repository.CustomPageRepository
import app.rewards.ui.CustomPageViewModel
import app.viewmodel.BaseBindingFragment

/** The store's pages as the custom page list shows them. */
class CustomPageListFragment : BaseBindingFragment<CustomPageViewModel, FragmentCustomPageListBinding, CustomPageRepository>(
    CustomPageViewModel::class.java, FragmentCustomPageListBinding::inflate, ::CustomPageRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent { BottomSheetComposeLambda(this, 1).invoke(currentComposer, 0) }
    }
}
