/*
 * Stand-in for the bank SDK's proxy of a bank account.
 */
package kd.sdk.ebg.cus.bean.bank;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKBankAcntProxy {
    private String currency;
    private String inquiryAccount;
    private String payAccount;
    private String swiftCode;
}
