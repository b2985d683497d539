/*
 * A custom Android view that draws a 7x7 board of black and white stones with a footer of buttons
 * under it, and turns touches into moves on a Board. Every frame, onDraw lays out the board to the
 * view size, loads the tile bitmaps once, then draws the board, grid, cells and footer in that
 * order. A touch on the board asks Board.extendPath whether the cell is accepted, flips it through
 * Board.flipCell, and shows the clear dialog once every cell reads black. Stage colors come from
 * the built-in stagePatterns list or, past it, from the hosting activity's problem string. The
 * context must be a GameActivity, since nearly every method casts getContext() to it.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

import jp.gr.java_conf.mmabros.puzzlefire.board.Board;
import jp.gr.java_conf.mmabros.puzzlefire.board.Cell;
import jp.gr.java_conf.mmabros.puzzlefire.board.CellKind;
import jp.gr.java_conf.mmabros.puzzlefire.board.StoneColor;

public class GameView extends View implements Runnable {

	/**
	 * Refreshed on every onDraw from getWidth/getHeight; drawFooter uses them as the far corner of
	 * the footer background rectangle.
	 */
	private int viewWidth;
	private int viewHeight;
	/**
	 * Replaced with a new Board on each init; all drawing, touch handling and save/restore methods
	 * read and write this one instance.
	 */
	private Board board;

	private Paint backgroundPaint = new Paint();
	private Paint gridPaint = new Paint();
	private Paint footerTextPaint = new Paint();
	private Paint fillPaint = new Paint();
	private Paint strokePaint = new Paint();

	/**
	 * Null until the first onDraw, because their size depends on the board's cell size, which is
	 * only known after board.layout; onDraw tests blackDefaultTile alone to decide whether loading
	 * is still needed.
	 */
	private Bitmap whiteDefaultTile;
	private Bitmap whiteMiddleTile;
	private Bitmap whiteRightTile;
	private Bitmap whiteBottomTile;
	private Bitmap whiteLeftTile;
	private Bitmap whiteTopTile;
	private Bitmap blackDefaultTile;
	private Bitmap blackMiddleTile;
	private Bitmap blackRightTile;
	private Bitmap blackBottomTile;
	private Bitmap blackLeftTile;
	private Bitmap blackTopTile;
	private Bitmap boardBackground;

	/**
	 * Decoded and rescaled on every drawFooter call rather than cached like the tiles.
	 */
	private Bitmap undoButtonIcon;
	private Bitmap backButtonIcon;
	private Bitmap ruleButtonIcon;
	private Bitmap blogButtonIcon;
	private Bitmap lineButtonIcon;
	private Bitmap twitterButtonIcon;
	private Bitmap nextButtonIcon;


	/**
	 * Last cell seen during the current gesture, kept across ACTION_DOWN and ACTION_MOVE so a
	 * finger resting in one cell does not apply the same move repeatedly; -1 means no cell yet.
	 */
	private int touchRow = -1;
	private int touchCol = -1;


	/**
	 * The view id and focusability are set before init, and init needs getContext() to be a
	 * GameActivity.
	 */
	public GameView(Context context) {
		super(context);
		setId(1000);
		setFocusable(true);

		backgroundPaint.setColor(getResources().getColor(
				R.color.background_color));
		fillPaint.setColor(getResources().getColor(R.color.fill_color));
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);

		strokePaint.setAntiAlias(false);
		strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);

		Resources res = getResources();

		footerTextPaint.setTextSize(res
				.getDimensionPixelSize(R.dimen.footer_notice_font_size));

		// The button size dimension doubles as the text size for the fill and stroke paints, so
		// the stage label drawn with fillPaint in drawFooter uses it.
		int buttonSize = res
				.getDimensionPixelSize(R.dimen.button_notice_font_size);
		fillPaint.setTextSize(buttonSize);
		strokePaint.setTextSize(buttonSize);

		init(false);
	}

	/**
	 * Nothing is drawn until layout has given the board a positive width, so an early draw with
	 * zero size is skipped whole, footer included.
	 */
	private void drawBoard(Canvas canvas) {

		if (board.getBounds().width() <= 0)
			return;

		float left = board.getBounds().left;
		float top = board.getBounds().top;
		float width = board.getBounds().width();
		float height = board.getBounds().height();
		float cellWidth = board.getCellWidth();
		float cellHeight = board.getCellHeight();

		canvas.drawBitmap(boardBackground, left, top, null);

		gridPaint.setColor(Color.WHITE);

		// Seven lines at (g + 1) * cellWidth mark the right edge of each of the 7 columns; for
		// left 20 and cellWidth 100 they fall at x = 120, 220, ... 720, the last one being the
		// board's right border.
		for (int g = 0; g < 7; g++) {
			canvas.drawLine((g + 1) * cellWidth + left, top, (g + 1)
					* cellWidth + left, height + top, gridPaint);
		}

		for (int g = 0; g < 7; g++) {
			canvas.drawLine(left, (g + 1) * cellHeight + top, width + left,
					(g + 1) * cellHeight + top, gridPaint);
		}

		drawCells(canvas, cellWidth);

		drawFooter(canvas);
	}

	/**
	 * Walks every row and column of the 7x7 cell array; each tile is placed by the cell's own
	 * left, top and width.
	 */
	private void drawCells(Canvas canvas, float cellWidth) {

		Cell[][] cells = board.getCells();

		for (int r = 0; r < 7; r++) {
			for (int c = 0; c < 7; c++) {
				Cell cell = cells[r][c];
				drawTile(cell, canvas, cellWidth, cell.getColor(),
						cell.getKind());
			}
		}
	}

	// picks the tile image for the cell's color and connection shape
	private void drawTile(Cell cell, Canvas canvas, float cellWidth,
			StoneColor color, CellKind kind) {

		// The inset is 1.6% of the cell width, truncated: a 100-pixel cell gives (int) 1.6 = 1.
		// loadBitmaps shrinks each tile by twice this inset, so offsetting by it centres the tile
		// in its cell.
		int inset = (int) (cell.getWidth() * 0.4f * 0.04f);

		// Starting from the black default tile means any kind not matched below, in either color
		// branch, still draws that tile.
		Bitmap bitmap = blackDefaultTile;

		if (color == StoneColor.Black) {
			if (kind == CellKind.DEFAULT)
				bitmap = blackDefaultTile;
			else if (kind == CellKind.MIDDLE)
				bitmap = blackMiddleTile;
			else if (kind == CellKind.RIGHT)
				bitmap = blackRightTile;
			else if (kind == CellKind.BOTTOM)
				bitmap = blackBottomTile;
			else if (kind == CellKind.LEFT)
				bitmap = blackLeftTile;
			else if (kind == CellKind.TOP)
				bitmap = blackTopTile;
		} else {
			// Every color other than Black takes the white tiles.
			if (kind == CellKind.DEFAULT)
				bitmap = whiteDefaultTile;
			else if (kind == CellKind.MIDDLE)
				bitmap = whiteMiddleTile;
			else if (kind == CellKind.RIGHT)
				bitmap = whiteRightTile;
			else if (kind == CellKind.BOTTOM)
				bitmap = whiteBottomTile;
			else if (kind == CellKind.LEFT)
				bitmap = whiteLeftTile;
			else if (kind == CellKind.TOP)
				bitmap = whiteTopTile;
		}

		canvas.drawBitmap(bitmap, cell.getLeft() + inset,
				cell.getTop() + inset, null);
	}

	/**
	 * Draws the footer below the board: a background rectangle, the stage label, six icons spaced
	 * at sixths of the board width, and a wide next button beneath them. onTouchEvent hit-tests
	 * the same positions, so changes to the layout here must be matched there.
	 */
	private void drawFooter(Canvas canvas) {
		Resources res = getResources();

		int buttonSize = res
				.getDimensionPixelSize(R.dimen.button_notice_font_size);
		footerTextPaint.setTextSize(buttonSize);

		GameActivity activity = ((GameActivity) getContext());
		Integer stage = activity.getPlayStage();

		float textLeft = res.getDimension(R.dimen.message_left);
		float textTop = res.getDimension(R.dimen.message_top);
		float buttonLeft = res.getDimension(R.dimen.row1_button_left);
		float buttonTop = res.getDimension(R.dimen.row1_button_top);
		float buttonWidth = res.getDimension(R.dimen.button_width);
		float buttonHeight = res.getDimension(R.dimen.button_height);
		float nextButtonHeight = res.getDimension(R.dimen.next_button_height);
		float nextButtonTop = res.getDimension(R.dimen.next_button_top);
		// The footer starts at the board's bottom plus a gap equal to the board's top offset; with
		// top 50 and bottom 770 it starts at y = 820.
		float footerTop = board.getBounds().bottom + board.getBounds().top;
		
		Paint transparentBackPaint = new Paint(backgroundPaint);

		// Painting the footer area first covers whatever the previous frame left there before the
		// text and icons are drawn.
		canvas.drawRect(0, footerTop, viewWidth, viewHeight,
				transparentBackPaint);

		// A language flag of 1 selects the "Stage" label and the btn_next_e image; any other value
		// uses the other label and btn_next.
		if (activity.getLanguageFlag() == 1) {

			canvas.drawText("Stage\uff1a" + stage, textLeft, footerTop + textTop,
					fillPaint);

		} else {
			canvas.drawText("\u30b9\u30c6\u30fc\u30b8\uff1a" + stage, textLeft, footerTop + textTop,
					fillPaint);
		}

		undoButtonIcon = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(res, R.drawable.btn_undo),
				(int) buttonWidth, (int) buttonHeight, true);
		canvas.drawBitmap(undoButtonIcon, buttonLeft, footerTop + textTop
				+ buttonTop, null);

		backButtonIcon = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(res, R.drawable.btn_back),
				(int) buttonWidth, (int) buttonHeight, true);
		// The (int) cast applies to the width before the multiply, so the offset is integer
		// division: a 700-pixel board gives 700 * 1 / 6 = 116, then 233, 350, 466 and 583 for the
		// later icons.
		canvas.drawBitmap(backButtonIcon, buttonLeft
				+ ((int) board.getBounds().width() * 1 / 6), footerTop
				+ textTop + buttonTop, null);
		ruleButtonIcon = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(res, R.drawable.btn_rule),
				(int) buttonWidth, (int) buttonHeight, true);
		canvas.drawBitmap(ruleButtonIcon, buttonLeft
				+ ((int) board.getBounds().width() * 2 / 6), footerTop
				+ textTop + buttonTop, null);
		blogButtonIcon = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(res, R.drawable.btn_blog),
				(int) buttonWidth, (int) buttonHeight, true);
		canvas.drawBitmap(blogButtonIcon, buttonLeft
				+ ((int) board.getBounds().width() * 3 / 6), footerTop
				+ textTop + buttonTop, null);
		lineButtonIcon = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(res, R.drawable.btn_line),
				(int) buttonWidth, (int) buttonHeight, true);
		canvas.drawBitmap(lineButtonIcon, buttonLeft
				+ ((int) board.getBounds().width() * 4 / 6), footerTop
				+ textTop + buttonTop, null);
		twitterButtonIcon = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(res, R.drawable.btn_twitter),
				(int) buttonWidth, (int) buttonHeight, true);
		canvas.drawBitmap(twitterButtonIcon, buttonLeft
				+ ((int) board.getBounds().width() * 5 / 6), footerTop
				+ textTop + buttonTop, null);
		if (activity.getLanguageFlag() == 1) {
			// The next button stretches from buttonLeft to the right edge of the last icon: for
			// board width 700 and button width 100 it is 583 + 100 = 683 pixels wide.
			nextButtonIcon = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(res, R.drawable.btn_next_e),
					(int) board.getBounds().width() * 5 / 6 + (int) buttonWidth,
					(int) nextButtonHeight, true);
		} else {
			nextButtonIcon = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(res, R.drawable.btn_next),
					(int) board.getBounds().width() * 5 / 6 + (int) buttonWidth,
					(int) nextButtonHeight, true);

		}
		// Placed one button height plus next_button_top below the icon row, which starts at
		// footerTop + textTop + buttonTop.
		canvas.drawBitmap(nextButtonIcon, (int) buttonLeft, footerTop + textTop
				+ buttonTop + (int) buttonHeight + (int) nextButtonTop, null);

	}

	/**
	 * The 150 built-in stage layouts of B and W, one character per cell, indexed by stage number
	 * minus one. loadStage, restoreState and restorePushState use it for stages up to 150, and
	 * clearStage for stages up to 149.
	 */
	public final String[] stagePatterns = {
			"BBBBBBBBWBBBBBBWBBBBBBWWWWWBBBBBBWBBBBBBWWBBBBBBB",
			"BBBWBBBBBBWBBBBBWWBBBBBWWWBBBBBWWBBBBBWBBBBBBWBBB",
			"BBWBBBBBBWBBBBWWBWWWBBBWBBWBBBWBBWBBBWWWWBBBBBBBB",
			"BWWWWWWBWBBBBWBWBBBBWBWBWWWWBWBWBWWBWBWBWWBWWWWWW",
			"BBBBBBBBBBBBBBBBWWWWBBBBBBWBBBBBWBWBBBBBWWBBBBBBB",
			"BBWWBBBBBWWBBBBBWWBBBWWBBWWWBBWWWWWBBWBBBBBBWBBBB",
			"BBBBBBBBBBWWWBBBBWBWBBWWWWWBBWBBWBWBWWWWWWBBBBBWW",
			"WWWWWWWWBBWBBWWBBWBBWWWWBWWBBBBWBBWBBBWBBWBBBWWWW",
			"WWBBBBBBWWWBBBBWWWWWBWWBBWWBWBBBWWBWBBBWWBWWWWWWB",
			"BBBBBBBBBBBBBBBBBBBBBBBBBBBBWWBBWWBBBWBBWBBBWWWWB",
			"WWWWWWWWBBBBBWWWWWWWWWWWWBWWWWBBBBBWWBBBBBBBBBBBB",
			"BBBBBBBBWWWBBBBBBWBBBBWWBWWBBWBWBWBWWBWWWBWWWWWWB",
			"WBWWWBBWBWBWBBWBWBWBBBWBWBWWWBWBWBWWBWBWBWWWWBWWW",
			"BBBBBBBBBBBBBBWBBBBBWWBBBBBWBBBBBBBBBBBBBBBBBBBBB",
			"BBBBBBBBBBBBBBBBBBBBBBBBBBBWBBBWWWBBBBBWWBBBBBWWW",
			"BWWWWWBBWBBBBBBWBBBBBBWWWWWBBWBBBBBBWBBBBBBWWWWWB",
			"BBBWWWBBBBWBBBWWWWWWWWBBWBBWWBBWWBWWBBBBBWWWWWWWW",
			"WWWWWWWWBBBBBWWBWWWBWWBWBWBWWBWWWBWWBBBBBWWWWWWWW",
			"BWWWBBBBWBWBBBWWBBBBWWBBBBBWBBBBBBBBBBBBBBBBBBBBB",
			"BBBBBBBBBBBBWWBWBBBBBBWBBWBBBBBBWBBBBBBBBBBWWBBWW",
			"BBBBBBBBBBBBBBWWWBWWWBBWBBBWBWWWBBWWWBWWWWBBBBBBB",
			"WWWWWWWBWBWBWBBWBWBWBBWBWBWBBWBWBWBBWBWBWBWWWWWWW",
			"BBBBBBWBBBBBWWBBBBWWWBBBWWWWBBWWWWWBWWWWWWWWWWWWW",
			"BBBBBBBBBBWBBBBBBWBBBBWWBWWBBBBWBBBBBBWBBBBBBBBBB",
			"BBBBBBBWBBBBBBBWBBBBBBBWWBBBBBWWWWWBBBWBBWBBBWWWW",
			"BBBBBBBBBBWBBBBBBBBBBBWBBBWBBBBBBBBBBBWBBBBBBBBBB",
			"BBWWWBBBWBBBWBWBBBBBWWBBBBBWWBBBBBWBWBBBWBBBWWWBB",
			"BBBWBBBBBWWWBBBWWWWWBWWWWWWWBWWWWWBBBWWWBBBBBWBBB",
			"WWWBWWWWBWBWBWWWWBWWWBBBBBBBWWWBWWWWBWBWBWWWWBWWW",
			"WBBBBBWBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBWBBBBBW",
			"BBWBWBBBBWBWBBWWWBWWWBBBBBBBWWWBWWWBBWBWBBBBWBWBB",
			"BBWWWBBBBBWBBBWBBWBBWWWWWWWWWBBWBBWBBBWBBBBBWWWBB",
			"BBBBBBBWWWBBWBWBWBBWBWBWBBWBBWBBWBWBWBBWBWBWBBWWW",
			"BBBBBBBBWWWWWBWWBBBWWBBWBWBBBBBWBBBWWBBBWWBWWWWWB",
			"BBWBWBBWWWWWWWWBWBWBBWWWWWWWBBWBWBWWWWWWWWBBWBWBB",
			"WWWWWWWWBBWWWBWBBWBBWWWWBWWWWWBWBWWWBBWBWWBWWBBWW",
			"WBWBWWWWWWBWBBWBWBWWWBBBBBBBWBWBWWWWBWBWBWWWWWWWW",
			"BWBWBBBWBWBWBBWBWBWBBWBWBBBBBBBWWWBBBBWWWBBBBWBWB",
			"WWWWWWWBWWWWWBBBWWWBBBBBWBBBBBWWWBBBWWWWWBWWWWWWW",
			"BBWWWBBBWBBBWBBBWWWBBWWBWBWWBWBWBWBBBWWWBBBBWWWBB",
			"BBBBBBBBBWWBBBBWBBWBWWBWBWWWWBBBWWWBWWWBBWBBBBBBB",
			"WBBWBBWBWBWBWBBBWWWBBWWWWWWWBBWWWBBBWBWBWBWBBWBBW",
			"BWWBWWBWBWBWBWWBBWBBWWBBBBBWBWBBBWBBBWBWBBBBBWBBB",
			"WWBBBWWWWBBBWWBBWBWBBBBBWBBBBBWBWBBWWBBBWWWWBBBWW",
			"BBWWWBBBBBWBBBBWWWWWBWBWWWBWWBWWWBWBBWBWBBBBWBWBB",
			"BWWWWWBWBWWWBWWWWWWWWWWBBBWWWWWWWWWWBWWWBWBWWWWWB",
			"BBBBBWBBBBWBWBBBBWBWBBWBWWWBBWBWWWBBWWWWWWWWWWWWW",
			"WWWBBBWBBBBWWWBWWBBBBBWBBWBBBWBBWBBBBBWWBWWWBBBBW",
			"WWWBBBBBBBWWBBBBBBBWWWWBBBBBBBWWWBBBBBBBWWWWWBBBB",
			"WBBBBBWBWBBBWBBBWBWBBBBWBWBBBBWBWBBBBBWBBBBBBWBBB",
			"WWWBWWWWWBWBWWWBWWWBWBWWWWWBWBWWWBWWWBWBWWWWWBWWW",
			"BBWBWBBBBWBWBBBWBWBWBBWBWBWBWBBWBBWWBBWBBWWBBWBBW",
			"WBBBBBWBWBBBWBWBBBBBWBBBBBBBWBBBBBWBWBBBWBWBBBBBW",
			"BWWWWWBWBWWWBWWWBWBWWWWWBWWWWWBWBWWWBWWWBWBWWWWWB",
			"WWWWWBWBBWWWBWWWWWWWWWWWBWWWWWWWWWWWBWWWBBWBWWWWW",
			"BWBBBWBBBWBWBBBWWBWWBWBBBBBWBWWBWWBBBWBWBBBWBBBWB",
			"WBBBWWBBWBWBBWBWBWBBWBBBBWWWWWWBWWBBWBBBWBBBWWBBW",
			"WBBBBBWBWBWBWBBWWBWWBWBBWBBWBBBBBBBBWBBBWBWBBBBBW",
			"WWWBWBWWWWBWBWWWWWWBWWWWWWWWWBWWWWWWWBWWWWWWWBWWW",
			"BBBBBWBBBBWBBWBWWWBBBBBWBBBWWBBWBBBBBBBBWWBWBWBWB",
			"BBBBBBBBWBBBWBWBWBWBWWBWWWBWWBWBWBWBWBBBWBBBWWWBB",
			"BBWWWBBBWWWWWBWWWWWWWBBWWWBBBBBWBBBBBWWWBBBWWWWWB",
			"BBBWBBBBBWBWBBBWBBBWBBBWBWBBBBBWBBBBBWBWBBBWWWWWB",
			"WWBBBWWBBWWBBWBBBBBWBWWBWWBBBBWBBBWWBBBWBBWWBBWWW",
			"WWBBBBBWWWBWBWWBBBBBBWWBWBWBBBBBBWBBWWBWWWBWWWBWW",
			"BBBBBBWBBBBBWBWBBBWBBBWBBBWBBBWBBBWBWBBBBBWBBBBBB",
			"BBBBBBBWBBBBBWWWBBBWWWWWWWWWWWBBBWWWBBBBBWBBBBBBB",
			"WWWBWWWWWWWWWWWWWBWWWBWBWBWBWWWBWWWWWWWWWWWWWBWWW",
			"BBWBBBBBWBWBBWBBBBBWBBBWBBBBBBBBBWWBBBWWBBWWBBBBB",
			"BBBBBWWBWBWWBBBWBBBBBBWBBBWBBBBBBBBWBWBBWWBWWBBBB",
			"WBBWBBBBBBWBBWBBWBBBWBBWBBWBBWBBBWBBWBBWBBWBBBWBB",
			"BBWBWWWBWBWBBBWWWBBWWBWBBWWBBBWBWWWWWWBWWWWBBWBBW",
			"BBBBBBWBWWBBBWWBBWBWBBBBBWBWWBBWBWBBWWBBBBBBBBBBB",
			"BWWWBWBWBWWWBWWWWWWWBWWWWWWWBWWWWWWWBWWWBWBWBWWWB",
			"BWWBWBBWBWBBWBWBBWBBWBBWBBBBWWBWWBWBBWBBWBBBBWWBB",
			"WWWBBWBBWBBWBWWWWBWWWBBBBBBWBWWWBBBBWWWBBBBWBWBBB",
			"WBBBBBBBWBWBWWBBBBBBWBBBBWBBBBWBBWBBBBBBBBWWBWBWW",
			"WBBBBBWBWBBBWBBBWWWBBBBBWBBBBBBWBBBBBWBWBBWWBBBWW",
			"BWWBBBWWWBBBBBWBBWWWBWBWBBBWBWBBBBBBWWBWBWWBBBBWB",
			"WBWWWBBWBWBWBBWBWWWBBBBBBBBBBWBBWWWWWWBWBWWWBBBBW",
			"WBWBBBWBBWBWWBWBBBBBWBBBBWWWBBBWWWBBBWBBBWWBBBWBB",
			"BBBWWWBBWWWWWBBWBWBBWWBWBBWBBBBBWBBBBBWBBWBBBWWWW",
			"BBBWBBBWBWBWBWBWBWBWBWBWBWBWBBBWBBBBBBWBBBBBWBWBB",
			"WBWWWBWBBWWWBBWWBWBWWWWWBWWWWWBWBWWBBWWWBBWBWWWBW",
			"WWWBWBBWBBWBBWBWBWBBWBBBBWBBWBBWBBWBWWBBWBBBWBBWB",
			"WWWBWWWWBWWWBWWBWBBBWWWWBBWWBWWWBBWBWBBWBWBWBBWWW",
			"WBWWWBWBBWBWBBBBWWWBBBBWBWBBBWBBBWBBWBBBWBWBBBBBW",
			"WBWWWBWWWBWBWWWBBBBBWBBBBBBBWBBBBBWWWBWBWWWBWWWBW",
			"BWBWBWBWBWBWBBBBBBBBBBBBBWBWWBWBBWWBWBWWBBBBWBWBW",
			"BWBWWWWWWWBWWBBWBWBWWWWWWWBWBWWBWWBWWBWWWWBWWBWBW",
			"BWBWWBWWBWWWWBWWWBWWWWWWWWWBBWWWBWBWBWWBBWWBWWWWW",
			"BWBBBWWBWBBWBBBWBWBBBBWWBBBWBWBWBBBBWBBWBBBWBBBWW",
			"BBBWBBBBBWWWBBBWBBBWBWWBBBWWBWBBBWBBBWWWBBBBBWBBB",
			"WBWBWBWBBBBBBBWBWBWBWBBBBBBBWBWBWBWBBBBBBBWBWBWBW",
			"WBBBWWWWBBBWBWWBBBWWWBBBBBBBBBBBWWWBBBBWBWBBBBWWW",
			"BBBBBBBBWWBWBBBWBBWWBBBBBBBBBWWBBWBBBWBWWBBBBBBBB",
			"BWBWBBBWBWBBBBBWBBBBBWBBBBBWBBBBBWBBBBBWBWBBBWBWB",
			"WBBBBBWBBBBBBBBBWBWBBBBBBBBBBBWBWBBBBBBBBBWBBBBBW",
			"BWWWWBWWBWWWWBWWBWWWWWWWBWWWWWWWBWWBWWWWBWWBWWWWB",
			"BWWWWBWWWWBBBWWBWWWWBWWWWBWWBBWWWWWWWWWWBBBWWBWBW",
			"BBBWBBBWBWBBWWWWBBBWBBWBWBBWBBWBWWWBWWBBWBWBBBBWB",
			"BWWWBWWWWWBWBWBWWWWWBWWBWWBWWWBWBWBWBWWWWWWBWWWBW",
			"WWWWWWWWBBBBWBBBBBWBBBBBWBBBBBWBBBBBWBBBBWWWWWWWW",
			"WWBBBBBWBWWBBBWBBBWWBWBBBBBWWBBBWWBWBWWBBBWWBBBBB",
			"WWBBBWWBBWWWBBBBBBBBBBBBWBBBBBBBBBBBBWWWBBWWBBBWW",
			"WBWWWWWWBBWWWWWBWBWWWWBWWBBBWBWBWWWWBBWWWWWBWWWWW",
			"WBBBBBWBBWWWBBWBWBBBWWBBBBBWWBBBWBWBBWWWBBWBBBBBW",
			"BWBBWWBBBWWBBWWBBBBWBBBWBBWBWWBBBWBBBWBBBWBBBWBBW",
			"BWWWWWBWWWWWWWWWBBBWWWWWBWWWWWBBBWWWWWWWWWBWWWWWB",
			"WBWWWBWWWWBWWBBWWWWWWWBWBWWWWWBWWWWBWWBWWBWBWWWWW",
			"WBBWBBBBWWBWBBBBBBBWBWBBBWBWBWBBWBBBWBWBWBBWWBBBW",
			"BWBWWBWWWBWWWBWBWWWWWWWWWWWWWWWBWBBWWBWWBWWBWWWBW",
			"WBBBWBBBWBWBWBBBWBBBWBBBBBBBBBBWBBBWBWBWBWBWBBBWB",
			"WBBWBBWWWWWWWWBBBBBBBBBBWBBBBBWBWBBBWBBBWBWWWBWWW",
			"BBBWBWBBBBWBWBBBBWBWBWBWBBWBBWBBWBWBWBBWBBBWBBWBB",
			"BWWWWWBBBWWBBBWBBWBBWWBBWBBWBBBWBBBBBBWWBBBWWWWWB",
			"WWWBWWWWWBWBWWWWWBWWWBBWWWBBWWWBWWWWWBWBWWWWWBWWW",
			"WBWBWWBBBBWBWBWBBBBWBWBBBBBWBWBBBBWBWBWBBBBWWBWBW",
			"BBBWBBWBBBBWWBBWBBBWBBWBBBBWBBWBBBBBWBWWBBWBBBBBB",
			"BBBBBBWWBWBBWBBBBBBBBBBBWBBBBBBBBBBBWBBWBWWBBBBBB",
			"BBBWWWWWWWBWWWWWWWBWWWWWBWWWWWBWWWWWWWBWWWWWWWBBB",
			"BBBBBBBBBWWWBBBWBBBWBWBWBBBWBWBWWWBBBWBBBBBBBWWWW",
			"WWWWWWBWWWWWBWBWWWWBWWBWWBBWBWWWWWWWBWWWWBWWBWWBW",
			"BWBBBBBWBWBBWBBWBBWBWBBBBBWBBBWBBBBBWBWBBWBBWBBWB",
			"WBBBBBWBWBBBWBBBWBWBBBWWWWWBWBBBBBWBWWBWWBBBBWBBB",
			"BBWBBWBBWBBBWBWBWBWWWBBBBBBBWWWBWBWBWBBBWBBWBBWBB",
			"WBBBBBWBWWBWWBWBWBWBWBBBBBBBWBBWBBWBWBBBWBBBWWWBB",
			"WBBBWBWWBWBWBWBWBBBWWWBWBBWBWBBWBBBWBBWBWWBWWBBBW",
			"WBBWWBWWBWBBWBBWBBBWBBBWBBWBWBBBWBBBWBWBBBBBWBBBW",
			"BBBWBBBBBWBWBBWBBBBBWBBWBWBBBBBWBBBBWWBWWBWWBBBWW",
			"BBBBBWBWBBBWBBBWBWBBBBBWBBBBBBBBWBBBBBWBWBBBWBBBW",
			"BWWWBWWWBWBWWWWWWWWWBBWWBWBWWBWWBBWWWWWWBBWWWBWWB",
			"BWWBWWBWBWBWWWWBBWBWWWBWWWWWBWBBBWBBBWBWWBBBBWBWW",
			"WBWBBWBBWBBWBBWWBBWWBBWWBWBBBBWBBWWWWWBBBWBBWBWBW",
			"WBWBWBWWWBBBWWWBBBBBWBWBBBWBBBWBWBBBBBWBBBWWWWWWW",
			"WBBBBBBBBWWBWWWBWBWBBBBWBWBBBWBBBWWBBWBBWWWBWWWBB",
			"BBBBBBWBBWBWWBBWBWWBBBWBBBBBWBBWWBBWBWBWBWBWBBBWB",
			"WWBBBWWBBWBWBBWBWBWBWBWBBBWBBBWWWBBBWBBBWBWBBBBBW",
			"BBWBWBBWWBBBWWBWBBBWBBBWBWBBWBBWBBWWWWBWWWWBBBBBW",
			"WWBBWBBWBBBWWWBWBBWWBBBWBWBBBWWWWWBBWWWWWBBBWWWBB",
			"BBBWBBBBBWWWBBBWBWBWBWWWBWWWBWBWBWBBBWWWBBBBBWBBB",
			"WBBWWWWWBWBBBBWBBWBBBWBBBBWBWBWBWBWBWBBBBWBBBBBBW",
			"WBWWBBWWBBWWWBWBWBWWWWBWWBWWWBWWWBWWBWWWWBWBWBBWB",
			"BWWBWWBWBBBBBWBBWBWBBBBBBBBBBBBWBBBBWBBBWBBBWWWBB",
			"WBWBWBWBWBWBWBWBWBWBWBWBWBWBWBWBWBWBWBWBWBWBWBWBW",
			"BBBWWBBBWBBBBBBWBBBWBBWWWBBBBWWWWWBBWWBBWBBBBWWBB",
			"BBBBBBBBWWWWBBBWBBBWWWBWBWWWBWBBBWBBWBWBWBWBWBWWB",
			"BBWBWWBBBWBWBWBBBWBWWBWBWBBBBWWBWWWBBBBBBBBWWWBBB",
			"WBWBBBWBBWBWBWBWBBBBWWWBBBBWWWBBWBWBWBBBBWBBBBBBW",
			"BWWWWBBBBWWBWBWBBBWBBBBWBBBWWWWWWWWBWBWBWBWBBWBWB" };

	/**
	 * Starts a fresh Board and requests a redraw. The rule dialog is shown only while the
	 * activity's rule display flag is not "Y", and the flag is set first so the dialog appears
	 * once.
	 */
	public void init(boolean isRestore) {
		board = new Board();
		invalidate();

		GameActivity activity = ((GameActivity) getContext());

		activity.ignoreDialogResult("Started!");

		if (!activity.getRuleDisplay().equals("Y")) {
			activity.setRuleDisplay("Y");
			activity.showRuleDialog();
		}

	}

	/**
	 * Passes the touched cell and the current stage to Board.extendPath; onTouchEvent applies the
	 * move only when this returns true.
	 */
	public boolean canMove(Point aNewPoint) {
		Integer stageNum = ((GameActivity) getContext()).getPlayStage();

		return board.extendPath(aNewPoint, stageNum);
	}

	public void undo() {
		board.undo();

		invalidate();
	}

	/**
	 * Resets the board to the stage's starting colors with default kinds and an empty path. Stages
	 * up to 150 index stagePatterns, so a stage number below 1 would fall outside the array; later
	 * stages use the activity's problem string.
	 */
	public void loadStage() {
		GameActivity activity = ((GameActivity) getContext());
		Integer stageNum = activity.getPlayStage();

		if (stageNum <= 150)
			board.applyColors(stagePatterns[stageNum - 1]);
		else
			board.applyColors(activity.getProblem());


		// Every cell's kind goes back to D, the default tile shape.
		board.applyKinds("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
		board.setPath("");

		invalidate();
	}

	/**
	 * Applies saved colors when present, otherwise the stage's starting colors. The branch is
	 * chosen from the activity's play stage while the array index comes from stageNum, so callers
	 * must pass the same stage.
	 */
	public void restoreState(String state, Integer stageNum) {
		DebugLog.log("GameView restoreState: state=" + state);

		if (!TextUtils.isEmpty(state))
			board.applyColors(state);
		else
		{
			GameActivity activity = ((GameActivity) getContext());

			if (activity.getPlayStage() <= 150)
				board.applyColors(stagePatterns[stageNum - 1]);
			else
				board.applyColors(activity.getProblem());

		}
	}

	/**
	 * Restores the path string saved through getKiseki.
	 */
	public void restoreKiseki(String state, Integer stageNum) {

		board.setPath(state);
	}
	/**
	 * A non-empty state is applied as kinds, not colors. When it is empty, this falls back to
	 * reapplying colors, the same fallback as restoreState.
	 */
	public void restorePushState(String state, Integer stageNum) {
		DebugLog.log("GameView restorePushState: state=" + state);

		if (!TextUtils.isEmpty(state))
			board.applyKinds(state);
		else
		{
			GameActivity activity = ((GameActivity) getContext());

			if (activity.getPlayStage() <= 150)
				board.applyColors(stagePatterns[stageNum - 1]);
			else
				board.applyColors(activity.getProblem());

		}
	}

	/**
	 * Solved means the board's state string equals the all-B string exactly, so a state of any
	 * other length never counts as solved.
	 */
	public boolean isSolved() {
		return board.getStateString().equals(
				"BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
	}

	/**
	 * Runs when a stage is finished. It raises the cleared-stage record, reloads the board with
	 * the current stage's colors, and for stages past 149 draws a new random problem. It then
	 * saves progress, advances the play stage and calls the activity's onResume directly, so that
	 * runs with the new stage number.
	 */
	public void clearStage() {
		DebugLog.log("GameView clearstage:");

		GameActivity activity = ((GameActivity) getContext());
		Integer stageValue = activity.getPlayStage();
		Integer maxStageValue = activity.getClearStage();

		// Only raises the record: finishing stage 5 with record 5 stores 6, while replaying stage
		// 3 with record 6 leaves it at 6.
		if (stageValue >= maxStageValue)
			activity.setClearStage(stageValue + 1);

		// Stage 150 is past this bound, so it reads the activity's problem string even though
		// stagePatterns holds a 150th entry.
		if (stageValue <= 149) {
			board.applyColors(stagePatterns[stageValue - 1]);
			board.applyKinds("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
			board.setPath("");
		} else {
			board.applyColors(activity.getProblem());
			board.applyKinds("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
			board.setPath("");
		}

		// stages beyond the built-in list get a random pattern with 4 to 46 black cells
		if (stageValue > 149) {
			int patIndex;
			int blackCount;

			Integer percentageOfBlack = 0;
			Random r = new Random();



			// A 0..14 draw picks the threshold with weights 1, 2, 3, 3, 3, 2, 1 out of 15 for
			// values 2 through 8.
			patIndex = r.nextInt(15);
			switch (patIndex) {
			case 0:
				percentageOfBlack = 2;
				break;
			case 1:
			case 2:
				percentageOfBlack = 3;
				break;
			case 3:
			case 4:
			case 5:
				percentageOfBlack = 4;
				break;
			case 6:
			case 7:
			case 8:
				percentageOfBlack = 5;
				break;
			case 9:
			case 10:
			case 11:
				percentageOfBlack = 6;
				break;
			case 12:
			case 13:
				percentageOfBlack = 7;
				break;
			default:
				percentageOfBlack = 8;
				break;
			}

			StringBuilder sb = new StringBuilder();
			boolean isPatternRestart = true;
			// A cell is black when a 0..9 draw is at least percentageOfBlack, so 2 gives about 80%
			// black and 8 about 20%. The builder is cleared and the whole board redrawn until the
			// black count falls in range.
			while (isPatternRestart) {
				blackCount = 0;
				sb.setLength(0);
				for (int i = 0; i < 49; i++) {
					patIndex = r.nextInt(10);
					if (patIndex >= percentageOfBlack) {
						blackCount++;
						sb.append("B");
					} else
						sb.append("W");
				}
				if (blackCount >= 4 && blackCount <= 46)
					isPatternRestart = false;
			}

			// The new problem is stored on the activity and saved before the stage number is
			// advanced below.
			activity.setProblem(sb.toString());
			activity.saveProgress();

		} else
			activity.saveProgress();

		// saveProgress has already run, so it saw the stage number from before this increment.
		activity.setPlayStage(stageValue + 1);

		activity.onResume();

		invalidate();
	}

	/**
	 * Returns the board's path string; restoreKiseki puts it back.
	 */
	public String getKiseki()
	{
		return board.getPath();
	}
	
	/**
	 * Returns the board's kinds string, the counterpart of restorePushState.
	 */
	public String getPushState() {
		String state = board.getKinds();
		DebugLog.log("getPushState: state=" + state);
		return state;
	}

	/**
	 * Returns the board's color state string, the counterpart of restoreState and the value
	 * isSolved compares.
	 */
	public String getState() {
		String state = board.getStateString();
		DebugLog.log("getState: state=" + state);
		return state;
	}

	/**
	 * Layout runs on every draw so the bounds and cell sizes follow the current view size. The
	 * bitmaps, though, are scaled only once, so a later size change keeps the first tile sizes.
	 */
	@Override
	 protected void onDraw(Canvas canvas) {
	  super.onDraw(canvas);

	  viewWidth = getWidth();
	  viewHeight = getHeight();
	  board.layout(viewWidth, viewHeight);

	  // If loading throws before blackDefaultTile is assigned, it stays null and loading is tried
	  // again on the next draw.
	  if(blackDefaultTile == null)
	  {
	   loadBitmaps();
	  }

	  drawBoard(canvas);

	 }


	/**
	 * Hands Board.flipCell the current state string together with the touched point, then requests
	 * a redraw.
	 */
	private void applyMove(Point touch) {

		String lastState = board.getStateString();

		board.flipCell(lastState, touch);


		invalidate();
	}


	
	 /**
	  * Always returns true so the view keeps getting the ACTION_MOVE events of a gesture. Touches
	  * outside the board are routed to the footer band or, below it, to the popup ad.
	  */
	 @Override
	 public boolean onTouchEvent(MotionEvent event) {
	  GameActivity activity = (GameActivity) getContext();

	  // When the key input is "N", all touches are consumed and ignored.
	  if(activity.getKeyInput().equals("N"))
	   return true;

	  Resources res = getResources();

	  float footerOffset = res.getDimension(R.dimen.message_top);
	  float buttonLeft = res.getDimension(R.dimen.row1_button_left);
	  float buttonHeight = res.getDimension(R.dimen.button_height);

	  float x = event.getX();
	  float y = event.getY();
	  // Matches the y at which drawFooter places the icon row: the footer base plus message_top
	  // plus row1_button_top. The band is one button height tall.
	  float footerTop = footerOffset + res.getDimension(R.dimen.row1_button_top)
			  + (board.getBounds().bottom + board.getBounds().top);

	  switch (event.getAction()) {
	  case MotionEvent.ACTION_DOWN:

	   // The cell comes from the touch position less the board's left or top offset, divided by
	   // the cell size.
	   int touchRow = (int) Math.floor((y - board.getBounds().top) / board.getCellHeight());
	   // Math.floor rather than an int cast keeps touches above or left of the board negative: y
	   // 50 with top 100 and cell height 100 gives floor(-0.5) = -1, while a cast would give 0 and
	   // hit row 0.
	   int touchCol = (int) Math.floor((x - board.getBounds().left) / board.getCellWidth());

	   // Stored even for touches outside the board, so a following ACTION_MOVE compares against
	   // this position.
	   this.touchRow = touchRow;
	   this.touchCol = touchCol;

	   if (touchRow < 7 && touchCol < 7 && touchRow >= 0 && touchCol >= 0) {

	    Point touchCell = new Point(touchCol,touchRow);

	    if (canMove(touchCell)){

	     applyMove(touchCell);

	     // Setting key input to "N" makes the check at the top of this method swallow every later
	     // touch until it is changed elsewhere.
	     if (isSolved() == true) {

	      activity.setKeyInput("N");

	      activity.setClearStageFlag(1);
	      activity.setClearStageFlag2(0);

	      activity.showClearDialog();

	     }
	    }
	   }
	   else if (y >= footerTop && y < footerTop + buttonHeight) {
	    // The hit areas use the same sixths as drawFooter. With board width 700 and buttonLeft 20,
	    // x from 0 to 136 undoes, up to 253 reloads the stage, up to 370 returns to the title, up
	    // to 486 opens the blog page, up to 603 shares to LINE, and anything further right shares
	    // to Twitter.
	    if (x >= 0
	      && x <= buttonLeft
	      + ((int) board.getBounds().width() * 1 / 6)) {
	     undo();
	    } else if (x > buttonLeft
	      + ((int) board.getBounds().width() * 1 / 6)
	      && x <= buttonLeft
	      + ((int) board.getBounds().width() * 2 / 6)) {
	     loadStage();
	    } else if (x > buttonLeft
	      + ((int) board.getBounds().width() * 2 / 6)
	      && x <= buttonLeft
	      + ((int) board.getBounds().width() * 3 / 6)) {
	     activity.goToTitle();
	    } else if (x > buttonLeft
	      + ((int) board.getBounds().width() * 3 / 6)
	      && x <= buttonLeft
	      + ((int) board.getBounds().width() * 4 / 6))
	     activity.openBlogPage();
	    else if (x > buttonLeft
	      + ((int) board.getBounds().width() * 4 / 6)
	      && x <= buttonLeft
	      + ((int) board.getBounds().width() * 5 / 6))
	     activity.shareToLine();
	    else if (x > buttonLeft
	      + ((int) board.getBounds().width() * 5 / 6))
	     activity.shareToTwitter();
	   } else if (y >= footerTop + buttonHeight) {
	    // Any touch below the icon band, including the next button area, shows the popup ad.
	    activity.showPopupAd();
	   }

	   break;

	  case MotionEvent.ACTION_MOVE:

	   int moveRow = (int) Math.floor((y - board.getBounds().top) / board.getCellHeight());
	   int moveCol = (int) Math.floor((x - board.getBounds().left) / board.getCellWidth());

	   // Dragging within one cell yields the same row and column, so the move is not repeated;
	   // leaving and re-entering a cell counts as a new touch.
	   if (this.touchRow == moveRow && this.touchCol == moveCol)
	    break;

	   this.touchRow = moveRow;
	   this.touchCol = moveCol;

	   // The position is recorded before this bounds check, so moving off the board and back onto
	   // the same cell is handled as a change.
	   if (moveRow < 7 && moveCol < 7 && moveRow >= 0 && moveCol >= 0) {

	    Point touchCell = new Point(moveCol,moveRow);


	    if (canMove(touchCell)) {

	     applyMove(touchCell);

	     if (isSolved() == true) {

	      activity.setKeyInput("N");

	      activity.setClearStageFlag(1);
	      activity.setClearStageFlag2(0);

	      activity.showClearDialog();
	     }
	    }
	   }
	   break;
	  default:
	   break;
	  }


	  return true;
	 }
	 
	 
	/**
	 * Scales the board background to the board bounds and each tile to the cell size less twice
	 * the inset; a 100-pixel cell gives inset 1 and 98x98 tiles. The background has its own try
	 * block, so its failure leaves the tiles to load. A failure inside the tile block leaves every
	 * tile after the failing one null.
	 */
	private void loadBitmaps() {
		float cellWidth = board.getCellWidth();
		float cellHeight = board.getCellHeight();

		int inset = (int) (cellWidth * 0.4f * 0.04);

		Resources res = getContext().getResources();

		try {
			boardBackground = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(res, R.drawable.ban_wood),
					(int) board.getBounds().width(),
					(int) board.getBounds().height(), true);
		} catch (Exception e) {
			DebugLog.log(e.getMessage());
		}
		try {
			blackDefaultTile = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(res, R.drawable.stone_black_basic),
					(int) (cellWidth - inset * 2),
					(int) (cellHeight - inset * 2), true);

			whiteDefaultTile = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(res, R.drawable.stone_white_basic),
					(int) cellWidth - inset * 2, (int) cellHeight - inset * 2,
					true);

			blackMiddleTile = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(res, R.drawable.stone_black_middle),
					(int) (cellWidth - inset * 2),
					(int) (cellHeight - inset * 2), true);

			blackRightTile = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(res, R.drawable.stone_black_right),
					(int) (cellWidth - inset * 2),
					(int) (cellHeight - inset * 2), true);

			blackBottomTile = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(res, R.drawable.stone_black_bottom),
					(int) (cellWidth - inset * 2),
					(int) (cellHeight - inset * 2), true);

			blackLeftTile = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(res, R.drawable.stone_black_left),
					(int) (cellWidth - inset * 2),
					(int) (cellHeight - inset * 2), true);

			blackTopTile = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(res, R.drawable.stone_black_top), (int) (cellWidth - inset * 2),
					(int) (cellHeight - inset * 2), true);

			whiteMiddleTile = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(res,
							R.drawable.stone_white_middle), (int) cellWidth
							- inset * 2, (int) cellHeight - inset * 2, true);

			whiteRightTile = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(res,
							R.drawable.stone_white_right), (int) cellWidth
							- inset * 2, (int) cellHeight - inset * 2, true);

			whiteBottomTile = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(res,
							R.drawable.stone_white_bottom), (int) cellWidth
							- inset * 2, (int) cellHeight - inset * 2, true);

			whiteLeftTile = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(res,
							R.drawable.stone_white_left), (int) cellWidth
							- inset * 2, (int) cellHeight - inset * 2, true);

			whiteTopTile = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(res, R.drawable.stone_white_top),
					(int) cellWidth - inset * 2,
					(int) cellHeight - inset * 2, true);

		} catch (Exception e) {
			DebugLog.log(e.getMessage());
		}
	}

	/**
	 * Running this view as a Runnable does no work.
	 */
	@Override
	public void run() {
	}
}
