/*
 * Runs the receivable route for the CUS version against the bank that StandInBank starts. The
 * class NoteRecivableAdapterImpl names signs notes in, and its query class reads the new state. An
 * empty sub-business type finds no SDK. The file also checks ReceivableCacheUtil's choice of query
 * implementation from the re-development result, and that a rescan adds no second instance to its
 * cache. It also checks ReceivableTransferUtil's write-back by detail sequence ID. Notes are
 * registered through CusTestSupport.payable before they are signed in.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.note.banks.cus.service.NoteRecivableAdapterImpl;
import kd.ebg.note.banks.cus.service.receivable.NoteReceivableImpl;
import kd.ebg.note.banks.cus.util.ReceivableCacheUtil;
import kd.ebg.note.banks.cus.util.ReceivableTransferUtil;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.noteReceivable.atomic.AbstractNoteReceivableImpl;
import kd.ebg.note.business.noteReceivable.atomic.IQueryNoteReceivable;
import kd.ebg.note.business.noteReceivable.bank.BankNoteReceivableRequest;
import kd.ebg.note.common.model.NoteReceivableInfo;
import kd.sdk.ebg.cus.api.biz.note.receivable.ISDKNoteReceivable;
import kd.sdk.ebg.cus.bean.biz.note.receivable.SDKNoteReceivableInfo;
import kd.standin.sdk.StandInNoteReceivable;

class ReceivableTest {
    /**
     * Each test gets a new instance and so a new account, and the bank's answers cover only that
     * test's notes.
     */
    private final String account = CusTestSupport.newAccount();

    @AfterEach
    void clearContext() {
        EBContext.removeContext();
    }

    /**
     * Builds records with the detail ID "DETAIL-" plus the note number and an amount of 10 each,
     * with no batch ID. It also sets the context's version and sub-business name to the operation.
     */
    private BankNoteReceivableRequest request(String operation, String... noteNos) {
        CusTestSupport.context(CusTestSupport.CUS).setSubBizName(operation);
        List<NoteReceivableInfo> infos = new ArrayList<>();
        for (String noteNo : noteNos) {
            NoteReceivableInfo info = new NoteReceivableInfo();
            info.setIsNewECDS("0");
            info.setDetailSeqId("DETAIL-" + noteNo);
            info.setNoteNo(noteNo);
            info.setAmount(BigDecimal.TEN);
            infos.add(info);
        }
        return new BankNoteReceivableRequest(CusTestSupport.header(CusTestSupport.CUS, operation, account), infos);
    }

    /** the class the adapter names signs a registered note in; its query class then reads the new state */
    @Test
    void operationChangesTheNotesStateAndItsQueryReportsIt() {
        // Only note -1 is registered in the bank's book, so the -9 in the request below has
        // nothing to sign in.
        CusTestSupport.payable("RemitRegister", account, account + "-1:10");
        AbstractNoteReceivableImpl impl = CusTestSupport.create(new NoteRecivableAdapterImpl().getImplClass("NoteSignIn"));
        BankNoteReceivableRequest request = request("NoteSignIn", account + "-1", account + "-9");
        // A batch size of 2 puts both notes in one package.
        assertEquals(2, impl.getBatchSize());

        List<NoteReceivableInfo> done = impl.doBiz(request).getNoteReceivableInfos();
        // The request sequence is written back onto the record that was sent.
        assertTrue(request.getNoteReceivableInfos().get(0).getRequestSeq().startsWith("R"));
        assertEquals("NoteSignIn", done.get(0).getStatus());
        // The unregistered note -9 comes back as FAIL while note -1 is signed in.
        assertEquals("FAIL", done.get(1).getStatus());

        // The query class is the one that the operation class's defaultQueryClass names,
        // instantiated by reflection.
        IQueryNoteReceivable query = CusTestSupport.create(impl.defaultQueryClass().getName());
        List<NoteReceivableInfo> queried = query.doBiz(request("NoteSignIn", account + "-1")).getNoteReceivableInfos();
        assertEquals("NoteSignIn", queried.get(0).getStatus());
        // The query reports the same bank reference key that the sign-in returned, so it reads the
        // state the operation left.
        assertEquals(done.get(0).getBankRefKey(), queried.get(0).getBankRefKey());
    }

    @Test
    void anEmptySubBusinessTypeChoosesNoSdk() {
        BankNoteReceivableRequest request = request("", account + "-1");
        // An empty operation gives pack the not-found tip naming ISDKNoteReceivable.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new NoteReceivableImpl().pack(request, null));
        assertEquals(ShowTipUtil.getNotFindClassTip(ISDKNoteReceivable.class.getName()), e.getMessage());
    }

    /** the receivable cache reads the route from a NoteReceivableInfo held as the re-development result, and from no other record */
    @Test
    void queryImplFromCacheTakesTheRouteOfAReceivableRecordHeldAsTheReDevelopmentResult() {
        EBContext context = CusTestSupport.context(CusTestSupport.CUS);
        NoteReceivableInfo record = new NoteReceivableInfo();
        record.setSubBizType("NoteSignIn");
        context.setReDevResult(record);
        assertInstanceOf(StandInNoteReceivable.Query.class, ReceivableCacheUtil.getQueryImplFromCache());
        // A NotePayableInfo carrying the same sub-business type gives null: the receivable cache
        // takes its route only from a NoteReceivableInfo.
        context.setReDevResult(CusTestSupport.payableInfos("NoteSignIn", "N:1").get(0));
        assertNull(ReceivableCacheUtil.getQueryImplFromCache());
    }

    /** a lookup for a version with no SDK scans again, and the rescan adds no second instance of a class already held */
    @Test
    void aRescanAddsNoSecondInstanceToTheCache() {
        // The first lookup fills the cache for CUS; receivableCacheMap is then read by reflection
        // to count what it holds.
        assertNotNull(ReceivableCacheUtil.getImplFromCache(CusTestSupport.CUS, "NoteSignIn"));
        int held = CusTestSupport.heldInstances(ReceivableCacheUtil.class, "receivableCacheMap", CusTestSupport.CUS);
        // The NOSDK lookup returns null and must leave the CUS count unchanged.
        assertNull(ReceivableCacheUtil.getImplFromCache("NOSDK", "NoteSignIn"));
        assertEquals(held, CusTestSupport.heldInstances(ReceivableCacheUtil.class, "receivableCacheMap", CusTestSupport.CUS));
    }

    @Test
    void writeBackCopiesTheNineBankFieldsByDetailSequenceId() {
        // The records come from the request helper, which also sets the context; their detail IDs
        // are DETAIL-A and DETAIL-B.
        List<NoteReceivableInfo> infos = request("NoteSignIn", "A", "B").getNoteReceivableInfos();
        SDKNoteReceivableInfo fromBank = new SDKNoteReceivableInfo();
        CusTestSupport.fillFromBank(fromBank, "DETAIL-A");

        ReceivableTransferUtil.writeBackReceivable(infos, List.of(fromBank));

        // Only record A matches the bank record, and it gets the nine fields but keeps note number
        // A and no status.
        CusTestSupport.assertWrittenBack(infos.get(0), "A");
        assertNull(infos.get(1).getRequestSeq());
        assertNull(infos.get(1).getReserved4());
    }
}
