/*
 * Stand-in for the platform's payable-note route: the subclass whose match holds for a record
 * names, for each operation, the class that serves it and the key that packages records together.
 */
package kd.ebg.note.business.notePayable.atomic;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.business.notePayable.bank.EBBankNotePayableResponse;
import kd.ebg.note.common.model.NotePayableInfo;

public abstract class AbstractNotePayablePretreatImpl implements IBankService {

    protected abstract String getDefautPackageKey(NotePayableInfo info);

    protected abstract String getRemitRegisterImplClass();

    protected abstract String getRemitRegisterPackageKey(NotePayableInfo info);

    protected abstract String getRemitAcceptImplClass();

    protected abstract String getRemitAcceptPackageKey(NotePayableInfo info);

    protected abstract String getRemitReceiveImplClass();

    protected abstract String getRemitReceivePackageKey(NotePayableInfo info);

    protected abstract String getRemitRevocationImplClass();

    protected abstract String getRemitRevocationPackageKey(NotePayableInfo info);

    protected abstract String getNoteCancleImplClass();

    protected abstract String getNoteCanclePackageKey(NotePayableInfo info);

    public abstract EBBankNotePayableResponse doBiz(BankNotePayableRequest request);

    public abstract boolean match(NotePayableInfo info);

    /** host: the class named for an operation, or null */
    public String getImplClass(String operation) {
        return switch (operation) {
            case "RemitRegister" -> getRemitRegisterImplClass();
            case "RemitAccept" -> getRemitAcceptImplClass();
            case "RemitReceive" -> getRemitReceiveImplClass();
            case "RemitRevocation" -> getRemitRevocationImplClass();
            case "NoteCancle" -> getNoteCancleImplClass();
            default -> throw new IllegalArgumentException("no payable-note operation " + operation);
        };
    }

    /** host: the key that packages a record for an operation */
    public String getPackageKey(String operation, NotePayableInfo info) {
        return switch (operation) {
            case "RemitRegister" -> getRemitRegisterPackageKey(info);
            case "RemitAccept" -> getRemitAcceptPackageKey(info);
            case "RemitReceive" -> getRemitReceivePackageKey(info);
            case "RemitRevocation" -> getRemitRevocationPackageKey(info);
            case "NoteCancle" -> getNoteCanclePackageKey(info);
            default -> getDefautPackageKey(info);
        };
    }
}
