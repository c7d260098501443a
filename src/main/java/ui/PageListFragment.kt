/*
 * Sets its Compose content in onViewCreated and replaces it when the page list's refresh button
 * fires the listener.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import app.hamakerehaat.android.databinding.FragmentPageListComposeBinding
import app.repository.PageListRepository
import app.rewards.ui.PageListViewModel
import app.viewmodel.BaseBindingFragment
import com.appmysite.baselibrary.pagelist.AMSPageListListener

/** The store's pages, page by page; when loading fails the list's refresh button loads them again. */
class PageListFragment : BaseBindingFragment<PageListViewModel, FragmentPageListComposeBinding, PageListRepository>(
    PageListViewModel::class.java, FragmentPageListComposeBinding::inflate, ::PageListRepository,
) {
    @JvmField
    val pageListListener = AMSPageListListener { onRefreshButtonClick() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent { PageListLambda(this, 1).invoke(currentComposer, 0) }
    }

    /**
     * A second setContent replaces the first content on the same ComposeView.
     */
    private fun onRefreshButtonClick() {
        binding.composeView.setContent { PageListLambda(this, 0).invoke(currentComposer, 0) }
    }
}
