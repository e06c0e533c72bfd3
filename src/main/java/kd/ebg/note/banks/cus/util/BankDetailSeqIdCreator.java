/*
 * Returns a detail sequence ID for the current request, preferring the bank version's registered
 * generator and falling back to Sequence.genSequence otherwise.
 */
package kd.ebg.note.banks.cus.util;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.utils.Sequence;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.note.common.cache.CUSMetaDataCache;
import kd.sdk.ebg.cus.api.ISDKBankSeqID;

public class BankDetailSeqIdCreator implements IBankDetailSeqIDCreator {

    @Override
    public String getBankDetailSeqID() {
        String id = "";
        EBContext ebContext = EBContext.getContext();
        if (ebContext != null) {

            String bankVersionID = ebContext.getBankVersionID();

            ISDKBankSeqID bankSeqID = CUSMetaDataCache.getInstance().getCUSBankSeqID(bankVersionID);
            if (bankSeqID != null) {
                id = bankSeqID.genDetailSequence();
            }

        }

        // The fallback runs when there is no context or no generator, and also when the generator
        // gives an empty string, so callers always get a generated ID.
        if (StringUtils.isEmpty(id)) {
            id = Sequence.genSequence();
        }
        return id;
    }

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
