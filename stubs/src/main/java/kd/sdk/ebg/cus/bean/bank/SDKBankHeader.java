/*
 * Stand-in for the bank SDK's header of a bank request; its fields are named as the platform's.
 */
package kd.sdk.ebg.cus.bean.bank;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKBankHeader {
    private String bankVersionID;
    private String subBizType;
    private SDKBankAcnt acnt;
}
