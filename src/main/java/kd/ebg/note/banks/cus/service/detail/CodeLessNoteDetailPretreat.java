/*
 * Routes note-detail requests whose body sets isNewECDS to "0" to the code-less handlers: it names
 * DetailReplyImpl, NoteHoldImpl and NoteInfoImpl as the reply, hold and info classes and leaves
 * the pre class null. doBiz and the descriptive getters here all return null, so the real work
 * happens in the named classes.
 */
package kd.ebg.note.banks.cus.service.detail;

import kd.ebg.note.business.noteDetail.atomic.AbstractNoteDetailPretreatImpl;
import kd.ebg.note.business.noteDetail.bank.BankNoteDetailRequest;
import kd.ebg.note.business.noteDetail.bank.EBBankDetailResponse;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailRequest;

public class CodeLessNoteDetailPretreat extends AbstractNoteDetailPretreatImpl {
    @Override
    protected String getPreClass() {
        return null;
    }

    @Override
    protected String getReplyClass() {
        return DetailReplyImpl.class.getName();
    }

    @Override
    protected String getHoldClass() {
        return NoteHoldImpl.class.getName();
    }

    @Override
    protected String getInfoClass() {
        return NoteInfoImpl.class.getName();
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
        return "0".equals(noteDetailRequest.getBody().getIsNewECDS());
    }
}
