package jp.gr.java_conf.mmabros.puzzlefire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's start under its host, Robolectric: the phone's part and no more. Run it by name:
 * mvn -B test -Dtest=StartApp. It launches StartActivity, follows each activity it starts, and
 * writes the screen left in front to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class StartApp {

    /** Lets the player decode the two raw sounds, as a phone's player would. */
    static void registerSounds() {
        // Keys must equal the android.resource URIs the app plays, built from the package name and
        // the raw id.
        String base = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
        for (int id : new int[] {R.raw.music_short, R.raw.bgm_puzzle}) {
            // Each sound is 500 ms long and is prepared with no delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + id),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    /** Builds an activity through create, start, resume and onto the screen. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the window visible; idling then runs tasks
        // posted to the main thread.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Follows the activities started from this one, the splash included, to the one in front. */
    static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            Activity started = launch(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next);
            Activity front = follow(started);
            // A started activity that already finishes itself, such as a splash, never becomes the
            // one in front.
            if (!started.isFinishing()) {
                activity = front;
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Moves the main looper's clock on by 2.1 s so delayed posts run before returning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return activity;
    }

    @Test
    public void start() throws Exception {
        registerSounds();
        Activity front = follow(launch(StartActivity.class, null));
        View root = front.getWindow().getDecorView();
        // The view must be laid out by now, because createBitmap throws on a zero width or height.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Relative to the working directory, which is the project root under Maven.
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(front.getClass().getSimpleName() + " drawn to " + file.getAbsolutePath());
    }
}
