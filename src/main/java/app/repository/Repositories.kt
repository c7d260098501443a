/*
 * Gives each screen its own BaseRepository subclass; many add nothing, while the others wrap one
 * or two store calls and turn the JSON into titles, lines, values or point totals. Two private
 * extensions share the page-title and product-line queries between classes. All calls block and
 * keep BaseRepository's timeout and HTTP error handling.
 */
package app.repository

import app.base.BaseRepository
import app.hamakerehaat.android.network.models.asyncDashboard.Value
import app.hamakerehaat.android.network.models.rewards.RewardPointsDetails
import org.json.JSONObject

/**
 * These subclasses inherit every BaseRepository call unchanged and add no members.
 */
class SplashRepository : BaseRepository()
class MyAppsRepository : BaseRepository()
class MenuRepository : BaseRepository()
class LoginRepository : BaseRepository()
class ForgotPasswordRepository : BaseRepository()
class SettingsRepository : BaseRepository()
class DetailsRepository : BaseRepository()
class WebviewRepository : BaseRepository()
class ProductCategoryRepository : BaseRepository()
class ApplyCouponRepository : BaseRepository()
class FieldEditorRepository : BaseRepository()
class DefaultErrorRepository : BaseRepository()
class CartRepository : BaseRepository()

class HomeRepository : BaseRepository() {
    /**
     * Each dashboard item goes through the Value JSON constructor, which needs id and name; at
     * most 100 items come back, since no page size is given.
     */
    fun dashboard() = getList("app/v1/dashboard").map(::Value)

    /** The image of the media item [id]. */
    fun image(id: String) = bitmap(getItem("wp/v2/media/$id").getString("source_url"))
}

/** One page of the store's pages' titles. */
private fun BaseRepository.pageTitles(page: Int, perPage: Int) = titles("wp/v2/pages", mapOf("page" to page, "per_page" to perPage))

/** The store's products, each as its id and a line of its name and price. */
private fun BaseRepository.productLines(query: Map<String, Any?>) =
    getList("wc/v3/products", query).map { it.getInt("id") to it.getString("name") + " - " + it.getString("price") }

class PageListRepository : BaseRepository() {
    fun pages(page: Int, perPage: Int) = pageTitles(page, perPage)
}

class CustomPageRepository : BaseRepository() {
    fun pages(page: Int, perPage: Int) = pageTitles(page, perPage)
}

/**
 * For posts("post", "categories", "7", 2, 4) the URL ends
 * wp/v2/post?per_page=4&page=2&categories=7: per_page keeps getList's leading slot but takes the
 * caller's value. A null filterKey adds nothing, and a null filterValue is dropped when the URL is
 * built.
 */
class PostListRepository : BaseRepository() {
    /** Posts of [postType], only those whose [filterKey] holds [filterValue] when a filter is given. */
    fun posts(postType: String, filterKey: String?, filterValue: String?, page: Int, perPage: Int) =
        titles("wp/v2/$postType", mapOf<String, Any?>("page" to page, "per_page" to perPage) + listOfNotNull(filterKey?.let { it to filterValue }))
}

class ProfileRepository : BaseRepository() {
    /**
     * Makes two requests: a token lookup, whose first() throws NoSuchElementException when no
     * customer matches, then a DELETE on that id; force=true is written into the path, since
     * delete passes no query.
     */
    fun deleteCustomer(token: String) = delete("wc/v3/customers/" + customer(token).getInt("id") + "?force=true")
}

/**
 * getJSONObject throws JSONException when the customer has no billing object.
 */
class BillingRepository : BaseRepository() {
    fun billing(token: String): JSONObject = customer(token).getJSONObject("billing")
}

class AddressRepository : BaseRepository() {
    fun shipping(token: String): JSONObject = customer(token).getJSONObject("shipping")
}

class ProductListRepository : BaseRepository() {
    fun products() = productLines(emptyMap())
}

class BookmarkRepository : BaseRepository() {
    /**
     * The ids string is URL-encoded as given, so commas become %2C.
     */
    fun products(ids: String) = productLines(mapOf("include" to ids))
}

class ProductDetailsRepository : BaseRepository() {
    fun product(id: Int) = getItem("wc/v3/products/$id")
}

class CategoryRepository : BaseRepository() {
    fun categories() = getList("wc/v3/products/categories")
}

class ReviewsRepository : BaseRepository() {
    fun send(productId: Int, rating: Int, review: String) =
        post("wc/v3/products/reviews", JSONObject().put("product_id", productId).put("rating", rating).put("review", review))
}

class MyOrdersRepository : BaseRepository() {
    fun orders(token: String) = getList("wc/v3/orders", mapOf("customer" to token))
}

class PaymentsRepository : BaseRepository() {
    fun methods() = titles("wc/v3/payment_gateways", mapOf("enabled" to true))
}

class ShippingRepository : BaseRepository() {
    fun methods() = titles("wc/v3/shipping_methods", emptyMap())
}

class AdditionalFieldRepository : BaseRepository() {
    fun fields() = getList("app/v1/checkout_fields")
}

class RewardsRepository : BaseRepository() {
    /** The points of the customer with [token]; none for a token the store does not know. */
    fun points(token: String) = getList("app/v1/rewards", mapOf("token" to token)).firstOrNull()
        ?.let { RewardPointsDetails(it.getInt("points"), it.getDouble("value"), it.getInt("redeemed")) } ?: RewardPointsDetails()
}
