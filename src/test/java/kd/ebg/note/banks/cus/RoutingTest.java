/*
 * Checks how the CUS classes are chosen by the ECDS flag. The new adapters and the code-less
 * pretreat match only when isNewECDS is "0", and the old ones match every other value, null
 * included. Only the new ones name implementation classes. Payable and receivable records are
 * packaged by their batch sequence ID, whatever the operation.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.ebg.note.banks.cus.service.NotePayableAdapterImpl;
import kd.ebg.note.banks.cus.service.NoteRecivableAdapterImpl;
import kd.ebg.note.banks.cus.service.OldNotePayableAdapterImpl;
import kd.ebg.note.banks.cus.service.OldNoteRecivableAdapterImpl;
import kd.ebg.note.banks.cus.service.detail.CodeLessNoteDetailPretreat;
import kd.ebg.note.banks.cus.service.detail.DetailReplyImpl;
import kd.ebg.note.banks.cus.service.detail.NoteHoldImpl;
import kd.ebg.note.banks.cus.service.detail.NoteInfoImpl;
import kd.ebg.note.banks.cus.service.detail.OldCodeLessNoteDetailPretreat;
import kd.ebg.note.banks.cus.service.payable.NotePayableImpl;
import kd.ebg.note.banks.cus.service.receivable.NoteReceivableImpl;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailBody;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailRequest;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.ebg.note.common.model.NoteReceivableInfo;

class RoutingTest {
    /**
     * NoteCancle appears in both lists, so each adapter is checked to route it.
     */
    private static final List<String> PAYABLE = List.of("RemitRegister", "RemitAccept", "RemitReceive",
            "RemitRevocation", "NoteCancle");
    private static final List<String> RECEIVABLE = List.of("NoteSignIn", "NoteEndorese", "NoteDiscount",
            "PledgeNote", "RemovePledge", "PresentPayment", "NoteCancle");

    @Test
    void noteDetailsRouteToTheCodeLessClassesOnlyForFlagZero() {
        CodeLessNoteDetailPretreat codeLess = new CodeLessNoteDetailPretreat();
        OldCodeLessNoteDetailPretreat old = new OldCodeLessNoteDetailPretreat();
        // Arrays.asList is used because List.of rejects null, and "pre" maps to no class.
        assertEquals(Arrays.asList(null, DetailReplyImpl.class.getName(), NoteHoldImpl.class.getName(), NoteInfoImpl.class.getName()),
                List.of("pre", "reply", "hold", "info").stream().map(codeLess::getImplClass).toList());
        // The old pretreat names no class for any of the four kinds.
        assertTrue(List.of("pre", "reply", "hold", "info").stream().allMatch(kind -> old.getImplClass(kind) == null));
        // Each flag is tested: "0", "1" and null, the last for a body with no flag set.
        for (String flag : Arrays.asList("0", "1", null)) {
            NoteDetailRequest request = new NoteDetailRequest();
            request.setBody(new NoteDetailBody());
            request.getBody().setIsNewECDS(flag);
            // The two match results are always opposite: "0" selects the new pretreat, while "1"
            // and null select the old one.
            assertEquals("0".equals(flag), codeLess.match(request), flag);
            assertEquals(!"0".equals(flag), old.match(request), flag);
        }
    }

    @Test
    void payableNotesRouteToNotePayableImplByBatchOnlyForFlagZero() {
        NotePayableAdapterImpl adapter = new NotePayableAdapterImpl();
        OldNotePayableAdapterImpl old = new OldNotePayableAdapterImpl();
        // This record's batch ID is BATCH-RemitAccept, and it is reused under every operation
        // below.
        NotePayableInfo info = CusTestSupport.payableInfos("RemitAccept", "P1:10").get(0);
        for (String operation : PAYABLE) {
            assertEquals(NotePayableImpl.class.getName(), adapter.getImplClass(operation), operation);
            assertNull(old.getImplClass(operation), operation);
            // The package key does not depend on the operation name: both adapters give the batch
            // ID for each of the five operations.
            assertEquals("BATCH-RemitAccept", adapter.getPackageKey(operation, info));
            assertEquals("BATCH-RemitAccept", old.getPackageKey(operation, info));
        }
        for (String flag : Arrays.asList("0", "1", null)) {
            info.setIsNewECDS(flag);
            assertEquals("0".equals(flag), adapter.match(info), flag);
            assertEquals(!"0".equals(flag), old.match(info), flag);
        }
    }

    @Test
    void receivableNotesRouteToNoteReceivableImplByBatchOnlyForFlagZero() {
        NoteRecivableAdapterImpl adapter = new NoteRecivableAdapterImpl();
        OldNoteRecivableAdapterImpl old = new OldNoteRecivableAdapterImpl();
        // Only the batch ID is set, because it is all the package key reads.
        NoteReceivableInfo info = new NoteReceivableInfo();
        info.setBatchSeqId("BATCH-R");
        for (String operation : RECEIVABLE) {
            assertEquals(NoteReceivableImpl.class.getName(), adapter.getImplClass(operation), operation);
            assertNull(old.getImplClass(operation), operation);
            assertEquals("BATCH-R", adapter.getPackageKey(operation, info));
            assertEquals("BATCH-R", old.getPackageKey(operation, info));
        }
        // NoteDiscountAmount is not in the receivable list, and the adapter names no class for it.
        assertNull(adapter.getImplClass("NoteDiscountAmount"));
        for (String flag : Arrays.asList("0", "1", null)) {
            info.setIsNewECDS(flag);
            assertEquals("0".equals(flag), adapter.match(info), flag);
            assertEquals(!"0".equals(flag), old.match(info), flag);
        }
    }
}
