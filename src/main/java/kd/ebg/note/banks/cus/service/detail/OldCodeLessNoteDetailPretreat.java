/*
 * Claims every note-detail request whose isNewECDS is anything other than "0". This is the exact
 * complement of CodeLessNoteDetailPretreat's match, so each request is taken by exactly one of the
 * two. All handler class getters and doBiz return null, so no reply, hold or info class is named
 * for these requests.
 */
package kd.ebg.note.banks.cus.service.detail;

import kd.ebg.note.business.noteDetail.atomic.AbstractNoteDetailPretreatImpl;
import kd.ebg.note.business.noteDetail.bank.BankNoteDetailRequest;
import kd.ebg.note.business.noteDetail.bank.EBBankDetailResponse;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailRequest;

public class OldCodeLessNoteDetailPretreat extends AbstractNoteDetailPretreatImpl {
    @Override
    protected String getPreClass() {
        return null;
    }

    @Override
    protected String getReplyClass() {
        return null;
    }

    @Override
    protected String getHoldClass() {
        return null;
    }

    @Override
    protected String getInfoClass() {
        return null;
    }

    @Override
    public EBBankDetailResponse doBiz(BankNoteDetailRequest bankDetailRequest) {
        return null;
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }
    @Override
    public boolean match(NoteDetailRequest noteDetailRequest) {
        // A null value is also not "0", so such requests land here too.
        String isNewECDS = noteDetailRequest.getBody().getIsNewECDS();
        if (!"0".equals(isNewECDS)) {
            return true;
        }
        return false;
    }
}
