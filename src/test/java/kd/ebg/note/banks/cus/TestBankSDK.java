/*
 * A test-only bank SDK for the bank version CUSTEST: the stand-in SDK's detail queries with the
 * other way of sending, and a sequence-ID generator that gives empty IDs.
 */
package kd.ebg.note.banks.cus;

import kd.sdk.ebg.cus.api.ISDKBankSeqID;
import kd.standin.sdk.StandInNoteHold;
import kd.standin.sdk.StandInNoteInfo;
import kd.standin.sdk.StandInNoteReply;

/**
 * Each nested class reports CusTestSupport.TEST as its bank version, the version that
 * SeqIdCreatorTest puts in the context to reach the empty-ID case.
 */
public class TestBankSDK {

    /**
     * Both sequences come back empty, so SeqIdCreatorTest expects the creators to fall back to the
     * 16-digit and 32-hex Sequence IDs for this version.
     */
    public static class EmptySeqID implements ISDKBankSeqID {
        @Override
        public String getBankVersionID() {
            return CusTestSupport.TEST;
        }

        @Override
        public String genBatchSequence() {
            return "";
        }

        @Override
        public String genDetailSequence() {
            return "";
        }
    }

    /**
     * Overrides isBankSDK to true, as SendingInfo does; PlatformHold answers false, so the test
     * version's queries cover both values of the flag.
     */
    public static class SendingReply extends StandInNoteReply {
        @Override
        public String getBankVersionID() {
            return CusTestSupport.TEST;
        }

        @Override
        public boolean isBankSDK() {
            return true;
        }
    }

    public static class PlatformHold extends StandInNoteHold {
        @Override
        public String getBankVersionID() {
            return CusTestSupport.TEST;
        }

        @Override
        public boolean isBankSDK() {
            return false;
        }
    }

    public static class SendingInfo extends StandInNoteInfo {
        @Override
        public String getBankVersionID() {
            return CusTestSupport.TEST;
        }

        @Override
        public boolean isBankSDK() {
            return true;
        }
    }
}
