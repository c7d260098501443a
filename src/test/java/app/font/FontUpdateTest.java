/*
 * Checks the font update path: the heading and paragraph fonts are downloaded, handed to the base
 * library, and the listeners in DynamicFontProvider.fontUpdateListeners are told. That list is
 * static, so it is cleared after each test, and listen adds a throwing listener before a counting
 * one.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;

import support.StoreTest;

public class FontUpdateTest extends StoreTest {
    private final AtomicInteger heard = new AtomicInteger();

    @After
    public void forgetListeners() {
        DynamicFontProvider.fontUpdateListeners.clear();
    }

    private void listen() {
        // Because heard reaches exactly 1 in the first test, this throwing listener is shown not
        // to keep the counting one from being told.
        DynamicFontProvider.fontUpdateListeners.add(() -> {
            throw new IllegalStateException("a broken listener");
        });
        DynamicFontProvider.fontUpdateListeners.add(() -> {
            heard.incrementAndGet();
            return Unit.INSTANCE;
        });
    }

    @Test
    public void launchDownloadsTheFontsAndHandsThemToTheBaseLibrary() {
        FontManager fonts = FontManager.getInstance(context());
        fonts.setHeadingFontUrl(store.url() + "/files/heading.ttf");
        fonts.setParagraphFontUrl("/files/paragraph.ttf");
        listen();
        launch();
        // The update finishes asynchronously after launch, so the test polls until a listener has
        // fired before asserting.
        waitUntil("the listeners are told", () -> heard.get() > 0);
        assertEquals(1, heard.get());
        assertTrue(fonts.isDownloaded());
        // The typeface no longer equals the default, so a downloaded one replaced it.
        assertTrue(fonts.getHeadingTypeface() != Typeface.DEFAULT);
        assertNotNull(AMSFontUtils.INSTANCE.getCurrentParagraphFont());
        assertNotNull(AMSFontUtils.INSTANCE.getCurrentHeadingFont());
    }

    @Test
    public void withoutFontsTheDefaultsStayAndUpdateStillCompletes() throws Exception {
        FontManager fonts = FontManager.getInstance(context());
        fonts.setHeadingFontUrl("/files/no-such-font.ttf");
        listen();
        AtomicInteger completed = new AtomicInteger();
        // From Java, the suspend updateFonts gets its continuation passed explicitly. runBlocking
        // drives it to its end, so the counters can be checked right after without polling.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FontUpdateCoroutineKt.updateFonts(fonts, () -> {
                    completed.incrementAndGet();
                    return Unit.INSTANCE;
                }, continuation));
        assertEquals(1, completed.get());
        assertEquals(0, heard.get());
        assertFalse(fonts.isDownloaded());
        assertEquals(Typeface.DEFAULT, fonts.getParagraphTypeface());
    }
}
