/*
 * Stand-in for the platform's note-information request, which the information classes match.
 */
package kd.ebg.note.common.entity.biz.noteinfo;

public class NoteInfoRequest {
}
