/*
 * Holds one board square's stone color, kind, pixel rectangle, grid position and linked cells. It
 * converts color and kind to and from the single-letter codes Board uses in its 49-character
 * strings. Board creates each Cell with itself and a Point(x, y), sets its rectangle during
 * layout, and reads and writes it mainly through the string setters.
 */
package jp.gr.java_conf.mmabros.puzzlefire.board;

import android.graphics.Point;
import android.graphics.RectF;

import java.util.ArrayList;

public class Cell {
    private StoneColor color = StoneColor.White;
    private CellKind kind = CellKind.DEFAULT;
    /**
     * Width and height are stored as right and bottom, so they depend on left and top having been
     * set beforehand.
     */
    private RectF bounds = new RectF();
    private Point position = new Point();
    ArrayList<Cell> links = new ArrayList<>();

    private Board board;

    public Cell(Board board, Point position) {
        this.board = board;
        this.position = position;
    }

    public float getWidth() {
        return bounds.width();
    }

    public void setWidth(float _width) {
        // Right is derived from the current left; calling setLeft afterwards moves left without
        // moving right and changes the width.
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

    public StoneColor getColor() {
        return color;
    }

    public void setColor(StoneColor _color) {
        color = _color;
    }

    public void setColorFromString(String s) {
        color = parseColor(s);
    }

    public String getColorString() {
        return colorToString(color);
    }

    public CellKind getKind() {
        return kind;
    }

    public static String kindToString(CellKind kind) {
        // Any kind not matched below, including null, maps to "D".
        String k = "D";
        if (kind == CellKind.DEFAULT) k = "D";
        else if (kind == CellKind.MIDDLE) k = "M";
        else if (kind == CellKind.TOP) k = "T";
        else if (kind == CellKind.RIGHT) k = "R";
        else if (kind == CellKind.BOTTOM) k = "B";
        else if (kind == CellKind.LEFT) k = "L";
        return k;
    }

    public static String colorToString(StoneColor color) {
        // Any value but Black, including null, is written as "W".
        return (color == StoneColor.Black) ? "B" : "W";
    }

    public static CellKind parseKind(String str) {
        // Unrecognised strings give DEFAULT; a null str throws NullPointerException from equals.
        CellKind kind = CellKind.DEFAULT;
        if (str.equals("D")) kind = CellKind.DEFAULT;
        else if (str.equals("M")) kind = CellKind.MIDDLE;
        else if (str.equals("T")) kind = CellKind.TOP;
        else if (str.equals("R")) kind = CellKind.RIGHT;
        else if (str.equals("B")) kind = CellKind.BOTTOM;
        else if (str.equals("L")) kind = CellKind.LEFT;
        return kind;
    }

    public static StoneColor parseColor(String str) {
        // Any string other than "B" reads as White; null throws NullPointerException.
        return str.equals("B") ? StoneColor.Black : StoneColor.White;
    }

    public void setKind(String str) {
        kind = parseKind(str);
    }

    public String getKindString() {
        return kindToString(kind);
    }

    public Point getPosition() {
        return position;
    }

    /**
     * Returns the live list as a raw ArrayList.
     */
    public ArrayList getLinks() {
        return links;
    }

    // links are resolved to the cells of this cell's own board
    public void setLinks(ArrayList addLinks) {
        // Each incoming cell, possibly from another board, is replaced by the cell at the same
        // position on this cell's own board.
        links.clear();
        for (int i = 0; i < addLinks.size(); i++) {
            Cell c = (Cell) addLinks.get(i);
            Cell linked = board.getCell(c.getPosition());
            links.add(linked);
        }
    }
}
