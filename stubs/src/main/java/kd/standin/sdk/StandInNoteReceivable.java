/*
 * Stand-in bank SDK for the bank version "CUS": the receivable-note operations and the query of
 * their results. pack gives each note a request sequence of its own; the bank answers each note.
 */
package kd.standin.sdk;

import kd.sdk.ebg.cus.api.biz.note.receivable.ISDKNoteReceivable;
import kd.sdk.ebg.cus.api.biz.note.receivable.ISDKQueryNoteReceivable;
import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableRequest;
import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableResponse;
import kd.sdk.ebg.cus.bean.biz.note.receivable.SDKNoteReceivableInfo;

public class StandInNoteReceivable extends StandInNoteOperations implements ISDKNoteReceivable {

    public StandInNoteReceivable() {
        super("NoteSignIn", "NoteEndorese", "NoteDiscount", "PledgeNote", "RemovePledge",
                "PresentPayment", "NoteCancle");
    }

    @Override
    public String pack(SDKNoteReceivableRequest request) {
        return StandInSDK.operation(request.getHeader(), request.getNoteReceivableInfos());
    }

    @Override
    public SDKNoteReceivableResponse parse(SDKNoteReceivableRequest request, String response) {
        return parseNotes(response);
    }

    @Override
    public ISDKQueryNoteReceivable queryPayImpl() {
        return new Query();
    }

    private static SDKNoteReceivableResponse parseNotes(String response) {
        SDKNoteReceivableResponse receivableResponse = new SDKNoteReceivableResponse();
        receivableResponse.setNoteReceivableInfos(StandInSDK.list(response, "notes", SDKNoteReceivableInfo.class));
        return receivableResponse;
    }

    /** the query of the results: the state of each note in the bank's book */
    public static class Query implements ISDKQueryNoteReceivable {

        @Override
        public String getBankVersionID() {
            return StandInSDK.BANK_VERSION_ID;
        }

        @Override
        public String pack(SDKNoteReceivableRequest request) {
            return StandInSDK.message("query", request.getHeader(), request.getNoteReceivableInfos()).toString();
        }

        @Override
        public SDKNoteReceivableResponse parse(SDKNoteReceivableRequest request, String response) {
            return parseNotes(response);
        }
    }
}
