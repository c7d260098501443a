/*
 * Shows the wish-listed products in a Compose view and replaces the whole content through show as
 * loading moves on: initView shows content 1, a successful load switches to 0 and a timeout to 2.
 * The load runs in a launched effect that reads the saved ids and hands the products to the
 * product list view.
 */
package ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.hamakerehaat.android.databinding.FragmentWishListBinding
import app.repository.BookmarkRepository
import app.rewards.ui.BookmarkViewModel
import app.viewmodel.BaseBindingFragment
import com.appmysite.baselibrary.utils.CommonUtils
import java.net.SocketTimeoutException

/** The wish-listed products, each opening its details: their ids are kept in the preferences under "wishlist", comma separated. */
class WishListFragment : BaseBindingFragment<BookmarkViewModel, FragmentWishListBinding, BookmarkRepository>(
    BookmarkViewModel::class.java, FragmentWishListBinding::inflate, ::BookmarkRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView()

    private fun initView() = show(1)

    private fun show(lambdaId: Int) = binding.composeView.setContent { WishListComposeLambda(this, lambdaId).invoke(currentComposer, 0) }

    /** Loads the wish-listed products into the list view; the progress bar goes once it is done. */
    @Composable
    fun WishListContent() {
        // Keyed on Unit, so the load starts once when this enters composition and not on every
        // recomposition.
        LaunchedEffect(Unit) {
            val ids = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("wishlist", "")!!
            try {
                binding.amsProductListComposeView.setProductList(viewModel.products(ids)) { openForProduct(ProductDetailsContent(), it) }
                show(0)
            } catch (e: SocketTimeoutException) {
                // Timeouts are caught before the general Exception case because the first matching
                // catch wins; any other failure is only logged and the current content stays.
                show(2)
                binding.amsProductListComposeView.hideProgressBar()
            } catch (e: Exception) {
                CommonUtils.showLogs("[WishList] products failed: $e")
                binding.amsProductListComposeView.hideProgressBar()
            }
        }
    }
}
