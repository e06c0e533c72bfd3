/*
 * Stand-in for the platform's bank account, with its proxies.
 */
package kd.ebg.egf.common.model.bank;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BankAcnt {
    private String accNo;
    private String accName;
    private List<Proxy> proxy;

    @Getter
    @Setter
    public static class Proxy {
        private String currency;
        private String inquiryaccount;
        private String payaccount;
        private String swiftCode;
    }
}
