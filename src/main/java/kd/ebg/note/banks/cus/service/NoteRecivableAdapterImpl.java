/*
 * Names NoteReceivableImpl as the implementation class for the receivable-note actions (discount,
 * Endorese, sign-in, pledge, present payment, remove pledge and NoteCancle) on requests whose
 * getIsNewECDS value is exactly "0". Every package-key method returns the request's batch sequence
 * ID, so all actions share one key per batch. Requests with any other flag value, including null,
 * are matched by OldNoteRecivableAdapterImpl instead.
 */
package kd.ebg.note.banks.cus.service;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.note.banks.cus.service.receivable.NoteReceivableImpl;
import kd.ebg.note.business.noteReceivable.atomic.AbstractNoteReceivablePretreatImpl;
import kd.ebg.note.business.noteReceivable.bank.BankNoteReceivableRequest;
import kd.ebg.note.business.noteReceivable.bank.EBBankNoteReceivableResponse;
import kd.ebg.note.common.model.NoteReceivableInfo;

public class NoteRecivableAdapterImpl extends AbstractNoteReceivablePretreatImpl {


    /**
     * Returns the batch sequence ID as is. Each action-specific key method below returns the same
     * value, so changing one without the others would key the actions of one batch differently.
     */
    @Override
    protected String getDefautPackageKey(NoteReceivableInfo noteReceivableInfo) {
        return noteReceivableInfo.getBatchSeqId();
    }




    @Override
    protected String getNoteDiscountPackageKey(NoteReceivableInfo noteReceivableInfo) {
        return noteReceivableInfo.getBatchSeqId();
    }

    @Override
    protected String getNoteDiscountImplClass() {
        return NoteReceivableImpl.class.getName();
    }

    @Override
    protected String getNoteEndoresePackageKey(NoteReceivableInfo noteReceivableInfo) {
        return noteReceivableInfo.getBatchSeqId();
    }

    @Override
    protected String getNoteEndoreseImplClass() {
        return NoteReceivableImpl.class.getName();
    }

    @Override
    protected String getNoteSignInPackageKey(NoteReceivableInfo noteReceivableInfo) {
        return noteReceivableInfo.getBatchSeqId();
    }

    @Override
    protected String getNoteSignInImplClass() {
        return NoteReceivableImpl.class.getName();
    }

    @Override
    protected String getPledgeNotePackageKey(NoteReceivableInfo noteReceivableInfo) {
        return noteReceivableInfo.getBatchSeqId();
    }

    @Override
    protected String getPledgeNoteImplClass() {
        return NoteReceivableImpl.class.getName();
    }

    @Override
    protected String getPresentPaymentPackageKey(NoteReceivableInfo noteReceivableInfo) {
        return noteReceivableInfo.getBatchSeqId();
    }

    @Override
    protected String getPresentPaymentImplClass() {
        return NoteReceivableImpl.class.getName();
    }

    @Override
    protected String getRemovePledgePackageKey(NoteReceivableInfo noteReceivableInfo) {
        return noteReceivableInfo.getBatchSeqId();
    }

    @Override
    protected String getRemovePledgeImplClass() {
        return NoteReceivableImpl.class.getName();
    }

    @Override
    protected String getNoteDiscountAmountPackageKey(NoteReceivableInfo noteReceivableInfo) {
        return noteReceivableInfo.getBatchSeqId();
    }

    @Override
    protected String getNoteDiscountAmountImplClass() {
        return null;
    }

    @Override
    protected String getNoteCanclePackageKey(NoteReceivableInfo noteReceivableInfo) {
        return noteReceivableInfo.getBatchSeqId();
    }

    @Override
    protected String getNoteCancleImplClass() {
        return NoteReceivableImpl.class.getName();
    }

    @Override
    public EBBankNoteReceivableResponse doBiz(BankNoteReceivableRequest request) {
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
     * Loads the description under the resource key NoteRecivableAdapterImpl_0.
     * OldNoteRecivableAdapterImpl uses the same key, so both adapters show the same text.
     */
    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("应收票据路由", "NoteRecivableAdapterImpl_0", "ebg-note-banks-gdb-dc");
    }

    /**
     * The comparison is null-safe: a flag of "0" returns true, while "1" or null return false and
     * fall to OldNoteRecivableAdapterImpl.
     */
    @Override
    public boolean match(NoteReceivableInfo info) {
        //isNewECDSFlag
        if ("0".equals(info.getIsNewECDS())) {
            return true;
        }
        return false;
    }

}
