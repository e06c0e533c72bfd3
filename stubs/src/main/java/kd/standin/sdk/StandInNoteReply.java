/*
 * Stand-in bank SDK for the bank version "CUS": the note-reply query, the history of the
 * account's notes. It leaves the sending to the platform, which pages through the history.
 */
package kd.standin.sdk;

import kd.sdk.ebg.cus.api.biz.note.detail.reply.ISDKNoteReply;

public class StandInNoteReply extends StandInNoteDetail implements ISDKNoteReply {

    public StandInNoteReply() {
        super("reply");
    }

    @Override
    public boolean isBankSDK() {
        return false;
    }

    @Override
    public String getFirstPageTag() {
        return "1";
    }

    @Override
    public boolean isSupportPage() {
        return true;
    }
}
