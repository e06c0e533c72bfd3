/*
 * Stand-in for the platform's receivable-note response: the notes as the bank returned them.
 */
package kd.ebg.note.business.noteReceivable.bank;

import java.util.List;

import kd.ebg.note.common.model.NoteReceivableInfo;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class EBBankNoteReceivableResponse {
    private List<NoteReceivableInfo> noteReceivableInfos;
}
