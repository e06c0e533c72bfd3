/*
 * Runs the note-detail queries against the bank that StandInBank starts: reply history, notes held
 * and one note's info. Each runs for the CUS version and for the TEST version, over five notes
 * registered on one account before any test. doBiz builds a request for a page and for the third
 * note under a given version. named resolves a kind to the class CodeLessNoteDetailPretreat names,
 * as the platform would. The file also checks the URI and headers that configFactory passes on,
 * and the error pack raises for a version with no SDK.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.note.banks.cus.service.detail.CodeLessNoteDetailPretreat;
import kd.ebg.note.banks.cus.service.detail.DetailReplyImpl;
import kd.ebg.note.banks.cus.service.detail.NoteHoldImpl;
import kd.ebg.note.banks.cus.service.detail.NoteInfoImpl;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.noteDetail.atomic.AbstractNoteDetailImpl;
import kd.ebg.note.business.noteDetail.bank.BankNoteDetailRequest;
import kd.ebg.note.common.entity.biz.notedetail.Detail;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailBody;
import kd.sdk.ebg.cus.api.biz.note.detail.hold.ISDKNoteHold;
import kd.sdk.ebg.cus.api.biz.note.detail.info.ISDKNoteInfo;
import kd.sdk.ebg.cus.api.biz.note.detail.reply.ISDKNoteReply;

/** five notes, registered once: two pages of history and of notes held, at four a page */
class NoteDetailTest {
    private static final String ACCOUNT = CusTestSupport.newAccount();

    @BeforeAll
    static void registerFiveNotes() {
        // The notes are numbered -1 to -5 with amounts 100 to 500, so note -3 carries 300, which
        // the info test checks.
        CusTestSupport.payable("RemitRegister", ACCOUNT, ACCOUNT + "-1:100", ACCOUNT + "-2:200", ACCOUNT + "-3:300",
                ACCOUNT + "-4:400", ACCOUNT + "-5:500");
    }

    @AfterEach
    void clearContext() {
        EBContext.removeContext();
    }

    /**
     * The context is set to the same version as the header before the request is built.
     */
    private static List<Detail> doBiz(String bankVersionID, AbstractNoteDetailImpl impl, int pageNum) {
        CusTestSupport.context(bankVersionID);
        NoteDetailBody body = new NoteDetailBody();
        body.setIsNewECDS("0");
        body.setPageNum(pageNum);
        // Every request names note -3, but as the tests show, reply and hold still return several
        // notes; only info narrows the result to this one.
        body.setNoteNo(ACCOUNT + "-3");
        return impl.doBiz(new BankNoteDetailRequest(CusTestSupport.header(bankVersionID, null, ACCOUNT), body)).getDetails();
    }

    private static AbstractNoteDetailImpl named(String kind) {
        // The pretreat gives a class name for the kind, and CusTestSupport.create instantiates it
        // by reflection with its no-argument constructor.
        return CusTestSupport.create(new CodeLessNoteDetailPretreat().getImplClass(kind));
    }

    /** the stand-in SDK's reply leaves the sending to the platform, which pages through the history */
    @Test
    void replyListsTheAccountsHistoryThroughThePlatformsFlow() {
        List<Detail> history = doBiz(CusTestSupport.CUS, named("reply"), 1);
        // Five results from page 1 means the platform went on to page 2: four notes on the first
        // page plus one on the second.
        assertEquals(5, history.size());
        assertEquals(ACCOUNT + "-5", history.get(4).getNoteNo());
        assertEquals("RemitRegister", history.get(4).getStatus());
        assertEquals(ACCOUNT, history.get(4).getNoteSidesInfo().get(0).getAcntNo());
    }

    /** where the SDK sends, one page unless a subclass uses paging; then every page */
    @Test
    void replySentByTheSdkPagesOnlyInASubclassThatUsesPaging() {
        // With the TEST version and no paging, only the first page comes back: 4 of the 5 notes.
        assertEquals(4, doBiz(CusTestSupport.TEST, new DetailReplyImpl(), 1).size());
        // The anonymous subclass only turns isUsePage on, so the jump from 4 to 5 results is due
        // to paging alone.
        DetailReplyImpl paging = new DetailReplyImpl() {
            @Override
            public boolean isUsePage() {
                return true;
            }
        };
        assertEquals(5, doBiz(CusTestSupport.TEST, paging, 1).size());
    }

    /** the stand-in SDK's hold sends by itself; the test SDK's leaves it to the platform */
    @Test
    void holdGivesThePageThatTheRequestNamesWhoeverSends() {
        assertEquals(4, doBiz(CusTestSupport.CUS, named("hold"), 1).size());
        // Five notes at four a page leave only the fifth on page 2, whether the CUS version's SDK
        // sends or the TEST version's leaves the sending to the platform.
        assertEquals(List.of(ACCOUNT + "-5"), doBiz(CusTestSupport.CUS, named("hold"), 2).stream().map(Detail::getNoteNo).toList());
        assertEquals(List.of(ACCOUNT + "-5"), doBiz(CusTestSupport.TEST, new NoteHoldImpl(), 2).stream().map(Detail::getNoteNo).toList());
    }

    @Test
    void infoGivesTheNamedNoteWhoeverSends() {
        for (String version : List.of(CusTestSupport.CUS, CusTestSupport.TEST)) {
            List<Detail> info = doBiz(version, named("info"), 1);
            assertEquals(1, info.size(), version);
            assertEquals(ACCOUNT + "-3", info.get(0).getNoteNo());
            // compareTo is used because BigDecimal.equals also compares scale, so 300 and 300.00
            // would not be equal.
            assertEquals(0, info.get(0).getAmount().compareTo(new BigDecimal(300)));
        }
    }

    @Test
    void configFactoryHandsOnTheSdksUriAndHeaders() {
        CusTestSupport.context(CusTestSupport.CUS);
        for (AbstractNoteDetailImpl impl : List.of(new DetailReplyImpl(), new NoteHoldImpl(), new NoteInfoImpl())) {
            Map<String, String> seen = new LinkedHashMap<>();
            // The ConnectionFactory records each call in seen instead of connecting, so the test
            // sees exactly the URI and headers each implementation sets.
            impl.configFactory(new ConnectionFactory() {
                @Override
                public void setUri(String uri) {
                    seen.put("uri", uri);
                }

                @Override
                public void setHttpHeader(String name, String value) {
                    seen.put(name, value);
                }
            });
            // The expected URI is whatever the system property named by
            // ConnectionFactory.URI_PROPERTY holds; the only header expected is the JSON content
            // type.
            assertEquals(Map.of("uri", System.getProperty(ConnectionFactory.URI_PROPERTY),
                    "Content-Type", "application/json; charset=UTF-8"), seen, impl.getClass().getName());
        }
    }

    @Test
    void packForAVersionWithNoSdkNamesTheMissingInterface() {
        CusTestSupport.context("NOSDK");
        // The Map.of iteration order is unspecified, but each entry is checked on its own, so
        // order does not matter.
        Map<AbstractNoteDetailImpl, Class<?>> wanted = Map.of(new DetailReplyImpl(), ISDKNoteReply.class,
                new NoteHoldImpl(), ISDKNoteHold.class, new NoteInfoImpl(), ISDKNoteInfo.class);
        wanted.forEach((impl, sdk) -> {
            BankNoteDetailRequest request = new BankNoteDetailRequest(CusTestSupport.header("NOSDK", null, ACCOUNT), new NoteDetailBody());
            // For each class, pack must throw a message equal to the tip built from that class's
            // SDK interface name.
            RuntimeException e = assertThrows(RuntimeException.class, () -> impl.pack(request, null));
            assertEquals(ShowTipUtil.getNotFindClassTip(sdk.getName()), e.getMessage());
        });
    }
}
