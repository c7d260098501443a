/*
 * Lets the customer pick a star rating and write a text, then sends both through the view model
 * with the product id from the arguments. The content is set once in onViewCreated, and the view
 * model's message appears under the Submit button once it has a value.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hamakerehaat.android.databinding.FragmentComposeBinding
import app.repository.ReviewsRepository
import app.rewards.ui.ReviewsViewModel
import app.viewmodel.BaseBindingFragment

/** A new review of the product whose id is the argument "product_id": a rating of 1 to 5 and a text. */
class NewReviewFragmentNew : BaseBindingFragment<ReviewsViewModel, FragmentComposeBinding, ReviewsRepository>(
    ReviewsViewModel::class.java, FragmentComposeBinding::inflate, ::ReviewsRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent { BottomSheetComposeLambda(this, 4).invoke(currentComposer, 0) }
    }

    @Composable
    fun ReviewContent() {
        // rememberSaveable keeps the rating and the text when the activity is recreated, for
        // example on rotation; the rating starts at 5.
        var rating by rememberSaveable { mutableIntStateOf(5) }
        var text by rememberSaveable { mutableStateOf("") }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("Your rating")
            // Five tappable labels, "1★" to "5★"; the one equal to rating is marked selected, and
            // a tap makes its number the rating.
            Row {
                (1..5).forEach { stars ->
                    Text("$stars★", Modifier.selectable(stars == rating) { rating = stars }.padding(12.dp))
                }
            }
            OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text("Your review") })
            // requireArguments throws when the fragment was opened without arguments. Each tap
            // sends again, with the text exactly as typed.
            Button({ viewModel.send(requireArguments().getInt("product_id"), rating, text) }, Modifier.padding(vertical = 8.dp)) {
                Text("Submit")
            }
            viewModel.message.value?.let { Text(it) }
        }
    }
}
