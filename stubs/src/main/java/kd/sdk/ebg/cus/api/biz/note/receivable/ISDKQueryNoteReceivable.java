/*
 * Stand-in for the bank SDK's query of receivable-note results.
 */
package kd.sdk.ebg.cus.api.biz.note.receivable;

import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableRequest;
import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableResponse;

public interface ISDKQueryNoteReceivable {

    String getBankVersionID();

    String pack(SDKNoteReceivableRequest request);

    SDKNoteReceivableResponse parse(SDKNoteReceivableRequest request, String response);
}
