/*
 * Robolectric tests that play GameActivity as a user does. startGame clicks a level on the menu
 * and runs the looper until the loading view is gone; touch and drag send MotionEvents at the
 * centres of cells of the 10x10 grid, and cellsOf reads the letters from charList to find where
 * each listed word lies. The Choreographer is paused before every test, so time passes only
 * through idle, which moves the main looper's clock; the timer, shake and pause-panel checks
 * depend on that. Each test then checks what the screen, the sound pool, the preferences or the
 * started intents show.
 */
package com.jaldafen.wordsearchgujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import wordsearch_generator.com.wordsearch.WordSearchGeneratorTest;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Paired by index with PAUSE_APPS: the line shown on the pause panel tells which store page
     * its download button should open.
     */
    static final List<String> PAUSE_LINES = Arrays.asList(
            "Did You Try Our Gujarati Dictionary App?", "Did You Try Our Sarth Jodani Kosh?",
            "Did You Try Our General Knowledge Quiz App?",
            "Did You Try Our Gujarati WordMatch Game?");
    static final List<String> PAUSE_APPS = Arrays.asList("com.example.app.first",
            "com.example.app.second", "com.example.app.third", "com.example.app.fourth");

    @Before
    public void runFramesOnlyAsTheClockMoves() {
        // Else each redraw moves the looper's clock on by a frame, and animations run at once.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Runs every main-looper task due within the next millis of looper time, which drives the
     * game's clock and animations without real waiting.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Picks the level on the menu as a player does and waits until the grid is shown. */
    static ActivityController<GameActivity> startGame(int levelButton) throws InterruptedException {
        MenuActivity menu = MenuActivityTest.launch();
        menu.findViewById(levelButton).performClick();
        // The menu only queues the intent; it is built here into a real GameActivity with the same
        // extras.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        ActivityController<GameActivity> controller =
                Robolectric.buildActivity(GameActivity.class, intent).setup();
        View loading = controller.get().findViewById(R.id.loading);
        // Each round sleeps 10 ms of real time and advances the looper 100 ms, so both real-time
        // and looper-timed work can move on; after 300 rounds it goes on even if loading still
        // shows, and the caller's checks decide.
        for (int i = 0; i < 300 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            idle(100);
        }
        // One more step lets work posted as the loading view hides run before the test touches the
        // grid.
        idle(100);
        return controller;
    }

    static void touch(GameActivity game, int action, int cell) {
        // The point is the child's centre in the grid's own coordinates, the same space that
        // dispatchTouchEvent on gv reads.
        View child = game.gv.getChildAt(cell);
        game.gv.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f,
                0));
    }

    static void drag(GameActivity game, int from, int to) {
        touch(game, MotionEvent.ACTION_DOWN, from);
        touch(game, MotionEvent.ACTION_MOVE, to);
        touch(game, MotionEvent.ACTION_UP, to);
        // Lets work posted by the touch handlers run before the caller checks the result.
        idle(10);
    }

    static String letter(GameActivity game, int cell) {
        return game.charList.get(cell).sChar;
    }

    /** The first and last cell of a straight line of the grid that spells the word, or null. */
    static int[] cellsOf(GameActivity game, String word) {
        List<String> cells = new ArrayList<String>();
        // Reads the first 100 cells, the whole 10x10 grid, and searches all eight directions
        // whatever the level, so a word is found however it was placed.
        for (int cell = 0; cell < 100; cell++) {
            cells.add(letter(game, cell));
        }
        return WordSearchGeneratorTest.findLine(cells, word, WordSearchGeneratorTest.HARD);
    }

    static void findAllWords(GameActivity game) {
        // Loops over a copy so the loop does not depend on rightWordList staying unchanged while
        // words are found.
        for (String word : new ArrayList<String>(game.rightWordList)) {
            int[] cells = cellsOf(game, word);
            drag(game, cells[0], cells[1]);
        }
    }

    static String text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    static void click(GameActivity game, int id) {
        game.findViewById(id).performClick();
        idle(100);
    }

    /**
     * The list that lfc holds for a line from first to last: x and y of the first cell, then x and
     * y of the last.
     */
    static List<Integer> centres(GameActivity game, int first, int last) {
        List<Integer> points = new ArrayList<Integer>(game.getTopXYFrom(first));
        points.addAll(game.getTopXYFrom(last));
        return points;
    }

    static void assertStarted(GameActivity game, Class<?> activity) {
        assertEquals(activity.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newGameShowsGridWordListAndCounter() throws Exception {
        int[] buttons = {R.id.button_easy, R.id.button_medium, R.id.button_hard};
        // Upper bounds on the number of listed words for easy, medium and hard, next to the word
        // list each level draws from.
        int[] wordCounts = {7, 8, 9};
        String[][] lists = {Data.data_1, Data.data_2, Data.data_3};
        for (int level = 0; level < 3; level++) {
            GameActivity game = startGame(buttons[level]).get();
            List<String> words = game.rightWordList;

            assertEquals(100, game.gv.getAdapter().getCount());
            // All 100 cells are laid out as child views, not only counted by the adapter.
            assertEquals(100, game.gv.getChildCount());
            assertTrue(words.size() >= 1 && words.size() <= wordCounts[level]);
            assertEquals(words.size(), new HashSet<String>(words).size());
            assertTrue(Arrays.asList(lists[level]).containsAll(words));
            assertEquals(words.size(), game.rightWorldFlowWrapper.getChildCount());
            assertTrue(game.rightWorldFlowWrapper.getChildAt(0).getGlobalVisibleRect(new Rect()));
            for (int i = 0; i < words.size(); i++) {
                assertEquals(words.get(i),
                        ((TextView) game.rightWorldFlowWrapper.getChildAt(i)).getText().toString());
                // Every listed word must be hidden in the grid along a straight line.
                assertNotNull(words.get(i), cellsOf(game, words.get(i)));
            }
            assertEquals("0/" + words.size(), text(game, R.id.right_word_counter));
            assertEquals(View.GONE, game.findViewById(R.id.loading).getVisibility());
        }
    }

    @Test
    public void draggingAcrossAWordFindsItOnce() throws Exception {
        GameActivity game = startGame(R.id.button_easy).get();
        String word = game.rightWordList.get(0);
        int[] cells = cellsOf(game, word);
        int row = cells[0] / 10;
        int column = cells[0] % 10;
        String total = "/" + game.rightWordList.size();

        // A bent drag: one row and two columns away.
        int bent = (row + (row < 8 ? 1 : -1)) * 10 + column + (column < 8 ? 2 : -2);
        // For a word starting at cell 34 (row 3, column 4), bent is 46, one row down and two
        // columns right; near the bottom or right edge it goes up or left instead.
        drag(game, cells[0], bent);
        // A straight drag over two letters that spell no listed word.
        int other = column < 9 ? cells[0] + 1 : cells[0] - 1;
        // If the two adjacent letters are themselves a listed word, that drag would count, so the
        // cell below or above is used instead.
        if (game.rightWordList.contains(letter(game, cells[0]) + letter(game, other))) {
            other = row < 9 ? cells[0] + 10 : cells[0] - 10;
        }
        drag(game, cells[0], other);
        assertEquals("0" + total, text(game, R.id.right_word_counter));
        // The right-answer sound must not play for either wrong drag.
        assertFalse(shadowOf(game.sp).wasResourcePlayed(R.raw.right_45));

        touch(game, MotionEvent.ACTION_DOWN, cells[0]);
        touch(game, MotionEvent.ACTION_MOVE, cells[1]);
        // Before the finger lifts, the preview shows the spelled word and the live canvas holds
        // the drag line.
        assertEquals(word, text(game, R.id.word_live_preview));
        assertEquals(centres(game, cells[0], cells[1]), game.lfc.points);
        touch(game, MotionEvent.ACTION_UP, cells[1]);

        TextView listed = (TextView) game.rightWorldFlowWrapper.getChildAt(0);
        assertTrue((listed.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(game.getResources().getColor(R.color.game_right_word_finded),
                listed.getCurrentTextColor());
        assertTrue(shadowOf(game.sp).wasResourcePlayed(R.raw.right_45));
        assertEquals("1" + total, text(game, R.id.right_word_counter));
        // On lift the line leaves the live canvas and stays on lfc_below, the canvas that keeps
        // found words.
        assertTrue(game.lfc.points.isEmpty());
        assertEquals(centres(game, cells[0], cells[1]), game.lfc_below.points);

        drag(game, cells[0], cells[1]);
        assertEquals("1" + total, text(game, R.id.right_word_counter));
        // A second drag over a found word adds neither a count nor a second line: four values make
        // one line.
        assertEquals(4, game.lfc_below.points.size());
    }

    @Test
    public void firstTouchStartsClockWhichShakesEveryThirtySeconds() throws Exception {
        GameActivity game = startGame(R.id.button_easy).get();
        idle(5000);
        // With no touch yet, five seconds leave the clock at zero.
        assertEquals("00:00", text(game, R.id.timer_text));

        long touched = SystemClock.uptimeMillis();
        touch(game, MotionEvent.ACTION_DOWN, 0);
        touch(game, MotionEvent.ACTION_UP, 0);
        assertEquals("00:00", text(game, R.id.timer_text));
        while (!text(game, R.id.timer_text).equals("00:30")) {
            // No shake during the first 30 seconds.
            assertEquals(0f, game.btnClockImage.getTranslationX(), 0f);
            idle(100);
        }
        float shake = 0;
        // Twenty-four steps of 50 ms sample the clock image for 1.2 s after 00:30, and at least
        // one step must show it moved sideways.
        for (int i = 0; i < 24; i++) {
            idle(50);
            shake = Math.max(shake, Math.abs(game.btnClockImage.getTranslationX()));
        }
        assertTrue(shake > 0);
        // Idles until 75.5 s after the first touch: 75 whole seconds read 01:15, with half a
        // second of margin.
        idle(touched + 75500 - SystemClock.uptimeMillis());
        assertEquals("01:15", text(game, R.id.timer_text));
    }

    @Test
    public void pauseStopsClockAndShowsPromotionUntilResumed() throws Exception {
        ActivityController<GameActivity> controller = startGame(R.id.button_easy);
        GameActivity game = controller.get();
        View panel = game.findViewById(R.id.resume_view_wrapper);
        // Before the first touch a pause and resume leave the clock at 00:00.
        click(game, R.id.pause);
        click(game, R.id.resume);
        idle(3000);
        assertEquals("00:00", text(game, R.id.timer_text));
        touch(game, MotionEvent.ACTION_DOWN, 0);
        touch(game, MotionEvent.ACTION_UP, 0);
        // 3.5 s of play shows 00:03.
        idle(3500);

        click(game, R.id.pause);
        assertEquals(View.VISIBLE, panel.getVisibility());
        int promotion = PAUSE_LINES.indexOf(text(game, R.id.paused_ad_one_line));
        assertTrue(promotion >= 0);
        // Five paused seconds must not move the clock.
        idle(5000);
        assertEquals("00:03", text(game, R.id.timer_text));
        click(game, R.id.download_btn_ad);
        // The store page belongs to the app whose line the panel showed.
        MenuActivityTest.assertViewStarted(game,
                "market://details?id=" + PAUSE_APPS.get(promotion));

        click(game, R.id.resume);
        assertEquals(View.GONE, panel.getVisibility());
        idle(3500);
        // The seconds paused are not counted.
        assertEquals("00:06", text(game, R.id.timer_text));

        // A lifecycle pause shows the pause panel after a delay: still hidden at 2 s, shown by 2.6
        // s.
        controller.pause();
        idle(2000);
        assertEquals(View.GONE, panel.getVisibility());
        idle(600);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void soundButtonSwitchesAndTheNextGameKeepsIt() throws Exception {
        GameActivity game = startGame(R.id.button_easy).get();
        ImageButton sound = (ImageButton) game.findViewById(R.id.sound_toggle);
        click(game, R.id.sound_toggle);
        // One click turns the sound off and saves 0 under PREF_VOLUME; the default of -1 makes a
        // missing key fail the check.
        assertEquals(0, game.getSharedPreferences("com.jaldafen.wordsearchgujarati_prefs",
                Context.MODE_PRIVATE).getInt("PREF_VOLUME", -1));
        assertEquals(R.drawable.ic_av_volume_off,
                shadowOf(sound.getDrawable()).getCreatedFromResId());

        GameActivity next = startGame(R.id.button_easy).get();
        sound = (ImageButton) next.findViewById(R.id.sound_toggle);
        // A new game reads the saved volume and shows the muted icon from the start.
        assertEquals(0, next.audioVolume);
        assertEquals(R.drawable.ic_av_volume_off,
                shadowOf(sound.getDrawable()).getCreatedFromResId());
        click(next, R.id.sound_toggle);
        assertEquals(1, next.getSharedPreferences("com.jaldafen.wordsearchgujarati_prefs",
                Context.MODE_PRIVATE).getInt("PREF_VOLUME", -1));
        assertEquals(R.drawable.ic_av_volume_up,
                shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lastWordWinsWithStarsByTheLevelsLimits() throws Exception {
        // Level, seconds played before the last word, stars shown, cheer message.
        int[][] games = {{R.id.button_hard, 65, 4, R.string.game_complate_cheer_lvl_2},
                {R.id.button_easy, 0, 5, R.string.game_complate_cheer_lvl_1},
                {R.id.button_medium, 61, 3, R.string.game_complate_cheer_lvl_3}};
        for (int[] played : games) {
            GameActivity game = startGame(played[0]).get();
            // Each game is touched once to start the clock, then waits in 100 ms steps until
            // countUp reaches the given seconds before all words are found.
            touch(game, MotionEvent.ACTION_DOWN, 0);
            touch(game, MotionEvent.ACTION_UP, 0);
            while (game.countUp < played[1]) {
                idle(100);
            }
            findAllWords(game);
            idle(100);

            String time = text(game, R.id.timer_text);
            // The win panel shows the same time as the clock.
            assertEquals(time, text(game, R.id.win_message_total_time_time));
            assertEquals(View.VISIBLE, game.findViewById(R.id.win_wrapper).getVisibility());
            assertEquals(game.getString(played[3]), text(game, R.id.win_cheer_message));
            int stars = 0;
            for (int star : new int[] {R.id.start_1, R.id.start_2, R.id.start_3, R.id.start_4,
                    R.id.start_5}) {
                stars += game.findViewById(star).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            // Hard at 65 s gives 4 stars, easy at 0 s gives 5 and medium at 61 s gives 3, so each
            // level has its own time limits.
            assertEquals(played[2], stars);
            click(game, R.id.pause);
            click(game, R.id.resume);
            // After a win, pausing, resuming and three more seconds leave the clock where it
            // stopped.
            idle(3000);
            assertEquals(time, text(game, R.id.timer_text));
        }

        GameActivity game = startGame(R.id.button_hard).get();
        findAllWords(game);
        click(game, R.id.win_play_again);
        Intent again = shadowOf(game).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), again.getComponent().getClassName());
        // Play again starts a new game at the same level and finishes this one.
        assertEquals("HARD", again.getStringExtra(MenuActivity.EXTRA_LEVEL));
        assertTrue(game.isFinishing());
        click(game, R.id.win_main_menu);
        assertStarted(game, MenuActivity.class);
    }

    @Test
    public void backAsksDuringGameResumesWhenPausedAndLeavesOtherwise() throws Exception {
        GameActivity game = startGame(R.id.button_easy).get();
        touch(game, MotionEvent.ACTION_DOWN, 0);
        touch(game, MotionEvent.ACTION_UP, 0);

        // During play, back asks for confirmation; the positive button only closes the dialog and
        // the game stays.
        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(game.isFinishing());
        // The negative button leaves for the menu.
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)
                .performClick();
        idle(100);
        assertStarted(game, MenuActivity.class);

        click(game, R.id.pause);
        // While paused, back closes the pause panel.
        game.onBackPressed();
        assertEquals(View.GONE, game.findViewById(R.id.resume_view_wrapper).getVisibility());

        findAllWords(game);
        // Once every word is found, back finishes the activity.
        game.onBackPressed();
        assertTrue(game.isFinishing());

        GameActivity untouched = startGame(R.id.button_easy).get();
        // Before the first touch, back also finishes the activity.
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());
    }

    @Test
    public void bannerButtonOpensStorePage() throws Exception {
        GameActivity game = startGame(R.id.button_easy).get();
        click(game, R.id.quote_app_button);
        MenuActivityTest.assertViewStarted(game, "market://details?id=com.example.app.banner");
    }
}
