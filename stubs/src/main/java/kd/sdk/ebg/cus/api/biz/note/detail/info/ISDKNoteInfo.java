/*
 * Stand-in for the bank SDK's note-information query of a bank version: one request, one reply.
 */
package kd.sdk.ebg.cus.api.biz.note.detail.info;

import java.util.Map;

import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailRequest;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailResponse;

public interface ISDKNoteInfo {

    String getBankVersionID();

    String pack(SDKNoteDetailRequest request);

    SDKNoteDetailResponse parse(SDKNoteDetailRequest request, String response);

    boolean isBankSDK();

    String sendAndReceive(String request);

    String getHttpUri();

    Map<String, String> getHttpHeader();
}
