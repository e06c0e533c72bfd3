/*
 * Stand-in for the platform's note-information response: header and body.
 */
package kd.ebg.note.business.noteinfo.bank;

import kd.ebg.egf.common.framework.bank.info.BankHeader;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EBBankNoteInfoResponse {
    private BankHeader header;
    private BankNoteInfoBody body;
}
