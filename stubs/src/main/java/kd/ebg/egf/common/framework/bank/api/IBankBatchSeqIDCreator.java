/*
 * Stand-in for the platform's batch sequence-ID creator, which a bank channel names.
 */
package kd.ebg.egf.common.framework.bank.api;

public interface IBankBatchSeqIDCreator extends IBankService {

    String getBankBatchSeqID();
}
