/*
 * Returns a batch sequence ID for the current request, preferring the generator registered for the
 * context's bank version in CUSMetaDataCache and falling back to Sequence.gen16Sequence otherwise.
 */
package kd.ebg.note.banks.cus.util;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.utils.Sequence;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.note.common.cache.CUSMetaDataCache;
import kd.sdk.ebg.cus.api.ISDKBankSeqID;

public class BankBatchSeqIdCreator implements IBankBatchSeqIDCreator {
    public BankBatchSeqIdCreator() {
    }

    @Override
    public String getBankBatchSeqID() {
        String id = "";
        EBContext ebContext = EBContext.getContext();
        if (ebContext != null) {

            String bankVersionID = ebContext.getBankVersionID();

            ISDKBankSeqID bankSeqID = CUSMetaDataCache.getInstance().getCUSBankSeqID(bankVersionID);
            if (bankSeqID != null) {
                id = bankSeqID.genBatchSequence();
            }

        }

        // This check covers every way id can stay unset: there is no context, there is no
        // generator for the bank version, or the generator returns an empty string.
        if (StringUtils.isEmpty(id)) {
            id = Sequence.gen16Sequence();
        }

        return id;
    }


    /**
     * Developer, business code and description are all reported as empty strings.
     */
    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "";
    }

    @Override
    public String getBizDesc() {
        return "";
    }
}
