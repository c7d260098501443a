/*
 * Runnable that performs one view action on ProductDetailsContent, chosen by the action code. Code
 * 1 sets the view model's flagState to true, and code 2 centers the reviews section in the nested
 * scroll view. Code 0 and any other code smoothly move the view pager to page 0.
 */
package ui;

public final class ProductDetailsScrollAction implements Runnable {
    public final ProductDetailsContent content;
    public final int action;

    public ProductDetailsScrollAction(ProductDetailsContent productDetailsContent, int action) {
        this.action = action;
        this.content = productDetailsContent;
    }

    @Override
    public final void run() {
        int scrollY = 0;
        switch (this.action) {
            case 0:
                this.content.getBinding().viewPager.setCurrentItem(0, true);
                return;
            case 1:
                this.content.getViewModel().flagState.setValue(true);
                return;
            case 2:
                // Scroll so the reviews section is centered in the scroll view
                int top = this.content.getBinding().llReviews.getTop();
                int height = this.content.getBinding().llReviews.getHeight();
                // Example: top 1200, height 400 and a scroll view 800 tall give 1200 - 400 + 200 =
                // 1000; a section near the top can give a negative target, which leaves scrollY at
                // 0.
                int target = (top - (this.content.getBinding().nestedScrollView.getHeight() / 2)) + (height / 2);
                if (target >= 0) {
                    scrollY = target;
                }
                this.content.getBinding().nestedScrollView.smoothScrollTo(0, scrollY);
                return;
            default:
                this.content.getBinding().viewPager.setCurrentItem(0, true);
                return;
        }
    }
}
