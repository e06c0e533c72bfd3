/*
 * Names NotePayableImpl as the implementation class for remit accept, remit receive, remit
 * register, remit revocation and NoteCancle on payable-note requests whose getIsNewECDS value is
 * exactly "0". Every package-key method returns the request's batch sequence ID, so the key
 * depends only on the batch a record belongs to. Requests with any other flag value, including
 * null, are left to OldNotePayableAdapterImpl.
 */
package kd.ebg.note.banks.cus.service;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.note.banks.cus.service.payable.NotePayableImpl;
import kd.ebg.note.business.notePayable.atomic.AbstractNotePayablePretreatImpl;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.business.notePayable.bank.EBBankNotePayableResponse;
import kd.ebg.note.common.model.NotePayableInfo;

public class NotePayableAdapterImpl extends AbstractNotePayablePretreatImpl {

    /**
     * Returns the batch sequence ID unchanged, the same key that every action-specific method
     * below returns.
     */
    @Override
    protected String getDefautPackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }




    @Override
    protected String getRemitAcceptImplClass() {
        return NotePayableImpl.class.getName();
    }

    @Override
    protected String getRemitAcceptPackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }

    @Override
    protected String getRemitReceiveImplClass() {
        return NotePayableImpl.class.getName();
    }

    @Override
    protected String getRemitReceivePackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }

    @Override
    protected String getRemitRegisterImplClass() {
        return NotePayableImpl.class.getName();
    }

    @Override
    protected String getRemitRegisterPackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }

    @Override
    protected String getRemitRevocationImplClass() {
        return NotePayableImpl.class.getName();
    }

    @Override
    protected String getRemitRevocationPackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }

    @Override
    protected String getNoteCancleImplClass() {
        return NotePayableImpl.class.getName();
    }

    @Override
    protected String getNoteCanclePackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }

    @Override
    public EBBankNotePayableResponse doBiz(BankNotePayableRequest request) {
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

    /**
     * Looks the description up under the resource key NotePayableAdapterImpl_0, with the Chinese
     * payable-note routing text passed alongside it.
     */
    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("应付票据路由", "NotePayableAdapterImpl_0", "ebg-note-banks-gdb-dc");
    }


    /**
     * The comparison is written as "0".equals, so a null flag gives false rather than an
     * exception. For example, "0" matches here, while "1" or null match OldNotePayableAdapterImpl
     * instead.
     */
    @Override
    public boolean match(NotePayableInfo notePayableInfo) {
        //isNewECDSFlag
        if ("0".equals(notePayableInfo.getIsNewECDS())) {
            return true;
        }
        return false;
    }

}
