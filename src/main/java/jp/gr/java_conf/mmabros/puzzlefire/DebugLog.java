/*
 * Logging hook whose log method has an empty body, so every call does nothing.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

public class DebugLog {
    public static void log(String msg){
    }
}
