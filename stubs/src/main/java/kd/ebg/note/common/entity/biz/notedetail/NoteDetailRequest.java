/*
 * Stand-in for the platform's note-detail request, which the detail pretreats match.
 */
package kd.ebg.note.common.entity.biz.notedetail;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoteDetailRequest {
    private NoteDetailBody body;
}
