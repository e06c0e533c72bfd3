/*
 * Runs the payable route for the CUS version against the bank that StandInBank starts. The class
 * NotePayableAdapterImpl names packs and sends a batch. Its query class reads each note's state in
 * the bank's book. An empty sub-business type finds no SDK. The file also checks two utilities:
 * PayableCacheUtil, which picks SDK implementations by version and operation and by the
 * re-development result, and PayableTransferUtil, which writes bank fields back by detail sequence
 * ID. request sets the context's version and sub-business name to match the header it builds.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.note.banks.cus.service.NotePayableAdapterImpl;
import kd.ebg.note.banks.cus.service.payable.NotePayableImpl;
import kd.ebg.note.banks.cus.util.PayableCacheUtil;
import kd.ebg.note.banks.cus.util.PayableTransferUtil;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.notePayable.atomic.AbstractNotePayableImpl;
import kd.ebg.note.business.notePayable.atomic.IQueryNotePayable;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.sdk.ebg.cus.api.biz.note.payable.ISDKNotePayable;
import kd.sdk.ebg.cus.bean.biz.note.payable.SDKNotePayableInfo;
import kd.standin.sdk.StandInNotePayable;

class PayableTest {
    /**
     * This is an instance field, and JUnit by default creates a new instance for each test method,
     * so every test gets its own account.
     */
    private final String account = CusTestSupport.newAccount();

    @AfterEach
    void clearContext() {
        EBContext.removeContext();
    }

    private BankNotePayableRequest request(String operation, String... notes) {
        // The context's sub-business name is set to the operation as well as the header's
        // sub-business type.
        CusTestSupport.context(CusTestSupport.CUS).setSubBizName(operation);
        return new BankNotePayableRequest(CusTestSupport.header(CusTestSupport.CUS, operation, account),
                CusTestSupport.payableInfos(operation, notes));
    }

    /** the class the adapter names, in packages of its batch size; the bank's answer parsed into new records */
    @Test
    void operationIsPackedForTheSdkOfItsRouteAndParsedFromTheBanksAnswer() {
        AbstractNotePayableImpl impl = CusTestSupport.create(new NotePayableAdapterImpl().getImplClass("RemitRegister"));
        BankNotePayableRequest request = request("RemitRegister", account + "-1:100", account + "-2:200");
        // With a batch size of 2, both notes travel in one package.
        assertEquals(2, impl.getBatchSize());

        List<NotePayableInfo> done = impl.doBiz(request).getNotePayableInfoList();

        NotePayableInfo sent = request.getNotePayableInfoList().get(0);
        // The request sequence is written onto the record that was sent, not only onto the
        // returned records.
        assertTrue(sent.getRequestSeq().startsWith("R"), "the SDK's request sequence is written back");
        assertEquals(List.of("RemitRegister", "RemitRegister"), done.stream().map(NotePayableInfo::getStatus).toList());
        // The returned records share the batch's request sequence, but each note gets its own bank
        // reference key, and the records are new objects rather than the ones sent.
        assertEquals(sent.getRequestSeq(), done.get(0).getRequestSeq());
        assertNotEquals(done.get(0).getBankRefKey(), done.get(1).getBankRefKey());
        assertNotEquals(sent, done.get(0));
    }

    /** the query class runs through the SDK's queryPayImpl; a note the bank lacks fails with its reason */
    @Test
    void queryReportsEachNotesStateInTheBanksBook() {
        // Note -1 is registered and then accepted, so the query should report RemitAccept for it.
        CusTestSupport.payable("RemitRegister", account, account + "-1:100");
        CusTestSupport.payable("RemitAccept", account, account + "-1:100");

        IQueryNotePayable query = CusTestSupport.create(new NotePayableImpl().defaultQueryClass().getName());
        // Note -9 was never registered, so the bank's book has no entry for it.
        List<NotePayableInfo> queried = query.doBiz(request("RemitAccept", account + "-1:100", account + "-9:900"))
                .getNotePayableInfoList();

        assertEquals("RemitAccept", queried.get(0).getStatus());
        assertEquals("FAIL", queried.get(1).getStatus());
        // A note absent from the book is reported as FAIL, with a message built from its note
        // number.
        assertEquals("note " + account + "-9 is not in the book", queried.get(1).getStatusMsg());
    }

    @Test
    void anEmptySubBusinessTypeChoosesNoSdk() {
        BankNotePayableRequest request = request("", account + "-1:100");
        // The empty operation set by request leaves no SDK to choose, so pack fails with the
        // not-found tip for ISDKNotePayable before its null second argument comes into play.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new NotePayableImpl().pack(request, null));
        assertEquals(ShowTipUtil.getNotFindClassTip(ISDKNotePayable.class.getName()), e.getMessage());
    }

    @Test
    void queryImplFromCacheTakesTheRouteOfAPayableRecordHeldAsTheReDevelopmentResult() {
        EBContext context = CusTestSupport.context(CusTestSupport.CUS);
        // A NotePayableInfo held as the re-development result supplies its sub-business type,
        // RemitAccept, as the route to the query implementation. A plain string in the same place
        // gives null.
        context.setReDevResult(CusTestSupport.payableInfos("RemitAccept", "N:1").get(0));
        assertInstanceOf(StandInNotePayable.Query.class, PayableCacheUtil.getQueryImplFromCache());
        context.setReDevResult("RemitAccept");
        assertNull(PayableCacheUtil.getQueryImplFromCache());
    }

    /** a lookup for a version with no SDK scans again, and the rescan adds no second instance of a class already held */
    @Test
    void aRescanAddsNoSecondInstanceToTheCache() {
        // The first lookup fills the cache for the CUS version; its size is then read by
        // reflection from payCacheMap.
        assertNotNull(PayableCacheUtil.getImplFromCache(CusTestSupport.CUS, "RemitRegister"));
        int held = CusTestSupport.heldInstances(PayableCacheUtil.class, "payCacheMap", CusTestSupport.CUS);
        // The NOSDK lookup finds nothing and returns null, and the count for CUS must stay the
        // same afterwards.
        assertNull(PayableCacheUtil.getImplFromCache("NOSDK", "RemitRegister"));
        assertEquals(held, CusTestSupport.heldInstances(PayableCacheUtil.class, "payCacheMap", CusTestSupport.CUS));
    }

    /** only the nine fields, only onto the record of the same detail sequence ID */
    @Test
    void writeBackCopiesTheNineBankFieldsByDetailSequenceId() {
        // payableInfos uses the whole "number:amount" text in the detail ID, so the IDs are
        // DETAIL-A:1 and DETAIL-B:2.
        List<NotePayableInfo> infos = CusTestSupport.payableInfos("RemitAccept", "A:1", "B:2");
        SDKNotePayableInfo fromBank = new SDKNotePayableInfo();
        // The bank record carries only the first detail ID, so only record A matches.
        CusTestSupport.fillFromBank(fromBank, "DETAIL-A:1");

        PayableTransferUtil.writeBackPayable(infos, List.of(fromBank));

        // Record A keeps its own note number, A, and no status, even though the bank record
        // carries OTHER for both.
        CusTestSupport.assertWrittenBack(infos.get(0), "A");
        // Record B has no matching detail ID, so its fields stay null.
        assertNull(infos.get(1).getRequestSeq());
        assertNull(infos.get(1).getReserved4());
    }
}
