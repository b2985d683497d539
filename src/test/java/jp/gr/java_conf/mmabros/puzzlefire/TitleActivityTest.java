/*
 * Robolectric tests of the title screen, driven the way a player would. setUp stores a fixed
 * state, then each test calls open() to launch the activity and draw its custom view (id 1001),
 * keeping both in fields for door(), Ui.tap and nextStarted(). Results are read from the next
 * started intent, stored preferences, drawn pixels, created media players and log lines. A test
 * that calls open() twice replaces activity and view, so later taps go to the second launch.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import static jp.gr.java_conf.mmabros.puzzlefire.Ui.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Native graphics lets getPixel read real drawing, and the mdpi qualifier makes one dp one pixel,
 * so the pixel coordinates below fit a 480 by 800 screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class TitleActivityTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private TitleActivity activity;
    private View view;

    @Before
    public void setUp() {
        StartApp.registerSounds();
        // Registered before any launch, so players created while the activity starts are recorded
        // in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // 1 marks the splash as already shown; the splash test sets 0 and checks that it turns
        // back to 1.
        Pref.setFirstPage(context(), 1);
        // With stage 3 cleared, the tests expect doors 1 and 2 drawn as cleared, door 3 as current
        // and doors 4 and 49 as closed, and the play and share buttons use stage 3.
        Pref.setClearStage(context(), 3);
        Pref.setPlayStage(context(), 1);
        // Language 1 gives English texts and 2 Japanese, as the dialog and share tests show.
        Pref.setLanguageFlag(context(), 1);
    }

    private Bitmap open() {
        activity = StartApp.launch(TitleActivity.class, null);
        view = activity.findViewById(1001);
        return Ui.draw(view);
    }

    /** The door of a stage, 1 to 49, row by row below the 60 px top bar. */
    private void door(int stage) {
        // Seven doors per row on a 67 px pitch from x 5 and y 65, tapped 33 px in; door 4 is
        // column 3, row 0, giving (5 + 201 + 33, 65 + 33) = (239, 98), and door 9 gives (105,
        // 165).
        Ui.tap(view, 5 + 67 * ((stage - 1) % 7) + 33, 65 + 67 * ((stage - 1) / 7) + 33);
    }

    private Intent nextStarted() {
        // Each call takes the next queued intent, so a second call sees only later starts, and
        // null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashIsStartedOncePerLaunchAndClosesAfter2100ms() {
        Pref.setFirstPage(context(), 0);
        open();
        assertEquals(SubActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, (int) Pref.getFirstPage(context()));
        open();
        assertNull(nextStarted());

        SubActivity splash = Robolectric.buildActivity(SubActivity.class).create().start().resume().get();
        assertNotNull(splash.findViewById(R.id.imageView1).getAnimation());
        // 2099 ms and then 1 ms more pins the close to exactly 2100 ms after resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2099));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void drawsTheDoorsOfTheClearStageAndPlaysItsMusic() {
        Bitmap screen = open();
        // Pixels 6 px inside the top left of doors 1, 3 and 4: x 11, 5 + 134 + 6 = 145 and 5 + 201
        // + 6 = 212, all at y 71.
        int cleared = screen.getPixel(11, 71);
        int current = screen.getPixel(5 + 134 + 6, 71);
        int closed = screen.getPixel(5 + 201 + 6, 71);
        assertEquals(0xFF2E8B57, cleared);
        assertEquals(0xFFF2C12E, current);
        assertEquals(0xFF4A3B2C, closed);
        assertEquals(closed, screen.getPixel(5 + 67 * 6 + 6, 65 + 67 * 6 + 6));
        assertEquals("English language button", 0xFF1F5FA8, screen.getPixel(475, 5));
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
    }

    @Test
    public void openedDoorPlaysItsStageAndClosedDoorIsIgnored() {
        open();
        door(4);
        assertNull(nextStarted());
        assertEquals(1, (int) Pref.getPlayStage(context()));
        // (137, 130) is 2 px left of where door 3 begins (x 139) and 2 px above the second row (y
        // 132), so it checks how far door 2 reaches.
        Ui.tap(view, 5 + 67 * 2 - 2, 65 + 67 - 2); // door 2, near its lower right corner
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(2, (int) Pref.getPlayStage(context()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playButtonPlaysFromTheClearStage() {
        open();
        // The bottom buttons share y 570: play at x 80, how-to at 230 and share at 390.
        Ui.tap(view, 80, 570);
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(3, (int) Pref.getPlayStage(context()));
    }

    @Test
    public void howToShowsTheRuleDialogOfTheLanguage() {
        open();
        Ui.tap(view, 230, 570);
        assertTrue(Ui.text(Ui.dialog(activity, "DialogFragment4").getWindow().getDecorView()).contains("How to play"));
        assertEquals("Y", Pref.getRuleDisplay(context()));

        Pref.setLanguageFlag(context(), 2);
        open();
        Ui.tap(view, 230, 570);
        assertTrue(Ui.text(Ui.dialog(activity, "DialogFragment4").getWindow().getDecorView()).contains("あそびかた"));
    }

    @Test
    public void shareSendsTheClearStageInTheLanguage() {
        open();
        Ui.tap(view, 390, 570);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Stage3 Clear"));

        Pref.setLanguageFlag(context(), 2);
        open();
        Ui.tap(view, 390, 570);
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT).contains("ステージ3 クリア"));
    }

    @Test
    public void languageButtonTogglesBetweenOneAndTwo() {
        open();
        Ui.tap(view, 470, 20);
        assertEquals(2, (int) Pref.getLanguageFlag(context()));
        assertEquals("Japanese language button", 0xFFB03A2E, Ui.draw(view).getPixel(475, 5));
        Ui.tap(view, 470, 20);
        assertEquals(1, (int) Pref.getLanguageFlag(context()));
    }

    @Test
    public void moreGamesBandReachesGameFeat() {
        open();
        // Clearing drops any GameFeat lines logged during launch, so entry 0 is the first line the
        // tap logs.
        ShadowLog.clear();
        Ui.tap(view, 240, 650);
        assertEquals("show", ShadowLog.getLogsForTag("GameFeat").get(0).msg);
    }
}
