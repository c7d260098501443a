/*
 * Deferred call that forwards its stored arguments to CategoryNavigator.navigate, one level past
 * the stored index.
 */
package ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategoryNavigationAction implements Function0 {
    public final int index;
    public final CategoryNavigator navigator;
    public final ArrayList items;
    public final String label;
    public final String extra;

    public CategoryNavigationAction(CategoryNavigator categoryNavigator, int index, ArrayList items, String label, String extra) {
        this.navigator = categoryNavigator;
        this.index = index;
        this.items = items;
        this.label = label;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // The index is advanced by one before the call, so an action built with index 2 navigates
        // with 3; items, label and extra pass through as given.
        this.navigator.navigate(this.index + 1, this.items, this.label, this.extra);
        return Unit.INSTANCE;
    }
}
