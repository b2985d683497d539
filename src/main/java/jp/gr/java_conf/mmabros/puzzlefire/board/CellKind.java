/*
 * Kinds a board cell can hold, written by Cell as D, M, T, R, B and L in that order.
 */
package jp.gr.java_conf.mmabros.puzzlefire.board;

public enum CellKind {
    DEFAULT, MIDDLE, TOP, RIGHT, BOTTOM, LEFT
}
