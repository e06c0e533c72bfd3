/*
 * Maps a note discount-info query onto the SDK request and maps the SDK response back onto the
 * platform response. transFormat builds the request from the converted header, the body's fields
 * and the converted detail list. transFormatResponse reuses the original request's header and body
 * object and only swaps in the details returned by the bank implementation.
 */
package kd.ebg.note.banks.cus.util;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.note.business.noteinfo.bank.BankNoteInfoBody;
import kd.ebg.note.business.noteinfo.bank.BankNoteInfoRequest;
import kd.ebg.note.business.noteinfo.bank.EBBankNoteInfoResponse;
import kd.ebg.note.common.entity.biz.noteinfo.NoteInfoDetail;
import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.bank.note.info.SDKNoteDiscountInfoRequest;
import kd.sdk.ebg.cus.bean.bank.note.info.SDKNoteDiscountInfoResponse;
import kd.sdk.ebg.cus.bean.biz.note.info.SDKNoteDiscountInfoDetail;

public class NoteDiscountInfoUtil {
    public NoteDiscountInfoUtil() {
    }

    /**
     * The request and its body must be non-null, and the body's detail list must be non-null,
     * because transFormatList iterates it without a check.
     */
    public static SDKNoteDiscountInfoRequest transFormat(BankNoteInfoRequest bankNoteInfoRequest) {

        SDKNoteDiscountInfoRequest request = new SDKNoteDiscountInfoRequest();

        SDKBankHeader sdkBankHeader = CusBeanUtils.transFormatHeader(bankNoteInfoRequest.getHeader());

        request.setHeader(sdkBankHeader);

        // The body's fields are copied straight onto the request object, which flattens the body.
        // The details are then replaced by the converted SDK list.
        CusBeanUtils.copyProperties(bankNoteInfoRequest.getBody(), request);

        request.setDetails(transFormatList(bankNoteInfoRequest.getBody().getDetails()));

        return request;

    }

    /**
     * Creates one SDK detail per input detail in the same order. A null list throws
     * NullPointerException.
     */
    public static List<SDKNoteDiscountInfoDetail> transFormatList(List<NoteInfoDetail> noteInfoDetails) {

        List<SDKNoteDiscountInfoDetail> sdkNoteDiscountInfoDetails = new ArrayList<SDKNoteDiscountInfoDetail>(1);
        for (NoteInfoDetail noteInfoDetail : noteInfoDetails) {
            SDKNoteDiscountInfoDetail sdkNoteDiscountInfoDetail = new SDKNoteDiscountInfoDetail();
            CusBeanUtils.copyProperties(noteInfoDetail, sdkNoteDiscountInfoDetail);
            sdkNoteDiscountInfoDetails.add(sdkNoteDiscountInfoDetail);
        }

        return sdkNoteDiscountInfoDetails;

    }

    /**
     * Changes the caller's request: its body's details are overwritten and that same body object
     * becomes the response body. After the call the request and the response share state.
     */
    public static EBBankNoteInfoResponse transFormatResponse(BankNoteInfoRequest bankNoteInfoRequest, SDKNoteDiscountInfoResponse sdkNoteDiscountInfoResponse) {

        EBBankNoteInfoResponse response = new EBBankNoteInfoResponse();

        response.setHeader(bankNoteInfoRequest.getHeader());
        BankNoteInfoBody body = bankNoteInfoRequest.getBody();
        body.setDetails(transFormatSDKList(sdkNoteDiscountInfoResponse.getDetails()));
        response.setBody(body);

        return response;
    }

    /**
     * Converts the response details back to platform details one for one. A null detail list from
     * the SDK response throws NullPointerException.
     */
    public static List<NoteInfoDetail> transFormatSDKList(List<SDKNoteDiscountInfoDetail> sdkNoteDiscountInfoDetails) {

        List<NoteInfoDetail> noteInfoDetails = new ArrayList<NoteInfoDetail>(1);
        for (SDKNoteDiscountInfoDetail sdkNoteDiscountInfoDetail : sdkNoteDiscountInfoDetails) {
            NoteInfoDetail noteInfoDetail = new NoteInfoDetail();
            CusBeanUtils.copyProperties(sdkNoteDiscountInfoDetail, noteInfoDetail);
            noteInfoDetails.add(noteInfoDetail);
        }

        return noteInfoDetails;

    }
}
