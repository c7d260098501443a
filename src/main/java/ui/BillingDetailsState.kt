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
    @JvmField var textColor = Color(0xFF212121).value.toLong()
    @JvmField var contentColor = Color(0xFF1565C0).value.toLong()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val field = { key: String -> viewModel.fields.getValue(key) }
        val rows = listOf(
            DetailRow("First name", BillingDetailsTextLambda197(this, field("first_name"))),
            DetailRow("Last name", BillingDetailsTextLambda245(this, field("last_name"))),
            DetailRow("Company", BillingDetailsTextLambda293(this, field("company"))),
            DetailRow("Address", BillingDetailsTextLambda355(this, field("address_1"))),
            DetailRow("Country", BillingDetailsTextLambda612(this, field("country"))),
            DetailRow("State", BillingDetailsTextLambda660(this, field("state"))),
            DetailRow("City", BillingDetailsTextLambda708(this, field("city"))),
            DetailRow("Address line 2", BillingDetailsTextLambda760(this, field("address_2"))),
            DetailRow("Postcode", BillingDetailsTextLambda797(this, field("postcode"))),
            DetailRow("Phone", BillingDetailsTextLambda892(this, field("phone"))),
        )
        binding.composeView.setContent { DetailRows(rows) }
        viewModel.load()
    }
}
