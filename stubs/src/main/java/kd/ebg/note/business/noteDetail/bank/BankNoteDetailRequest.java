/*
 * Stand-in for the platform's note-detail request to a bank: header and body.
 */
package kd.ebg.note.business.noteDetail.bank;

import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailBody;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BankNoteDetailRequest {
    private BankHeader header;
    private NoteDetailBody body;
}
