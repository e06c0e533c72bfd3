/*
 * Stand-in for the platform's receivable-note request to a bank: header and the notes of one
 * package.
 */
package kd.ebg.note.business.noteReceivable.bank;

import java.util.List;

import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.note.common.model.NoteReceivableInfo;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BankNoteReceivableRequest {
    private BankHeader header;
    private List<NoteReceivableInfo> noteReceivableInfos;
}
