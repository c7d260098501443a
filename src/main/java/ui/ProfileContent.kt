/*
 * Loads the customer when the view is created and again each time a child fragment is destroyed.
 * It shows the customer's name and e-mail above four rows, and each row opens
 * BottomSheetCommonFragment with its own screen key.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.hamakerehaat.android.databinding.FragmentComposeBinding
import app.repository.ProfileRepository
import app.rewards.ui.ProfileViewModel
import app.viewmodel.BaseBindingFragment

/** The signed-in customer's name and e-mail, and the rows that open the bottom sheet's dialogs. */
class ProfileContent : BaseBindingFragment<ProfileViewModel, FragmentComposeBinding, ProfileRepository>(
    ProfileViewModel::class.java, FragmentComposeBinding::inflate, ::ProfileRepository,
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A closed bottom sheet may have signed the customer out: the profile loads again.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered without recursion, so only direct children of childFragmentManager count.
            // The destruction of any of them, whatever it is, reloads the profile.
            override fun onFragmentDestroyed(manager: FragmentManager, sheet: Fragment) {
                viewModel.load()
            }
        }, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent { ProfileComposeLambda(this, 0).invoke(currentComposer, 0) }
        viewModel.load()
    }

    @Composable
    fun Content() {
        val customer = viewModel.customer.value
        Column(Modifier.fillMaxWidth()) {
            // Until the customer has loaded, or while it stays null, only the rows are drawn.
            if (customer != null) {
                // optString gives empty text for a missing field, so a customer with only a first
                // name shows it followed by a space.
                Text(customer.optString("first_name") + " " + customer.optString("last_name"), Modifier.padding(16.dp), fontSize = 22.sp)
                Text(customer.optString("email"), Modifier.padding(horizontal = 16.dp))
            }
            listOf("Language" to "language", "Notifications" to "settings", "Log out" to "logout", "Delete account" to "delete")
                .forEach { (label, screen) ->
                    HorizontalDivider()
                    // The sheet is opened in childFragmentManager, not the activity's manager, so
                    // the callback registered in onCreate sees it destroyed.
                    Text(label, Modifier.fillMaxWidth().clickable { BottomSheetCommonFragment.open(childFragmentManager, screen) }.padding(16.dp))
                }
        }
    }
}
