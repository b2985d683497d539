/*
 * Runs the puzzle play screen: onCreate puts a GameView into the puzzle layout, sets up banner,
 * interstitial and GameFeat popup ads, and starts looping background music. The board's state,
 * push state and kiseki are stored in Pref under the current play stage. onPause writes them
 * through saveProgress and onResume reads them back into the GameView. showClearDialog opens a
 * dialog whose StageClear button returns through onConfirm3 or onConfirm2. That handler clears the
 * board, runs the stage-based ad schedule and may open a review prompt, which onConfirm4 handles.
 * Share and link helpers choose their text by the language flag, where 1 means English.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

/*****************************************************************
 * ゲームのプレイ画面
 *****************************************************************/
public class GameActivity extends FragmentActivity implements View.OnClickListener, TitleListener, ConfirmListener, ImageDialogListener, ExtraImageDialogListener, MessageDialogListener {

	/**
	 * Created in onCreate and then driven by the lifecycle: onPause saves its state per stage and
	 * onResume restores it, so it must exist before either runs.
	 */
	GameView gameView = null;

	/**
	 * Owned by this activity from onCreate to onDestroy. onPause and onStop pause it, and onStart,
	 * onResume and onRestart start it again only if it is not already playing.
	 */
	private MediaPlayer bgmPlayer;

	/**
	 * Built in onCreate with the full-screen unit id from resources; onConfirm3 shows it only once
	 * isLoaded() reports a finished load.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Sends a fresh default AdRequest to the interstitial. It is package-visible, so code holding
	 * this activity, such as the GameAdListener built with it, can ask for another ad.
	 */
	final void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Created and initialised in onCreate; showPopupAd and the Japanese ad schedule in onConfirm3
	 * show its popups.
	 */
	GameFeatAppController gameFeatController;

	/**
	 * Required by View.OnClickListener; clicks passed here are ignored.
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.log("GameActivity.onCreate");

		// Window features must be requested before setContentView adds content, or Android throws,
		// so this call has to stay ahead of the layout setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A first-page value of 0 opens SubActivity once and stores 1, so later launches skip it.
		// This activity keeps building its own screen underneath either way.
		if(Pref.getFirstPage(getApplicationContext()).equals(0)){
			Intent intent = new Intent(this, SubActivity.class);
			startActivity(intent);
			Pref.setFirstPage(getApplicationContext(), 1);
		}

		setContentView(R.layout.activity_puzzle);
		gameView = new GameView(this);
		FrameLayout layout = (FrameLayout)findViewById(R.id.puzzle_layout);
		// Index 0 puts the game view behind any children the layout already declares, such as the
		// banner ad.
		layout.addView(gameView, 0);

		gameFeatController = new GameFeatAppController();
	    gameFeatController.init(this);
	    // The interval is passed to the GameFeat controller unchanged.
	    gameFeatController.setRefreshInterval(420);

		AdView adView1 = (AdView)this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner is loaded once here with a default request; nothing else in this class
		// touches it.
		adView1.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_publishedid_fullscrn));
		// Setting the listener before the first load means it gets the callbacks for this first
		// request as well.
		interstitialAd.setAdListener(new GameAdListener(this));
		loadInterstitialAd();

		// In a fresh onCreate the field is still null, so a player is built here, set to loop and
		// started before onStart runs.
		if (bgmPlayer != null) {
				bgmPlayer.release();
			}
			bgmPlayer = MediaPlayer.create(this, R.raw.bgm_puzzle);
			bgmPlayer.setLooping(true);
			bgmPlayer.start();

			// The stage is read first because the saved status for this stage is one of the two
			// clear tests below.
			Integer stage = Pref.getPlayStage(getApplicationContext());
			// Clear stage flag 2 starts at 0 and is set to 1 only when one of the two branches below
			// clears the stage.
			setClearStageFlag2(0);
			// A clear-stage flag of 1, or a saved status equal to the fixed string, clears the
			// board once here. Both paths reset the first flag to 0 so the next onCreate does not
			// repeat it.
			if(getClearStageFlag().equals(1)){
				gameView.clearStage();
				setClearStageFlag(0);
				setClearStageFlag2(1);
			}else if(Pref.getStatus(getApplicationContext(), stage)
					.equals("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB")){
				gameView.clearStage();
				setClearStageFlag(0);
				setClearStageFlag2(1);
			}
	}

	/**
	 * Each setter writes through Pref with the application context, so values outlive this
	 * activity. Each matching getter below reads the same stored key back.
	 */
	void setClearStageFlag(Integer value) {
		Pref.setClearStageFlag(getApplicationContext(), value);
	}
	void setClearStage(Integer value) {
		Pref.setClearStage(getApplicationContext(), value);
	}
	void setRuleDisplay(String value) {
		Pref.setRuleDisplay(getApplicationContext(), value);
	}
	void setKeyReviewFlag(String value) {
		Pref.setKeyReviewFlag(getApplicationContext(), value);
	}
	void setKeyInput(String value) {
		Pref.setKeyInput(getApplicationContext(), value);
	}
	void setPlayStage(Integer value) {
		Pref.setPlayStage(getApplicationContext(), value);
	}
	void setClearStageFlag2(Integer value) {
		Pref.setClearStageFlag2(getApplicationContext(), value);
	}
	void setProblem(String value) {
		Pref.setProblem(getApplicationContext(), value);
	}
	public String getProblem() {
		return Pref.getProblem(getApplicationContext());
	}
	public String getRuleDisplay() {
		return Pref.getRuleDisplay(getApplicationContext());
	}

	/**
	 * Integer results are compared elsewhere both with equals(1) and with ==0, which unboxes them.
	 */
	public Integer getClearStageFlag() {
		return Pref.getClearStageFlag(getApplicationContext());
	}
	public Integer getClearStageFlag2() {
		return Pref.getClearStageFlag2(getApplicationContext());
	}
	public Integer getLanguageFlag() {
		return Pref.getLanguageFlag(getApplicationContext());
	}
	public String getKeyReviewFlag() {
		return Pref.getKeyReviewFlag(getApplicationContext());
	}
	/**
	 * Only delegates to the default finish.
	 */
	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Finishing after starting the title screen removes this screen from the back stack, so Back
	 * there does not come back here.
	 */
	public void goToTitle() {
		Intent intent = new Intent(this, TitleActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Reached from the clear dialog's button. Only the name StageClear acts; any other name does
	 * nothing.
	 */
	@Override
	public void onConfirm3(String pushedBtnName) {
		if(pushedBtnName.equals("StageClear")){
		// The key-input flag becomes "Y" before the board is cleared, for any code that reads
		// getKeyInput.
		setKeyInput("Y");
		// The play stage is read before clearStage moves it on. The ad schedule and the review
		// prompt below therefore use the stage just cleared.
		Integer stage = getPlayStage();
		// The stage is cleared here only while getClearStageFlag2() is 0. Any other value leaves the
		// board as it is and still resets the clear stage flag.
		if(getClearStageFlag2()==0){
			gameView.clearStage();
		}
		// The first clear flag is reset on every StageClear press, so a later onCreate does not
		// clear this stage again.
		setClearStageFlag(0);

		// Locale.equals needs both language and country to match, so only ja_JP takes the Japanese
		// schedule; plain ja or en_US takes the other branch.
		Locale locale = Locale.getDefault();
		if (Locale.JAPAN.equals(locale)) {
			// 日本用
			if((stage % 3) == 0){
				if((stage % 9) ==0){
					gameFeatController.showPopupAdDialog(this);
				}else if(((stage + 3) % 9) ==0){
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
						}
				}else{
					gameFeatController.showPopupAdDialog(this);
				}
			}
		} else {
			// 日本以外用
			if((stage % 4) == 0){
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		}

			// The review prompt appears only on clearing stage 38. Once the review flag is "Y" it
			// is never shown again, even when the same stage is cleared again.
			if(stage.equals(38)){
				// A language flag of 1 selects the English dialog, whose button name is
				// "ReviewMoveEn". Any other value selects the Japanese one, with "ReviewMove".
				// onConfirm4 routes on these names.
				if(getLanguageFlag()==1){
					if(!getKeyReviewFlag().equals("Y")){
						showReviewDialogEn();
						setKeyReviewFlag("Y");
					}
				}else{
					if(!getKeyReviewFlag().equals("Y")){
						showReviewDialog();
						setKeyReviewFlag("Y");
					}
				}
			}
		}
	}
	/**
	 * OK of ExtraImageDialog, the clear dialog outside the ja_JP locale.
	 */
	@Override
	public void onConfirm2(String pushedBtnName) {
		// Both clear dialogs send the same button name, so sharing onConfirm3 gives both locales
		// identical clear handling.
		onConfirm3(pushedBtnName);
	}
	/**
	 * Routes the two review dialog names. Each opens the store page through an ACTION_VIEW intent,
	 * the Japanese one with a Japanese-language parameter, and sets the key-input flag to "Y". Any
	 * other name, including the dialogs' decline path if it reports one here, does nothing.
	 */
	@Override
	public void onConfirm4(String pushedBtnName) {
		if(pushedBtnName.equals("ReviewMove")){
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.gr.java_conf.mmabros.puzzlefire&hl=ja");
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
			setKeyInput("Y");
		}else if(pushedBtnName.equals("ReviewMoveEn")){
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.gr.java_conf.mmabros.puzzlefire");
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
			setKeyInput("Y");
		}
	}
	/**
	 * Accepts any listener name and does nothing with it.
	 */
	public void ignoreDialogResult(String listener){
	}

	/**
	 * ConfirmListener callback with no action on this screen.
	 */
	@Override
	public void onConfirm(String pushedBtnName) {
	}

	/**
	 * Cancel presses from any dialog are ignored, leaving state unchanged.
	 */
	@Override
	public void onCancel(String pushedBtnName) {
	}

	/**
	 * Builds a plain-text ACTION_SEND share of the clear message.
	 */
	@Override
	public void onInfo(String pushedBtnName){
		// The share text uses the stored clear stage, not the play stage that the clear dialog
		// reads, so the two numbers can differ.
		Integer iStage = Pref.getClearStage(getApplicationContext());
		Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");	// MIMEタイプ
       // Language flag 1 sends English share text. Any other value sends Japanese text with the
       // hl=ja store link.
       if(getLanguageFlag()==1){
        	intent.putExtra(Intent.EXTRA_TEXT, "Android Game「puzzlefire」  Stage" + iStage +" Clear！　　https://play.google.com/store/apps/details?id=jp.gr.java_conf.mmabros.puzzlefire");
            intent.putExtra(Intent.EXTRA_SUBJECT, "puzzlefire");	// 件名
        } else {
        	intent.putExtra(Intent.EXTRA_TEXT, "Android ゲーム「パズルファイヤー」  ステージ" + iStage +" クリア！　　https://play.google.com/store/apps/details?id=jp.gr.java_conf.mmabros.puzzlefire&hl=ja");
            intent.putExtra(Intent.EXTRA_SUBJECT, "パズルファイヤー");	// 件名
        }
        // Without a chooser the system decides how to pick the receiving app from the text/plain
        // type.
        startActivity(intent);
	}

	/**
	 * Opens the messaging app's text-send URI with a localized clear message built from the stored
	 * clear stage.
	 */
	public void shareToLine() {
		try {
			Integer iStage = Pref.getClearStage(getApplicationContext());
			// LINEがインストールされているか確認
			getPackageManager().getApplicationInfo("jp.naver.line.android", PackageManager.GET_META_DATA);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			if(getLanguageFlag()==1){
				intent.setData(Uri.parse("line://msg/text/Android Game「puzzlefire」  Stage" + iStage +" Clear！　　https://play.google.com/store/apps/details?id=jp.gr.java_conf.mmabros.puzzlefire"));
			} else {
				intent.setData(Uri.parse("line://msg/text/Android ゲーム「パズルファイヤー」  ステージ" + iStage +" クリア！　　https://play.google.com/store/apps/details?id=jp.gr.java_conf.mmabros.puzzlefire&hl=ja"));
			}
			// The message text is put straight into the URI after the msg/text path as built, with
			// no extra encoding step here.
			startActivity(intent);
		} catch (PackageManager.NameNotFoundException e) {
			// LINE未インストール時は何もしない
		}
	}

	/**
	 * Builds a tweet intent URL holding the clear text, hashtags and store link, then opens it
	 * with ACTION_VIEW.
	 */
	public void shareToTwitter() {
		Integer iStage = Pref.getClearStage(getApplicationContext());
		// Language flag 1 picks the English tweet with English hashtags. Any other value picks the
		// Japanese tweet, whose store link carries hl=ja.
		String url = getLanguageFlag()==1
				? "https://twitter.com/intent/tweet?text=Android Game「puzzlefire」  Stage" + iStage
				+ " Clear！　　&hashtags=puzzle,game&url=https://play.google.com/store/apps/details?id=jp.gr.java_conf.mmabros.puzzlefire"
				: "https://twitter.com/intent/tweet?text=Android ゲーム「パズルファイヤー」  ステージ" + iStage
				+ " クリア！　　 &hashtags=パズル,ゲーム&url=https://play.google.com/store/apps/details?id=jp.gr.java_conf.mmabros.puzzlefire&hl=ja";
		// Uri.parse takes the concatenated string as given; the text and hashtags are not encoded
		// first.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Opens one of two fixed pages with ACTION_VIEW, chosen only by the language flag.
	 */
	public void openBlogPage() {
		// Language flag 1 opens the English entry. Any other value opens the Japanese one.
		String url = getLanguageFlag()==1 ? "http://dev-blog.example/blog-entry-70.html"
				: "http://dev-blog.example/blog-entry-69.html";
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Shows the GameFeat controller's own display, distinct from the popup dialog the ad schedule
	 * uses.
	 */
	public void showPopupAd(){
		gameFeatController.show(this);
	}

	/**
	 * The clear dialog varies by locale (ImageDialog for the Japanese locale, ExtraImageDialog
	 * elsewhere) and by language flag (1 for English, other values for Japanese). Stages 49, 100,
	 * 150, 200, 300, 500, 1000 and 10000 get a special message; every other stage gets the plain
	 * "Cleared" dialog.
	 */
	public void showClearDialog(){
		// The play stage picks the message. Stage 49 gets a continuation note, 100 to 10000 get
		// rank messages and any other stage gets the short clear title with an empty message.
		Integer stage = getPlayStage();
		Locale locale = Locale.getDefault();
		// Same exact ja_JP test as the ad schedule: only this locale uses ImageDialog; every other
		// locale uses ExtraImageDialog, whose OK reaches onConfirm2.
		if (Locale.JAPAN.equals(locale)) {
	       // Inside ja_JP, a language flag of 1 still gives the English texts.
	       if(getLanguageFlag()==1){
	    		if(stage.equals(49)){
	    		// Every variant below passes StageClear as the button name, the only name
	    		// onConfirm3 acts on.
	    		ImageDialog ClearDialog;
				ClearDialog = ImageDialog.newInstance("Congratulations！！",
	 					"This Game continues.\n（You move to the cleared last stage when you push the start button from a title screen）",
	 					"StageClear");
				ClearDialog.setListener(this);
				// Non-cancelable, so the player cannot dismiss the clear dialog without pressing
				// its button and running the clear handling.
				ClearDialog.setCancelable(false);
				// All clear dialogs share this fragment tag, so code that finds the dialog by tag
				// sees one name for every variant.
				ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    	}else{
	    		if(stage.equals(100)){
	    			ImageDialog ClearDialog;
					ClearDialog = ImageDialog.newInstance("Congratulations！！",
		 					"Stage" + 100 +" Cleared!." +"\n" +" Super User.\nThank you very much.\n",
		 					"StageClear");
					ClearDialog.setListener(this);
					ClearDialog.setCancelable(false);
					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    		}else{
	    			if(stage.equals(150)){
	    			ImageDialog ClearDialog;
					ClearDialog = ImageDialog.newInstance("Congratulations！！",
		 					"Stage" + 150 +" Cleared!." +"\n" +" Star User.\nThank you very much.\n",
		 					"StageClear");
					ClearDialog.setListener(this);
					ClearDialog.setCancelable(false);
					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    			}else{
	    				if(stage.equals(200)){
	    				ImageDialog ClearDialog;
						ClearDialog = ImageDialog.newInstance("Congratulations！！",
			 					"Stage" + 200 +" Cleared!." +"\n" +" Silver User.\nThank you very very much.\n",
			 					"StageClear");
						ClearDialog.setListener(this);
						ClearDialog.setCancelable(false);
						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    				}else{
	    					if(stage.equals(300)){
	    						ImageDialog ClearDialog;
	    						ClearDialog = ImageDialog.newInstance("Congratulations！！",
	    			 					"Stage" + 300 +" Cleared!." +"\n" +" Gold User.\nThank you very very very much.\n",
	    			 					"StageClear");
	    						ClearDialog.setListener(this);
	    						ClearDialog.setCancelable(false);
	    						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    					}else{
	    	    				if(stage.equals(500)){
	    	    				ImageDialog ClearDialog;
	    						ClearDialog = ImageDialog.newInstance("Congratulations！！",
	    			 					"Stage" + 500 +" Cleared!." +"\n" +" Platinum User.\nThank you very very very very much.\n"+ "  By Example Studio.",
	    			 					"StageClear");
	    						ClearDialog.setListener(this);
	    						ClearDialog.setCancelable(false);
	    						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    	    				}else{
	    	    					if(stage.equals(1000)){
	    	    					ImageDialog ClearDialog;
	    	    					ClearDialog = ImageDialog.newInstance("Congratulations！！",
	    	    		 					"Stage" + 1000 +" Cleared!." +"\n" +" Unbelievable.\n"+ "  By Example Studio.",
	    	    		 					"StageClear");
	    	    					ClearDialog.setListener(this);
	    	    					ClearDialog.setCancelable(false);
	    	    					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    								}else{
	    									if(stage.equals(10000)){
	    									ImageDialog ClearDialog;
	    									ClearDialog = ImageDialog.newInstance("Congratulations！！",
	    										"Stage" + 10000 +" Cleared!." +"\n" +" I love You.\n"+ "  By Example Studio.",
	    										"StageClear");
	    									ClearDialog.setListener(this);
	    									ClearDialog.setCancelable(false);
	    									ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    									}else{
	    	    		    					// Fallback for ja_JP with English texts: any stage
	    	    		    					// not listed above, for example 50, gets this
	    	    		    					// dialog.
	    	    		    					ImageDialog ClearDialog;
	    	    		    					ClearDialog = ImageDialog.newInstance("Cleared！！",
	    	    		    		 					"",
	    	    		    		 					"StageClear");
	    	    		    					ClearDialog.setListener(this);
	    	    		    					ClearDialog.setCancelable(false);
	    	    		    					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    									}
	    								}
	    							}
	    						}
	    					}
	    				}
	    			}
	    		}
		      }else{
			//日本語版
	    		   if(stage.equals(49)){
		    		// Japanese texts in ja_JP; the stage checks mirror the English chain.
		    		ImageDialog ClearDialog;
					ClearDialog = ImageDialog.newInstance("おめでとう！！",
		 					"このゲームはまだ続きます。\nステージ1000まで行ったら神って本当！？\n（タイトル画面からはスタートボタンにて、最大ステージに移動できます）",
		 					"StageClear");
					ClearDialog.setListener(this);
					ClearDialog.setCancelable(false);
					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		    	}else{
		    		if(stage.equals(100)){
		    			ImageDialog ClearDialog;
						ClearDialog = ImageDialog.newInstance("おめでとう！！",
			 					"ステージ" + 100 +"突破\n スーパーユーザー！\n",
			 					"StageClear");
						ClearDialog.setListener(this);
						ClearDialog.setCancelable(false);
						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		    		}else{
		    			if(stage.equals(150)){
		    			ImageDialog ClearDialog;
						ClearDialog = ImageDialog.newInstance("おめでとう！！",
			 					"ステージ" + 150 +"突破\n スペシャルユーザー！\nここまで遊んでくれてありがとう。\n",
			 					"StageClear");
						ClearDialog.setListener(this);
						ClearDialog.setCancelable(false);
						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		    			}else{
		    				if(stage.equals(200)){
		    				ImageDialog ClearDialog;
							ClearDialog = ImageDialog.newInstance("おめでとう！！",
				 					"ステージ" + 200 +"突破\n ヘビーユーザー！\nぜひとも、続けてください。\n",
				 					"StageClear");
							ClearDialog.setListener(this);
							ClearDialog.setCancelable(false);
							ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		    				}else{
		    					if(stage.equals(300)){
		    						ImageDialog ClearDialog;
		    						ClearDialog = ImageDialog.newInstance("おめでとう！！",
		    			 					"ステージ" + 300 +"突破\n ゴールドユーザー！\n感謝しています。\n",
		    			 					"StageClear");
		    						ClearDialog.setListener(this);
		    						ClearDialog.setCancelable(false);
		    						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		    					}else{
		    	    				if(stage.equals(500)){
		    	    				ImageDialog ClearDialog;
		    						ClearDialog = ImageDialog.newInstance("おめでとう！！",
		    			 					"ステージ" + 500 +"突破\n プラチナユーザー！\nここまでゲームをしてくれて本当にありがとう。\nとても感謝しています。 By Example Studio.",
		    			 					"StageClear");
		    						ClearDialog.setListener(this);
		    						ClearDialog.setCancelable(false);
		    						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		    	    				}else{
		    	    					if(stage.equals(1000)){
		    	    					ImageDialog ClearDialog;
		    	    					ClearDialog = ImageDialog.newInstance("おめでとう！！",
		    	    		 					"ステージ" + 1000 +"突破\n あなたはついに神になりました。\nあなたにゲームをして頂けただけで\nこのゲームを作って良かったです。\n本当にありがとう\nBy Example Studio.",
		    	    		 					"StageClear");
		    	    					ClearDialog.setListener(this);
		    	    					ClearDialog.setCancelable(false);
		    	    					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		    								}else{
		    									if(stage.equals(10000)){
		    									ImageDialog ClearDialog;
		    									ClearDialog = ImageDialog.newInstance("おめでとう！！",
		    										"ステージ" + 10000 +"突破\n 信じられません\n愛してます。By Example Studio.",
		    										"StageClear");
		    									ClearDialog.setListener(this);
		    									ClearDialog.setCancelable(false);
		    									ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		    									}else{
		    	    		    					// Fallback for ja_JP with Japanese texts, again with
		    	    		    					// an empty message.
		    	    		    					ImageDialog ClearDialog;
		    	    		    					ClearDialog = ImageDialog.newInstance("ステージクリア！！",
		    	    		    		 					"",
		    	    		    		 					"StageClear");
		    	    		    					ClearDialog.setListener(this);
		    	    		    					ClearDialog.setCancelable(false);
		    	    		    					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		    									}
		    								}
		    							}
		    						}
		    					}
		    				}
		    			}
		    		}
			      }
		} else {
			// 日本以外
	    if(getLanguageFlag()==1){
	    		if(stage.equals(49)){
	    		ExtraImageDialog ClearDialog;
				ClearDialog = ExtraImageDialog.newInstance("Congratulations！！",
	 					"This Game continues.\n（You move to the cleared last stage when you push the start button from a title screen）",
	 					"StageClear");
				ClearDialog.setListener(this);
				ClearDialog.setCancelable(false);
				ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    	}else{
	    		if(stage.equals(100)){
	    			ExtraImageDialog ClearDialog;
					ClearDialog = ExtraImageDialog.newInstance("Congratulations！！",
		 					"Stage" + 100 +" Cleared!." +"\n" +" Super User.\nThank you very much.\n",
		 					"StageClear");
					ClearDialog.setListener(this);
					ClearDialog.setCancelable(false);
					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    		}else{
	    			if(stage.equals(150)){
	    			ExtraImageDialog ClearDialog;
					ClearDialog = ExtraImageDialog.newInstance("Congratulations！！",
		 					"Stage" + 150 +" Cleared!." +"\n" +" Star User.\nThank you very much.\n",
		 					"StageClear");
					ClearDialog.setListener(this);
					ClearDialog.setCancelable(false);
					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    			}else{
	    				if(stage.equals(200)){
	    				ExtraImageDialog ClearDialog;
						ClearDialog = ExtraImageDialog.newInstance("Congratulations！！",
			 					"Stage" + 200 +" Cleared!." +"\n" +" Silver User.\nThank you very very much.\n",
			 					"StageClear");
						ClearDialog.setListener(this);
						ClearDialog.setCancelable(false);
						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    				}else{
	    					if(stage.equals(300)){
	    						ExtraImageDialog ClearDialog;
	    						ClearDialog = ExtraImageDialog.newInstance("Congratulations！！",
	    			 					"Stage" + 300 +" Cleared!." +"\n" +" Gold User.\nThank you very very very much.\n",
	    			 					"StageClear");
	    						ClearDialog.setListener(this);
	    						ClearDialog.setCancelable(false);
	    						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    					}else{
	    	    				if(stage.equals(500)){
	    	    				ExtraImageDialog ClearDialog;
	    						ClearDialog = ExtraImageDialog.newInstance("Congratulations！！",
	    			 					"Stage" + 500 +" Cleared!." +"\n" +" Platinum User.\nThank you very very very very much.\n"+ "  By Example Studio.",
	    			 					"StageClear");
	    						ClearDialog.setListener(this);
	    						ClearDialog.setCancelable(false);
	    						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    	    				}else{
	    	    					if(stage.equals(1000)){
	    	    					ExtraImageDialog ClearDialog;
	    	    					ClearDialog = ExtraImageDialog.newInstance("Congratulations！！",
	    	    		 					"Stage" + 1000 +" Cleared!." +"\n" +" Unbelievable.\n"+ "  By Example Studio.",
	    	    		 					"StageClear");
	    	    					ClearDialog.setListener(this);
	    	    					ClearDialog.setCancelable(false);
	    	    					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    								}else{
	    									if(stage.equals(10000)){
	    									ExtraImageDialog ClearDialog;
	    									ClearDialog = ExtraImageDialog.newInstance("Congratulations！！",
	    										"Stage" + 10000 +" Cleared!." +"\n" +" I love You.\n"+ "  By Example Studio.",
	    										"StageClear");
	    									ClearDialog.setListener(this);
	    									ClearDialog.setCancelable(false);
	    									ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    									}else{
	    	    		    					// Fallback for other locales with English texts, for
	    	    		    					// stages with no special message.
	    	    		    					ExtraImageDialog ClearDialog;
	    	    		    					ClearDialog = ExtraImageDialog.newInstance("Cleared！！",
	    	    		    		 					"",
	    	    		    		 					"StageClear");
	    	    		    					ClearDialog.setListener(this);
	    	    		    					ClearDialog.setCancelable(false);
	    	    		    					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    									}
	    								}
	    							}
	    						}
	    					}
	    				}
	    			}
	    		}
	    }else{
		//日本語版
	    if(stage.equals(49)){
		// Japanese texts outside ja_JP, chosen when the language flag is not 1.
		ExtraImageDialog ClearDialog;
		ClearDialog = ExtraImageDialog.newInstance("おめでとう！！",
					"このゲームはまだ続きます。\nステージ1000まで行ったら神って本当！？\n（タイトル画面からはスタートボタンにて、最大ステージに移動できます）",
					"StageClear");
	    	ClearDialog.setListener(this);
		ClearDialog.setCancelable(false);
		ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	}else{
		if(stage.equals(100)){
			ExtraImageDialog ClearDialog;
			ClearDialog = ExtraImageDialog.newInstance("おめでとう！！",
				"ステージ" + 100 +"突破\n スーパーユーザー！\n",
				"StageClear");
			ClearDialog.setListener(this);
			ClearDialog.setCancelable(false);
			ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
		}else{
			if(stage.equals(150)){
			ExtraImageDialog ClearDialog;
			ClearDialog = ExtraImageDialog.newInstance("おめでとう！！",
				"ステージ" + 150 +"突破\n スペシャルユーザー！\nここまで遊んでくれてありがとう。\n",
				"StageClear");
			ClearDialog.setListener(this);
			ClearDialog.setCancelable(false);
			ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
			}else{
				if(stage.equals(200)){
				ExtraImageDialog ClearDialog;
				ClearDialog = ExtraImageDialog.newInstance("おめでとう！！",
					"ステージ" + 200 +"突破\n ヘビーユーザー！\nぜひとも、続けてください。\n",
					"StageClear");
				ClearDialog.setListener(this);
				ClearDialog.setCancelable(false);
				ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
				}else{
					if(stage.equals(300)){
						ExtraImageDialog ClearDialog;
						ClearDialog = ExtraImageDialog.newInstance("おめでとう！！",
							"ステージ" + 300 +"突破\n ゴールドユーザー！\n感謝しています。\n",
							"StageClear");
						ClearDialog.setListener(this);
						ClearDialog.setCancelable(false);
						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
					}else{
	    				if(stage.equals(500)){
	    				ExtraImageDialog ClearDialog;
						ClearDialog = ExtraImageDialog.newInstance("おめでとう！！",
			 					"ステージ" + 500 +"突破\n プラチナユーザー！\nここまでゲームをしてくれて本当にありがとう。\nとても感謝しています。 By Example Studio.",
			 					"StageClear");
						ClearDialog.setListener(this);
						ClearDialog.setCancelable(false);
						ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
	    				}else{
	    					if(stage.equals(1000)){
	    					ExtraImageDialog ClearDialog;
	    					ClearDialog = ExtraImageDialog.newInstance("おめでとう！！",
	    		 					"ステージ" + 1000 +"突破\n あなたはついに神になりました。\nあなたにゲームをして頂けただけで\nこのゲームを作って良かったです。\n本当にありがとう\nBy Example Studio.",
	    		 					"StageClear");
	    					ClearDialog.setListener(this);
	    					ClearDialog.setCancelable(false);
	    					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
								}else{
									if(stage.equals(10000)){
									ExtraImageDialog ClearDialog;
									ClearDialog = ExtraImageDialog.newInstance("おめでとう！！",
										"ステージ" + 10000 +"突破\n 信じられません\n愛してます。By Example Studio.",
										"StageClear");
									ClearDialog.setListener(this);
									ClearDialog.setCancelable(false);
									ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
									}else{
		    					// Last fallback in the chain: a Japanese clear title with an empty
		    					// message.
		    					ExtraImageDialog ClearDialog;
		    					ClearDialog = ExtraImageDialog.newInstance("ステージクリア！！",
		    		 					"",
		    		 					"StageClear");
		    					ClearDialog.setListener(this);
		    					ClearDialog.setCancelable(false);
		    					ClearDialog.show(getSupportFragmentManager(), "DialogFragment3");
									}
								}
							}
						}
					}
				}
			}
		}
	    }
		}
	}

	/**
	 * Japanese review prompt. Its ReviewMove name sends an accepting press to the store link in
	 * onConfirm4. onConfirm3 sets the review flag right after showing it, so it appears once.
	 */
	public void showReviewDialog(){
			ConfirmDialog Dialog;
			Dialog = ConfirmDialog.newInstance("ありがとう",
						"ここまで遊んでくれて、どうもありがとう。\nもし良かったら、レビューを書いていただけませんか？","ReviewMove", "はい", "いいえ");
	    	    Dialog.setListener(this);
		        Dialog.setCancelable(false);
		        Dialog.show(getSupportFragmentManager(), "DialogFragment2");
	}
	/**
	 * English twin of the review prompt, sending ReviewMoveEn so onConfirm4 opens the store page
	 * without the Japanese parameter.
	 */
	public void showReviewDialogEn(){
		ConfirmDialog Dialog;
		Dialog = ConfirmDialog.newInstance("Thank you",
					"Thank you for playing so far.\nCan you write a review？","ReviewMoveEn", "YES", "NO");
    	    Dialog.setListener(this);
	        Dialog.setCancelable(false);
	        Dialog.show(getSupportFragmentManager(), "DialogFragment2");
}
	/**
	 * The message argument is the language flag as text, for example "1", not rule text; Rule is
	 * the button name passed to MessageDialog.
	 */
	public void showRuleDialog(){
		MessageDialog Dialog = MessageDialog.newInstance("あそびかた",
			getLanguageFlag().toString(),
			"Rule");
        Dialog.setListener(this);
        Dialog.setCancelable(false);
        // A separate fragment tag from the clear and review dialogs.
        Dialog.show(getSupportFragmentManager(), "DialogFragment4");
			}

	/**
	 * The play stage is the Pref key under which saveProgress and onResume store and read the
	 * board.
	 */
	public Integer getPlayStage() {
		return Pref.getPlayStage(getApplicationContext());
	}
public Integer getClearStage() {
	return Pref.getClearStage(getApplicationContext());
}
public String getKeyInput() {
	return Pref.getKeyInput(getApplicationContext());
}
	/**
	 * Called from onPause. The three board values and the screen marker "G" are written under the
	 * play stage current at that moment, so a stage change stored before the pause moves where
	 * they land.
	 */
	protected void saveProgress() {
		DebugLog.log("GameActivity.saveProgress");
		// 状態を保存
		Integer stage = Pref.getPlayStage(getApplicationContext());
		Pref.setStatus(getApplicationContext(), stage
				, gameView.getState());
		Pref.setPushState(getApplicationContext(), stage
				,gameView.getPushState());
		Pref.setKiseki(getApplicationContext(), stage
				,gameView.getKiseki());
		Pref.setScreen(getApplicationContext(), "G");
	}

	/**
	 * Music pauses here as well as in onPause; the isPlaying check keeps a second pause from
	 * acting on a paused player.
	 */
	@Override
	protected void onStop() {
		DebugLog.log("GameActivity.onStop");
		super.onStop();
		if (bgmPlayer != null && bgmPlayer.isPlaying()) {
			bgmPlayer.pause();
		}
	}
	/**
	 * Progress is saved on every pause, which covers leaving the screen, dialogs from other
	 * activities and process death after pausing.
	 */
	@Override
	protected void onPause() {
		DebugLog.log("GameActivity.onPause");
		super.onPause();
		// 状態を保存
		saveProgress();
		if (bgmPlayer != null && bgmPlayer.isPlaying()) {
			bgmPlayer.pause();
		}
	}
	/**
	 * On first launch the player already started in onCreate, so the isPlaying check keeps this
	 * from starting it twice.
	 */
	@Override
	public final void onStart() {
		super.onStart();
		DebugLog.log("GameActivity.onStart");
		if (!bgmPlayer.isPlaying()) {
		bgmPlayer.start();
		}
	}
	/**
	 * The board's state, push state and kiseki are restored from the same per-stage keys
	 * saveProgress writes, and before super.onResume, so the view holds the saved board when the
	 * activity returns.
	 */
	@Override
	protected void onResume() {
		DebugLog.log("GameActivity.onResume");

		// ゲームの状態を復元
		Integer stage = Pref.getPlayStage(getApplicationContext());
		gameView.restoreState(Pref.getStatus(getApplicationContext(), stage)
				,stage);
		gameView.restorePushState(Pref.getPushState(getApplicationContext(), stage)
				,stage);
		gameView.restoreKiseki(Pref.getKiseki(getApplicationContext(), stage)
				,stage);
		super.onResume();
		// Restarts music paused by onPause or onStop.
		if (!bgmPlayer.isPlaying()) {
			bgmPlayer.start();
		}
	}
	/**
	 * Runs before onStart when coming back from stopped, so music may resume here and the later
	 * checks skip.
	 */
	@Override
	protected void onRestart() {
		DebugLog.log("GameActivity.onRestart");
		super.onRestart();
		if (!bgmPlayer.isPlaying()) {
			bgmPlayer.start();
		}
	}

	/**
	 * Stopping, releasing and then nulling the player frees its native resources, and the null
	 * checks in onStop and onPause then skip it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bgmPlayer != null) {
			bgmPlayer.stop();
			bgmPlayer.release();
			bgmPlayer = null;
		}
	}
}
