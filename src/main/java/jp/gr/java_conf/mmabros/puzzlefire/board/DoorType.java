/*
 * Door states a DoorCell can take: closed Door, DoorOpen, and the numbered DoorOpen1 through
 * DoorOpen49; each DoorCell starts at Door.
 */
package jp.gr.java_conf.mmabros.puzzlefire.board;

public enum DoorType {
    Door, // closed
    DoorOpen,
    DoorOpen1, DoorOpen2, DoorOpen3, DoorOpen4, DoorOpen5,
    DoorOpen6, DoorOpen7, DoorOpen8, DoorOpen9, DoorOpen10,
    DoorOpen11, DoorOpen12, DoorOpen13, DoorOpen14, DoorOpen15,
    DoorOpen16, DoorOpen17, DoorOpen18, DoorOpen19, DoorOpen20,
    DoorOpen21, DoorOpen22, DoorOpen23, DoorOpen24, DoorOpen25,
    DoorOpen26, DoorOpen27, DoorOpen28, DoorOpen29, DoorOpen30,
    DoorOpen31, DoorOpen32, DoorOpen33, DoorOpen34, DoorOpen35,
    DoorOpen36, DoorOpen37, DoorOpen38, DoorOpen39, DoorOpen40,
    DoorOpen41, DoorOpen42, DoorOpen43, DoorOpen44, DoorOpen45,
    DoorOpen46, DoorOpen47, DoorOpen48, DoorOpen49
}
