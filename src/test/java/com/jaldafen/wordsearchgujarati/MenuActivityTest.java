/*
 * Robolectric tests of MenuActivity. launch starts it from the package's launcher intent, and the
 * tests check the full-screen window and the level button labels, the level each button sends to
 * GameActivity, and that both the dots popup and the options menu open the four links of LINKS in
 * order. launch and assertViewStarted are also used by GameActivityTest.
 */
package com.jaldafen.wordsearchgujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Expected links by item position, in the same order for the popup list and for the options
     * menu.
     */
    static final String[] LINKS = {"http://www.publisher.example/about-us/",
            "http://www.developer.example/aboutus.php",
            "market://details?id=com.jaldafen.wordsearchgujarati",
            "market://search?q=pub:ExamplePublisher"};

    /** Starts the app as the launcher does. */
    static MenuActivity launch() {
        // Asserting that the launcher intent names MenuActivity checks the manifest's launcher
        // entry as well as giving the activity its real start intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jaldafen.wordsearchgujarati");
        assertEquals(MenuActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MenuActivity.class, launcher).setup().get();
    }

    static void assertViewStarted(Activity activity, String link) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call checks the
        // next start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());
    }

    @Test
    public void menuOpensFullScreenWithLevelButtonsAndDots() {
        MenuActivity menu = launch();

        assertTrue((menu.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("Easy", ((Button) menu.findViewById(R.id.button_easy)).getText().toString());
        assertEquals("Medium", ((Button) menu.findViewById(R.id.button_medium)).getText().toString());
        assertEquals("Hard", ((Button) menu.findViewById(R.id.button_hard)).getText().toString());
        assertTrue(menu.findViewById(R.id.menu_dots).isShown());
    }

    @Test
    public void levelButtonsStartGameWithTheirLevel() {
        MenuActivity menu = launch();
        int[] buttons = {R.id.button_easy, R.id.button_medium, R.id.button_hard};
        // The medium button passes NORMAL, the same name the generator uses for that level.
        String[] levels = {"EASY", "NORMAL", "HARD"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(levels[i], started.getStringExtra(MenuActivity.EXTRA_LEVEL));
        }
    }

    @Test
    public void dotsPopupAndOptionsMenuOpenEachItemsLink() {
        MenuActivity menu = launch();
        for (int i = 0; i < LINKS.length; i++) {
            // The popup is reopened for every item, and idling lets it show before its list is
            // looked up.
            menu.findViewById(R.id.menu_dots).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView items = findPopupList();
            assertNotNull("popup shown", items);
            assertEquals(4, items.getAdapter().getCount());
            // No item view is passed; the position and the id alone select the item.
            items.performItemClick(null, i, items.getAdapter().getItemId(i));
            shadowOf(Looper.getMainLooper()).idle();
            assertViewStarted(menu, LINKS[i]);
        }

        // The options menu is built directly on a RoboMenu, and clicking each item must start the
        // same link as the popup's item at that position.
        RoboMenu options = new RoboMenu(menu);
        menu.onCreateOptionsMenu(options);
        assertEquals(4, options.size());
        for (int i = 0; i < LINKS.length; i++) {
            ((RoboMenuItem) options.getItem(i)).click();
            assertViewStarted(menu, LINKS[i]);
        }
    }

    /** The list of the popup window that is showing, or null. */
    private static ListView findPopupList() {
        // The popup is its own window, so every root view that WindowManagerGlobal knows is
        // searched, and the first ListView that is shown wins.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            ListView list = findList(windows.getRootView(name));
            if (list != null && list.isShown()) {
                return list;
            }
        }
        return null;
    }

    /**
     * Depth-first; returns the first ListView in child order, shown or not, and findPopupList
     * checks visibility.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
