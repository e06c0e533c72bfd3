/*
 * Stand-in for the bank SDK's query of payable-note results.
 */
package kd.sdk.ebg.cus.api.biz.note.payable;

import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableRequest;
import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableResponse;

public interface ISDKQueryNotePayable {

    String getBankVersionID();

    String pack(SDKNotePayableRequest request);

    SDKNotePayableResponse parse(SDKNotePayableRequest request, String response);
}
