package ui

import android.os.Bundle
import android.view.View
import app.hamakerehaat.android.databinding.FragmentCartBinding
import app.repository.CartRepository
import app.rewards.ui.CartViewModel
import app.ui.animation.AppConfig
import app.viewmodel.BaseBindingFragment
import com.appmysite.baselibrary.titlebar.AMSTitleBar

/** The cart, under a title bar whose buttons follow the wish list and profile icon settings and open what they name. */
class CartFragment : BaseBindingFragment<CartViewModel, FragmentCartBinding, CartRepository>(
    CartViewModel::class.java, FragmentCartBinding::inflate, ::CartRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CartTitleBarUpdater(this, AppConfig.hideProfileIcon).invoke(Unit)
        binding.amsTitleBar.onRightButtonClick = { type ->
            (requireActivity() as MainActivity).navigateTo(if (type == AMSTitleBar.RightButtonType.WISH) WishListFragment() else ProfileContent())
        }
    }
}
