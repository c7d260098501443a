/*
 * Rebuilds the right-hand buttons of the cart fragment's title bar each time it is invoked, and
 * ignores the argument it receives.
 */
package ui;

import app.ui.animation.AppConfig;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartTitleBarUpdater implements Function1 {
    public final CartFragment fragment;
    public final boolean hideProfileIcon;

    public CartTitleBarUpdater(CartFragment cartFragment, boolean hideProfileIcon) {
        this.fragment = cartFragment;
        this.hideProfileIcon = hideProfileIcon;
    }

    @Override
    public final Object invoke(Object value) {
        // Buttons are added in a fixed order, WISH then PROFILE_ICON; with the wishlist off and
        // the profile icon hidden, the list is empty and is still passed to setRightButton.
        ArrayList<AMSTitleBar.RightButtonType> buttons = new ArrayList<>();
        if (AppConfig.isWishlistEnabled) {
            buttons.add(AMSTitleBar.RightButtonType.WISH);
        }
        if (!this.hideProfileIcon) {
            buttons.add(AMSTitleBar.RightButtonType.PROFILE_ICON);
        }
        this.fragment.getBinding().amsTitleBar.setRightButton(buttons);
        return Unit.INSTANCE;
    }
}
