/*
 * Checks how ViewModelFactory pairs view models with repositories. A launched screen's view model
 * holds its own repository type, and a factory builds only the view models its repository fits.
 * Reset on the rewards view model clears its own fields and also the shared session token.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;

import app.hamakerehaat.android.network.models.rewards.RewardPointsDetails;
import app.repository.HomeRepository;
import app.repository.ProductListRepository;
import app.repository.RewardsRepository;
import app.rewards.ui.CustomSearchViewModel;
import app.rewards.ui.HomeViewModel;
import app.rewards.ui.ProductGridViewModel;
import app.rewards.ui.ProductListViewModel;
import app.rewards.ui.RewardsViewModel;
import app.ui.animation.AppConfig;

import org.junit.Test;

import support.StoreTest;
import ui.HomeFragment;
import ui.MainActivity;

public class ViewModelFactoryTest extends StoreTest {
    @Test
    public void aScreenGetsItsViewModelWithItsOwnRepository() {
        MainActivity activity = launch();
        // The home fragment is looked up in the activity's content container.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(home.getViewModel().getRepository() instanceof HomeRepository);
    }

    @Test
    public void aFactoryBuildsOnlyWhatItsRepositoryServes() {
        ViewModelFactory products = new ViewModelFactory(new ProductListRepository(), null);
        assertTrue(products.create(ProductListViewModel.class) instanceof ProductListViewModel);
        assertTrue(products.create(ProductGridViewModel.class) instanceof ProductGridViewModel);
        // A known view model class given a repository it cannot use throws ClassCastException,
        // while a class the factory does not know throws IllegalArgumentException.
        assertThrows(ClassCastException.class, () -> products.create(HomeViewModel.class));
        assertThrows(ClassCastException.class, () -> new ViewModelFactory(new HomeRepository(), null).create(CustomSearchViewModel.class));
        assertThrows(IllegalArgumentException.class, () -> products.create(Unknown.class));
    }

    @Test
    public void resetClearsTheRewardPointsAndTheSession() {
        RewardsViewModel rewards = new ViewModelFactory(new RewardsRepository(), null).create(RewardsViewModel.class);
        // Nonzero values are set first so that the reset has something to clear.
        rewards.details = new RewardPointsDetails(120, 12.0, 30);
        rewards.loaded = true;
        rewards.reset();
        assertFalse(rewards.loaded);
        assertEquals(new RewardPointsDetails(0, 0.0, 0), rewards.details);
        // The session token is static in AppConfig, so reset reaches beyond the view model itself.
        assertEquals("", AppConfig.sessionToken);
        assertEquals("0", rewards.pointsText.getValue());
    }

    /**
     * Used only as a view model type the factory does not build.
     */
    public static final class Unknown extends ViewModel {
    }
}
