/*
 * Checks NoteDiscountInfoImpl. For the CUS version, doBiz computes interest and payout for each
 * note, writes them into the request's own body, and returns that same header and body. For a
 * version with no SDK, both pack and parse fail with the not-found tip naming the discount-info
 * interface. request sets the context's version and builds one note of 10000 at 3.6 for 90 days.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.note.banks.cus.service.info.NoteDiscountInfoImpl;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.noteinfo.bank.BankNoteInfoBody;
import kd.ebg.note.business.noteinfo.bank.BankNoteInfoRequest;
import kd.ebg.note.business.noteinfo.bank.EBBankNoteInfoResponse;
import kd.ebg.note.common.entity.biz.noteinfo.NoteInfoDetail;
import kd.sdk.ebg.cus.api.biz.note.noteinfo.ISDKNoteDisountInfo;

class NoteDiscountInfoTest {

    @AfterEach
    void clearContext() {
        EBContext.removeContext();
    }

    /**
     * The context version is set here, so each test only needs to pick a version.
     */
    private static BankNoteInfoRequest request(String bankVersionID) {
        CusTestSupport.context(bankVersionID);
        NoteInfoDetail detail = new NoteInfoDetail();
        detail.setNoteNo("D1");
        detail.setAmount(new BigDecimal("10000"));
        BankNoteInfoBody body = new BankNoteInfoBody();
        body.setRate(new BigDecimal("3.6"));
        body.setTerm(90);
        // The details go in a mutable ArrayList wrapping the single note.
        body.setDetails(new ArrayList<>(List.of(detail)));
        return new BankNoteInfoRequest(CusTestSupport.header(bankVersionID, null, "ACNT"), body);
    }

    /** 10000 at 3.6 per cent a year for 90 days: 90.00 interest, 9910.00 paid out */
    @Test
    void putsTheBanksFiguresForEachNoteIntoTheRequestsOwnBody() {
        BankNoteInfoRequest request = request(CusTestSupport.CUS);
        NoteDiscountInfoImpl impl = new NoteDiscountInfoImpl();
        // The batch size of 2 means up to two notes go to the bank per package.
        assertEquals(2, impl.getBatchSize());

        EBBankNoteInfoResponse response = impl.doBiz(request);

        // assertSame checks identity: the figures are written into the request's body object
        // itself, not into a copy.
        assertSame(request.getBody(), response.getBody());
        assertSame(request.getHeader(), response.getHeader());
        NoteInfoDetail detail = response.getBody().getDetails().get(0);
        // 10000 × 3.6% is 360 a year, and 90 of 360 days gives 90.00 interest; 10000 − 90.00
        // leaves 9910.00 paid out.
        assertEquals(List.of("D1", new BigDecimal("90.00"), new BigDecimal("9910.00")),
                List.of(detail.getNoteNo(), detail.getInterest(), detail.getPayAmount()));
    }

    @Test
    void aVersionWithNoSdkIsReportedWithTheDiscountInfoInterface() {
        BankNoteInfoRequest request = request("NOSDK");
        NoteDiscountInfoImpl impl = new NoteDiscountInfoImpl();
        String tip = ShowTipUtil.getNotFindClassTip(ISDKNoteDisountInfo.class.getName());
        // pack and parse are each checked separately, and both must carry the same tip.
        assertEquals(tip, assertThrows(RuntimeException.class, () -> impl.pack(request)).getMessage());
        assertEquals(tip, assertThrows(RuntimeException.class, () -> impl.parse(request, "{}")).getMessage());
    }
}
