/*
 * Stand-in for the platform's record of one note in a receivable-note operation.
 */
package kd.ebg.note.common.model;

public class NoteReceivableInfo extends NoteOperationInfo {
}
