/*
 * Stand-in for the platform's note-information request to a bank: header and body.
 */
package kd.ebg.note.business.noteinfo.bank;

import kd.ebg.egf.common.framework.bank.info.BankHeader;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BankNoteInfoRequest {
    private BankHeader header;
    private BankNoteInfoBody body;
}
