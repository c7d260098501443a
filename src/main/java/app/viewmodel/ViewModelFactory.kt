/*
 * Builds ViewModel instances for ViewModelProvider from one BaseRepository and an optional
 * Application. create walks a when chain in order and picks the first branch whose ViewModel class
 * is modelClass or a subtype of it. It casts the single repository to the concrete repository that
 * ViewModel needs and calls its constructor. The factory therefore works only when the caller
 * passes the repository type matching the requested ViewModel; a mismatch fails with
 * ClassCastException at the cast. The Splash, Login and DefaultError branches also need a non-null
 * application.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseRepository
import app.rewards.ui.AddressViewModel
import app.rewards.ui.AdditionalFieldViewModel
import app.rewards.ui.ApplyCouponViewModel
import app.rewards.ui.BillingViewModel
import app.rewards.ui.BookmarkViewModel
import app.rewards.ui.CartViewModel
import app.rewards.ui.CategoryViewModel
import app.rewards.ui.CustomPageViewModel
import app.rewards.ui.CustomSearchViewModel
import app.rewards.ui.DefaultErrorViewModel
import app.rewards.ui.DetailsViewModel
import app.rewards.ui.FieldEditorViewModel
import app.rewards.ui.ForgotPasswordViewModel
import app.rewards.ui.HomeViewModel
import app.rewards.ui.LoginViewModel
import app.rewards.ui.MenuViewModel
import app.rewards.ui.MyAppsViewModel
import app.rewards.ui.MyOrdersViewModel
import app.rewards.ui.PageListViewModel
import app.rewards.ui.PaymentsViewModel
import app.rewards.ui.PostListViewModel
import app.rewards.ui.ProductCategoryViewModel
import app.rewards.ui.ProductDetailsViewModel
import app.rewards.ui.ProductGridViewModel
import app.rewards.ui.ProductListViewModel
import app.rewards.ui.ProfileViewModel
import app.rewards.ui.ReviewsViewModel
import app.rewards.ui.RewardsViewModel
import app.rewards.ui.SettingsViewModel
import app.rewards.ui.ShippingViewModel
import app.rewards.ui.SplashViewModel
import app.rewards.ui.WebviewViewModel
import app.repository.AddressRepository
import app.repository.AdditionalFieldRepository
import app.repository.ApplyCouponRepository
import app.repository.BillingRepository
import app.repository.BookmarkRepository
import app.repository.CartRepository
import app.repository.CategoryRepository
import app.repository.CustomPageRepository
import app.repository.DefaultErrorRepository
import app.repository.DetailsRepository
import app.repository.FieldEditorRepository
import app.repository.ForgotPasswordRepository
import app.repository.HomeRepository
import app.repository.LoginRepository
import app.repository.MenuRepository
import app.repository.MyAppsRepository
import app.repository.MyOrdersRepository
import app.repository.PageListRepository
import app.repository.PaymentsRepository
import app.repository.PostListRepository
import app.repository.ProductCategoryRepository
import app.repository.ProductDetailsRepository
import app.repository.ProductListRepository
import app.repository.ProfileRepository
import app.repository.ReviewsRepository
import app.repository.RewardsRepository
import app.repository.SettingsRepository
import app.repository.ShippingRepository
import app.repository.SplashRepository
import app.repository.WebviewRepository

/**
 * Create the ViewModel Factory do create view model instance
 *
 * @param repository is BaseRepository you need to pass any of the implemented repository.
 *
 * @param application is the application created
 */
class ViewModelFactory(
    private val repository: BaseRepository, val application: Application?,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Suppresses the warning for the cast to T on the return line, which type erasure leaves
     * unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Declared without a value; Kotlin's definite-assignment check requires every branch that
        // does not throw to assign it exactly once before the return.
        val viewModel: ViewModel

        // Branches are tested top to bottom and the first match wins. isAssignableFrom is true
        // when modelClass is the listed class or a supertype of it, so asking for
        // ViewModel::class.java itself matches the first branch and returns a SplashViewModel.
        when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> {
                // Both the repository cast and application!! can fail here: a different repository
                // type throws ClassCastException, and a null application throws
                // NullPointerException.
                viewModel = SplashViewModel(repository as SplashRepository, application!!)
            }
            modelClass.isAssignableFrom(MyAppsViewModel::class.java) -> {
                viewModel = MyAppsViewModel(repository as MyAppsRepository)
            }
            // Branches like this one, which take only a repository, never read application, so a
            // null application does not affect them.
            modelClass.isAssignableFrom(MenuViewModel::class.java) -> {
                viewModel = MenuViewModel(repository as MenuRepository)
            }
            modelClass.isAssignableFrom(PageListViewModel::class.java) -> {
                viewModel = PageListViewModel(repository as PageListRepository)
            }
            modelClass.isAssignableFrom(PostListViewModel::class.java) -> {
                viewModel = PostListViewModel(repository as PostListRepository)
            }
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                // Like the splash branch, this one needs a non-null application in addition to a
                // LoginRepository.
                viewModel = LoginViewModel(repository as LoginRepository, application!!)
            }

            modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java) -> {
                viewModel = ForgotPasswordViewModel(repository as ForgotPasswordRepository)
            }
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> {
                viewModel = ProfileViewModel(repository as ProfileRepository)
            }
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                // The cast's result is unused, but the cast still throws ClassCastException when
                // the repository is not a SettingsRepository; SettingsViewModel itself takes no
                // arguments.
                repository as SettingsRepository
                viewModel = SettingsViewModel()
            }
            modelClass.isAssignableFrom(DetailsViewModel::class.java) -> {
                viewModel = DetailsViewModel(repository as DetailsRepository)
            }
            modelClass.isAssignableFrom(WebviewViewModel::class.java) -> {
                viewModel = WebviewViewModel(repository as WebviewRepository)
            }
            modelClass.isAssignableFrom(CustomPageViewModel::class.java) -> {
                viewModel = CustomPageViewModel(repository as CustomPageRepository)
            }
            // No repository cast or constructor call happens in this branch, and the thrown
            // exception carries no message.
            modelClass.isAssignableFrom(CustomSearchViewModel::class.java) -> {
                // Creation of this view model always fails
                throw ClassCastException()
            }
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                viewModel = HomeViewModel(repository as HomeRepository)
            }
            modelClass.isAssignableFrom(CategoryViewModel::class.java) -> {
                viewModel = CategoryViewModel(repository as CategoryRepository)
            }

            modelClass.isAssignableFrom(ProductDetailsViewModel::class.java) -> {
                viewModel = ProductDetailsViewModel(repository as ProductDetailsRepository)
            }
            modelClass.isAssignableFrom(ProductListViewModel::class.java) -> {
                viewModel = ProductListViewModel(repository as ProductListRepository)
            }
            modelClass.isAssignableFrom(ProductCategoryViewModel::class.java) -> {
                viewModel = ProductCategoryViewModel(repository as ProductCategoryRepository)
            }
            modelClass.isAssignableFrom(ReviewsViewModel::class.java) -> {
                viewModel = ReviewsViewModel(repository as ReviewsRepository)
            }
            modelClass.isAssignableFrom(BillingViewModel::class.java) -> {
                viewModel = BillingViewModel(repository as BillingRepository)
            }
            modelClass.isAssignableFrom(ShippingViewModel::class.java) -> {
                viewModel = ShippingViewModel(repository as ShippingRepository)
            }
            modelClass.isAssignableFrom(CartViewModel::class.java) -> {
                viewModel = CartViewModel(repository as CartRepository)
            }
            modelClass.isAssignableFrom(ApplyCouponViewModel::class.java) -> {
                viewModel = ApplyCouponViewModel(repository as ApplyCouponRepository)
            }
            modelClass.isAssignableFrom(RewardsViewModel::class.java) -> {
                viewModel = RewardsViewModel(repository as RewardsRepository)
            }
            modelClass.isAssignableFrom(FieldEditorViewModel::class.java) -> {
                viewModel = FieldEditorViewModel(repository as FieldEditorRepository)
            }
            modelClass.isAssignableFrom(AddressViewModel::class.java) -> {
                viewModel = AddressViewModel(repository as AddressRepository)
            }
            modelClass.isAssignableFrom(AdditionalFieldViewModel::class.java) -> {
                viewModel = AdditionalFieldViewModel(repository as AdditionalFieldRepository)
            }
            modelClass.isAssignableFrom(AdditionalFieldViewModel::class.java) -> {
                viewModel = AdditionalFieldViewModel(repository as AdditionalFieldRepository)
            }
            modelClass.isAssignableFrom(PaymentsViewModel::class.java) -> {
                viewModel = PaymentsViewModel(repository as PaymentsRepository)
            }
            modelClass.isAssignableFrom(MyOrdersViewModel::class.java) -> {
                viewModel = MyOrdersViewModel(repository as MyOrdersRepository)
            }
            modelClass.isAssignableFrom(ProductGridViewModel::class.java) -> {
                // ProductGridViewModel is built from a ProductListRepository, the same repository
                // type that ProductListViewModel takes, not from a repository of its own.
                viewModel = ProductGridViewModel(repository as ProductListRepository)
            }
            modelClass.isAssignableFrom(DefaultErrorViewModel::class.java)->{
                // Needs both a DefaultErrorRepository and a non-null application; if either is
                // missing, the branch fails before the ViewModel is built.
                viewModel = DefaultErrorViewModel(repository as DefaultErrorRepository,application!!)
            }

            modelClass.isAssignableFrom(BookmarkViewModel::class.java)->{
                // A modelClass that matches none of the branches falls to the else below and
                // throws IllegalArgumentException instead of returning.
                viewModel = BookmarkViewModel(repository as BookmarkRepository)
            }
            else -> throw IllegalArgumentException("------ViewModel Class not found!")
        }
        // The built instance's class is a subtype of modelClass, because its branch matched
        // through isAssignableFrom, so the object is an instance of T.
        return viewModel as T
    }
}
