/*
 * Stand-in for the bank SDK's note-reply query of a bank version: it packs and parses, and either
 * sends by itself (isBankSDK) or names the URI and headers that the platform sends with; it may
 * page.
 */
package kd.sdk.ebg.cus.api.biz.note.detail.reply;

import java.util.Map;

import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailRequest;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailResponse;

public interface ISDKNoteReply {

    String getBankVersionID();

    String pack(SDKNoteDetailRequest request, String pageTag);

    SDKNoteDetailResponse parse(SDKNoteDetailRequest request, String response);

    boolean isBankSDK();

    String sendAndReceive(String request);

    String getHttpUri();

    Map<String, String> getHttpHeader();

    String getFirstPageTag();

    String getNextPageTag(String response, String pageTag);

    boolean isLastPage(String response, String pageTag);

    boolean isSupportPage();
}
