/*
 * One square of a DoorBoard, holding its door state (initially the closed Door), grid position,
 * links and the pixel rectangle DoorBoard.layout assigns.
 */
package jp.gr.java_conf.mmabros.puzzlefire.board;

import android.graphics.Point;
import android.graphics.RectF;

import java.util.ArrayList;

public class DoorCell {
    private DoorType doorType = DoorType.Door;
    private RectF bounds = new RectF();
    private Point position = new Point();
    ArrayList<DoorCell> links = new ArrayList<DoorCell>();

    private DoorBoard grid;

    public DoorCell(DoorBoard grid, Point position) {
        this.grid = grid;
        this.position = position;
    }

    public float getWidth() {
        return bounds.width();
    }

    public void setWidth(float _width) {
        // Right is computed from the current left, so setLeft must run before this call.
        bounds.right = bounds.left + _width;
    }

    public float getTop() {
        return bounds.top;
    }

    public void setTop(float _top) {
        bounds.top = _top;
    }

    public float getLeft() {
        return bounds.left;
    }

    public void setLeft(float _left) {
        bounds.left = _left;
    }

    public void setHeight(float _height) {
        bounds.bottom = bounds.top + _height;
    }
}
