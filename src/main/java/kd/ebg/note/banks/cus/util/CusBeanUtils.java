/*
 * Converts beans between the platform model and the SDK model used by custom bank implementations.
 * Headers and accounts go to SDK form, and note details come back from SDK form. Each conversion
 * creates a fresh target, copies matching fields with FieldUtils.fieldsCopy, then rebuilds the
 * nested lists element by element. A null source yields an empty object or an empty list rather
 * than null, so callers need no null checks on the result.
 */
package kd.ebg.note.banks.cus.util;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.file.FieldUtils;
import kd.ebg.note.common.entity.biz.notedetail.Detail;
import kd.ebg.note.common.entity.biz.notedetail.NoteSidesInfo;
import kd.sdk.ebg.cus.bean.bank.SDKBankAcnt;
import kd.sdk.ebg.cus.bean.bank.SDKBankAcntProxy;
import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.biz.note.detail.SDKNoteDetail;
import kd.sdk.ebg.cus.bean.biz.note.detail.SDKNoteSidesInfo;

public class CusBeanUtils {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(CusBeanUtils.class);

    /**
     * Does nothing when either side is null, so callers can pass optional parts such as a missing
     * header or body without checking first.
     */
    public static void copyProperties(Object sourceObj, Object targetObj) {

        if (sourceObj != null && targetObj != null) {

            FieldUtils.fieldsCopy(sourceObj, targetObj);
        }

    }

    /**
     * Never returns null: a null header gives a blank SDKBankHeader. The account is converted and
     * set after the field copy, so the header always carries an SDKBankAcnt built by
     * transFormatBankAcnt.
     */
    public static SDKBankHeader transFormatHeader(BankHeader bankHeader) {
        SDKBankHeader header = new SDKBankHeader();
        if (bankHeader != null) {

            copyProperties(bankHeader, header);

            SDKBankAcnt sdkBankAcnt = transFormatBankAcnt(bankHeader.getAcnt());
            header.setAcnt(sdkBankAcnt);

        }

        return header;
    }

    /**
     * Proxy entries are mapped field by field because the source getters (getInquiryaccount,
     * getPayaccount) differ in case from the SDK setters.
     */
    public static SDKBankAcnt transFormatBankAcnt(BankAcnt bankAcnt) {
        SDKBankAcnt sdkBankAcnt = new SDKBankAcnt();
        if (bankAcnt != null) {

            copyProperties(bankAcnt, sdkBankAcnt);

            List<BankAcnt.Proxy> proxyList = bankAcnt.getProxy();
            // The proxy list is set even when the source has none, so a non-null account always
            // leaves the SDK side with a list, possibly empty, and never null.
            List<SDKBankAcntProxy> sdkBankAcntProxyList = new ArrayList<>(1);

            if (proxyList != null) {
                for (BankAcnt.Proxy proxy : proxyList) {
                    SDKBankAcntProxy sdkBankAcntProxy = new SDKBankAcntProxy();
                    sdkBankAcntProxy.setCurrency(proxy.getCurrency());
                    sdkBankAcntProxy.setInquiryAccount(proxy.getInquiryaccount());
                    sdkBankAcntProxy.setPayAccount(proxy.getPayaccount());
                    sdkBankAcntProxy.setSwiftCode(proxy.getSwiftCode());
                    sdkBankAcntProxyList.add(sdkBankAcntProxy);
                }

            }

            sdkBankAcnt.setProxy(sdkBankAcntProxyList);

        }
        return sdkBankAcnt;
    }

    /**
     * Converts in the reverse direction, from SDK details to platform details, keeping their
     * order. Each detail's sides-info list is rebuilt, and a detail with no sides info gets an
     * empty list.
     */
    public static List<Detail> transFormatDetailInfo(List<SDKNoteDetail> sdkNoteDetailList) {
        List<Detail> detailList = new ArrayList<>(1);
        if (sdkNoteDetailList != null) {
            for (SDKNoteDetail sdkNoteDetail : sdkNoteDetailList) {
                Detail detail = new Detail();
                copyProperties(sdkNoteDetail, detail);

                List<SDKNoteSidesInfo> sdkNoteSidesInfoList = sdkNoteDetail.getNoteSidesInfo();

                List<NoteSidesInfo> noteSidesInfoList = new ArrayList<>(1);
                if (sdkNoteSidesInfoList != null) {
                    for (SDKNoteSidesInfo sdkNoteSidesInfo : sdkNoteSidesInfoList) {

                        NoteSidesInfo noteSidesInfo = new NoteSidesInfo();
                        copyProperties(sdkNoteSidesInfo, noteSidesInfo);

                        noteSidesInfoList.add(noteSidesInfo);

                    }

                }
                detail.setNoteSidesInfo(noteSidesInfoList);
                detailList.add(detail);
            }

        }
        return detailList;

    }
}
