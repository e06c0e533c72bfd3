/*
 * Stand-in for the platform's bank request header.
 */
package kd.ebg.egf.common.framework.bank.info;

import kd.ebg.egf.common.model.bank.BankAcnt;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BankHeader {
    private String bankVersionID;
    private String subBizType;
    private BankAcnt acnt;
}
