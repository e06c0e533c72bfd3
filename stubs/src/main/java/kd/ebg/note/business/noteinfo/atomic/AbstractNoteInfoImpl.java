/*
 * Stand-in for the platform's note-information query. doBiz is the platform's own flow: pack,
 * send through a ConnectionFactory, parse.
 */
package kd.ebg.note.business.noteinfo.atomic;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.note.business.noteinfo.bank.BankNoteInfoRequest;
import kd.ebg.note.business.noteinfo.bank.EBBankNoteInfoResponse;
import kd.ebg.note.common.entity.biz.noteinfo.NoteInfoRequest;

public abstract class AbstractNoteInfoImpl implements IBankService {

    public abstract boolean match(NoteInfoRequest noteInfoRequest);

    public abstract String pack(BankNoteInfoRequest bankNoteInfoRequest);

    public abstract EBBankNoteInfoResponse parse(BankNoteInfoRequest bankNoteInfoRequest, String extra);

    public abstract int getBatchSize();

    public EBBankNoteInfoResponse doBiz(BankNoteInfoRequest bankNoteInfoRequest) {
        return parse(bankNoteInfoRequest, new ConnectionFactory().send(pack(bankNoteInfoRequest)));
    }
}
