/*
 * Stand-in for the platform's service interface: every class that a bank channel names is one.
 */
package kd.ebg.egf.common.framework.bank.api;

public interface IBankService {

    String getDeveloper();

    String getBizCode();

    String getBizDesc();
}
