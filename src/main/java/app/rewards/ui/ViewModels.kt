/*
 * Provides the view model for each screen; many only hold the repository they are built with. The
 * loading ones send each repository call through fetch, which runs it on the IO dispatcher and
 * turns a failure into null. They then publish the result in LiveData or Compose state for the
 * screen to observe. Several loads read AppConfig.sessionToken when they are called, so the token
 * must already be set, and deleteAccount clears it. Billing and address screens share
 * ADDRESS_FIELDS and fillAddress, so both fill their fields the same way.
 */
package app.rewards.ui

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.storePager
import app.hamakerehaat.android.network.models.asyncDashboard.Attribute
import app.hamakerehaat.android.network.models.asyncDashboard.Value
import app.repository.*
import app.ui.animation.AppConfig
import com.appmysite.baselibrary.utils.CommonUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Runs [call] on the IO dispatcher; a call that fails gives null and is logged, a cancelled one is cancelled. */
suspend fun <T> fetch(call: () -> T): T? = try {
    withContext(Dispatchers.IO) { call() }
} catch (e: CancellationException) {
    // CancellationException is itself an Exception, so without this branch a cancelled scope would
    // be logged and return null instead of stopping.
    throw e
} catch (e: Exception) {
    CommonUtils.showLogs("[store] call failed: $e")
    // A call whose own result is null also comes back as null, so callers treat it the same as a
    // failure.
    null
}

/** Puts the result of [call], or null when it fails, into [state]. */
fun <T> ViewModel.loadInto(state: MutableState<T?>, call: () -> T) = viewModelScope.launch { state.value = fetch(call) }

class SplashViewModel(val repository: SplashRepository, application: Application) : AndroidViewModel(application)
class LoginViewModel(val repository: LoginRepository, application: Application) : AndroidViewModel(application)
class DefaultErrorViewModel(val repository: DefaultErrorRepository, application: Application) : AndroidViewModel(application)
class MyAppsViewModel(val repository: MyAppsRepository) : ViewModel()
class MenuViewModel(val repository: MenuRepository) : ViewModel()
class ForgotPasswordViewModel(val repository: ForgotPasswordRepository) : ViewModel()
class SettingsViewModel : ViewModel()
class DetailsViewModel(val repository: DetailsRepository) : ViewModel()
class WebviewViewModel(val repository: WebviewRepository) : ViewModel()
class CustomSearchViewModel : ViewModel()
class ProductCategoryViewModel(val repository: ProductCategoryRepository) : ViewModel()
class ApplyCouponViewModel(val repository: ApplyCouponRepository) : ViewModel()
class FieldEditorViewModel(val repository: FieldEditorRepository) : ViewModel()
class ProductGridViewModel(val repository: ProductListRepository) : ViewModel()
class CartViewModel(val repository: CartRepository) : ViewModel()

class HomeViewModel(val repository: HomeRepository) : ViewModel() {
    @JvmField val values = MutableLiveData<List<Value>>()

    /**
     * A failed load posts an empty list, so observers cannot tell it apart from a dashboard with
     * no entries.
     */
    fun load() = viewModelScope.launch { values.value = fetch { repository.dashboard() } ?: emptyList() }
}

class PageListViewModel(val repository: PageListRepository) : ViewModel() {
    /**
     * The pager is built once, when the view model is created, and the view model keeps it for its
     * whole lifetime.
     */
    @JvmField val pagingFlow = storePager(repository::pages)
}

class CustomPageViewModel(val repository: CustomPageRepository) : ViewModel() {
    @JvmField val pages = storePager(repository::pages)
}

class PostListViewModel(val repository: PostListRepository) : ViewModel() {
    /**
     * Each call builds a new pager bound to these filter arguments; nothing is cached between
     * calls.
     */
    fun posts(postType: String, filterKey: String?, filterValue: String?) =
        storePager { page, perPage -> repository.posts(postType, filterKey, filterValue, page, perPage) }
}

class ProfileViewModel(val repository: ProfileRepository) : ViewModel() {
    @JvmField val customer = mutableStateOf<JSONObject?>(null)

    fun load() = loadInto(customer) { repository.customer(AppConfig.sessionToken) }

    /** Deletes the signed-in customer on the store, then signs out, then runs [done]. */
    fun deleteAccount(done: Runnable) = viewModelScope.launch {
        // The token is cleared only when the delete call returns a non-null result; on failure the
        // customer stays signed in, but done still runs in both cases.
        if (fetch { repository.deleteCustomer(AppConfig.sessionToken) } != null) AppConfig.sessionToken = ""
        done.run()
    }
}

/**
 * Unlike fetch, this does not catch anything, so any exception from the repository reaches the
 * caller.
 */
class ProductListViewModel(val repository: ProductListRepository) : ViewModel() {
    /** The products; a store that does not answer in time throws SocketTimeoutException. */
    suspend fun products() = withContext(Dispatchers.IO) { repository.products() }
}

/**
 * An empty ids string returns without a request; any other value goes to the repository as given,
 * and its exceptions reach the caller.
 */
class BookmarkViewModel(val repository: BookmarkRepository) : ViewModel() {
    /** The products with the comma-separated [ids], none for none. */
    suspend fun products(ids: String) = if (ids.isEmpty()) emptyList() else withContext(Dispatchers.IO) { repository.products(ids) }
}

class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel() {
    @JvmField val product = MutableLiveData<JSONObject>()
    @JvmField val flagState = MutableLiveData(false)
    /** The value chosen for each attribute. */
    @JvmField val chosen = mutableStateMapOf<Attribute, Value>()

    /**
     * On failure product keeps its previous value instead of being cleared, so an earlier product
     * stays shown.
     */
    fun load(id: Int) = viewModelScope.launch { fetch { repository.product(id) }?.let { product.value = it } }
}

/** The ten address fields of a customer, each shown from its own state. */
val ADDRESS_FIELDS = listOf("first_name", "last_name", "company", "address_1", "address_2", "city", "postcode", "country", "state", "phone")

/** Puts each field of [address] into its state; a field that is missing or null shows empty. */
fun fillAddress(fields: Map<String, MutableState<String>>, address: JSONObject?) =
    fields.forEach { (key, state) -> state.value = if (address == null || address.isNull(key)) "" else address.getString(key) }

class BillingViewModel(val repository: BillingRepository) : ViewModel() {
    /**
     * Each key gets its own state, and the map keeps the order of ADDRESS_FIELDS.
     */
    @JvmField val fields = ADDRESS_FIELDS.associateWith { mutableStateOf("") }

    /**
     * A failed load passes null, and fillAddress then empties every field, including any text
     * typed before the load finished.
     */
    fun load() = viewModelScope.launch { fillAddress(fields, fetch { repository.billing(AppConfig.sessionToken) }) }
}

class AddressViewModel(val repository: AddressRepository) : ViewModel() {
    @JvmField val fields = ADDRESS_FIELDS.associateWith { mutableStateOf("") }

    fun load() = viewModelScope.launch { fillAddress(fields, fetch { repository.shipping(AppConfig.sessionToken) }) }
}

class PaymentsViewModel(val repository: PaymentsRepository) : ViewModel() {
    /**
     * Null means either not loaded yet or the load failed. Loading leaves selected untouched.
     */
    @JvmField val methods = mutableStateOf<List<String>?>(null)
    @JvmField val selected = mutableStateOf<String?>(null)

    fun load() = loadInto(methods) { repository.methods() }
}

class ShippingViewModel(val repository: ShippingRepository) : ViewModel() {
    @JvmField val methods = mutableStateOf<List<String>?>(null)
    @JvmField val selected = mutableStateOf<String?>(null)

    fun load() = loadInto(methods) { repository.methods() }
}

/**
 * values is a plain map, not Compose state, so changing it does not trigger recomposition.
 */
class AdditionalFieldViewModel(val repository: AdditionalFieldRepository) : ViewModel() {
    @JvmField val fields = MutableLiveData<List<JSONObject>>()
    /** The picked value of each field, by its label. */
    @JvmField val values = mutableMapOf<String, String>()

    fun load() = viewModelScope.launch { fields.value = fetch { repository.fields() } ?: emptyList() }
}

class MyOrdersViewModel(val repository: MyOrdersRepository) : ViewModel() {
    @JvmField val orders = mutableStateOf<List<JSONObject>?>(null)

    fun load(done: () -> Unit) = viewModelScope.launch {
        // On failure orders becomes null; done runs after the assignment either way.
        orders.value = fetch { repository.orders(AppConfig.sessionToken) }
        done()
    }
}

class ReviewsViewModel(val repository: ReviewsRepository) : ViewModel() {
    @JvmField val message = mutableStateOf<String?>(null)

    /** Sends the review; an empty text is refused and nothing is sent. */
    fun send(productId: Int, rating: Int, review: String) {
        // isBlank also refuses whitespace: "  " is refused, while " Good " is sent as "Good".
        if (review.isBlank()) {
            message.value = "Please write your review first"
            return
        }
        viewModelScope.launch {
            val sent = fetch { repository.send(productId, rating, review.trim()) }
            message.value = if (sent != null) "Thank you, your review was sent" else "Your review could not be sent"
        }
    }
}

class CategoryViewModel(val repository: CategoryRepository) : ViewModel() {
    @JvmField val categories = mutableStateOf<List<JSONObject>?>(null)
    /** The level shown: its depth, categories, title and the id of the category it belongs to. */
    @JvmField val level = mutableStateOf<CategoryLevel?>(null)

    fun load(done: () -> Unit) = viewModelScope.launch {
        // As with orders, null after done means the load failed, and done runs in both cases.
        categories.value = fetch { repository.categories() }
        done()
    }
}

/**
 * JSONObject does not override equals, so two levels compare equal only when they hold the same
 * item instances. mutableStateOf's default policy then skips a write of an equal level.
 */
data class CategoryLevel(val depth: Int, val items: List<JSONObject>, val title: String, val parentId: String)
