/*
 * The two stone colors of a cell, written by Cell as "B" for Black and "W" for White.
 */
package jp.gr.java_conf.mmabros.puzzlefire.board;

public enum StoneColor {
    Black, White
}
