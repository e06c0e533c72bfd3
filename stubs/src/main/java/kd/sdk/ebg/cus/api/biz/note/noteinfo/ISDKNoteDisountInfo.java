/*
 * Stand-in for the bank SDK's discount-information query of a bank version.
 */
package kd.sdk.ebg.cus.api.biz.note.noteinfo;

import kd.sdk.ebg.cus.bean.bank.note.info.SDKNoteDiscountInfoRequest;
import kd.sdk.ebg.cus.bean.bank.note.info.SDKNoteDiscountInfoResponse;

public interface ISDKNoteDisountInfo {

    String getBankVersionID();

    String pack(SDKNoteDiscountInfoRequest request);

    SDKNoteDiscountInfoResponse parse(SDKNoteDiscountInfoRequest request, String response);

    int getBatchSize();
}
