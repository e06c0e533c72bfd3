/*
 * Stand-in for the bank SDK's meta data of a bank version: its connection settings.
 */
package kd.sdk.ebg.cus.api;

import kd.sdk.ebg.cus.bean.SDKBankBean;

public interface ISDKBankMetaData {

    String getBankVersionID();

    SDKBankBean getBankBean();
}
