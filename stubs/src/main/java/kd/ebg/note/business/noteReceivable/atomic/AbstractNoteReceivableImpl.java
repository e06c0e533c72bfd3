/*
 * Stand-in for the platform's receivable-note operation. doBiz is the platform's own flow: pack,
 * send through a ConnectionFactory, parse into the response.
 */
package kd.ebg.note.business.noteReceivable.atomic;

import java.util.List;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.note.business.noteReceivable.bank.BankNoteReceivableRequest;
import kd.ebg.note.business.noteReceivable.bank.EBBankNoteReceivableResponse;
import kd.ebg.note.common.model.NoteReceivableInfo;

public abstract class AbstractNoteReceivableImpl implements IBankService {

    public abstract boolean match(NoteReceivableInfo info);

    public abstract String pack(BankNoteReceivableRequest request, String extra);

    public abstract List<NoteReceivableInfo> parse(BankNoteReceivableRequest request, String extra);

    public abstract int getBatchSize();

    public abstract Class<? extends IQueryNoteReceivable> defaultQueryClass();

    public EBBankNoteReceivableResponse doBiz(BankNoteReceivableRequest request) {
        return new EBBankNoteReceivableResponse(parse(request, new ConnectionFactory().send(pack(request, null))));
    }
}
