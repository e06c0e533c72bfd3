/*
 * Stand-in for the platform's receivable-note route: the subclass whose match holds for a record
 * names, for each operation, the class that serves it and the key that packages records together.
 */
package kd.ebg.note.business.noteReceivable.atomic;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.note.business.noteReceivable.bank.BankNoteReceivableRequest;
import kd.ebg.note.business.noteReceivable.bank.EBBankNoteReceivableResponse;
import kd.ebg.note.common.model.NoteReceivableInfo;

public abstract class AbstractNoteReceivablePretreatImpl implements IBankService {

    protected abstract String getDefautPackageKey(NoteReceivableInfo info);

    protected abstract String getNoteSignInImplClass();

    protected abstract String getNoteSignInPackageKey(NoteReceivableInfo info);

    protected abstract String getNoteEndoreseImplClass();

    protected abstract String getNoteEndoresePackageKey(NoteReceivableInfo info);

    protected abstract String getNoteDiscountImplClass();

    protected abstract String getNoteDiscountPackageKey(NoteReceivableInfo info);

    protected abstract String getNoteDiscountAmountImplClass();

    protected abstract String getNoteDiscountAmountPackageKey(NoteReceivableInfo info);

    protected abstract String getPledgeNoteImplClass();

    protected abstract String getPledgeNotePackageKey(NoteReceivableInfo info);

    protected abstract String getRemovePledgeImplClass();

    protected abstract String getRemovePledgePackageKey(NoteReceivableInfo info);

    protected abstract String getPresentPaymentImplClass();

    protected abstract String getPresentPaymentPackageKey(NoteReceivableInfo info);

    protected abstract String getNoteCancleImplClass();

    protected abstract String getNoteCanclePackageKey(NoteReceivableInfo info);

    public abstract EBBankNoteReceivableResponse doBiz(BankNoteReceivableRequest request);

    public abstract boolean match(NoteReceivableInfo info);

    /** host: the class named for an operation, or null */
    public String getImplClass(String operation) {
        return switch (operation) {
            case "NoteSignIn" -> getNoteSignInImplClass();
            case "NoteEndorese" -> getNoteEndoreseImplClass();
            case "NoteDiscount" -> getNoteDiscountImplClass();
            case "NoteDiscountAmount" -> getNoteDiscountAmountImplClass();
            case "PledgeNote" -> getPledgeNoteImplClass();
            case "RemovePledge" -> getRemovePledgeImplClass();
            case "PresentPayment" -> getPresentPaymentImplClass();
            case "NoteCancle" -> getNoteCancleImplClass();
            default -> throw new IllegalArgumentException("no receivable-note operation " + operation);
        };
    }

    /** host: the key that packages a record for an operation */
    public String getPackageKey(String operation, NoteReceivableInfo info) {
        return switch (operation) {
            case "NoteSignIn" -> getNoteSignInPackageKey(info);
            case "NoteEndorese" -> getNoteEndoresePackageKey(info);
            case "NoteDiscount" -> getNoteDiscountPackageKey(info);
            case "NoteDiscountAmount" -> getNoteDiscountAmountPackageKey(info);
            case "PledgeNote" -> getPledgeNotePackageKey(info);
            case "RemovePledge" -> getRemovePledgePackageKey(info);
            case "PresentPayment" -> getPresentPaymentPackageKey(info);
            case "NoteCancle" -> getNoteCanclePackageKey(info);
            default -> getDefautPackageKey(info);
        };
    }
}
