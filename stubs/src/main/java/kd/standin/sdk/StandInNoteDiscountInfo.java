/*
 * Stand-in bank SDK for the bank version "CUS": the discount information of notes, at the
 * request's rate and term.
 */
package kd.standin.sdk;

import kd.sdk.ebg.cus.api.biz.note.noteinfo.ISDKNoteDisountInfo;
import kd.sdk.ebg.cus.bean.bank.note.info.SDKNoteDiscountInfoRequest;
import kd.sdk.ebg.cus.bean.bank.note.info.SDKNoteDiscountInfoResponse;
import kd.sdk.ebg.cus.bean.biz.note.info.SDKNoteDiscountInfoDetail;

public class StandInNoteDiscountInfo implements ISDKNoteDisountInfo {

    @Override
    public String getBankVersionID() {
        return StandInSDK.BANK_VERSION_ID;
    }

    @Override
    public String pack(SDKNoteDiscountInfoRequest request) {
        return StandInSDK.message("discountInfo", request.getHeader(), request.getDetails())
                .put("rate", request.getRate()).put("term", request.getTerm()).toString();
    }

    @Override
    public SDKNoteDiscountInfoResponse parse(SDKNoteDiscountInfoRequest request, String response) {
        SDKNoteDiscountInfoResponse infoResponse = new SDKNoteDiscountInfoResponse();
        infoResponse.setDetails(StandInSDK.list(response, "notes", SDKNoteDiscountInfoDetail.class));
        return infoResponse;
    }

    @Override
    public int getBatchSize() {
        return StandInSDK.BATCH_SIZE;
    }
}
