/*
 * Stand-in for the bank SDK's payable-note operations of a bank version, for the routes (sub-
 * business names) that matchPayRoute accepts, with the query of their results.
 */
package kd.sdk.ebg.cus.api.biz.note.payable;

import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableRequest;
import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableResponse;

public interface ISDKNotePayable {

    String getBankVersionID();

    boolean matchPayRoute(String subBizName);

    int getBatchSize();

    String pack(SDKNotePayableRequest request);

    SDKNotePayableResponse parse(SDKNotePayableRequest request, String response);

    ISDKQueryNotePayable queryPayImpl();
}
