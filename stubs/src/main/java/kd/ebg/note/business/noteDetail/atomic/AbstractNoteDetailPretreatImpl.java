/*
 * Stand-in for the platform's note-detail route: the subclass whose match holds for a request
 * names the classes that serve its pre, reply, hold and info queries.
 */
package kd.ebg.note.business.noteDetail.atomic;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.note.business.noteDetail.bank.BankNoteDetailRequest;
import kd.ebg.note.business.noteDetail.bank.EBBankDetailResponse;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailRequest;

public abstract class AbstractNoteDetailPretreatImpl implements IBankService {

    protected abstract String getPreClass();

    protected abstract String getReplyClass();

    protected abstract String getHoldClass();

    protected abstract String getInfoClass();

    public abstract EBBankDetailResponse doBiz(BankNoteDetailRequest bankDetailRequest);

    public abstract boolean match(NoteDetailRequest noteDetailRequest);

    /** host: the class named for a kind of query (pre, reply, hold or info), or null */
    public String getImplClass(String kind) {
        return switch (kind) {
            case "pre" -> getPreClass();
            case "reply" -> getReplyClass();
            case "hold" -> getHoldClass();
            case "info" -> getInfoClass();
            default -> throw new IllegalArgumentException("no note-detail query " + kind);
        };
    }
}
