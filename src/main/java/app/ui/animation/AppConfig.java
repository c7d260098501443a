package app.ui.animation;

/**
 * The app's settings. The store address has no value written here: a run points it at its store.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /** Token of the signed-in customer, empty when signed out. */
    public static String sessionToken = "";
    public static boolean isWishlistEnabled = true;
    public static boolean hideProfileIcon = false;
    /** How post lists are laid out: "grid" for two to a row, anything else for a list. */
    public static String postListViewType = "list";
    /** Base address of the store, such as http://host:port, without the /wp-json part. */
    public static String storeUrl = "";
    public static int timeoutMillis = 10_000;

    private AppConfig() {
    }
}
