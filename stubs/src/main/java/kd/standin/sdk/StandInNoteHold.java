/*
 * Stand-in bank SDK for the bank version "CUS": the query of the notes that the account holds.
 * It sends by itself, one page a call.
 */
package kd.standin.sdk;

import kd.sdk.ebg.cus.api.biz.note.detail.hold.ISDKNoteHold;

public class StandInNoteHold extends StandInNoteDetail implements ISDKNoteHold {

    public StandInNoteHold() {
        super("hold");
    }

    @Override
    public boolean isBankSDK() {
        return true;
    }
}
