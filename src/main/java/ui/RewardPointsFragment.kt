/*
 * Mirrors the view model's LiveData into three Compose states that the content reads: the points
 * text, a message and a refreshing flag. When points arrive, the message is cleared and refreshing
 * ends. An error asks the view model to show a message, and messageState delivers it.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.hamakerehaat.android.databinding.FragmentComposeBinding
import app.repository.RewardsRepository
import app.rewards.ui.RewardsViewModel
import app.viewmodel.BaseBindingFragment

/** The signed-in customer's reward points, loaded on opening and again on Refresh; a failed load shows its message. */
class RewardPointsFragment : BaseBindingFragment<RewardsViewModel, FragmentComposeBinding, RewardsRepository>(
    RewardsViewModel::class.java, FragmentComposeBinding::inflate, ::RewardsRepository,
) {
    /**
     * These are Compose states, so setting them from the observers redraws the content.
     */
    private val points = mutableStateOf("")
    private val message = mutableStateOf<String?>(null)
    private val refreshing = mutableStateOf(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.pointsText.observe(viewLifecycleOwner) {
            points.value = it
            message.value = null
            // This value reaches refreshing through the observer registered below, which removes
            // "Refreshing…".
            viewModel.refreshingState.value = false
        }
        viewModel.errorState.observe(viewLifecycleOwner) {
            viewModel.show("Your points could not be loaded")
            viewModel.refreshingState.value = false
        }
        // Each message is a Pair whose second item must be a String; any other value fails the
        // casts.
        viewModel.messageState.observe(viewLifecycleOwner) { message.value = (it as Pair<*, *>).second as String }
        viewModel.refreshingState.observe(viewLifecycleOwner) { refreshing.value = it }
        binding.composeView.setContent {
            Column(Modifier.padding(16.dp)) {
                Text("Your points")
                Text(points.value, fontSize = 32.sp)
                if (refreshing.value) Text("Refreshing…")
                message.value?.let { Text(it) }
                // startRefreshing comes first, so the flag is set before the new load begins.
                Button({
                    viewModel.startRefreshing()
                    viewModel.loadRewardPoints(requireContext())
                }) { Text("Refresh") }
            }
        }
        // The first load starts only after all observers are registered, so its result reaches
        // them.
        viewModel.loadRewardPoints(requireContext())
    }
}
