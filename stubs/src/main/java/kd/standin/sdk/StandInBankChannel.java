/*
 * Stand-in bank SDK for the bank version "CUS": its connection settings, its business
 * configuration and its sequence IDs.
 */
package kd.standin.sdk;

import kd.sdk.ebg.cus.api.ISDKBankBusiness;
import kd.sdk.ebg.cus.api.ISDKBankMetaData;
import kd.sdk.ebg.cus.api.ISDKBankSeqID;
import kd.sdk.ebg.cus.bean.SDKBankBean;

public class StandInBankChannel implements ISDKBankMetaData, ISDKBankBusiness, ISDKBankSeqID {

    @Override
    public String getBankVersionID() {
        return StandInSDK.BANK_VERSION_ID;
    }

    @Override
    public SDKBankBean getBankBean() {
        return new SDKBankBean(SDKBankBean.Protocol.HTTP, SDKBankBean.CharSet.UTF_8, 1);
    }

    @Override
    public String genBatchSequence() {
        return StandInSDK.nextId("B");
    }

    @Override
    public String genDetailSequence() {
        return StandInSDK.nextId("D");
    }
}
