/*
 * Moves note-payable data between the platform model and the SDK model around a bank call.
 * transFormat builds the SDK request from the platform request. After the bank implementation
 * fills in results, writeBackPayable matches them to the original records by detail sequence ID
 * and copies the bank-assigned fields back. transFormatSDK builds fresh platform records from SDK
 * records instead of updating existing ones.
 */
package kd.ebg.note.banks.cus.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableRequest;
import kd.sdk.ebg.cus.bean.biz.note.payable.SDKNotePayableInfo;

public class PayableTransferUtil {
    /**
     * The payable list is set last, so the request holds SDKNotePayableInfo objects converted
     * here, whatever the whole-object field copy put in that field.
     */
    public static SDKNotePayableRequest transFormat(BankNotePayableRequest payableRequest) {
        SDKNotePayableRequest request = new SDKNotePayableRequest();
        SDKBankHeader sdkBankHeader = CusBeanUtils.transFormatHeader(payableRequest.getHeader());
        request.setHeader(sdkBankHeader);
        CusBeanUtils.copyProperties(payableRequest, request);
        request.setNotePayableInfoList(transFormat(payableRequest.getNotePayableInfoList()));

        return request;
    }

    /**
     * Keeps the input order, one SDK record per platform record. A null list throws
     * NullPointerException.
     */
    public static List<SDKNotePayableInfo> transFormat(List<NotePayableInfo> notePayableInfoList) {
        List<SDKNotePayableInfo> result = new ArrayList<>(1);
        for (NotePayableInfo notePayableInfo : notePayableInfoList) {
            SDKNotePayableInfo sdkNotePayableInfo = new SDKNotePayableInfo();
            CusBeanUtils.copyProperties(notePayableInfo, sdkNotePayableInfo);
            result.add(sdkNotePayableInfo);
        }
        return result;
    }

    /**
     * Returns without changes if either list is null.
     */
    public static void writeBackPayable(List<NotePayableInfo> paymentInfos, List<SDKNotePayableInfo> sdkPaymentInfos) {

        if (paymentInfos == null || sdkPaymentInfos == null) {
            return;
        }

        // Keyed by detail sequence ID. Duplicate IDs keep the last entry: SDK results with IDs A,
        // B, A leave the second A in the map.
        Map<String, SDKNotePayableInfo> paymentDetailsMap = new HashMap<>(1);
        for (SDKNotePayableInfo sdkPaymentInfo : sdkPaymentInfos) {
            String detailSeqID = sdkPaymentInfo.getDetailSeqId();
            paymentDetailsMap.put(detailSeqID, sdkPaymentInfo);
        }

        if (paymentDetailsMap.size() > 0) {

            // A record whose ID has no SDK result is left untouched. Matches get only the request
            // sequence, bank reference key and date, auto-accept, auto-receive and reserved1 to
            // reserved4, while other fields keep their values.
            for (NotePayableInfo paymentInfo : paymentInfos) {
                String detailSeqID = paymentInfo.getDetailSeqId();
                if (paymentDetailsMap.containsKey(detailSeqID)) {
                    SDKNotePayableInfo sdkPaymentInfo = paymentDetailsMap.get(detailSeqID);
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
     * Builds new platform records one for one in order. A null list throws NullPointerException.
     */
    public static List<NotePayableInfo> transFormatSDK(List<SDKNotePayableInfo> sdkNotePayableInfoList) {
        List<NotePayableInfo> result = new ArrayList<>(1);
        for (SDKNotePayableInfo sdkNotePayableInfo : sdkNotePayableInfoList) {
            NotePayableInfo notePayableInfo = new NotePayableInfo();
            CusBeanUtils.copyProperties(sdkNotePayableInfo, notePayableInfo);
            result.add(notePayableInfo);
        }
        return result;
    }
}
