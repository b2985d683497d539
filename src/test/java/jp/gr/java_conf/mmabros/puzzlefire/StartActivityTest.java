/*
 * Launches StartActivity without an intent and checks which screen it forwards to and which
 * preferences it writes, for a first run and for a Japanese locale with a game in progress.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import static jp.gr.java_conf.mmabros.puzzlefire.Ui.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Intent start() {
        StartActivity activity = StartApp.launch(StartActivity.class, null);
        // StartActivity finishes at once, passing on through the intent it started.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunStoresTheDefaultsAndOpensTheTitle() {
        Intent next = start();
        assertEquals(TitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, (int) Pref.getLanguageFlag(context()));
        assertEquals(1, (int) Pref.getClearStage(context()));
        assertEquals(1, (int) Pref.getPlayStage(context()));
        // A first run leaves the first page flag at 0 and, outside Japan, language flag 1.
        assertEquals(0, (int) Pref.getFirstPage(context()));
        assertEquals("activateGF", ShadowLog.getLogsForTag("GameFeat").get(0).msg);
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void japaneseLocaleStoresTwoAndTheGameScreenReopensTheGame() {
        Pref.setClearStage(context(), 12);
        // Screen G, as a pause of the game stores it, sends the start to GameActivity, and the
        // saved clear stage 12 is kept.
        Pref.setScreen(context(), "G");
        Intent next = start();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, (int) Pref.getLanguageFlag(context()));
        assertEquals(12, (int) Pref.getClearStage(context()));
    }
}
