/*
 * Deferred action that opens a CategoryPostsFragment from the home screen, passing the category
 * ids and title in its arguments bundle. For any type it builds a fresh fragment and bundle, adds
 * the source arguments through HomeFragment.putSourceArguments, and hands the fragment to the
 * host's navigateTo. Each run creates a new fragment instance.
 */
package ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenCategoryFragmentAction implements Function0 {
    /**
     * Selects the switch branch; case 0 and the default branch perform the same steps.
     */
    public final int type;
    public final String categories;
    public final String categoryTitle;
    public final HomeFragment host;

    public OpenCategoryFragmentAction(HomeFragment homeFragment, String categories, String categoryTitle, int type) {
        this.type = type;
        this.host = homeFragment;
        this.categories = categories;
        this.categoryTitle = categoryTitle;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Fragment categoryPostsFragment = new CategoryPostsFragment();
                Bundle bundle = new Bundle();
                // The fragment reads its arguments under the keys "categories" and
                // "category_title"; Bundle.putString accepts null, so null constructor values are
                // stored as null.
                bundle.putString("categories", this.categories);
                bundle.putString("category_title", this.categoryTitle);
                HomeFragment.putSourceArguments(bundle, "category", "categories", "posts", "taxonomy");
                categoryPostsFragment.setArguments(bundle);
                this.host.navigateTo(categoryPostsFragment);
                return Unit.INSTANCE;
            default:
                Fragment categoryPostsFragment2 = new CategoryPostsFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("categories", this.categories);
                bundle2.putString("category_title", this.categoryTitle);
                HomeFragment.putSourceArguments(bundle2, "category", "categories", "posts", "taxonomy");
                categoryPostsFragment2.setArguments(bundle2);
                this.host.navigateTo(categoryPostsFragment2);
                return Unit.INSTANCE;
        }
    }
}
