package ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.hamakerehaat.android.databinding.FragmentCustomPostComposeListBinding
import app.repository.PostListRepository
import app.rewards.ui.PostListViewModel
import app.ui.animation.AppConfig
import app.viewmodel.BaseBindingFragment
import kotlinx.coroutines.launch

/**
 * A paged list of posts, as a grid when AppConfig.postListViewType is "grid". The source arguments
 * that HomeFragment.putSourceArguments writes pick the post type and the argument to filter by.
 */
open class CustomPostComposeListFragment : BaseBindingFragment<PostListViewModel, FragmentCustomPostComposeListBinding, PostListRepository>(
    PostListViewModel::class.java, FragmentCustomPostComposeListBinding::inflate, ::PostListRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments ?: Bundle()
        binding.tvTitle.text = args.getString("category_title") ?: "Posts"
        val key = args.getString("source_key")
        val posts = viewModel.posts(args.getString("post_type") ?: "posts", key, key?.let(args::getString))
        val collector = PagingDataCollector(this, if (AppConfig.postListViewType == "grid") 0 else 1)
        viewLifecycleOwner.lifecycleScope.launch { posts.collect(collector) }
    }
}
