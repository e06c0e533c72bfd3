/*
 * Stand-in for the bank SDK's sequence-ID generator of a bank version.
 */
package kd.sdk.ebg.cus.api;

public interface ISDKBankSeqID {

    String getBankVersionID();

    String genBatchSequence();

    String genDetailSequence();
}
