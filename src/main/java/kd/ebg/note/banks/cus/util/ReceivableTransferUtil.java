/*
 * Converts receivable-note requests and their detail lists between the platform's own beans and
 * the SDK beans passed to custom bank code, and copies bank-returned fields back onto the
 * originals. transFormat(request) converts the header, bulk-copies the matching properties, and
 * then replaces the detail list with converted copies. After the call, writeBackReceivable matches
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
    public static SDKNoteReceivableRequest transFormat(BankNoteReceivableRequest receivableRequest) {
        SDKNoteReceivableRequest request = new SDKNoteReceivableRequest();

        // The header is converted on its own and set explicitly, separate from the bulk property
        // copy below.
        SDKBankHeader sdkBankHeader = CusBeanUtils.transFormatHeader(receivableRequest.getHeader());

        request.setHeader(sdkBankHeader);
        CusBeanUtils.copyProperties(receivableRequest, request);

        // Runs after copyProperties, so the request always ends up holding the converted SDK list,
        // whatever the bulk copy left in that property.
        request.setNoteReceivableInfos(transFormat(receivableRequest.getNoteReceivableInfos()));
        return request;
    }

    /**
     * 将 List<NoteReceivableInfo> 转换成 List<SDKNoteReceivableInfo>
     */
    public static List<SDKNoteReceivableInfo> transFormat(List<NoteReceivableInfo> noteReceivableInfoList) {
        List<SDKNoteReceivableInfo> result = new ArrayList<>(1);
        // A null list throws NullPointerException here, and an empty list yields an empty result;
        // each element gets a fresh SDK bean.
        for (NoteReceivableInfo noteReceivableInfo : noteReceivableInfoList) {
            SDKNoteReceivableInfo sdkNoteReceivableInfo = new SDKNoteReceivableInfo();
            CusBeanUtils.copyProperties(noteReceivableInfo, sdkNoteReceivableInfo);
            result.add(sdkNoteReceivableInfo);
        }
        return result;
    }

    /**
     * 控件回写服务商返回的银企联相关字段
     */
    public static void writeBackReceivable(List<NoteReceivableInfo> receivableInfos, List<SDKNoteReceivableInfo> sdkReceivableInfos) {
        if (receivableInfos == null || sdkReceivableInfos == null)
            return;

        // Keyed by detail sequence id; if two SDK entries share an id, the later one wins, and a
        // null id is still a valid key.
        Map<String, SDKNoteReceivableInfo> receivableDetailsMap = new HashMap<>(1);
        for (SDKNoteReceivableInfo sdkReceivableInfo : sdkReceivableInfos) {
            String detailSeqID = sdkReceivableInfo.getDetailSeqId();
            receivableDetailsMap.put(detailSeqID, sdkReceivableInfo);
        }

        if (receivableDetailsMap.size() > 0) {

            for (NoteReceivableInfo receivableInfo : receivableInfos) {
                String detailSeqID = receivableInfo.getDetailSeqId();
                // Originals with no matching id are left untouched; for example, originals A and B
                // with an SDK result holding only B update only B.
                if (receivableDetailsMap.containsKey(detailSeqID)) {
                    SDKNoteReceivableInfo sdkReceivableInfo = receivableDetailsMap.get(detailSeqID);
                    // Only these nine fields are written back; every other field on the original
                    // keeps its value.
                    receivableInfo.setRequestSeq(sdkReceivableInfo.getRequestSeq());
                    receivableInfo.setBankRefKey(sdkReceivableInfo.getBankRefKey());
                    receivableInfo.setBankRefDate(sdkReceivableInfo.getBankRefDate());
                    receivableInfo.setAutoAccept(sdkReceivableInfo.getAutoAccept());
                    receivableInfo.setAutoReceive(sdkReceivableInfo.getAutoReceive());
                    receivableInfo.setReserved1(sdkReceivableInfo.getReserved1());
                    receivableInfo.setReserved2(sdkReceivableInfo.getReserved2());
                    receivableInfo.setReserved3(sdkReceivableInfo.getReserved3());
                    receivableInfo.setReserved4(sdkReceivableInfo.getReserved4());
                }
            }

            receivableDetailsMap.clear();
        }


    }

    /**
     * 将 SDKNoteReceivableInfo 转换成 NoteReceivableInfo
     */
    public static List<NoteReceivableInfo> transFormatSDK(List<SDKNoteReceivableInfo> sdkNoteReceivableInfoList) {
        List<NoteReceivableInfo> result = new ArrayList<>(1);
        // Same rules as the forward conversion: a null list throws here, and each SDK element
        // becomes a new platform bean.
        for (SDKNoteReceivableInfo sdkNoteReceivableInfo : sdkNoteReceivableInfoList) {
            NoteReceivableInfo noteReceivableInfo = new NoteReceivableInfo();
            CusBeanUtils.copyProperties(sdkNoteReceivableInfo, noteReceivableInfo);
            result.add(noteReceivableInfo);
        }
        return result;
    }


}
