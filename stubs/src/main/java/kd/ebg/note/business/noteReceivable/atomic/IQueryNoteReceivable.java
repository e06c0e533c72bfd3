/*
 * Stand-in for the platform's query of receivable-note results, which an operation's class names.
 */
package kd.ebg.note.business.noteReceivable.atomic;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.note.business.noteReceivable.bank.BankNoteReceivableRequest;
import kd.ebg.note.business.noteReceivable.bank.EBBankNoteReceivableResponse;

public interface IQueryNoteReceivable extends IBankService {

    EBBankNoteReceivableResponse doBiz(BankNoteReceivableRequest request);
}
