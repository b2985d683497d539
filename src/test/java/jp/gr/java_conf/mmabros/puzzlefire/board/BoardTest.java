/*
 * Tests of Board's path on its 49-cell grid: which cell a step may go to, the kind letter each
 * cell shows, how undo restores the head, the kinds and the colours, and how colour and kind
 * strings parse and apply.
 */
package jp.gr.java_conf.mmabros.puzzlefire.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    private final Board board = new Board();

    private boolean step(int x, int y) {
        return board.extendPath(new Point(x, y), 1);
    }

    private String kind(int x, int y) {
        return board.getCell(new Point(x, y)).getKindString();
    }

    @Test
    public void pathStartsInTheMiddleAnywhereThenOnlyNeighboursOfItsHeadExtendIt() {
        // The first step may go anywhere and its cell becomes M; after that only the four
        // neighbours of the head are accepted.
        assertTrue(step(3, 3));
        assertEquals("M", kind(3, 3));
        assertFalse("not a neighbour", step(5, 5));
        assertFalse("diagonal", step(4, 4));
        // The new head takes the letter of the side it came in from, with y growing downward:
        // (4,3) entered from the left is L, (4,4) from the top is T, and the start left behind
        // reads D.
        assertTrue(step(4, 3));
        assertEquals("L", kind(4, 3));
        assertEquals("D", kind(3, 3));
        assertFalse("straight back to the cell it came from", step(3, 3));
        assertTrue(step(4, 4));
        assertEquals("T", kind(4, 4));
        assertTrue(step(3, 4));
        assertEquals("R", kind(3, 4));
        // Closing the loop onto (3,3) is accepted because it is not the cell just left; the path
        // string lists M, then each entry letter in turn.
        assertTrue(step(3, 3));
        assertEquals("B", kind(3, 3));
        assertEquals("MLTRB", board.getPath());
    }

    @Test
    public void undoGivesTheHeadBackToTheCellBeforeAndAtTheFirstStepEmptiesThePath() {
        String colours = board.getStateString();
        step(2, 2);
        board.flipCell(board.getStateString(), new Point(2, 2));
        step(2, 1);
        board.flipCell(board.getStateString(), new Point(2, 1));
        // Undo takes back the last step and its flip: (2,1) returns to D and W, and (2,2) is the
        // head again.
        board.undo();
        assertEquals("M", board.getPath());
        assertEquals("M", kind(2, 2));
        assertEquals("D", kind(2, 1));
        assertEquals("W", board.getCell(new Point(2, 1)).getColorString());
        board.undo();
        assertEquals("", board.getPath());
        assertEquals(colours, board.getStateString());
        assertEquals("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD", board.getKinds());
        assertTrue("an empty board starts again anywhere", step(6, 6));
    }

    @Test
    public void colourAndKindStrings() {
        assertEquals(StoneColor.Black, Cell.parseColor("B"));
        assertEquals(StoneColor.White, Cell.parseColor("W"));
        assertEquals(StoneColor.White, Cell.parseColor("x"));
        for (String k : new String[] {"D", "M", "T", "R", "B", "L"}) {
            assertEquals(k, Cell.kindToString(Cell.parseKind(k)));
        }
        assertEquals(CellKind.DEFAULT, Cell.parseKind("Q"));

        // Two cells and then 47 make the 49 the board holds; the empty string applied next leaves
        // these colours unchanged.
        String pattern = "BW" + "BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB";
        board.applyColors(pattern);
        board.applyColors("");
        assertEquals(pattern, board.getStateString());
        board.applyKinds("ML" + "DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
        // Index 1 lands on (1,0), so the strings run along x first.
        assertEquals(CellKind.LEFT, board.getCell(new Point(1, 0)).getKind());
    }
}
