/*
 * Handles payable-note requests whose getIsNewECDS value is anything other than "0", including
 * null, which is the complement of NotePayableAdapterImpl's match. It returns null from every
 * implementation-class method, so no action is tied to a class here. Every package-key method
 * still returns the batch sequence ID.
 */
package kd.ebg.note.banks.cus.service;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.note.business.notePayable.atomic.AbstractNotePayablePretreatImpl;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.business.notePayable.bank.EBBankNotePayableResponse;
import kd.ebg.note.common.model.NotePayableInfo;

public class OldNotePayableAdapterImpl extends AbstractNotePayablePretreatImpl {

    /**
     * Keys by batch sequence ID, as NotePayableAdapterImpl does, so both adapters produce the same
     * key for a given request.
     */
    @Override
    protected String getDefautPackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }


    @Override
    protected String getRemitAcceptImplClass() {
        return null;
    }

    @Override
    protected String getRemitAcceptPackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }

    @Override
    protected String getRemitReceiveImplClass() {
        return null;
    }

    @Override
    protected String getRemitReceivePackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }

    @Override
    protected String getRemitRegisterImplClass() {
        return null;
    }

    @Override
    protected String getRemitRegisterPackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }

    @Override
    protected String getRemitRevocationImplClass() {
        return null;
    }

    @Override
    protected String getRemitRevocationPackageKey(NotePayableInfo notePayableInfo) {
        return notePayableInfo.getBatchSeqId();
    }

    @Override
    protected String getNoteCancleImplClass() {
        return null;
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
     * Reuses the resource key NotePayableAdapterImpl_0, so this adapter reports the same
     * description as NotePayableAdapterImpl.
     */
    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("应付票据路由", "NotePayableAdapterImpl_0", "ebg-note-banks-gdb-dc");
    }


    /**
     * This is the negated null-safe check: a flag of "1" or null returns true, and only "0"
     * returns false. Each request therefore matches exactly one of the two payable adapters.
     */
    @Override
    public boolean match(NotePayableInfo notePayableInfo) {
        //isNewECDSFlag
        if (!"0".equals(notePayableInfo.getIsNewECDS())) {
            return true;
        }
        return false;
    }

}
