/*
 * Models a 7x7 puzzle board in which each cell carries a stone color (B/W) and a kind letter (D,
 * M, T, R, B or L). Both properties are serialized as 49-character row-major strings. A marked
 * cell (any kind other than D) moves across the board through extendPath, and each step is
 * recorded as one letter appended to path; undo walks those letters back. layout sizes the square
 * board inside a drawing area and pushes pixel rectangles down to each Cell. copy builds a new
 * board carrying only colors and links.
 */
package jp.gr.java_conf.mmabros.puzzlefire.board;

import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.mmabros.puzzlefire.DebugLog;

public class Board {
    /**
     * Indexed [row y][column x], so every lookup puts y first; Point arguments map pt.x to the
     * column.
     */
    private Cell[][] cells;
    private RectF bounds;
    /**
     * Move history, one letter per successful extendPath; undo drops the last letter and reads the
     * one before it to restore the previous cell's kind.
     */
    private String path;

    public Board() {
        cells = new Cell[7][7];
        bounds = new RectF();
        this.path = "";

        bounds.left = 0;
        bounds.top = 0;

        // initialize
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                cells[y][x] = new Cell(this, new Point(x, y));
            }
        }

        // Every new Cell starts with an empty links list, so this pass collects nothing at
        // construction time.
        ArrayList<Cell> list = new ArrayList<Cell>();
        collectLinkedCells(list);
    }

    // 有効セル数を取得
    private int collectLinkedCells(List<Cell> list) {
        // Counts the cells that have at least one link; when list is non-null, those cells are
        // also appended to it.
        int cellCount = 0;

        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                Cell c = cells[y][x];

                if (list != null && c.getLinks().size() > 0) {
                    list.add(c);
                }

                if (c.getLinks().size() > 0) {
                    cellCount++;
                    if (list != null) {
                        list.add(c);
                    }
                }
            }
        }

        return cellCount;
    }

    public RectF getBounds() {
        return bounds;
    }

    // lookup by col/row
    public Cell getCell(Point pt) {
        // No range check: coordinates outside 0..6 throw ArrayIndexOutOfBoundsException.
        return cells[pt.y][pt.x];
    }

    // Board was displayed at location of "bounds".
    // calculate & set position for each cell
    public void layout(int areaWidth, int areaHeight) {
        // resize (to fit or in area)
        int size = (int)(((areaWidth < areaHeight) ? areaWidth : areaHeight) * 0.98f) / 7 * 7; // 7の倍数にする
        // The shorter side sets the size, truncated to a multiple of 7 so cells get whole pixels;
        // e.g. 1080x1920 gives 1080*0.98=1058.4, then 1058, then 1057, with offset
        // (1080-1057)/2=11 and cells 151 wide. The same offset is used for both left and top.
        int offset = ((areaWidth < areaHeight) ? areaWidth - size : areaHeight - size) / 2; // center

        bounds.left = offset;
        bounds.top = offset;
        bounds.right = bounds.left + size;
        bounds.bottom = bounds.top + size;

        // Derived from the bounds just set, so bounds must be updated before this point.
        float cellWidth = getCellWidth();
        float cellHeight = getCellHeight();

        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                // Left and top go before width and height because Cell computes right and bottom
                // from the current left and top.
                cells[y][x].setLeft(bounds.left + x * cellWidth);
                cells[y][x].setTop(bounds.top + y * cellHeight);
                cells[y][x].setWidth(cellWidth);
                cells[y][x].setHeight(cellHeight);
            }
        }
    }

    // 盤面の表示状態を文字列に変換
    public String getStateString() {
        // The character at index y*7+x is "B" for a black stone and "W" otherwise; applyColors
        // reads the same layout.
        StringBuilder sb = new StringBuilder();

        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                sb.append(cells[y][x].getColorString());
            }
        }
        String state = sb.toString();

        DebugLog.log("getStateString:" + state);

        return state;
    }

    // 盤面(表示)の状態を一括上書き
    public void applyColors(String s) {
        // A null or empty string leaves the board unchanged; otherwise s needs at least 49
        // characters or substring throws, and any letter but "B" becomes White.
        if (TextUtils.isEmpty(s)) return;

        int index = 0;
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                String c = s.substring(index, index + 1);
                cells[y][x].setColorFromString(c);
                index++;
            }
        }
    }

    // 盤面(情報)の状態を一括上書き
    public void applyKinds(String s) {
        // Same layout as applyColors; unrecognised letters become DEFAULT.
        if (TextUtils.isEmpty(s)) return;

        int index = 0;
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                String k = s.substring(index, index + 1);
                cells[y][x].setKind(k);
                index++;
            }
        }
    }

    // 1セルの黒白を反転
    public void flipCell(String s, Point pt) {
        // Only the character at pt.y*7+pt.x is read (pt (2,1) gives index 9). The cell gets the
        // opposite color, so any letter other than "W" yields White, and all other cells stay as
        // they are.
        int index = 0;
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                if (y == pt.y && x == pt.x) {
                    String c = s.substring(index, index + 1);
                    if (c.equals("W")) {
                        cells[y][x].setColorFromString("B");
                    } else {
                        cells[y][x].setColorFromString("W");
                    }
                }
                index++;
            }
        }
    }

    // 盤面情報を登録する
    public boolean extendPath(Point pt, Integer stage) {
        // Neighbors are tried in fixed order right, left, bottom, top. The first marked neighbor
        // hands its mark over: it becomes D, the cell at pt gets the letter pointing toward it,
        // and the same letter is appended to path. Returns false when no neighbor qualifies and
        // the board is not all D.
        StringBuilder sb = new StringBuilder();

        // STEP1 To Right
        if (pt.x < 6) {
            // A right neighbor marked L points back at pt and is not accepted; each later step
            // likewise skips the letter that faces pt (R, T, B respectively).
            if (cells[pt.y][pt.x + 1].getKindString().equals("T")
                    || cells[pt.y][pt.x + 1].getKindString().equals("R")
                    || cells[pt.y][pt.x + 1].getKindString().equals("B")
                    || cells[pt.y][pt.x + 1].getKindString().equals("M")) {
                cells[pt.y][pt.x + 1].setKind("D");
                cells[pt.y][pt.x].setKind("R");
                path += "R";
                return true;
            }
        }

        // STEP2 To Left
        if (pt.x > 0) {
            if (cells[pt.y][pt.x - 1].getKindString().equals("T")
                    || cells[pt.y][pt.x - 1].getKindString().equals("B")
                    || cells[pt.y][pt.x - 1].getKindString().equals("L")
                    || cells[pt.y][pt.x - 1].getKindString().equals("M")) {
                cells[pt.y][pt.x - 1].setKind("D");
                cells[pt.y][pt.x].setKind("L");
                path += "L";
                return true;
            }
        }

        // STEP3 To Bottom
        if (pt.y < 6) {
            if (cells[pt.y + 1][pt.x].getKindString().equals("R")
                    || cells[pt.y + 1][pt.x].getKindString().equals("B")
                    || cells[pt.y + 1][pt.x].getKindString().equals("L")
                    || cells[pt.y + 1][pt.x].getKindString().equals("M")) {
                cells[pt.y + 1][pt.x].setKind("D");
                cells[pt.y][pt.x].setKind("B");
                path += "B";
                return true;
            }
        }

        // STEP4 To Top
        if (pt.y > 0) {
            if (cells[pt.y - 1][pt.x].getKindString().equals("T")
                    || cells[pt.y - 1][pt.x].getKindString().equals("R")
                    || cells[pt.y - 1][pt.x].getKindString().equals("L")
                    || cells[pt.y - 1][pt.x].getKindString().equals("M")) {
                cells[pt.y - 1][pt.x].setKind("D");
                cells[pt.y][pt.x].setKind("T");
                path += "T";
                return true;
            }
        }

        // STEP5 Middle
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                sb.append(cells[y][x].getKindString());
            }
        }
        String s = sb.toString();
        // Only on an all-D board does pt become the starting M. With a marked cell elsewhere that
        // is not adjacent, nothing changes.
        if (s.equals("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD")) {
            cells[pt.y][pt.x].setKind("M"); // MIDDLE
            path += "M";
            return true;
        }

        return false;
    }

    // 直前の手をUndoする
    public void undo() {
        // Scans row-major and acts only on the first marked cell found; if no cell is marked,
        // neither the board nor path changes.
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                String kind = cells[y][x].getKindString();
                if (kind.equals("M") || kind.equals("T") || kind.equals("R") || kind.equals("B") || kind.equals("L")) {
                    // STONE
                    path = path.substring(0, path.length() - 1);

                    if (kind.equals("M")) cells[y][x].setKind("D");
                    else if (kind.equals("T")) {
                        cells[y][x].setKind("D");
                        // After trimming, the new last letter is the kind the neighbor held before
                        // the move, so path must still be non-empty here.
                        String d = path.substring(path.length() - 1);
                        cells[y - 1][x].setKind(d);
                    }
                    else if (kind.equals("B")) {
                        cells[y][x].setKind("D");
                        String d = path.substring(path.length() - 1);
                        cells[y + 1][x].setKind(d);
                    }
                    else if (kind.equals("L")) {
                        cells[y][x].setKind("D");
                        String d = path.substring(path.length() - 1);
                        cells[y][x - 1].setKind(d);
                    }
                    else if (kind.equals("R")) {
                        cells[y][x].setKind("D");
                        String d = path.substring(path.length() - 1);
                        cells[y][x + 1].setKind(d);
                    }

                    // 黒白を反転
                    String color = cells[y][x].getColorString();
                    if (color.equals("B")) {
                        cells[y][x].setColorFromString("W");
                    } else if (color.equals("W")) {
                        cells[y][x].setColorFromString("B");
                    }

                    return;
                }
            }
        }
    }

    public String getPath() { return path; }

    /**
     * Same row-major layout as getStateString but with kind letters; extendPath builds this string
     * inline for its all-D test.
     */
    public String getKinds() {
        StringBuilder sb = new StringBuilder();
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                sb.append(cells[y][x].getKindString());
            }
        }
        return sb.toString();
    }

    /**
     * Returns the live array, so changes made by callers affect this board.
     */
    public Cell[][] getCells() { return cells; }

    public void setPath(String path) {
        this.path = path;
    }

    public float getCellWidth() {
        return bounds.width() / 7.0f;
    }

    public float getCellHeight() {
        return bounds.height() / 7.0f;
    }

    /**
     * Only color and links are copied; kind, path and bounds keep the new board's defaults (all D,
     * empty path, zero-size bounds).
     */
    public Board copy() {
        // create copy
        Board copy = new Board();

        // copy state
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                copy.cells[y][x].setColor(cells[y][x].getColor());
                // setLinks remaps each linked cell to the copy's own cell at the same position, so
                // the copy never links into this board.
                copy.cells[y][x].setLinks(cells[y][x].getLinks());
            }
        }

        return copy;
    }

    @Override
    public Object clone() {
        // Delegates to copy instead of Object.clone, so Cloneable is not needed.
        return copy();
    }
}
