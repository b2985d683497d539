/*
 * Launch router. onCreate resets the splash flag. onResume marks key input, reads the saved screen
 * marker and moves on, finishing itself: "G" opens GameActivity and any other or empty value opens
 * TitleActivity. onResume also seeds the language flag, clear stage and play stage when they are
 * still 0. onPause writes "T", so a later launch lands on the title screen.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import java.util.Locale;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

/**
 * スタートアクティビティ
 */
public class StartActivity extends Activity {

    // setup GameFeat
    GameFeatAppController gameFeat;

    /**
     * finish removes this activity from the back stack, so Back from the game does not return
     * here.
     */
    public void openGame() {
        Intent intent = new Intent(this, GameActivity.class);
        startActivity(intent);
        finish();
    }

    void saveKeyInput(String val) {
        Pref.setKeyInput(getApplicationContext(), val);
    }

    public void openTitle() {
        Intent intent = new Intent(this, TitleActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.log("StartActivity.onCreate");
        // This must run before any content view is set, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        gameFeat = new GameFeatAppController();
        // Resets the flag so that TitleActivity shows its splash once after this launch.
        Pref.setFirstPage(getApplicationContext(), 0);
    }

    @Override
    protected void onPause() {
        DebugLog.log("StartActivity.onPause");
        // Marks the title screen before pausing; the next onResume reads this and opens
        // TitleActivity.
        Pref.setScreen(getApplicationContext(), "T");
        super.onPause();
    }

    @Override
    protected void onResume() {
        DebugLog.log("StartActivity.onResume");
        super.onResume();

        saveKeyInput("Y");

        // Worked cases: "G" opens the game; "T", or "" on first run, opens the title screen.
        String ret = Pref.getScreen(getApplicationContext());
        if (!TextUtils.isEmpty(ret)) {
            if (ret.equals("G")) {
                openGame();
            } else {
                openTitle();
            }
        } else {
            openTitle();
        }

        // This step still runs after openGame or openTitle, because finish does not end this
        // method. A default locale equal to Locale.JAPAN (ja_JP) stores 2; any other locale,
        // including "ja" with no country, stores 1.
        Integer language = Pref.getLanguageFlag(this.getApplicationContext());
        Locale l = Locale.getDefault();
        if (language == 0) {
            if (Locale.JAPAN.equals(l)) {
                Pref.setLanguageFlag(getApplicationContext(), 2);
            } else {
                Pref.setLanguageFlag(getApplicationContext(), 1);
            }
        }

        Integer clearStage = Pref.getClearStage(this.getApplicationContext());
        // 0 is the getter's default for a missing key, so stage 1 is stored the first time.
        if (clearStage == 0) {
            Pref.setClearStage(this.getApplicationContext(), 1);
        }

        Integer playStage = Pref.getPlayStage(this.getApplicationContext());
        if (playStage == 0) {
            Pref.setPlayStage(this.getApplicationContext(), 1);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The controller is created in onCreate, which always runs before onStart, so it is
        // non-null here.
        gameFeat.activateGF(this, true, true, true);
    }
}
