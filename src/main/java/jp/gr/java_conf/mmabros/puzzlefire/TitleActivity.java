/*
 * Title screen. It hosts a TitleView, a banner ad, a GameFeat controller and looping background
 * music. onCreate may first launch the splash, then builds the view, loads the banner and starts
 * the music. Lifecycle callbacks pause the music on onPause and onStop, and resume it on onStart,
 * onRestart and onResume; onDestroy releases the player. The public methods read and write game
 * state through Pref: stage numbers, the language flag, the rule dialog and the share Intent.
 * onPause stores "T" as the screen marker so StartActivity routes back here.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

public class TitleActivity extends FragmentActivity implements View.OnClickListener,
                TitleListener, MessageDialogListener {

    /**
     * The TitleView is created in onCreate and added as the first child of the frame layout.
     */
    TitleView titleView = null;
    GameFeatAppController gameFeat;
    /**
     * The player is created in onCreate, paused on pause and stop, and set back to null in
     * onDestroy.
     */
    private MediaPlayer music;

    public void setPlayStage(Integer val) {
        Pref.setPlayStage(getApplicationContext(), val);
    }

    void setLanguageFlag(Integer val) {
        Pref.setLanguageFlag(getApplicationContext(), val);
    }

    void setRuleDisplay(String val) {
        Pref.setRuleDisplay(getApplicationContext(), val);
    }

    public void openGame() {
        Intent intent = new Intent(this, GameActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Builds a plain-text share Intent from the saved clear stage. For example, clear stage 5 with
     * language flag 1 produces English text ending in "Stage5 Clear！".
     */
    public void shareClearResult() {

        Integer stageNo = Pref.getClearStage(getApplicationContext());

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Only flag 1 selects English; flag 2, or 0 if never seeded, selects the Japanese text.
        if (this.getLanguageFlag() == 1) {
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Android Game「puzzlefire」  Stage" + stageNo
                            + " Clear！　　https://store.example/apps/details?id=example.puzzlefire");
            intent.putExtra(Intent.EXTRA_SUBJECT, "puzzlefire");
        } else {
            intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Android ゲーム「パズルファイヤー」  ステージ"
                            + stageNo
                            + " クリア！　　https://store.example/apps/details?id=example.puzzlefire&hl=ja");
            intent.putExtra(Intent.EXTRA_SUBJECT, "パズルファイヤー");
        }

        startActivity(intent);

    }

    /**
     * Copies the clear stage into the play stage, so clear stage 7 sets the play stage to 7.
     */
    public void resumeFromClearStage() {
        Integer clearStage = Pref.getClearStage(getApplicationContext());
        Pref.setPlayStage(getApplicationContext(), clearStage);
    }

    public Integer getPlayStage() {
        return Pref.getPlayStage(this.getApplicationContext());
    }

    public Integer getClearStage() {
        return Pref.getClearStage(this.getApplicationContext());
    }

    public Integer getLanguageFlag() {
        return Pref.getLanguageFlag(this.getApplicationContext());
    }

    public void showGameFeatAd() {
        gameFeat.show(this);
    }

    /**
     * Passes the language flag as the dialog's message, which picks its layout. The dialog is not
     * cancelable, so only OK closes it. OK calls onConfirm on this activity, and that method is
     * empty here.
     */
    public void showRuleDialog() {
        MessageDialog mgDialog = MessageDialog.newInstance("あそびかた",
                getLanguageFlag().toString(), "Rule");
        mgDialog.setListener(this);
        mgDialog.setCancelable(false);
        mgDialog.show(getSupportFragmentManager(), "DialogFragment4");
    }

    public void onPatternSelected(String pattern) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.log("TitleActivity.onCreate");

        // This must precede setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // StartActivity.onCreate resets this to 0, so the splash opens once per launch; storing 1
        // prevents it from opening again on later re-creations.
        Integer first = Pref.getFirstPage(getApplicationContext());

        if (first.equals(0)) {
            Intent intent = new Intent(this, SubActivity.class);
            startActivity(intent);

            Pref.setFirstPage(getApplicationContext(), 1);
        }

        setContentView(R.layout.titleframe);

        titleView = new TitleView(this);

        FrameLayout fl = (FrameLayout) findViewById(R.id.frame);
        // Index 0 puts the TitleView beneath the layout's other children, such as the banner.
        fl.addView(titleView, 0);

        // setup GameFeat
        gameFeat = new GameFeatAppController();
        gameFeat.init(this);
        // The interval value is passed unchanged to the library.
        gameFeat.setRefreshInterval(420);

        // Banner Ad
        AdView adView = (AdView) this.findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        if (music != null) {
            music.release();
        }

        // Looping music starts as soon as the screen is created; the lifecycle checks below use
        // isPlaying, so later calls do not restart it.
        music = MediaPlayer.create(this, R.raw.music_short);
        music.setLooping(true);
        music.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player, then clears the field so the null checks in onPause and
        // onStop skip it.
        if (music != null) {
            music.stop();
            music.release();
            music = null;
        }
    }

    @Override
    protected void onPause() {
        DebugLog.log("TitleActivity.onPause");
        // Marks the title screen so StartActivity reopens it on the next launch.
        Pref.setScreen(getApplicationContext(), "T");
        super.onPause();
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    @Override
    protected void onRestart() {
        DebugLog.log("TitleActivity.onRestart");
        super.onRestart();
        // onRestart, onStart and onResume run in sequence on return. Only the first call finds the
        // player stopped and starts it; the later isPlaying checks then skip it.
        if (!music.isPlaying()) {
            music.start();
        }
    }

    @Override
    protected void onResume() {
        DebugLog.log("TitleActivity.onResume");
        super.onResume();
        if (!music.isPlaying()) {
            music.start();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        DebugLog.log("TitleActivity.onStart");

        if (!music.isPlaying()) {
            music.start();
        }
    }

    @Override
    protected void onStop() {
        DebugLog.log("TitleActivity.onStop");

        super.onStop();
        // When onPause has already paused the player, isPlaying is false and this block does
        // nothing.
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    @Override
    public void onConfirm(String pattern) {

    }
}
