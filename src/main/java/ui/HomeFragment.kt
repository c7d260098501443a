/*
 * Loads the dashboard values once per view model and builds one native row per value into
 * llValues, behind a compose shimmer drawn through variant 2 of BottomSheetComposeLambda. The
 * values arrive through an observer, so each emission rebuilds the rows and plays the fade again.
 * Image rows are added hidden and handed to DashboardImageLoader coroutines tied to the view
 * lifecycle.
 */
package ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.hamakerehaat.android.databinding.FragmentHomeBinding
import app.hamakerehaat.android.network.models.asyncDashboard.Value
import app.repository.HomeRepository
import app.rewards.ui.HomeViewModel
import app.rewards.ui.fetch
import app.ui.animation.CallbackAnimationListener
import app.viewmodel.BaseBindingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The first screen: the store's dashboard values, with a shimmer while they load. */
class HomeFragment : BaseBindingFragment<HomeViewModel, FragmentHomeBinding, HomeRepository>(
    HomeViewModel::class.java, FragmentHomeBinding::inflate, ::HomeRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.shimmerView.setContent { BottomSheetComposeLambda(this, 2).invoke(currentComposer, 0) }
        viewModel.values.observe(viewLifecycleOwner, ::showValues)
        // A value list that is already stored is only observed again, not reloaded.
        if (viewModel.values.value == null) viewModel.load()
    }

    @Composable
    fun ShimmerContent() {
        Column(Modifier.padding(16.dp)) {
            // Padding comes after the height and before the background, so each 96 dp box shows an
            // 80 dp grey bar with 8 dp gaps above and below.
            repeat(4) { Box(Modifier.fillMaxWidth().height(96.dp).padding(vertical = 8.dp).background(Color.LightGray)) }
        }
    }

    /** Adds a row per value, then fades the shimmer out; its end removes it and shows the rows. */
    private fun showValues(values: List<Value>) {
        // Clearing first keeps a second emission from stacking duplicate rows.
        binding.llValues.removeAllViews()
        values.forEach(::addValue)
        val fadeOut = AlphaAnimation(1f, 0f).apply { duration = 300 }
        fadeOut.setAnimationListener(CallbackAnimationListener(ActionCallback {
            binding.shimmerView.visibility = View.GONE
            binding.llValues.visibility = View.VISIBLE
        }, 0))
        binding.shimmerView.startAnimation(fadeOut)
    }

    private fun addValue(value: Value) {
        val title = TextView(requireContext()).apply { text = value.name; textSize = 20f; setPadding(0, 24, 0, 8) }
        if (value.categories.isNotEmpty()) {
            // A title without categories gets no click listener, so tapping it does nothing.
            title.setOnClickListener { OpenCategoryFragmentAction(this, value.categories, value.name, 0).invoke() }
        }
        binding.llValues.addView(title)
        if (!value.image) return
        val image = ImageView(requireContext())
        // The frame is added hidden, and the loader gets both the image and the frame; its height
        // is 160 dp in pixels, for example 320 px at density 2.
        val layout = RelativeLayout(requireContext()).apply { visibility = View.GONE }
        layout.addView(image, RelativeLayout.LayoutParams(MATCH_PARENT, (160 * resources.displayMetrics.density).toInt()))
        binding.llValues.addView(layout)
        // The lifecycle scope cancels the loader when the view is destroyed; the cast changes only
        // the static type.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = DashboardImageLoader(this, value, image, layout, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Loads the image of the media item [id] and hands it, or null when it fails, to [callback]. */
    fun loadImage(id: String, callback: ImageLoadCallback) {
        // viewLifecycleOwner throws when there is no view, so this may only be called while the
        // view exists; if the view goes first, the coroutine is cancelled and the callback may
        // never run.
        viewLifecycleOwner.lifecycleScope.launch { callback(fetch { viewModel.repository.image(id) }) }
    }

    /**
     * Throws ClassCastException when the host activity is not a MainActivity.
     */
    fun navigateTo(fragment: Fragment) = (requireActivity() as MainActivity).navigateTo(fragment)

    companion object {
        /** Tells a post list where its posts come from: [postType] filtered by the argument under [key]. */
        @JvmStatic
        fun putSourceArguments(bundle: Bundle, source: String, key: String, postType: String, sourceType: String) {
            // The post list reads source_key as the name of another argument whose value filters
            // the list, so the caller must also put that argument in the bundle or the filter is
            // null; for example, key "category" makes the list read the "category" argument.
            bundle.putString("source", source)
            bundle.putString("source_key", key)
            bundle.putString("post_type", postType)
            bundle.putString("source_type", sourceType)
        }
    }
}
