/*
 * Builds the shipping details screen from labelled rows, each pairing a label with a text slot
 * that holds one address field's state from the view model. The fragment passes itself to every
 * slot so the Java slot classes can read its color fields, then sets the Compose content and asks
 * the view model to load.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.graphics.Color
import app.hamakerehaat.android.databinding.FragmentComposeBinding
import app.repository.AddressRepository
import app.rewards.ui.AddressViewModel
import app.viewmodel.BaseBindingFragment

/** The shipping details screen: the signed-in customer's shipping address, one row per field. */
class ShippingDetailsFragmentCompose : BaseBindingFragment<AddressViewModel, FragmentComposeBinding, AddressRepository>(
    AddressViewModel::class.java, FragmentComposeBinding::inflate, ::AddressRepository,
) {
    /**
     * Packed color kept as a Long so the Java slots can read it; it is a plain var and not state,
     * so a new value appears only when those slots next recompose.
     */
    @JvmField var textColor = Color(0xFF212121).value.toLong()
    @JvmField var contentColor = Color(0xFF1565C0).value.toLong()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val field = { key: String -> viewModel.fields.getValue(key) }
        val rows = listOf(
            DetailRow("First name", ShippingDetailsFirstNameTextLambda(this, field("first_name"))),
            DetailRow("Last name", ShippingDetailsLastNameTextLambda(this, field("last_name"))),
            DetailRow("Company", ShippingDetailsCompanyTextLambda(this, field("company"))),
            DetailRow("Address", ShippingDetailsAddressTextLambda(this, field("address_1"))),
            DetailRow("Address line 2", ShippingDetailsAddressLine2TextLambda(this, field("address_2"))),
            DetailRow("City", ShippingDetailsCityTextLambda(this, field("city"))),
            DetailRow("Postcode", ShippingDetailsPostcodeTextLambda(this, field("postcode"))),
            DetailRow("Country", ShippingDetailsCountryTextLambda(this, field("country")), KeyboardArrowDownIcon(this)),
            DetailRow("State", ShippingDetailsStateTextLambda(this, field("state")), KeyboardArrowDownIcon(this)),
            DetailRow("Phone", ShippingDetailsPhoneTextLambda(this, field("phone"))),
        )
        // Content is set before load is called; each slot reads its state while composing, so
        // values that load writes afterwards recompose the matching text.
        binding.composeView.setContent { DetailRows(rows) }
        viewModel.load()
    }
}
