/*
 * Supplies bank property settings for the CUS channel by looking up an ISDKBankBusiness entry in
 * CUSMetaDataCache under the bank version ID held by the current EBContext. The version ID it
 * reports comes from that cached entry, and it offers no property items.
 */
package kd.ebg.note.banks.cus;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.note.common.cache.CUSMetaDataCache;
import kd.ebg.note.common.framework.properties.BankPropertyConfig;
import kd.ebg.note.common.framework.properties.PropertyConfigItem;
import kd.sdk.ebg.cus.api.ISDKBankBusiness;

public class BankBusinessConfig extends BankPropertyConfig {

    /**
     * Returns null when there is no current context or when the cache gives back no entry for the
     * context's version ID.
     */
    @Override
    public String getBankVersionID() {
        ISDKBankBusiness bankBusiness = getBankSDKBusinessConfig();
        if (bankBusiness!=null){
            return bankBusiness.getBankVersionID();
        }
        return null;
    }

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return Lists.newArrayList();
    }

    private ISDKBankBusiness getBankSDKBusinessConfig() {
        EBContext ebContext = EBContext.getContext();
        if (ebContext!=null){
            String bankVersionID = ebContext.getBankVersionID();//配置的bankversionID
            return CUSMetaDataCache.getInstance().getCUSBankBusiness(bankVersionID);
        }
        return null;
    }

}
