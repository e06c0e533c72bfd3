/*
 * Stand-in for the platform's query of payable-note results, which an operation's class names.
 */
package kd.ebg.note.business.notePayable.atomic;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.business.notePayable.bank.EBBankNotePayableResponse;

public interface IQueryNotePayable extends IBankService {

    EBBankNotePayableResponse doBiz(BankNotePayableRequest request);
}
