/*
 * Checks CusBeanUtils, which converts between platform beans and the SDK's beans. It turns a
 * BankHeader, with its account and the account's proxies, into an SDKBankHeader, and turns SDK
 * note details into platform Detail records. The tests cover a field-by-field copy, null and empty
 * input, and list order with and without note sides.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.note.banks.cus.util.CusBeanUtils;
import kd.ebg.note.common.entity.biz.notedetail.Detail;
import kd.sdk.ebg.cus.bean.bank.SDKBankAcntProxy;
import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.biz.note.detail.SDKNoteDetail;
import kd.sdk.ebg.cus.bean.biz.note.detail.SDKNoteSidesInfo;

class CusBeanUtilsTest {

    @Test
    void headerCarriesItsFieldsAndTheAccountWithItsProxies() {
        // CusTestSupport.header sets the version, the sub-business type and the account number;
        // the account name and proxies are added below.
        BankHeader header = CusTestSupport.header("CUS", "NoteSignIn", "6222");
        header.getAcnt().setAccName("Holder");
        BankAcnt.Proxy proxy = new BankAcnt.Proxy();
        proxy.setCurrency("CNY");
        proxy.setInquiryaccount("INQ");
        proxy.setPayaccount("PAY");
        proxy.setSwiftCode("SWIFT");
        // A single proxy is enough to check each field. The SDK getters differ in case from the
        // platform setters, for example setInquiryaccount and getInquiryAccount, so each pair is
        // checked by value.
        header.getAcnt().setProxy(List.of(proxy));

        SDKBankHeader sdkHeader = CusBeanUtils.transFormatHeader(header);

        assertEquals(List.of("CUS", "NoteSignIn", "6222", "Holder"), List.of(sdkHeader.getBankVersionID(),
                sdkHeader.getSubBizType(), sdkHeader.getAcnt().getAccNo(), sdkHeader.getAcnt().getAccName()));
        // The proxy list is converted in order, so the only proxy sent is the first one received.
        SDKBankAcntProxy sdkProxy = sdkHeader.getAcnt().getProxy().get(0);
        assertEquals(List.of("CNY", "INQ", "PAY", "SWIFT"), List.of(sdkProxy.getCurrency(), sdkProxy.getInquiryAccount(),
                sdkProxy.getPayAccount(), sdkProxy.getSwiftCode()));
    }

    @Test
    void nullInputsGiveEmptyResultsNotNull() {
        // A null header still gives an SDK header, one with no account. A null account gives no
        // proxy list, while an account with no proxies set gives an empty one.
        assertNull(CusBeanUtils.transFormatHeader(null).getAcnt());
        assertNull(CusBeanUtils.transFormatBankAcnt(null).getProxy());
        assertTrue(CusBeanUtils.transFormatBankAcnt(new BankAcnt()).getProxy().isEmpty());
        // A null detail list gives an empty list, not null.
        assertTrue(CusBeanUtils.transFormatDetailInfo(null).isEmpty());
        // There is no assertion here: the test passes as long as copying from a null source throws
        // nothing.
        CusBeanUtils.copyProperties(null, new Detail());
    }

    @Test
    void detailsKeepTheirOrderAndSidesAndGetAnEmptyListWithoutSides() {
        SDKNoteDetail withSides = new SDKNoteDetail();
        withSides.setNoteNo("N1");
        withSides.setAmount(BigDecimal.ONE);
        SDKNoteSidesInfo side = new SDKNoteSidesInfo();
        side.setRole("holder");
        side.setAcntNo("6222");
        withSides.setNoteSidesInfo(List.of(side));
        SDKNoteDetail withoutSides = new SDKNoteDetail();
        withoutSides.setNoteNo("N2");

        // One detail has a side and one has none, so the test covers both the copy of the sides
        // and the default when there are no sides.
        List<Detail> details = CusBeanUtils.transFormatDetailInfo(List.of(withSides, withoutSides));

        assertEquals(List.of("N1", "N2"), details.stream().map(Detail::getNoteNo).toList());
        assertEquals(BigDecimal.ONE, details.get(0).getAmount());
        assertEquals("6222", details.get(0).getNoteSidesInfo().get(0).getAcntNo());
        // A detail with no sides gets an empty list rather than null, so callers can call get or
        // isEmpty without a null check.
        assertTrue(details.get(1).getNoteSidesInfo().isEmpty());
    }
}
