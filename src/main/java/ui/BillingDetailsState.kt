/*
 * Builds the billing details screen as ten labelled rows, each pairing a label with a text lambda
 * bound to one entry of the view model's fields map. DetailRows composes the rows once, and each
 * row then follows its own state. The content is set before loading starts.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.graphics.Color
import app.hamakerehaat.android.databinding.FragmentComposeBinding
import app.repository.BillingRepository
import app.rewards.ui.BillingViewModel
import app.viewmodel.BaseBindingFragment

/** The billing details screen: the signed-in customer's billing address, one row per field. */
class BillingDetailsState : BaseBindingFragment<BillingViewModel, FragmentComposeBinding, BillingRepository>(
    BillingViewModel::class.java, FragmentComposeBinding::inflate, ::BillingRepository,
) {
    /**
     * Packed colour bits of the ARGB value, held as a Long so the Java text lambdas can pass it
     * straight to the text call; the phone and postcode rows draw in it.
     */
    @JvmField var textColor = Color(0xFF212121).value.toLong()
    /**
     * Packed the same way; the state row draws in this colour instead.
     */
    @JvmField var contentColor = Color(0xFF1565C0).value.toLong()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Map.getValue throws when a key is missing, so every key used below must already be in
        // fields when the view is created.
        val field = { key: String -> viewModel.fields.getValue(key) }
        val rows = listOf(
            DetailRow("First name", BillingDetailsFirstNameTextLambda(this, field("first_name"))),
            DetailRow("Last name", BillingDetailsLastNameTextLambda(this, field("last_name"))),
            DetailRow("Company", BillingDetailsCompanyTextLambda(this, field("company"))),
            DetailRow("Address", BillingDetailsAddressTextLambda(this, field("address_1"))),
            DetailRow("Country", BillingDetailsCountryTextLambda(this, field("country"))),
            DetailRow("State", BillingDetailsStateTextLambda(this, field("state"))),
            DetailRow("City", BillingDetailsCityTextLambda(this, field("city"))),
            DetailRow("Address line 2", BillingDetailsAddressLine2TextLambda(this, field("address_2"))),
            DetailRow("Postcode", BillingDetailsPostcodeTextLambda(this, field("postcode"))),
            DetailRow("Phone", BillingDetailsPhoneTextLambda(this, field("phone"))),
        )
        binding.composeView.setContent { DetailRows(rows) }
        viewModel.load()
    }
}
