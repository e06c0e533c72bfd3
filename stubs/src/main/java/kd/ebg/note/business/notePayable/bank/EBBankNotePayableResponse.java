/*
 * Stand-in for the platform's payable-note response: the notes as the bank returned them.
 */
package kd.ebg.note.business.notePayable.bank;

import java.util.List;

import kd.ebg.note.common.model.NotePayableInfo;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class EBBankNotePayableResponse {
    private List<NotePayableInfo> notePayableInfoList;
}
