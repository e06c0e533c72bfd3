/*
 * Stand-in for the platform's record of one note in a payable-note operation.
 */
package kd.ebg.note.common.model;

public class NotePayableInfo extends NoteOperationInfo {
}
