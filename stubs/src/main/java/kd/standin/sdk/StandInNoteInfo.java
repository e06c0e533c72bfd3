/*
 * Stand-in bank SDK for the bank version "CUS": the information of the note that a request
 * names. It leaves the sending to the platform.
 */
package kd.standin.sdk;

import kd.sdk.ebg.cus.api.biz.note.detail.info.ISDKNoteInfo;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailRequest;

public class StandInNoteInfo extends StandInNoteDetail implements ISDKNoteInfo {

    public StandInNoteInfo() {
        super("info");
    }

    @Override
    public String pack(SDKNoteDetailRequest request) {
        return pack(request, null);
    }

    @Override
    public boolean isBankSDK() {
        return false;
    }
}
