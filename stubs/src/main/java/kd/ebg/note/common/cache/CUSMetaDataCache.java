/*
 * Stand-in for the platform's cache of the bank SDKs' channel-wide implementations: for each
 * interface, every implementation on the class path, keyed by the bank version ID it reports.
 */
package kd.ebg.note.common.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import kd.ebg.note.common.utils.ReflectUtil;
import kd.sdk.ebg.cus.api.ISDKBankBusiness;
import kd.sdk.ebg.cus.api.ISDKBankMetaData;
import kd.sdk.ebg.cus.api.ISDKBankSeqID;

public class CUSMetaDataCache {
    private static final CUSMetaDataCache INSTANCE = new CUSMetaDataCache();

    private final Map<Class<?>, Map<String, Object>> implsByType = new HashMap<>();

    public static CUSMetaDataCache getInstance() {
        return INSTANCE;
    }

    public ISDKBankMetaData getCUSMetaDataImpl(String bankVersionID) {
        return find(ISDKBankMetaData.class, ISDKBankMetaData::getBankVersionID, bankVersionID);
    }

    public ISDKBankBusiness getCUSBankBusiness(String bankVersionID) {
        return find(ISDKBankBusiness.class, ISDKBankBusiness::getBankVersionID, bankVersionID);
    }

    public ISDKBankSeqID getCUSBankSeqID(String bankVersionID) {
        return find(ISDKBankSeqID.class, ISDKBankSeqID::getBankVersionID, bankVersionID);
    }

    private synchronized <T> T find(Class<T> type, Function<T, String> versionOf, String bankVersionID) {
        Map<String, Object> impls = implsByType.get(type);
        if (impls == null) {
            impls = new HashMap<>();
            for (Class<?> clazz : ReflectUtil.getSubTypesOf(type)) {
                try {
                    T impl = type.cast(clazz.getDeclaredConstructor().newInstance());
                    impls.put(versionOf.apply(impl), impl);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + clazz.getName(), e);
                }
            }
            implsByType.put(type, impls);
        }
        return type.cast(impls.get(bankVersionID));
    }
}
