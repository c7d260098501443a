/*
 * initView shows content 1. The load in ProductListContent then switches to content 0 when the
 * store returns no products, or to content 2 on a socket time-out. Otherwise it hands the products
 * to the list view.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.hamakerehaat.android.databinding.FragmentProductListComposeBinding
import app.repository.ProductListRepository
import app.rewards.ui.ProductListViewModel
import app.viewmodel.BaseBindingFragment
import com.appmysite.baselibrary.utils.CommonUtils
import java.net.SocketTimeoutException

/** The store's products, each opening its details; an empty store shows the empty state, one that does not answer the time-out. */
class ProductListComposeFragment : BaseBindingFragment<ProductListViewModel, FragmentProductListComposeBinding, ProductListRepository>(
    ProductListViewModel::class.java, FragmentProductListComposeBinding::inflate, ::ProductListRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView()

    private fun initView() = show(1)

    private fun show(lambdaId: Int) = binding.composeView.setContent { ProductListComposeLambda(this, lambdaId).invoke(currentComposer, 0) }

    /** Loads the products into the list view. */
    @Composable
    fun ProductListContent() {
        // With the key Unit, the load runs once while this composable stays in the composition.
        LaunchedEffect(Unit) {
            try {
                val products = viewModel.products()
                // A product's click opens its details, passing the clicked product's id as the
                // argument.
                if (products.isEmpty()) show(0) else binding.amsProductListComposeView.setProductList(products) { openForProduct(ProductDetailsContent(), it) }
            } catch (e: SocketTimeoutException) {
                show(2)
            } catch (e: Exception) {
                CommonUtils.showLogs("[ProductList] products failed: $e")
            }
            // Reached after every outcome caught above. The progress bar also hides after show(0)
            // or show(2), since they return without suspending.
            binding.amsProductListComposeView.hideProgressBar()
        }
    }
}
