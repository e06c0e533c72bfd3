/*
 * What the tests share: the stand-in bank (started once), the context, headers, and notes entered
 * in the bank's book through the plug-in's own payable route.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.note.banks.cus.service.NotePayableAdapterImpl;
import kd.ebg.note.business.notePayable.atomic.AbstractNotePayableImpl;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.common.model.NoteOperationInfo;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.sdk.ebg.cus.bean.biz.note.SDKNoteOperationInfo;
import kd.standin.bank.StandInBank;

final class CusTestSupport {
    static final String CUS = "CUS";
    /** the test-only SDK's version (TestBankSDK) */
    static final String TEST = "CUSTEST";
    private static final AtomicInteger ACCOUNTS = new AtomicInteger();

    static {
        try {
            StandInBank.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private CusTestSupport() {
    }

    static EBContext context(String bankVersionID) {
        EBContext context = EBContext.createContext();
        context.setBankVersionID(bankVersionID);
        return context;
    }

    /** an account of its own for each test, so that the bank's answers are the test's notes only */
    static String newAccount() {
        return "ACNT" + ACCOUNTS.incrementAndGet();
    }

    static BankHeader header(String bankVersionID, String subBizType, String account) {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(account);
        BankHeader header = new BankHeader();
        header.setBankVersionID(bankVersionID);
        header.setSubBizType(subBizType);
        header.setAcnt(acnt);
        return header;
    }

    /** payable records of one batch, for notes given as number:amount */
    static List<NotePayableInfo> payableInfos(String operation, String... notes) {
        List<NotePayableInfo> infos = new ArrayList<>();
        for (String note : notes) {
            NotePayableInfo info = new NotePayableInfo();
            info.setIsNewECDS("0");
            info.setBatchSeqId("BATCH-" + operation);
            info.setDetailSeqId("DETAIL-" + note);
            info.setSubBizType(operation);
            info.setNoteNo(note.split(":")[0]);
            info.setAmount(new BigDecimal(note.split(":")[1]));
            infos.add(info);
        }
        return infos;
    }

    /** runs a payable operation for the version CUS as the platform does: the class the adapter names, its doBiz */
    static List<NotePayableInfo> payable(String operation, String account, String... notes) {
        EBContext context = context(CUS);
        context.setSubBizName(operation);
        AbstractNotePayableImpl impl = create(new NotePayableAdapterImpl().getImplClass(operation));
        return impl.doBiz(new BankNotePayableRequest(header(CUS, operation, account), payableInfos(operation, notes)))
                .getNotePayableInfoList();
    }

    /** a record as the bank SDK returns it for a detail sequence ID: the nine fields and two others */
    static void fillFromBank(SDKNoteOperationInfo info, String detailSeqId) {
        info.setDetailSeqId(detailSeqId);
        info.setNoteNo("OTHER");
        info.setStatus("OTHER");
        info.setRequestSeq("R1");
        info.setBankRefKey("BK1");
        info.setBankRefDate("20260101");
        info.setAutoAccept("1");
        info.setAutoReceive("0");
        info.setReserved1("r1");
        info.setReserved2("r2");
        info.setReserved3("r3");
        info.setReserved4("r4");
    }

    static void assertWrittenBack(NoteOperationInfo info, String noteNo) {
        assertEquals(List.of("R1", "BK1", "20260101", "1", "0", "r1", "r2", "r3", "r4"), List.of(info.getRequestSeq(),
                info.getBankRefKey(), info.getBankRefDate(), info.getAutoAccept(), info.getAutoReceive(),
                info.getReserved1(), info.getReserved2(), info.getReserved3(), info.getReserved4()));
        assertEquals(noteNo, info.getNoteNo());
        assertNull(info.getStatus());
    }

    /** how many SDK instances a cache util holds for a version: its private map, since a lookup shows only the one it picks */
    @SuppressWarnings("unchecked")
    static int heldInstances(Class<?> cacheUtil, String cacheMapName, String bankVersionID) {
        try {
            Field field = cacheUtil.getDeclaredField(cacheMapName);
            field.setAccessible(true);
            return ((Map<String, Set<?>>) field.get(null)).get(bankVersionID).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T create(String className) {
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
