/*
 * Stand-in for the body of the platform's note-detail requests: the route flag, the page asked
 * for, and the note that an information query names.
 */
package kd.ebg.note.common.entity.biz.notedetail;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoteDetailBody {
    private String isNewECDS;
    private Integer pageNum;
    private String noteNo;
}
