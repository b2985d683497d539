/*
 * Drives GameActivity under Robolectric and checks how a stage is played, cleared, saved and
 * advanced, judged by the stored preferences, the game view's state strings, the dialogs it shows
 * and the intents it starts. setUp fixes the preferences of a first run and records every
 * MediaPlayer created; open or show then launches the activity and keeps it and its view in fields
 * that the helpers and assertions read. Boards are strings with one character per cell, seven to a
 * row, so cell (1,1) sits at index 8 and (1,2) at 15. Ads are judged from the log entries that
 * adsWhenClearing and ads collect.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import static jp.gr.java_conf.mmabros.puzzlefire.Ui.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * At mdpi one dp is one pixel, so the 480 by 800 portrait screen gives the fixed pixel coordinates
 * that cellX and footer compute.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class GameActivityTest {

    /**
     * Every cell black, one character per cell; this is the board solveStageOne expects once the
     * whole path is walked.
     */
    static final String ALL_BLACK = "BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB";
    /**
     * The same length in 'D's: the push state that saveNearlySolved stores and that reset is
     * expected to bring back.
     */
    static final String ALL_DEFAULT = ALL_BLACK.replace('B', 'D');
    /** Stage 1's path: every white cell once, from (1,1) down, right, down and right. */
    static final int[][] STAGE1_PATH = {{1, 1}, {1, 2}, {1, 3}, {2, 3}, {3, 3}, {4, 3}, {5, 3}, {5, 4}, {5, 5}, {6, 5}};

    /**
     * Every player the shadow creates, in creation order, so index 0 is the first one opened;
     * filled by the listener set in setUp.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Both fields are replaced by each show, so after a recreate or a second open they point at
     * the newest activity and its view.
     */
    private GameActivity activity;
    private GameView view;

    @Before
    public void setUp() {
        // The shadow player needs media info for each data source it plays; registerSounds adds it
        // for the two raw sounds.
        StartApp.registerSounds();
        // Collects each new player so a test can check afterwards that the first one is playing
        // and looping.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // As StartActivity leaves a first run: splash shown, stage 1, rule dialog not yet seen.
        Pref.setFirstPage(context(), 1);
        Pref.setClearStage(context(), 1);
        Pref.setPlayStage(context(), 1);
        Pref.setLanguageFlag(context(), 1);
        Pref.setKeyInput(context(), "Y");
    }

    private void open() {
        // Launches with no intent; launch runs the main looper until idle, so posted work is done
        // before the view is read.
        show(StartApp.launch(GameActivity.class, null));
    }

    /** Takes the activity in front and draws its game view, which lays the board out. */
    private void show(GameActivity shown) {
        activity = shown;
        // The game view is looked up by the id 1000; the cast fails if that id belongs to another
        // kind of view.
        view = (GameView) activity.findViewById(1000);
        Ui.draw(view);
    }

    /** A stored board for the stage with two white cells in the top left corner. */
    static void saveNearlySolved(int stage) {
        // Indices 0 and 1, cells (0,0) and (1,0), are white and the rest black, with an empty
        // path, so two taps finish the stage.
        Pref.setStatus(context(), stage, "WW" + ALL_BLACK.substring(2));
        Pref.setPushState(context(), stage, ALL_DEFAULT);
        Pref.setKiseki(context(), stage, "");
    }

    static float cellX(int col) {
        // Pixel coordinate for a column, used for rows as well: 5 + 67 * col + 33, so column 0
        // gives 38, column 1 gives 105 and column 3 gives 239.
        return 5 + 67 * col + 33;
    }

    private void cell(int col, int row) {
        // The row also goes through cellX, so x and y share one spacing.
        Ui.tap(view, cellX(col), cellX(row));
    }

    /** The footer's six buttons, 1 to 6, and the band below them (7). */
    private void footer(int button) {
        // Button n sits at x = 6 + 78 * (n - 1) + 35 on y = 540, so button 1 is at 41 and button 6
        // at 431; 7 aims at (240, 620), the middle of the 480 wide band.
        if (button == 7) {
            Ui.tap(view, 240, 620);
        } else {
            Ui.tap(view, 6 + 78 * (button - 1) + 35, 540);
        }
    }

    private void solveNearlySolved() {
        // Taps the two white cells that saveNearlySolved leaves, indices 0 and 1, after which the
        // board is all black.
        cell(0, 0);
        cell(1, 0);
    }

    private AlertDialog clearDialog() {
        // The clear dialog is found under the tag DialogFragment3; the recreate test relies on
        // finding it again in the rebuilt activity.
        return Ui.dialog(activity, "DialogFragment3");
    }

    private void pressOk() {
        Ui.press(clearDialog(), AlertDialog.BUTTON_POSITIVE);
    }

    /** Stage 1 cleared: stage 2 is played and cleared up to, and its pattern is on the board. */
    private void assertMovedOnToStageTwo() {
        assertEquals(2, (int) Pref.getPlayStage(context()));
        assertEquals(2, (int) Pref.getClearStage(context()));
        // stagePatterns is indexed from zero, so stage 2's pattern is entry 1.
        assertEquals(view.stagePatterns[1], view.getState());
    }

    private Intent nextStarted() {
        // Each call takes the next started intent off the shadow's queue, so consecutive calls see
        // intents in start order and null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsThePlayStageWithRuleDialogOnFirstVisitAndMusic() {
        // Stage 2 is played, so the board must be stagePatterns[1], not stage 1's pattern.
        Pref.setPlayStage(context(), 2);
        open();
        assertEquals(view.stagePatterns[1], view.getState());
        // DialogFragment4 holds the rules, shown here because setUp leaves them unseen.
        assertNotNull(Ui.dialog(activity, "DialogFragment4"));
        assertTrue(Ui.text(Ui.dialog(activity, "DialogFragment4").getWindow().getDecorView()).contains("How to play"));
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
        assertTrue(activity.interstitialAd.isLoaded());

        // A second open shows no rules dialog, so the first visit has been remembered.
        open();
        assertNull(Ui.dialog(activity, "DialogFragment4"));
    }

    @Test
    public void touchesExtendThePathAndUndoAndResetTakeItBack() {
        open();
        String start = view.getState();
        // An offset of 31 from cellX gives 136 for column 1, which the assertion still expects to
        // count as cell (1,1).
        Ui.tap(view, cellX(1) + 31, cellX(1) + 31);
        assertEquals("near the corner of cell (1,1)", "M", view.getKiseki());
        assertEquals('B', view.getState().charAt(8));
        // Moving one row down appends T to the path and blackens index 15, cell (1,2).
        Ui.touch(view, MotionEvent.ACTION_MOVE, cellX(1) + 31, cellX(2) + 31);
        assertEquals("MT", view.getKiseki());
        assertEquals('B', view.getState().charAt(15));
        // (3,3) is not next to the head at (1,2), so the path stays as it was.
        cell(3, 3);
        assertEquals("not a neighbour of the path's head", "MT", view.getKiseki());

        // Button 1 takes back the last step: the path loses T and index 15 turns white again.
        footer(1);
        assertEquals("M", view.getKiseki());
        assertEquals('W', view.getState().charAt(15));
        // Button 2 clears the whole path and brings back both the start board and the all-D push
        // state.
        footer(2);
        assertEquals("", view.getKiseki());
        assertEquals(start, view.getState());
        assertEquals(ALL_DEFAULT, view.getPushState());
    }

    private void solveStageOne() {
        open();
        // The path begins with a press at (1,1) and every later cell arrives as a move, as in one
        // drag.
        Ui.touch(view, MotionEvent.ACTION_DOWN, cellX(1), cellX(1));
        for (int i = 1; i < STAGE1_PATH.length; i++) {
            Ui.touch(view, MotionEvent.ACTION_MOVE, cellX(STAGE1_PATH[i][0]), cellX(STAGE1_PATH[i][1]));
        }
        assertEquals(ALL_BLACK, view.getState());
    }

    @Test
    public void solvingStageOneOutsideJapanMovesToTheNextStage() {
        solveStageOne();
        // Clearing shows DialogFragment3 with the English clear text.
        assertTrue(Ui.text(clearDialog().getWindow().getDecorView()).contains("Cleared"));
        // A board tap while the dialog is open leaves the board unchanged.
        cell(0, 0);
        assertEquals("touches wait for the dialog", ALL_BLACK, view.getState());
        pressOk();
        assertMovedOnToStageTwo();
        assertEquals("", view.getKiseki());
    }

    @Test
    @Config(qualifiers = "+ja-rJP")
    public void solvingStageOneInJapanMovesToTheNextStage() {
        // Both the ja-rJP qualifier and language flag 2 are set, as StartActivity stores them for
        // that locale, and the clear text is then Japanese.
        Pref.setLanguageFlag(context(), 2);
        solveStageOne();
        assertTrue(Ui.text(clearDialog().getWindow().getDecorView()).contains("ステージクリア"));
        pressOk();
        assertMovedOnToStageTwo();
    }

    @Test
    @Config(qualifiers = "+ja-rJP")
    public void clearDialogStillAnswersOkAfterTheScreenIsRecreated() {
        saveNearlySolved(1);
        // A controller rather than open, so the same activity can be recreated below.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        show(controller.get());
        solveNearlySolved();
        // recreate rebuilds the activity; show rebinds the fields to the new one, so the dialog
        // pressed and the view checked are the rebuilt ones.
        show(controller.recreate().get());
        Ui.idle();
        // OK on the dialog restored after recreation still advances to stage 2.
        pressOk();
        assertMovedOnToStageTwo();
    }

    @Test
    public void replayingAnEarlierStageKeepsTheClearStage() {
        // Clear stage 5 is already above the stage replayed here.
        Pref.setClearStage(context(), 5);
        saveNearlySolved(1);
        open();
        solveNearlySolved();
        pressOk();
        assertEquals(2, (int) Pref.getPlayStage(context()));
        // Play moves on to 2, but the clear stage stays at 5 and is not lowered.
        assertEquals(5, (int) Pref.getClearStage(context()));
    }

    @Test
    public void reviewPromptAtStage38OpensTheStorePageOnce() {
        // Clearing stage 38 brings the review dialog, DialogFragment2.
        Pref.setPlayStage(context(), 38);
        saveNearlySolved(38);
        open();
        solveNearlySolved();
        pressOk();
        AlertDialog review = Ui.dialog(activity, "DialogFragment2");
        assertTrue(Ui.text(review.getWindow().getDecorView()).contains("review"));
        // Its positive button starts an ACTION_VIEW intent for the app's store page.
        Ui.press(review, AlertDialog.BUTTON_POSITIVE);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=jp.gr.java_conf.mmabros.puzzlefire",
                store.getDataString());

        // Clearing stage 38 again shows no review dialog, so it is asked only once.
        Pref.setPlayStage(context(), 38);
        saveNearlySolved(38);
        open();
        solveNearlySolved();
        pressOk();
        assertNull(Ui.dialog(activity, "DialogFragment2"));
    }

    @Test
    @Config(qualifiers = "+ja-rJP")
    public void tapOnTheClearImageSharesTheClearStage() {
        Pref.setLanguageFlag(context(), 2);
        // Play stage 1 but clear stage 7: the shared text must name 7, the clear stage, not the
        // stage just solved.
        Pref.setClearStage(context(), 7);
        saveNearlySolved(1);
        open();
        solveNearlySolved();
        // Clicking the clear dialog's imageView6 starts the share, and the dialog stays open
        // afterwards.
        clearDialog().findViewById(R.id.imageView6).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ステージ7 クリア"));
        assertTrue(clearDialog().isShowing());
    }

    @Test
    public void footerButtonsReachTitleBlogLineTwitterAndThePopupAd() {
        open();
        // Button 4 opens the blog page.
        footer(4);
        assertEquals("http://dev-blog.example/blog-entry-70.html", nextStarted().getDataString());
        // Button 5 starts nothing while its package is missing; once it is installed in the shadow
        // package manager, the same button starts an intent in that app's scheme.
        footer(5);
        assertNull("LINE is not installed", nextStarted());
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(activity.getPackageManager()).installPackage(line);
        footer(5);
        assertTrue(nextStarted().getDataString().startsWith("line://msg/text/"));
        // Button 6 starts an https intent for posting.
        footer(6);
        assertTrue(nextStarted().getDataString().startsWith("https://twitter.com/intent/tweet"));
        // Clearing the log first makes entry 0 the one that button 7 writes.
        ShadowLog.clear();
        footer(7);
        assertEquals("show", ShadowLog.getLogsForTag("GameFeat").get(0).msg);
        // Button 3 opens TitleActivity and finishes the game screen.
        footer(3);
        assertEquals(TitleActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseSavesTheBoardAndANewScreenRestoresIt() {
        // A controller so that pause runs through the real lifecycle.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        show(controller.get());
        // Touching (1,1) and then (1,2) gives the path MT.
        cell(1, 1);
        cell(1, 2);
        String state = view.getState();
        // Pausing stores screen G, the board under stage 1 and the path.
        controller.pause();
        assertEquals("G", Pref.getScreen(context()));
        assertEquals(state, Pref.getStatus(context(), 1));
        assertEquals("MT", Pref.getKiseki(context(), 1));

        // A new activity restores board, path and push state; index 15's push mark is T, the step
        // that reached it.
        open();
        assertEquals(state, view.getState());
        assertEquals("MT", view.getKiseki());
        assertEquals('T', view.getPushState().charAt(15));
    }

    @Test
    public void aStageSolvedButNotConfirmedIsClearedOnTheNextCreate() {
        saveNearlySolved(1);
        open();
        // Solving without pressing OK and then opening a new activity still records the clear,
        // which advances play to stage 2.
        solveNearlySolved();
        open();
        assertMovedOnToStageTwo();
    }

    @Test
    public void aboveStage150ARandomPatternIsStoredAndComesBack() {
        // Clearing stage 150 leads to 151, whose board must match the pattern stored under
        // getProblem.
        Pref.setPlayStage(context(), 150);
        saveNearlySolved(150);
        open();
        solveNearlySolved();
        pressOk();
        assertEquals(151, (int) Pref.getPlayStage(context()));
        String pattern = Pref.getProblem(context());
        assertEquals(pattern, view.getState());
        // A tap and then reset return to that stored pattern, not a new one.
        cell(3, 3);
        footer(2);
        assertEquals(pattern, view.getState());

        cell(3, 3);
        // onPause is called directly, and the following open builds a new activity.
        activity.onPause();
        open();
        // The new activity shows the board saved for stage 151, and reset still returns to the
        // same stored pattern.
        assertEquals(Pref.getStatus(context(), 151), view.getState());
        footer(2);
        assertEquals(pattern, view.getState());
    }

    @Test
    @Config(qualifiers = "+ja-rJP")
    public void adsInJapanFollowTheStageSchedule() {
        Pref.setLanguageFlag(context(), 2);
        // Popups at stages 3 and 9, an interstitial shown and loaded again at stage 6, and nothing
        // at the others.
        assertEquals("[3:popup, 4:, 5:, 6:show loadAd, 7:, 8:, 9:popup]", adsWhenClearing(3, 9));
    }

    @Test
    public void adsOutsideJapanShowTheInterstitialEveryFourthStage() {
        // Only stage 4's clear shows the interstitial, and a new one is loaded afterwards.
        assertEquals("[3:, 4:show loadAd]", adsWhenClearing(3, 4));
        assertTrue(activity.interstitialAd.isLoaded());
    }

    /** Clears the stages one after another and lists the ads each clear showed. */
    private String adsWhenClearing(int first, int last) {
        Pref.setPlayStage(context(), first);
        // Every stage in the range gets its two-white-cell board up front, so after each OK the
        // next stage is cleared by the same two taps.
        for (int stage = first; stage <= last; stage++) {
            saveNearlySolved(stage);
        }
        open();
        List<String> shown = new ArrayList<>();
        for (int stage = first; stage <= last; stage++) {
            // Clearing the log for each stage keeps every entry to that stage's own ads.
            ShadowLog.clear();
            solveNearlySolved();
            pressOk();
            // Each entry reads like 4:show loadAd, or 5: when nothing showed.
            shown.add(stage + ":" + ads());
        }
        return shown.toString();
    }

    private static String ads() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A popup adds popup with no separator, while each interstitial message adds a space
            // only after earlier text, so show followed by loadAd gives show loadAd.
            if (item.tag.equals("GameFeat") && item.msg.equals("showPopupAdDialog")) {
                sb.append("popup");
            } else if (item.tag.equals("InterstitialAd")) {
                sb.append(sb.length() > 0 ? " " : "").append(item.msg);
            }
        }
        return sb.toString();
    }
}
