/*
 * Stand-in for the bank SDK's query of the notes held, of a bank version: like the reply query,
 * one page a call.
 */
package kd.sdk.ebg.cus.api.biz.note.detail.hold;

import java.util.Map;

import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailRequest;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailResponse;

public interface ISDKNoteHold {

    String getBankVersionID();

    String pack(SDKNoteDetailRequest request, String pageTag);

    SDKNoteDetailResponse parse(SDKNoteDetailRequest request, String response);

    boolean isBankSDK();

    String sendAndReceive(String request);

    String getHttpUri();

    Map<String, String> getHttpHeader();

    String getNextPageTag(String response, String pageTag);

    boolean isLastPage(String response, String pageTag);
}
