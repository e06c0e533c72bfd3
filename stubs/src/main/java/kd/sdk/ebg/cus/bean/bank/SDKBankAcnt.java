/*
 * Stand-in for the bank SDK's bank account, with its proxies.
 */
package kd.sdk.ebg.cus.bean.bank;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKBankAcnt {
    private String accNo;
    private String accName;
    private List<SDKBankAcntProxy> proxy;
}
