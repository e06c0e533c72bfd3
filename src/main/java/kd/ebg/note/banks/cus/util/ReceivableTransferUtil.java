/*
 * Converts receivable-note requests and their detail lists between the platform's own beans and
 * the SDK beans passed to custom bank code, and copies bank-returned fields back onto the
 * originals. transFormat(request) converts the header, bulk-copies the matching properties, and
 * then replaces the detail list with converted copies. After the call, writeBackPayable matches
 * the SDK results to the originals by detail sequence id and updates the originals in place.
 * transFormatSDK turns a returned SDK list into new platform beans.
 */
package kd.ebg.note.banks.cus.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.ebg.note.business.noteReceivable.bank.BankNoteReceivableRequest;
import kd.ebg.note.common.model.NoteReceivableInfo;
import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableRequest;
import kd.sdk.ebg.cus.bean.biz.note.receivable.SDKNoteReceivableInfo;

public class ReceivableTransferUtil {

    /**
     * 将 BankNoteReceivableRequest 转换成  SDKNoteReceivableRequest
     */
    public static SDKNoteReceivableRequest transFormat(BankNoteReceivableRequest payableRequest) {
        SDKNoteReceivableRequest request = new SDKNoteReceivableRequest();

        // The header is converted on its own and set explicitly, separate from the bulk property
        // copy below.
        SDKBankHeader sdkBankHeader = CusBeanUtils.transFormatHeader(payableRequest.getHeader());

        request.setHeader(sdkBankHeader);
        CusBeanUtils.copyProperties(payableRequest, request);

        // Runs after copyProperties, so the request always ends up holding the converted SDK list,
        // whatever the bulk copy left in that property.
        request.setNoteReceivableInfos(transFormat(payableRequest.getNoteReceivableInfos()));
        return request;
    }

    /**
     * 将 List<NoteReceivableInfo> 转换成 List<SDKNoteReceivableInfo>
     */
    public static List<SDKNoteReceivableInfo> transFormat(List<NoteReceivableInfo> NoteReceivableInfoList) {
        List<SDKNoteReceivableInfo> result = new ArrayList<>(1);
        // A null list throws NullPointerException here, and an empty list yields an empty result;
        // each element gets a fresh SDK bean.
        for (NoteReceivableInfo noteReceivableInfo : NoteReceivableInfoList) {
            SDKNoteReceivableInfo sdkNoteReceivableInfo = new SDKNoteReceivableInfo();
            CusBeanUtils.copyProperties(noteReceivableInfo, sdkNoteReceivableInfo);
            result.add(sdkNoteReceivableInfo);
        }
        return result;
    }

    /**
     * 控件回写服务商返回的银企联相关字段
     */
    public static void writeBackPayable(List<NoteReceivableInfo> paymentInfos, List<SDKNoteReceivableInfo> sdkPaymentInfos) {
        if (paymentInfos == null || sdkPaymentInfos == null)
            return;

        // Keyed by detail sequence id; if two SDK entries share an id, the later one wins, and a
        // null id is still a valid key.
        Map<String, SDKNoteReceivableInfo> paymentDetailsMap = new HashMap<>(1);
        for (SDKNoteReceivableInfo sdkPaymentInfo : sdkPaymentInfos) {
            String detailSeqID = sdkPaymentInfo.getDetailSeqId();
            paymentDetailsMap.put(detailSeqID, sdkPaymentInfo);
        }

        if (paymentDetailsMap.size() > 0) {

            for (NoteReceivableInfo paymentInfo : paymentInfos) {
                String detailSeqID = paymentInfo.getDetailSeqId();
                // Originals with no matching id are left untouched; for example, originals A and B
                // with an SDK result holding only B update only B.
                if (paymentDetailsMap.containsKey(detailSeqID)) {
                    SDKNoteReceivableInfo sdkPaymentInfo = paymentDetailsMap.get(detailSeqID);
                    // Only these nine fields are written back; every other field on the original
                    // keeps its value.
                    paymentInfo.setRequestSeq(sdkPaymentInfo.getRequestSeq());
                    paymentInfo.setBankRefKey(sdkPaymentInfo.getBankRefKey());
                    paymentInfo.setBankRefDate(sdkPaymentInfo.getBankRefDate());
                    paymentInfo.setAutoAccept(sdkPaymentInfo.getAutoAccept());
                    paymentInfo.setAutoReceive(sdkPaymentInfo.getAutoReceive());
                    paymentInfo.setReserved1(sdkPaymentInfo.getReserved1());
                    paymentInfo.setReserved2(sdkPaymentInfo.getReserved2());
                    paymentInfo.setReserved3(sdkPaymentInfo.getReserved3());
                    paymentInfo.setReserved4(sdkPaymentInfo.getReserved4());
                }
            }

            paymentDetailsMap.clear();
        }


    }

    /**
     * 将 SDKNoteReceivableInfo 转换成 NoteReceivableInfo
     */
    public static List<NoteReceivableInfo> transFormatSDK(List<SDKNoteReceivableInfo> NoteReceivableInfoList) {
        List<NoteReceivableInfo> result = new ArrayList<>(1);
        // Same rules as the forward conversion: a null list throws here, and each SDK element
        // becomes a new platform bean.
        for (SDKNoteReceivableInfo sdkNoteReceivableInfo : NoteReceivableInfoList) {
            NoteReceivableInfo noteReceivableInfo = new NoteReceivableInfo();
            CusBeanUtils.copyProperties(sdkNoteReceivableInfo, noteReceivableInfo);
            result.add(noteReceivableInfo);
        }
        return result;
    }


}
