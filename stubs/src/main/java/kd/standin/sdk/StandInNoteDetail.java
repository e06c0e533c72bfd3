/*
 * Stand-in bank SDK for the bank version "CUS": what its three note-detail queries share. A page
 * tag is a page number; the bank's answer says how many pages there are.
 */
package kd.standin.sdk;

import java.util.Map;

import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailRequest;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailResponse;
import kd.sdk.ebg.cus.bean.biz.note.detail.SDKNoteDetail;

public abstract class StandInNoteDetail {
    private final String service;

    protected StandInNoteDetail(String service) {
        this.service = service;
    }

    public String getBankVersionID() {
        return StandInSDK.BANK_VERSION_ID;
    }

    /** without a tag, the page that the request names */
    public String pack(SDKNoteDetailRequest request, String pageTag) {
        return StandInSDK.message(service, request.getHeader())
                .put("page", pageTag == null ? request.getPageNum() : Integer.valueOf(pageTag))
                .put("noteNo", request.getNoteNo()).toString();
    }

    public SDKNoteDetailResponse parse(SDKNoteDetailRequest request, String response) {
        SDKNoteDetailResponse detailResponse = new SDKNoteDetailResponse();
        detailResponse.setDetails(StandInSDK.list(response, "details", SDKNoteDetail.class));
        return detailResponse;
    }

    public String sendAndReceive(String request) {
        return StandInSDK.send(request);
    }

    public String getHttpUri() {
        return StandInSDK.uri();
    }

    public Map<String, String> getHttpHeader() {
        return StandInSDK.httpHeader();
    }

    public String getNextPageTag(String response, String pageTag) {
        return String.valueOf(Integer.parseInt(pageTag) + 1);
    }

    public boolean isLastPage(String response, String pageTag) {
        return Integer.parseInt(pageTag) > StandInSDK.read(response).path("totalPages").asInt();
    }
}
