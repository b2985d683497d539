/*
 * Draws a stage-select title screen and turns touches on it into calls on the hosting
 * TitleActivity. The screen is a 7 by 7 grid of doors between a top bar and a bottom button bar.
 * The view keeps a DoorBoard that onDraw lays out to the current view size before every draw. The
 * first draw then loads one closed-door image, one current-door image and forty-nine per-stage
 * open-door images, all scaled to the board's cell size. Each door's image comes from the
 * activity's cleared-stage count, and the bar buttons come from the image set chosen by the
 * activity's language flag. Touch handling repeats the same geometry (top-bar offset, board
 * bounds, cell size, stage numbering), so drawing and hit testing must change together.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import jp.gr.java_conf.mmabros.puzzlefire.board.DoorBoard;
import jp.gr.java_conf.mmabros.puzzlefire.board.DoorCell;
import jp.gr.java_conf.mmabros.puzzlefire.board.DoorType;

/**
 * Implements Runnable, but run has no body. All work happens in the View callbacks, and the
 * context is cast to TitleActivity throughout, so any other context type fails with a
 * ClassCastException.
 */
public class TitleView extends View implements Runnable {
	
	/**
	 * Fill paint for the area below the board. The constructor sets it to the mainbackground
	 * color, and drawBottomBar copies it before drawing.
	 */
	private Paint paint = new Paint();
 
	/**
	 * Scaled to the full view size on the first draw and drawn starting at the top bar's height.
	 * Its lower edge therefore runs past the view's bottom and is clipped, and its part below the
	 * board is covered by the bottom bar's fill.
	 */
	private Bitmap background = null;
	/**
	 * The bar and button images are decoded and rescaled on every draw from the current language
	 * flag, so a language change shows on the next redraw. These fields only hold the latest copy.
	 */
	private Bitmap topBar = null;
	private Bitmap topRightButton = null;
	private Bitmap bottomLeftButton = null;
	private Bitmap bottomMiddleButton = null;
	private Bitmap bottomRightButton = null;
	private Bitmap bottomWideButton = null;
	
	/**
	 * Set by loadBitmaps. onDraw treats null here as "door images not loaded yet", so this field
	 * also acts as the load-once flag for every door image.
	 */
	private Bitmap doorClosed = null;
	/**
	 * Copied from getWidth and getHeight at the start of each onDraw and read by drawBottomBar for
	 * the extent of its fill. Both are 0 until the first draw.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;
	
	/**
	 * Replaced by startGame, which the constructor calls, so it is set before any draw or touch.
	 * onDraw lays it out to the view size, and it supplies cell size, bounds and cells to both
	 * drawing and hit testing.
	 */
	private DoorBoard board = null;
	/**
	 * Image for the one door whose number equals the activity's cleared-stage count, that is, the
	 * stage currently reached.
	 */
	private Bitmap doorOpenCurrent = null;
	/**
	 * Per-stage open-door images. doorOpenN is drawn for door number N once N is below the
	 * cleared-stage count. All of them have the same size as doorClosed.
	 */
	private Bitmap doorOpen1 = null;
	private Bitmap doorOpen2 = null;
	private Bitmap doorOpen3 = null;
	private Bitmap doorOpen4 = null;
	private Bitmap doorOpen5 = null;
	private Bitmap doorOpen6 = null;
	private Bitmap doorOpen7 = null;	
	private Bitmap doorOpen8 = null;
	private Bitmap doorOpen9 = null;
	private Bitmap doorOpen10 = null;
	private Bitmap doorOpen11 = null;
	private Bitmap doorOpen12 = null;
	private Bitmap doorOpen13 = null;
	private Bitmap doorOpen14 = null;
	private Bitmap doorOpen15 = null;
	private Bitmap doorOpen16 = null;
	private Bitmap doorOpen17 = null;
	private Bitmap doorOpen18 = null;
	private Bitmap doorOpen19 = null;
	private Bitmap doorOpen20 = null;
	private Bitmap doorOpen21 = null;
	private Bitmap doorOpen22 = null;
	private Bitmap doorOpen23 = null;
	private Bitmap doorOpen24 = null;
	private Bitmap doorOpen25 = null;
	private Bitmap doorOpen26 = null;
	private Bitmap doorOpen27 = null;
	private Bitmap doorOpen28 = null;
	private Bitmap doorOpen29 = null;
	private Bitmap doorOpen30 = null;
	private Bitmap doorOpen31 = null;
	private Bitmap doorOpen32 = null;
	private Bitmap doorOpen33 = null;
	private Bitmap doorOpen34 = null;
	private Bitmap doorOpen35 = null;
	private Bitmap doorOpen36 = null;
	private Bitmap doorOpen37 = null;
	private Bitmap doorOpen38 = null;
	private Bitmap doorOpen39 = null;
	private Bitmap doorOpen40 = null;
	private Bitmap doorOpen41 = null;
	private Bitmap doorOpen42 = null;
	private Bitmap doorOpen43 = null;
	private Bitmap doorOpen44 = null;
	private Bitmap doorOpen45 = null;
	private Bitmap doorOpen46 = null;
	private Bitmap doorOpen47 = null;
	private Bitmap doorOpen48 = null;
	private Bitmap doorOpen49 = null;

	/**
	 * Needs a TitleActivity context, because startGame casts it and reports to it before this
	 * constructor returns.
	 */
	public TitleView(Context context) {
		super(context);

		setId(1001);
		setFocusable(true);
		
		// The color must be set before the first draw, since drawBottomBar copies this paint for
		// its fill.
		paint.setColor(getResources().getColor(R.color.mainbackground));
		// Creates the board and schedules a draw. The board's layout waits for onDraw, when the
		// view's size is known.
		startGame(false);		
	}

    /**
     * Bitmapを読み込む
     */
	private void loadBitmaps() {
    	// Runs from onDraw right after board.layout, so these cell sizes match the view at the
    	// first draw. The images are never rescaled afterwards, because onDraw reloads only while
    	// doorClosed is null.
    	float cellWidth = board.getCellWidth();
    	float cellHeight = board.getCellHeight();
    	
    	// Inset of 0.4 × 0.04 = 1.6 % of the cell width, truncated to whole pixels. A 100 px cell
    	// gives 1.6 → 1, so each door image is 98 px wide with 1 px left on each side. Cells
    	// narrower than 62.5 px give an inset of 0.
    	int defaultDoorBorder = (int)(0.4F * cellWidth * 0.04);

    	Resources res = getContext().getResources();
		// The background has its own try, so a failure here is only logged and the door images
		// below still load.
		try {
			background = BitmapFactory.decodeResource(res, R.drawable.background);
			// Scaled to the whole view, including the strip that the top bar occupies.
			background = Bitmap.createScaledBitmap(background, getWidth(), getHeight(), true);
		} catch(Exception e) {
			DebugLog.log(e.getMessage());
		}

		// If any decode or scale in this block throws, the message is logged and every later
		// assignment in the block is skipped, so those fields keep their previous values.
		try {
			doorClosed = BitmapFactory.decodeResource(res, R.drawable.door);
			// Each door image is decoded at resource size and then replaced by a filtered copy
			// scaled to the cell size minus the inset on both sides. The same two steps repeat for
			// every image below.
			doorClosed = Bitmap.createScaledBitmap(
			                doorClosed, 
			                (int)(cellWidth -  defaultDoorBorder * 2), 
			                (int)(cellHeight -  defaultDoorBorder * 2), 
			                true
			             );
			
			doorOpenCurrent = BitmapFactory.decodeResource(res, R.drawable.dooropen);
			// Here the cell size is truncated before the inset is subtracted. For positive sizes
			// this gives the same pixel count as the other images, e.g. (int)100.7 − 2 = 98 =
			// (int)(100.7 − 2).
			doorOpenCurrent = Bitmap.createScaledBitmap(
			                    doorOpenCurrent,
			                    (int)cellWidth -  defaultDoorBorder * 2, 
				                (int)cellHeight -  defaultDoorBorder * 2,
				                true				                
                              );

			doorOpen1 = BitmapFactory.decodeResource(res, R.drawable.dooropen1);
			doorOpen1 = Bitmap.createScaledBitmap(
			                   doorOpen1, 
			                   (int)(cellWidth -  defaultDoorBorder * 2), 
			                   (int)(cellHeight -  defaultDoorBorder * 2), 
			                   true
			                );

			doorOpen2 = BitmapFactory.decodeResource(res, R.drawable.dooropen2);
			doorOpen2 = Bitmap.createScaledBitmap(
			                   doorOpen2, 
			                   (int)(cellWidth -  defaultDoorBorder * 2), 
			                   (int)(cellHeight -  defaultDoorBorder * 2), 
			                   true
			                );

			doorOpen3 = BitmapFactory.decodeResource(res, R.drawable.dooropen3);
			doorOpen3 = Bitmap.createScaledBitmap(
			                  doorOpen3, 
			                  (int)(cellWidth -  defaultDoorBorder * 2), 
			                  (int)(cellHeight -  defaultDoorBorder * 2), 
			                   true
			                );

			doorOpen4 = BitmapFactory.decodeResource(res, R.drawable.dooropen4);
			doorOpen4 = Bitmap.createScaledBitmap(
			                 doorOpen4, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );

			doorOpen5 = BitmapFactory.decodeResource(res, R.drawable.dooropen5);
			doorOpen5 = Bitmap.createScaledBitmap(
			                doorOpen5, 
			                (int)(cellWidth -  defaultDoorBorder * 2), 
			                (int)(cellHeight -  defaultDoorBorder * 2), 
			                true
			               );

			doorOpen6 = BitmapFactory.decodeResource(res, R.drawable.dooropen6);
			doorOpen6 = Bitmap.createScaledBitmap(
			                 doorOpen6, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );

			doorOpen7 = BitmapFactory.decodeResource(res, R.drawable.dooropen7);
			doorOpen7 = Bitmap.createScaledBitmap(
			                 doorOpen7, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );

			doorOpen8 = BitmapFactory.decodeResource(res, R.drawable.dooropen8);
			doorOpen8 = Bitmap.createScaledBitmap(
					         doorOpen8, 
					         (int)(cellWidth -  defaultDoorBorder * 2), 
					         (int)(cellHeight -  defaultDoorBorder * 2),true
					        );

			doorOpen9 = BitmapFactory.decodeResource(res, R.drawable.dooropen9);
			doorOpen9 = Bitmap.createScaledBitmap(
			                 doorOpen9, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );

			doorOpen10 = BitmapFactory.decodeResource(res, R.drawable.dooropen10);
			doorOpen10 = Bitmap.createScaledBitmap(
			                 doorOpen10, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );

			doorOpen11 = BitmapFactory.decodeResource(res, R.drawable.dooropen11);
			doorOpen11 = Bitmap.createScaledBitmap(
			                 doorOpen11, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );
			
			doorOpen12 = BitmapFactory.decodeResource(res, R.drawable.dooropen12);
			doorOpen12 = Bitmap.createScaledBitmap(
			                 doorOpen12, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );

			doorOpen13 = BitmapFactory.decodeResource(res, R.drawable.dooropen13);
			doorOpen13 = Bitmap.createScaledBitmap(
			                 doorOpen13, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );

			doorOpen14 = BitmapFactory.decodeResource(res, R.drawable.dooropen14);
			doorOpen14 = Bitmap.createScaledBitmap(
			                 doorOpen14, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen15 = BitmapFactory.decodeResource(res, R.drawable.dooropen15);
			doorOpen15 = Bitmap.createScaledBitmap(
			                 doorOpen15, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen16 = BitmapFactory.decodeResource(res, R.drawable.dooropen16);
			doorOpen16 = Bitmap.createScaledBitmap(
			                 doorOpen16, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen17 = BitmapFactory.decodeResource(res, R.drawable.dooropen17);
			doorOpen17 = Bitmap.createScaledBitmap(
			                 doorOpen17, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen18 = BitmapFactory.decodeResource(res, R.drawable.dooropen18);
			doorOpen18 = Bitmap.createScaledBitmap(
			                 doorOpen18, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen19 = BitmapFactory.decodeResource(res, R.drawable.dooropen19);
			doorOpen19 = Bitmap.createScaledBitmap(
			                 doorOpen19, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen20 = BitmapFactory.decodeResource(res, R.drawable.dooropen20);
			doorOpen20 = Bitmap.createScaledBitmap(
			                 doorOpen20, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			
			
			doorOpen21 = BitmapFactory.decodeResource(res, R.drawable.dooropen21);
			doorOpen21 = Bitmap.createScaledBitmap(
			                 doorOpen21, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen22 = BitmapFactory.decodeResource(res, R.drawable.dooropen22);
			doorOpen22 = Bitmap.createScaledBitmap(
			                 doorOpen22, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen23 = BitmapFactory.decodeResource(res, R.drawable.dooropen23);
			doorOpen23 = Bitmap.createScaledBitmap(
			                 doorOpen23, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			
			doorOpen24 = BitmapFactory.decodeResource(res, R.drawable.dooropen24);
			doorOpen24 = Bitmap.createScaledBitmap(
			                 doorOpen24, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			
			
			doorOpen25 = BitmapFactory.decodeResource(res, R.drawable.dooropen25);
			doorOpen25 = Bitmap.createScaledBitmap(
			                 doorOpen25, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen26 = BitmapFactory.decodeResource(res, R.drawable.dooropen26);
			doorOpen26 = Bitmap.createScaledBitmap(
			                 doorOpen26, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen27 = BitmapFactory.decodeResource(res, R.drawable.dooropen27);
			doorOpen27 = Bitmap.createScaledBitmap(
			                 doorOpen27, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen28 = BitmapFactory.decodeResource(res, R.drawable.dooropen28);
			doorOpen28 = Bitmap.createScaledBitmap(
			                 doorOpen28, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen29 = BitmapFactory.decodeResource(res, R.drawable.dooropen29);
			doorOpen29 = Bitmap.createScaledBitmap(
			                 doorOpen29, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen30 = BitmapFactory.decodeResource(res, R.drawable.dooropen30);
			doorOpen30 = Bitmap.createScaledBitmap(
			                 doorOpen30, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen31 = BitmapFactory.decodeResource(res, R.drawable.dooropen31);
			doorOpen31 = Bitmap.createScaledBitmap(
			                 doorOpen31, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen32 = BitmapFactory.decodeResource(res, R.drawable.dooropen32);
			doorOpen32 = Bitmap.createScaledBitmap(
			                 doorOpen32, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen33 = BitmapFactory.decodeResource(res, R.drawable.dooropen33);
			doorOpen33 = Bitmap.createScaledBitmap(
			                 doorOpen33, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen34 = BitmapFactory.decodeResource(res, R.drawable.dooropen34);
			doorOpen34 = Bitmap.createScaledBitmap(
			                 doorOpen34, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen35 = BitmapFactory.decodeResource(res, R.drawable.dooropen35);
			doorOpen35 = Bitmap.createScaledBitmap(
			                 doorOpen35, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen36 = BitmapFactory.decodeResource(res, R.drawable.dooropen36);
			doorOpen36 = Bitmap.createScaledBitmap(
			                 doorOpen36, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen37 = BitmapFactory.decodeResource(res, R.drawable.dooropen37);
			doorOpen37 = Bitmap.createScaledBitmap(
			                 doorOpen37, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen38 = BitmapFactory.decodeResource(res, R.drawable.dooropen38);
			doorOpen38 = Bitmap.createScaledBitmap(
			                 doorOpen38, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen39 = BitmapFactory.decodeResource(res, R.drawable.dooropen39);
			doorOpen39 = Bitmap.createScaledBitmap(
			                 doorOpen39, 
			                 (int)(cellWidth -  defaultDoorBorder * 2),                                                   
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen40 = BitmapFactory.decodeResource(res, R.drawable.dooropen40);
			doorOpen40 = Bitmap.createScaledBitmap(
			                 doorOpen40, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			
			doorOpen41 = BitmapFactory.decodeResource(res, R.drawable.dooropen41);
			doorOpen41 = Bitmap.createScaledBitmap(
			                 doorOpen41, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			
			
			doorOpen42 = BitmapFactory.decodeResource(res, R.drawable.dooropen42);
			doorOpen42 = Bitmap.createScaledBitmap(
			                 doorOpen42, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen43 = BitmapFactory.decodeResource(res, R.drawable.dooropen43);
			doorOpen43 = Bitmap.createScaledBitmap(
			                 doorOpen43, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen44 = BitmapFactory.decodeResource(res, R.drawable.dooropen44);
			doorOpen44 = Bitmap.createScaledBitmap(
			                 doorOpen44, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen45 = BitmapFactory.decodeResource(res, R.drawable.dooropen45);
			doorOpen45 = Bitmap.createScaledBitmap(
			                 doorOpen45, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			
			
			doorOpen46 = BitmapFactory.decodeResource(res, R.drawable.dooropen46);
			doorOpen46 = Bitmap.createScaledBitmap(
			                 doorOpen46, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen47 = BitmapFactory.decodeResource(res, R.drawable.dooropen47);
			doorOpen47 = Bitmap.createScaledBitmap(
			                 doorOpen47, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			doorOpen48 = BitmapFactory.decodeResource(res, R.drawable.dooropen48);
			doorOpen48 = Bitmap.createScaledBitmap(
			                 doorOpen48, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			

			// Last of the per-stage images. drawDoor maps DoorOpen49 to it, and drawDoors uses it
			// for door 49 once the cleared-stage count is above 49.
			doorOpen49 = BitmapFactory.decodeResource(res, R.drawable.dooropen49);
			doorOpen49 = Bitmap.createScaledBitmap(
			                 doorOpen49, 
			                 (int)(cellWidth -  defaultDoorBorder * 2), 
			                 (int)(cellHeight -  defaultDoorBorder * 2), 
			                 true
			                );			
			
		} catch(Exception e) {
			DebugLog.log(e.getMessage());
		}		
	}

    /**
     * ゲームフィールドを描く
     */
	private void drawScene(Canvas canvas) {
		// Skips the whole scene while the board's bounds have no width, so no door or bar is
		// positioned from an empty layout.
		if (board.getBounds().width() <= 0) {
			return;
		}

    	float cellWidth = board.getCellWidth();

    	Resources resources = getResources();
		
		// Order matters. The top bar comes first, then the background below it so the bar stays
		// visible, then the doors over the background. The bottom bar is last so its fill covers
		// the background below the board.
		drawTopBar(canvas);  

		// Board coordinates start below the top bar, so this height is added to every vertical
		// position taken from the board.
		float topBarHeight = resources.getDimension(R.dimen.top_bar_height);
		canvas.drawBitmap(background, 0, topBarHeight, null);  

		drawDoors(canvas, cellWidth);

		drawBottomBar(canvas);   
	}

    /**
     * ドア群を描く
     */
	private void drawDoors(Canvas canvas, float cellWidth) {

		// ドアの画像
		DoorType doorImage = null;

		// クリア中のステージ数を取り出す
    	TitleActivity activity = (TitleActivity) getContext();
    	// Number of the stage the player has reached. It decides which image each of the 49 doors
    	// shows.
    	int clearStage = activity.getClearStage();
		
    	// Indexed as cells[row][column]. The loops below read 7 rows of 7 cells, so the board must
    	// hold at least that many.
    	DoorCell[][] cells = board.getCells();

    	int num = 0;
		for (int y= 0; y < 7; y++) {
			for (int x= 0; x < 7; x++) {
				DoorCell door = cells[y][x];
				// Row-major numbering starting at 1: row 2, column 3 gives 2 × 7 + 3 + 1 = 18.
				// onTouchEvent uses the same formula, so the door drawn in a cell and the stage a
				// tap there opens agree.
				num =  (y * 7) + x + 1;
				doorImage = DoorType.Door;
				// With clearStage 5, doors 1–4 take DoorOpen1–DoorOpen4, door 5 takes DoorOpen and
				// doors 6–49 stay closed. A clearStage of 0 or less leaves every door closed; a
				// value above 49 gives every door its own open image.
				if (num == clearStage) {
					doorImage = DoorType.DoorOpen;
				} else if (num > clearStage) {
					doorImage = DoorType.Door;
				} else if (num == 1) {
					doorImage = DoorType.DoorOpen1;
				} else if (num == 2) {
					doorImage = DoorType.DoorOpen2;
				} else if (num == 3) {
					doorImage = DoorType.DoorOpen3;
				} else if (num == 4) {
					doorImage = DoorType.DoorOpen4;
                } else if (num == 5) {
					doorImage = DoorType.DoorOpen5;
				} else if (num == 6) {
					doorImage = DoorType.DoorOpen6;
				} else if (num == 7) {
					doorImage = DoorType.DoorOpen7;
				} else if (num == 8) {
					doorImage = DoorType.DoorOpen8;
                } else if (num == 9) {
					doorImage = DoorType.DoorOpen9;
				} else if (num == 10) {
					doorImage = DoorType.DoorOpen10;
				} else if (num == 11) {
					doorImage = DoorType.DoorOpen11;
				} else if (num == 12) {
					doorImage = DoorType.DoorOpen12;
                } else if (num == 13) {
					doorImage = DoorType.DoorOpen13;
				} else if (num == 14) {
					doorImage = DoorType.DoorOpen14;
				} else if (num == 15) {
					doorImage = DoorType.DoorOpen15;
				} else if (num == 16) {
					doorImage = DoorType.DoorOpen16;
                } else if (num == 17) {
					doorImage = DoorType.DoorOpen17;
				} else if (num == 18) {
					doorImage = DoorType.DoorOpen18;
				} else if (num == 19) {
					doorImage = DoorType.DoorOpen19;
				} else if (num == 20) {
					doorImage = DoorType.DoorOpen20;
                } else if (num == 21) {
					doorImage = DoorType.DoorOpen21;
				} else if (num == 22) {
					doorImage = DoorType.DoorOpen22;
				} else if (num == 23) {
					doorImage = DoorType.DoorOpen23;
				} else if (num == 24) {
					doorImage = DoorType.DoorOpen24;
                } else if (num == 25) {
					doorImage = DoorType.DoorOpen25;
				} else if (num == 26) {
					doorImage = DoorType.DoorOpen26;
				} else if (num == 27) {
					doorImage = DoorType.DoorOpen27;
				} else if (num == 28) {
					doorImage = DoorType.DoorOpen28;
                } else if (num == 29) {
					doorImage = DoorType.DoorOpen29;
				} else if (num == 30) {
					doorImage = DoorType.DoorOpen30;
				} else if (num == 31) {
					doorImage = DoorType.DoorOpen31;
                } else if (num == 32) {
					doorImage = DoorType.DoorOpen32;
				} else if (num == 33) {
					doorImage = DoorType.DoorOpen33;
				} else if (num == 34) {
					doorImage = DoorType.DoorOpen34;
				} else if (num == 35) {
					doorImage = DoorType.DoorOpen35;
                } else if (num == 36) {
					doorImage = DoorType.DoorOpen36;
				} else if (num == 37) {
					doorImage = DoorType.DoorOpen37;
				} else if (num == 38) {
					doorImage = DoorType.DoorOpen38;
				} else if (num == 39) {
					doorImage = DoorType.DoorOpen39;
                } else if (num == 40) {
					doorImage = DoorType.DoorOpen40;
				} else if (num == 41) {
					doorImage = DoorType.DoorOpen41;
				} else if (num == 42) {
					doorImage = DoorType.DoorOpen42;
                } else if (num == 43) {
					doorImage = DoorType.DoorOpen43;
				} else if (num == 44) {
					doorImage = DoorType.DoorOpen44;
				} else if (num == 45) {
					doorImage = DoorType.DoorOpen45;
				} else if (num == 46) {
					doorImage = DoorType.DoorOpen46;
                } else if (num == 47) {
					doorImage = DoorType.DoorOpen47;
				} else if (num == 48) {
					doorImage = DoorType.DoorOpen48;
				} else if (num == 49) {
					doorImage = DoorType.DoorOpen49;
                }
				// Every cell is redrawn on each frame, whether open or closed.
				drawDoor(door, canvas, cellWidth, doorImage);
			}
		}
	}
	
    /**
     * ドアを1つ描く
     */
	private void drawDoor(DoorCell door, Canvas canvas, float cellWidth, DoorType img) {
	
		// The same 1.6 % inset as in loadBitmaps, here taken from this cell's own width. When that
		// width equals the board's cell width, the image, two insets smaller than the cell, sits
		// centred in the cell.
		int defaultDoorBorder = (int)(door.getWidth() * 0.4F * 0.04F);

    	Resources resources = getResources();
		float topBarHeight = resources.getDimension(R.dimen.top_bar_height);
    	Bitmap doorImg = null;
		
		// Maps the DoorType to its preloaded bitmap. Any type not listed, which from drawDoors
		// means DoorType.Door, falls to doorClosed.
		if (img == DoorType.DoorOpen) {	
			doorImg = doorOpenCurrent;
		} else if (img == DoorType.DoorOpen1) {
			doorImg = doorOpen1;
		} else if (img == DoorType.DoorOpen2) {
			doorImg = doorOpen2;
		} else if (img == DoorType.DoorOpen3) {
			doorImg = doorOpen3;
		} else if (img == DoorType.DoorOpen4) {
			doorImg = doorOpen4;
		} else if (img == DoorType.DoorOpen5) {
			doorImg = doorOpen5;
		} else if (img == DoorType.DoorOpen6) {
			doorImg = doorOpen6;
		} else if (img == DoorType.DoorOpen7) {
			doorImg = doorOpen7;
		} else if (img == DoorType.DoorOpen8) {
			doorImg = doorOpen8;
		} else if (img == DoorType.DoorOpen9) {
			doorImg = doorOpen9;
		} else if (img == DoorType.DoorOpen10) {
			doorImg = doorOpen10;
		} else if (img == DoorType.DoorOpen11) {
			doorImg = doorOpen11;
		} else if (img == DoorType.DoorOpen12) {
			doorImg = doorOpen12;
		} else if (img == DoorType.DoorOpen13) {
			doorImg = doorOpen13;
		} else if (img == DoorType.DoorOpen14) {
		doorImg = doorOpen14;
		} else if (img == DoorType.DoorOpen15) {
			doorImg = doorOpen15;
		} else if (img == DoorType.DoorOpen16) {
			doorImg = doorOpen16;
		} else if (img == DoorType.DoorOpen17) {
			doorImg = doorOpen17;
		} else if (img == DoorType.DoorOpen18) {
			doorImg = doorOpen18;
		} else if (img == DoorType.DoorOpen19) {
			doorImg = doorOpen19;
		} else if (img == DoorType.DoorOpen20) {
			doorImg = doorOpen20;
		} else if (img == DoorType.DoorOpen21) {
			doorImg = doorOpen21;
		} else if (img == DoorType.DoorOpen22) {
			doorImg = doorOpen22;
		} else if (img == DoorType.DoorOpen23) {
			doorImg = doorOpen23;
		} else if (img == DoorType.DoorOpen24) {
			doorImg = doorOpen24;
		} else if (img == DoorType.DoorOpen25) {
			doorImg = doorOpen25;
		} else if (img == DoorType.DoorOpen26) {
			doorImg = doorOpen26;
		} else if (img == DoorType.DoorOpen27) {
			doorImg = doorOpen27;
		} else if (img == DoorType.DoorOpen28) {
			doorImg = doorOpen28;
		} else if (img == DoorType.DoorOpen29) {
			doorImg = doorOpen29;
		} else if (img == DoorType.DoorOpen30) {
			doorImg = doorOpen30;
		} else if (img == DoorType.DoorOpen31) {
			doorImg = doorOpen31;
		} else if (img == DoorType.DoorOpen32) {
			doorImg = doorOpen32;
		} else if (img == DoorType.DoorOpen33) {
			doorImg = doorOpen33;
		} else if (img == DoorType.DoorOpen34) {
			doorImg = doorOpen34;
		} else if (img == DoorType.DoorOpen35) {
			doorImg = doorOpen35;
		} else if (img == DoorType.DoorOpen36) {
			doorImg = doorOpen36;
		} else if (img == DoorType.DoorOpen37) {
			doorImg = doorOpen37;
		} else if (img == DoorType.DoorOpen38) {
			doorImg = doorOpen38;
		} else if (img == DoorType.DoorOpen39) {
			doorImg = doorOpen39;
		} else if (img == DoorType.DoorOpen40) {
			doorImg = doorOpen40;
		} else if (img == DoorType.DoorOpen41) {
			doorImg = doorOpen41;
		} else if (img == DoorType.DoorOpen42) {
			doorImg = doorOpen42;
		} else if (img == DoorType.DoorOpen43) {
			doorImg = doorOpen43;
		} else if (img == DoorType.DoorOpen44) {
			doorImg = doorOpen44;
		} else if (img == DoorType.DoorOpen45) {
			doorImg = doorOpen45;
		} else if (img == DoorType.DoorOpen46) {
			doorImg = doorOpen46;
		} else if (img == DoorType.DoorOpen47) {
			doorImg = doorOpen47;
		} else if (img == DoorType.DoorOpen48) {
			doorImg = doorOpen48;
		} else if (img == DoorType.DoorOpen49) {
			doorImg = doorOpen49;
		} else {
			doorImg = doorClosed;
		}
		// Cell positions are relative to the area under the top bar, so topBarHeight is added to
		// the top coordinate. The inset moves the image right and down inside its cell.
		canvas.drawBitmap(doorImg, door.getLeft() + defaultDoorBorder, defaultDoorBorder + door.getTop() + topBarHeight, null);
	}
	
    /**
     * 上部バーを描く
     */
	private void drawTopBar(Canvas canvas) {

    	Resources resources = getResources();
    	// The activity is read on every draw, so the language flag in effect at that moment picks
    	// the button image.
    	TitleActivity activity = (TitleActivity) getContext();

    	float cellWidth = board.getCellWidth();
    	float topBarHeight = resources.getDimension(R.dimen.top_bar_height);
    	float topBarRightButtonWidth = resources.getDimension(R.dimen.top_bar_right_button_width);
    	float topBarRightButtonHeight = resources.getDimension(R.dimen.top_bar_right_button_height);

  	
    	// Decoded and scaled on every draw. The bar is as wide as the view minus the button: with
    	// a 720 px view and a 160 px button it is 560 px wide and the button is drawn at x = 560,
    	// so the two meet without overlapping.
    	topBar = BitmapFactory.decodeResource(resources, R.drawable.topbar);
    	topBar = Bitmap.createScaledBitmap(topBar, getWidth() - (int)topBarRightButtonWidth, (int)topBarHeight, true);
    	canvas.drawBitmap(topBar, 0, 0, null);
    	
    	// A language flag of 1 selects the English images, as it selects the English texts elsewhere. Any
    	// other value selects Japanese.
    	if (activity.getLanguageFlag() != 1) {
			topRightButton = BitmapFactory.decodeResource(resources, R.drawable.btn_topbar_jpn);
    	} else {
			topRightButton = BitmapFactory.decodeResource(resources, R.drawable.btn_topbar_eng);
    	}

    	// The button's size comes from its own dimension resources, independent of the bar height.
    	// onTouchEvent tests this same top-right rectangle for the language toggle.
    	topRightButton = Bitmap.createScaledBitmap(topRightButton, (int)topBarRightButtonWidth, (int)topBarRightButtonHeight, true);
    	canvas.drawBitmap(topRightButton, getWidth() - (int)topBarRightButtonWidth, 0, null);
	}

    /**
     * 下部バーを描く
     */
	private void drawBottomBar(Canvas canvas) {

    	Resources resources = getResources();
    	TitleActivity activity = (TitleActivity) getContext();

		float bottomBarButtonWidth = resources.getDimension(R.dimen.bottom_bar_button_width);
		float bottomBarButtonHeight = resources.getDimension(R.dimen.bottom_bar_button_height);
		float bottomBarWideButtonHeight = resources.getDimension(R.dimen.bottom_bar_wide_button_height);
		float bottomBarButtonPositionLeft = resources.getDimension(R.dimen.bottom_bar_button_position_left);
		float bottomBarButtonPositionTop = resources.getDimension(R.dimen.bottom_bar_button_position_top);
    	
    	float topBarHeight = resources.getDimension(R.dimen.top_bar_height);
    	// Top of the bottom bar: the board's bottom plus its top offset added again plus the top
    	// bar. This leaves a gap below the board equal to the board's top offset; e.g. top 10,
    	// bottom 730 and a 96 px bar give 836. onTouchEvent computes the same value.
    	float bottom = board.getBounds().bottom + board.getBounds().top+ topBarHeight;

    	Paint paint1 = new Paint(this.paint);

    	// Fills from the bar's top to the view's bottom with the background color, over the lower
    	// part of the background image. It relies on viewWidth and viewHeight having been set
    	// earlier in the same onDraw.
    	canvas.drawRect(0, bottom, viewWidth, viewHeight, paint1);

    	// Each of the four buttons picks its _jpn or _eng resource from the language flag in the
    	// same way as the top-bar button.
    	if (activity.getLanguageFlag() != 1) {
    		bottomLeftButton = BitmapFactory.decodeResource(resources, R.drawable.btn_title_regame_jpn);
    	} else {
    		bottomLeftButton = BitmapFactory.decodeResource(resources, R.drawable.btn_title_regame_eng);
    	}

    	bottomLeftButton = Bitmap.createScaledBitmap(bottomLeftButton, (int)bottomBarButtonWidth, (int)bottomBarButtonHeight, true);
    	canvas.drawBitmap(bottomLeftButton, bottomBarButtonPositionLeft, bottom + bottomBarButtonPositionTop, null);

    	if (activity.getLanguageFlag() != 1) {
    		bottomMiddleButton = BitmapFactory.decodeResource(resources, R.drawable.btn_title_help_jpn);    		
    	} else {
    		bottomMiddleButton = BitmapFactory.decodeResource(resources, R.drawable.btn_title_help_eng);
    	}
    	bottomMiddleButton = Bitmap.createScaledBitmap(bottomMiddleButton, (int)bottomBarButtonWidth, (int)bottomBarButtonHeight, true);
    	// The buttons sit at thirds of the board width past a shared left offset. With a 690 px
    	// board and an offset of 15, the x positions are 15, 245 and 475; the integer division
    	// drops fractions of a pixel.
    	canvas.drawBitmap(bottomMiddleButton, bottomBarButtonPositionLeft + ((int)board.getBounds().width() / 3), bottom + bottomBarButtonPositionTop, null); 

    	if (activity.getLanguageFlag() != 1) {
    		bottomRightButton = BitmapFactory.decodeResource(resources, R.drawable.btn_title_share_jpn);
    	} else {
    		bottomRightButton = BitmapFactory.decodeResource(resources, R.drawable.btn_title_share_eng);
    	}
    	bottomRightButton = Bitmap.createScaledBitmap(bottomRightButton, (int)bottomBarButtonWidth, (int)bottomBarButtonHeight, true);
    	canvas.drawBitmap(bottomRightButton, bottomBarButtonPositionLeft + ((int)board.getBounds().width() * 2 / 3), bottom + bottomBarButtonPositionTop, null);
    	
    	if (activity.getLanguageFlag() != 1) {
    		bottomWideButton = BitmapFactory.decodeResource(resources, R.drawable.btn_emg_gamefeat_jpn);
    	} else {
    		bottomWideButton = BitmapFactory.decodeResource(resources, R.drawable.btn_emg_gamefeat_eng);
    	}
    	// Width is two thirds of the board plus one button width, so, sharing the same left
    	// offset, it spans from the left edge of the first button to the right edge of the third.
    	// In the 690 px example that is 460 px plus one button width.
    	bottomWideButton = Bitmap.createScaledBitmap(bottomWideButton, ((int)board.getBounds().width() * 2 / 3) + (int)bottomBarButtonWidth, (int)bottomBarWideButtonHeight, true);
    	// Placed one button row lower, with the top offset applied twice: once above the row of
    	// buttons and once between that row and this button.
    	canvas.drawBitmap(bottomWideButton, bottomBarButtonPositionLeft, bottom + bottomBarButtonPositionTop + bottomBarButtonPositionTop + bottomBarButtonHeight, null);
    	
	}

    /**
     * タイトル画面を開始する
     */
	public void startGame(boolean resume) {
		// A fresh board has no layout until the next onDraw, which invalidate schedules. Door
		// bitmaps already loaded are kept, since loadBitmaps reruns only while doorClosed is null.
		board = new DoorBoard();
		invalidate();

    	((TitleActivity) getContext()).onPatternSelected("Started!");
	}

    /**
     * ボードを配置し、初回のみ画像を読み込んでから画面を描く
     */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Size and board layout are refreshed on every draw, so bars, grid and hit tests follow
		// the current view size. Only the door images keep the size from the first load.
		viewWidth = getWidth();
		viewHeight = getHeight();

		board.layout(viewWidth, viewHeight);
		
		// Loading waits for the first draw because the image size depends on the laid-out board's
		// cell size.
		if (null == doorClosed) {
		    loadBitmaps();
		}
		
		drawScene(canvas);        	
	}

	
    /**
     * スクリーンをタッチした時の処理
     */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
    	Resources resources = getResources();
		float topBarHeight = resources.getDimension(R.dimen.top_bar_height);
		float bottomBarHeight = resources.getDimension(R.dimen.bottom_bar_height);
		float x = event.getX();
		float y = event.getY();
		// Same bar top as in drawBottomBar. The two must stay in step for taps to land on the
		// drawn buttons.
		float bottom = board.getBounds().bottom + board.getBounds().top + topBarHeight;
	  	float topBarRightButtonWidth = resources.getDimension(R.dimen.top_bar_right_button_width);
    	float topBarRightButtonHeight = resources.getDimension(R.dimen.top_bar_right_button_height);

		// Only ACTION_DOWN acts. Its case runs on into default, which just breaks.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

	    	// ステージ選択
			int stageY = (int) Math.floor((y - topBarHeight - board.getBounds().top) / board.getCellHeight());
			// Grid coordinates of the tap, found by removing the top-bar and board offsets and
			// dividing by the cell size. Unlike a plain int cast, floor turns a point just above
			// or left of the grid into −1 rather than 0, so the range check rejects it. A tap 2.5
			// cells right of the board's left edge gives column 2.
			int stageX = (int) Math.floor((x - board.getBounds().left) / board.getCellWidth());
	    		    	
	    	// The top strip is checked first and takes every tap between y 0 and the button's
	    	// height. That includes taps left of the button, where nothing happens, so those taps
	    	// never reach the grid or the bottom bar.
	    	if (y > 0 && y < topBarRightButtonHeight) {
	    		if (x > getWidth() - (int)topBarRightButtonWidth) {
	    			// 言語ボタン処理
	    	    	TitleActivity activity = (TitleActivity) getContext();
	    			// Toggles the flag between 1 and 2, and any other stored value becomes 1. The
	    			// invalidate that follows redraws the bars with the other image set.
	    			if (activity.getLanguageFlag() == 1) {
	    				activity.setLanguageFlag(2);
	    			} else {
	    				activity.setLanguageFlag(1);
	    			}
		    		invalidate();
	    		}
	    	} else if (stageY < 7 && stageX < 7 &&
	    	        stageY >= 0 && stageX >= 0) {
	    		
	    		// Same numbering as drawDoors, so row 1, column 3 is stage 11. Only stages up to
	    		// the cleared count start a game, matching the doors drawn open; taps on closed
	    		// doors are ignored.
	    		int playStage = (stageY * 7) + stageX + 1;
	    		TitleActivity activity = (TitleActivity) getContext();
	    		if (playStage <= activity.getClearStage()) {
	    			activity.setPlayStage(playStage);
	    			activity.openGame();	    			
	    		}
	    	} else {
	    		
	        	// bottom bar
				if (y >= bottom && y <= bottom + bottomBarHeight) {
			    	// Thirds are measured from x 0 using the board width, not from the buttons'
			    	// drawn positions. Any x past two thirds, including points beyond the board,
			    	// falls to the last branch.
			    	if (x >= 0 && x <= (int)board.getBounds().width() /3) {
			    		// play button
			    		TitleActivity activity = (TitleActivity) getContext();
			    		// Unlike a grid tap, which sets the chosen stage, this button resumes from
			    		// the cleared stage before opening the game.
			    		activity.resumeFromClearStage();
			    		activity.openGame();
			    	} else if (x > (int)board.getBounds().width() / 3 && x <= (int)board.getBounds().width() * 2 / 3) {
			    		// how to
			    		TitleActivity activity = (TitleActivity) getContext();
			    		activity.setRuleDisplay("Y");
			    		activity.showRuleDialog();
			    	} else {
			    		// share
			    		TitleActivity activity = (TitleActivity) getContext();
			    		activity.shareClearResult();
			    	}
				} else if (y > bottom + bottomBarHeight && y <= bottom + bottomBarHeight
						+ resources.getDimension(R.dimen.bottom_bar_wide_button_height)) {
					// more game button
		    		TitleActivity activity = (TitleActivity) getContext();
		    		// Any tap outside the top strip, the grid and these two bands is consumed
		    		// without any action.
		    		activity.showGameFeatAd();
				}
	    	}
		default:
			break;
		}

		// Returning true for every event, ACTION_DOWN included, claims the gesture. The view then
		// also receives its later move and up events, which only reach the default branch.
		return true;
	}

	/**
	 * Has no body, so running this view as a Runnable does nothing.
	 */
	@Override
	public void run() {
	}
	
}
