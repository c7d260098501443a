package ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.font.FontManager
import app.font.updateFonts
import com.appmysite.baselibrary.utils.CommonUtils
import kotlinx.coroutines.launch

/**
 * The app's one activity: a fragment container that opens on the home screen, under an app bar
 * whose options menu opens the other screens.
 */
class MainActivity : AppCompatActivity() {
    /** The screens of the options menu, by their titles. */
    private val screens = listOf<Pair<String, () -> Fragment>>(
        "Profile" to ::ProfileContent, "Pages" to ::PageListFragment, "Custom pages" to ::CustomPageListFragment,
        "Products" to ::ProductListComposeFragment, "Wish list" to ::WishListFragment, "Cart" to ::CartFragment,
        "Categories" to ::CategoryNavigator, "My orders" to ::MyOrdersFragment, "Reward points" to ::RewardPointsFragment,
        "Billing details" to ::BillingDetailsState, "Shipping details" to ::ShippingDetailsFragmentCompose,
        "Payment methods" to ::PaymentMethodFragment, "Shipping methods" to ::ShippingMethodFragment,
        "Checkout fields" to ::TextFieldController,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HomeFragment()).commit()
        }
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
            else BottomSheetCommonFragment.open(supportFragmentManager, "exit")
        }
        lifecycleScope.launch {
            updateFonts(FontManager.getInstance(this@MainActivity)) { CommonUtils.showLogs("[MainActivity] fonts are up to date") }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        screens.forEachIndexed { index, (title, _) -> menu.add(Menu.NONE, index + 1, index, title) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        navigateTo(screens[item.itemId - 1].second())
        return true
    }

    /** Shows [fragment] in place of the current screen; Back returns to it. */
    fun navigateTo(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
    }
}

/** Opens [screen] for the product [productId], which it reads from its argument "product_id". */
fun Fragment.openForProduct(screen: Fragment, productId: Int) =
    (requireActivity() as MainActivity).navigateTo(screen.apply { arguments = Bundle().apply { putInt("product_id", productId) } })
