/*
 * Marker interface with no methods; TitleActivity implements it.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import java.util.EventListener;

public interface TitleListener extends EventListener {
}
