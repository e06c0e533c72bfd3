/*
 * Stand-in for the bank SDK's receivable-note operations of a bank version, for the routes (sub-
 * business names) that matchPayRoute accepts, with the query of their results.
 */
package kd.sdk.ebg.cus.api.biz.note.receivable;

import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableRequest;
import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableResponse;

public interface ISDKNoteReceivable {

    String getBankVersionID();

    boolean matchPayRoute(String subBizName);

    int getBatchSize();

    String pack(SDKNoteReceivableRequest request);

    SDKNoteReceivableResponse parse(SDKNoteReceivableRequest request, String response);

    ISDKQueryNoteReceivable queryPayImpl();
}
