/*
 * Checks the repositories against the test store. Pages and posts come back as titles, bookmarks
 * as pairs of id and "name - price", and failures surface as exceptions.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.repository.BookmarkRepository;
import app.repository.PageListRepository;
import app.repository.PostListRepository;
import app.repository.ProductDetailsRepository;
import app.repository.ProductListRepository;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;

import support.StoreTest;

public class BaseRepositoryTest extends StoreTest {
    @Test
    public void listsArePagedAndFilteredAsAsked() throws Exception {
        assertEquals(List.of("Privacy policy", "Terms", "Careers"), new PageListRepository().pages(2, 4));
        assertEquals(List.of("How we pick our tea", "Summer sale"), new PostListRepository().posts("posts", "categories", "4", 1, 10));
        assertEquals(List.of(new Pair<>(2, "Teapot - 24.00"), new Pair<>(4, "Tea towel - 6.90")), new BookmarkRepository().products("2,4"));
        assertEquals("Teapot", new ProductDetailsRepository().product(2).getString("name"));
    }

    @Test
    public void anUnknownIdAnswers404AndASilentStoreTimesOut() throws Exception {
        // The message is also the assertion's failure text, so a wrong prefix shows what actually
        // came back.
        IOException missing = assertThrows(IOException.class, () -> new ProductDetailsRepository().product(99));
        assertTrue(missing.getMessage(), missing.getMessage().startsWith("HTTP 404"));
        // The socket is open only inside the try block, so the timeout is expected while it
        // exists, and it is closed afterwards.
        try (ServerSocket silent = silentStore()) {
            assertThrows(SocketTimeoutException.class, () -> new ProductListRepository().products());
        }
    }
}
