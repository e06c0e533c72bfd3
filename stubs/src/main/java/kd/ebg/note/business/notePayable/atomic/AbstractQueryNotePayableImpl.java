/*
 * Stand-in for the platform's query of payable-note results. doBiz is the platform's own flow:
 * pack, send through a ConnectionFactory, parse into the response.
 */
package kd.ebg.note.business.notePayable.atomic;

import java.util.List;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.business.notePayable.bank.EBBankNotePayableResponse;
import kd.ebg.note.common.model.NotePayableInfo;

public abstract class AbstractQueryNotePayableImpl implements IQueryNotePayable {

    public abstract boolean match(NotePayableInfo info);

    public abstract String pack(BankNotePayableRequest request, String extra);

    public abstract List<NotePayableInfo> parse(BankNotePayableRequest request, String extra);

    public abstract int getBatchSize();

    public EBBankNotePayableResponse doBiz(BankNotePayableRequest request) {
        return new EBBankNotePayableResponse(parse(request, new ConnectionFactory().send(pack(request, null))));
    }
}
