/*
 * Splash screen. It shows the puzzlefire layout, attaches a fade-out animation to its image and
 * finishes itself after a fixed delay through SubActivityFinisher. TitleActivity starts it once
 * after each fresh start of StartActivity.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.puzzlefire);

        ImageView imageView = (ImageView)findViewById(R.id.imageView1);
        Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        imageView.setAnimation(fadeout);

        Handler handler = new Handler();
        // The Handler uses the main looper, so finish runs on the UI thread after 2100 ms. The
        // delay is fixed here and is not read from the animation's length.
        handler.postDelayed(new SubActivityFinisher(this), 2100);

    }
}
