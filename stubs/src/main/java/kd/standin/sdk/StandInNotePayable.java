/*
 * Stand-in bank SDK for the bank version "CUS": the payable-note operations and the query of their
 * results. pack gives each note a request sequence of its own; the bank answers each note.
 */
package kd.standin.sdk;

import kd.sdk.ebg.cus.api.biz.note.payable.ISDKNotePayable;
import kd.sdk.ebg.cus.api.biz.note.payable.ISDKQueryNotePayable;
import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableRequest;
import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableResponse;
import kd.sdk.ebg.cus.bean.biz.note.payable.SDKNotePayableInfo;

public class StandInNotePayable extends StandInNoteOperations implements ISDKNotePayable {

    public StandInNotePayable() {
        super("RemitRegister", "RemitAccept", "RemitReceive", "RemitRevocation", "NoteCancle");
    }

    @Override
    public String pack(SDKNotePayableRequest request) {
        return StandInSDK.operation(request.getHeader(), request.getNotePayableInfoList());
    }

    @Override
    public SDKNotePayableResponse parse(SDKNotePayableRequest request, String response) {
        return parseNotes(response);
    }

    @Override
    public ISDKQueryNotePayable queryPayImpl() {
        return new Query();
    }

    private static SDKNotePayableResponse parseNotes(String response) {
        SDKNotePayableResponse payableResponse = new SDKNotePayableResponse();
        payableResponse.setNotePayableInfoList(StandInSDK.list(response, "notes", SDKNotePayableInfo.class));
        return payableResponse;
    }

    /** the query of the results: the state of each note in the bank's book */
    public static class Query implements ISDKQueryNotePayable {

        @Override
        public String getBankVersionID() {
            return StandInSDK.BANK_VERSION_ID;
        }

        @Override
        public String pack(SDKNotePayableRequest request) {
            return StandInSDK.message("query", request.getHeader(), request.getNotePayableInfoList()).toString();
        }

        @Override
        public SDKNotePayableResponse parse(SDKNotePayableRequest request, String response) {
            return parseNotes(response);
        }
    }
}
