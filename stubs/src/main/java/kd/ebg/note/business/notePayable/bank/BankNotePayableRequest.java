/*
 * Stand-in for the platform's payable-note request to a bank: header and the notes of one package.
 */
package kd.ebg.note.business.notePayable.bank;

import java.util.List;

import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.note.common.model.NotePayableInfo;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BankNotePayableRequest {
    private BankHeader header;
    private List<NotePayableInfo> notePayableInfoList;
}
