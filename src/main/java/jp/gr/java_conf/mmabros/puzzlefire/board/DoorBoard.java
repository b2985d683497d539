/*
 * Lays out a 7x7 grid of DoorCell squares in a square area the same way Board does, without any
 * color, kind or path state. The constructor creates all 49 cells with their grid positions.
 * layout then fits the board to the shorter side of the drawing area, rounded down to a multiple
 * of 7, and hands each cell its pixel rectangle.
 */
package jp.gr.java_conf.mmabros.puzzlefire.board;

import android.graphics.Point;
import android.graphics.RectF;

public class DoorBoard {
    private DoorCell[][] cells;
    private RectF bounds;

    public DoorBoard() {
        cells = new DoorCell[7][7];
        bounds = new RectF();

        bounds.left = 0;
        bounds.top = 0;

        // initialize
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                cells[y][x] = new DoorCell(this, new Point(x, y));
            }
        }
    }

    public RectF getBounds() {
        return bounds;
    }

    // Board was displayed at location of "bounds".
    // calculate & set position for each cell
    public void layout(int areaWidth, int areaHeight) {
        // resize (to fit or in area)
        int size = (int)(((areaWidth < areaHeight) ? areaWidth : areaHeight) * 0.98f) / 7 * 7; // 7の倍数にする
        // Same arithmetic as Board.layout: 1080x1920 gives size 1057, offset 11 and cells 151
        // wide, with the offset applied to both left and top.
        int offset = ((areaWidth < areaHeight) ? areaWidth - size : areaHeight - size) / 2; // center

        bounds.left = offset;
        bounds.top = offset;
        bounds.right = bounds.left + size;
        bounds.bottom = bounds.top + size;

        float cellWidth = getCellWidth();
        float cellHeight = getCellHeight();

        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                // Left and top are set before width and height because DoorCell derives right and
                // bottom from them.
                cells[y][x].setLeft(bounds.left + x * cellWidth);
                cells[y][x].setTop(bounds.top + y * cellHeight);
                cells[y][x].setWidth(cellWidth);
                cells[y][x].setHeight(cellHeight);
            }
        }
    }

    public DoorCell[][] getCells() {
        return cells;
    }

    public float getCellWidth() {
        return bounds.width() / 7.0f;
    }

    public float getCellHeight() {
        return bounds.height() / 7.0f;
    }
}
