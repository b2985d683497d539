/*
 * Static accessors for the game's saved state, kept in the app's default SharedPreferences. Stage
 * numbers and flags are stored as ints. The screen marker, key input, rule display and per-index
 * entries are stored as strings. Each getter opens the preferences for the given context and
 * returns a fixed default for a missing key: an empty string for strings and 0 for ints. Each
 * setter writes one key and calls commit, which writes to storage before returning. StartActivity
 * treats 0 as unset and replaces it at startup.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Also declared as a PreferenceActivity. The static methods need no instance, only a Context.
 */
public class Pref extends PreferenceActivity {

    /**
     * Reads the key setProblem writes and returns "" until a value has been stored.
     */
    public static String getProblem(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        String problem = prefs.getString("problemx", "");
        return problem;
    }

    /**
     * The key is "status" followed by num in decimal, so num 3 reads "status3". A null num is
     * concatenated as "statusnull" and does not throw.
     */
    public static String getStatus(Context c, Integer num) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        String status = prefs.getString("status" + num, "");
        return status;
    }

    /**
     * Writes the same "status"+num key that getStatus reads; commit blocks until the value is
     * saved.
     */
    public static void setStatus(Context c, Integer num, String value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putString("status" + num, value);
        e.commit();
    }

    /**
     * Overwrites the single problem entry; nothing is kept per index.
     */
    public static void setProblem(Context c, String value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putString("problemx", value);
        e.commit();
    }

    /**
     * Returns 0 until setPlayStage runs; StartActivity.onResume replaces a 0 with 1.
     */
    public static Integer getPlayStage(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Integer stage = prefs.getInt("playstage", 0);
        return stage;
    }

    /**
     * Each num has its own key, so "pushstate" with num 12 reads "pushstate12"; a missing key
     * gives "".
     */
    public static String getPushState(Context c, Integer num) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        String pushState = prefs.getString("pushstate" + num, "");
        return pushState;
    }

    /**
     * Pairs with getPushState; both build the key the same way.
     */
    public static void setPushState(Context c, Integer num, String value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putString("pushstate" + num, value);
        e.commit();
    }

    /**
     * The screen marker drives StartActivity's routing: it opens the game only when it reads "G".
     * StartActivity and TitleActivity both write "T" in onPause.
     */
    public static void setScreen(Context c, String value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putString("gamen", value);
        e.commit();
    }

    /**
     * 0 means never set; StartActivity seeds 1, and TitleActivity.resumeFromClearStage copies this
     * value into the play stage.
     */
    public static Integer getClearStage(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Integer stage = prefs.getInt("clearstage", 0);
        return stage;
    }

    /**
     * Per-index string with key "kiseki"+num; returns "" for an index that was never written.
     */
    public static String getKiseki(Context c, Integer num) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        String kiseki = prefs.getString("kiseki" + num, "");
        return kiseki;
    }

    public static void setKiseki(Context c, Integer num, String value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putString("kiseki" + num, value);
        e.commit();
    }

    /**
     * Pairs with getRuleDisplay; the value is stored as given.
     */
    public static void setRuleDisplay(Context c, String value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putString("ruledisplay", value);
        e.commit();
    }

    /**
     * Returns "" on first run; StartActivity treats that like any value other than "G".
     */
    public static String getScreen(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        String gamen = prefs.getString("gamen", "");
        return gamen;
    }

    /**
     * value is unboxed for putInt, so a null Integer throws NullPointerException here; the same
     * holds for every Integer setter in this class.
     */
    public static void setPlayStage(Context c, Integer value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putInt("playstage", value);
        e.commit();
    }

    /**
     * StartActivity writes "Y" here on every resume.
     */
    public static void setKeyInput(Context c, String value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putString("keyinput", value);
        e.commit();
    }

    public static String getRuleDisplay(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        String ruledisplay = prefs.getString("ruledisplay", "");
        return ruledisplay;
    }

    /**
     * StartActivity stores 1 here when it reads 0, so readers after that see a stored stage and
     * not the default.
     */
    public static void setClearStage(Context c, Integer value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putInt("clearstage", value);
        e.commit();
    }

    public static void setKeyReviewFlag(Context c, String value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putString("keyreviewflag", value);
        e.commit();
    }

    /**
     * Returns "" until setKeyInput has run.
     */
    public static String getKeyInput(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        String ret = prefs.getString("keyinput", "");
        return ret;
    }

    /**
     * StartActivity.onCreate resets this to 0. TitleActivity.onCreate shows the splash when it
     * reads 0 and then stores 1, so the splash shows once per fresh start of StartActivity.
     */
    public static void setFirstPage(Context c, Integer value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putInt("firstpage", value);
        e.commit();
    }

    public static Integer getFirstPage(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Integer page = prefs.getInt("firstpage", 0);
        return page;
    }

    /**
     * Stored separately from clearstageflag2; the two keys never share a value.
     */
    public static void setClearStageFlag(Context c, Integer value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putInt("clearstageflag", value);
        e.commit();
    }

    public static Integer getClearStageFlag(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Integer flag = prefs.getInt("clearstageflag", 0);
        return flag;
    }

    public static void setClearStageFlag2(Context c, Integer value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putInt("clearstageflag2", value);
        e.commit();
    }

    public static Integer getClearStageFlag2(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Integer flag = prefs.getInt("clearstageflag2", 0);
        return flag;
    }

    /**
     * 0 means unset. StartActivity stores 2 when the device locale equals Locale.JAPAN and 1
     * otherwise. TitleActivity uses 1 to choose English text.
     */
    public static void setLanguageFlag(Context c, Integer value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Editor e = prefs.edit();
        e.putInt("languageFlag", value);
        e.commit();
    }

    public static Integer getLanguageFlag(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        Integer flag = prefs.getInt("languageFlag", 0);
        return flag;
    }

    public static String getKeyReviewFlag(Context c) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        String ret = prefs.getString("keyreviewflag", "");
        return ret;
    }

    /**
     * A caller that starts this activity for a result always gets RESULT_OK with no data Intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, null);
    }
}
