/*
 * Stand-in for the bank SDK's business configuration of a bank version.
 */
package kd.sdk.ebg.cus.api;

public interface ISDKBankBusiness {

    String getBankVersionID();
}
