/*
 * Finds the note-payable implementation that serves the current bank version and sub-business
 * route. A static map keyed by bank version ID holds sets of implementation instances created by
 * reflection. A lookup for a version not yet in the map triggers a full rescan first. Query
 * implementations are reached through the matched payable implementation's queryPayImpl. The
 * no-argument entry points read their keys from EBContext, so they need a context.
 */
package kd.ebg.note.banks.cus.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.ebg.note.common.utils.ReflectUtil;
import kd.sdk.ebg.cus.api.biz.note.payable.ISDKNotePayable;
import kd.sdk.ebg.cus.api.biz.note.payable.ISDKQueryNotePayable;
import kd.sdk.ebg.trd.util.StringUtils;

public class PayableCacheUtil {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(PayableCacheUtil.class);

    /**
     * Shared by all threads. It is read and filled only inside the synchronized methods, whose
     * class-level lock serialises scanning and lookup.
     */
    private static Map<String, Set<ISDKNotePayable>> payCacheMap = new HashMap<>(1);

    public PayableCacheUtil() {
    }

    /**
     * An empty sub-business name returns null without touching the cache, and only a match is
     * logged.
     */
    public static ISDKNotePayable getImplFromCache() {
        String bankVersionID = EBContext.getContext().getBankVersionID();
        String subBizName = EBContext.getContext().getSubBizName();
        if (!StringUtils.isEmpty(subBizName)) {

            ISDKNotePayable result = getImplFromCache(bankVersionID, subBizName);

            if (result != null) {
                logger.info("获取银行插件实现类：" + result.getClass().getName());
            }

            return result;
        } else {
            return null;
        }
    }

    // Instantiates every plugin implementation found and groups them by bank version.
    private static synchronized void initPayCache() {

        Set<Class<?>> clzImplSet = ReflectUtil.getSubTypesOf(ISDKNotePayable.class);

        if (clzImplSet != null) {
            Iterator<Class<?>> iterator = clzImplSet.iterator();
            Set<ISDKNotePayable> paySet;
            while (iterator.hasNext()) {
                Class<?> c = iterator.next();

                try {
                    ISDKNotePayable instance = (ISDKNotePayable) c.newInstance();
                    // Implementations are grouped by the bank version ID they report, so several
                    // classes for one version share a set.
                    if (!payCacheMap.containsKey(instance.getBankVersionID())) {
                        payCacheMap.put(instance.getBankVersionID(), new HashSet<>(1));
                    }
                    paySet = payCacheMap.get(instance.getBankVersionID());
                    // A rescan finds the classes already held: only a class not in the set yet is added.
                    if (paySet.stream().noneMatch(pay -> pay.getClass() == c)) {
                        paySet.add(instance);
                    }
                } catch (Throwable e) {
                    logger.error(ShowTipUtil.getNotFindClassTip(ISDKNotePayable.class.getName()), e);
                    continue;
                }
            }
        }
    }

    public static synchronized ISDKNotePayable getImplFromCache(String bankVersionID, String subBizName) {

        // Only an absent key triggers a scan. A version with no implementation never gets a key,
        // so every lookup for it repeats the reflection scan.
        if (!payCacheMap.containsKey(bankVersionID)) {
            initPayCache();
        }

        Set<ISDKNotePayable> paySet = payCacheMap.get(bankVersionID);
        if (paySet == null) {
            return null;
        }
        // HashSet iteration order is undefined, so when several implementations accept the same
        // route, which one is returned is not fixed.
        for (ISDKNotePayable pay : paySet) {
            if (pay.matchPayRoute(subBizName)) {
                return pay;
            }
        }
        return null;
    }

    /**
     * The sub-business type comes from a NotePayableInfo stored as the context's redevelopment
     * result, not from the context's sub-business name. Any other result type gives null.
     */
    public static ISDKQueryNotePayable getQueryImplFromCache() {

        String bankVersionID = EBContext.getContext().getBankVersionID();
        Object obj = EBContext.getContext().getReDevResult();
        if (obj instanceof NotePayableInfo) {
            NotePayableInfo paymentInfo = (NotePayableInfo) obj;
            String subBizName = paymentInfo.getSubBizType();
            return getQueryImplFromCache(bankVersionID, subBizName);

        }
        return null;
    }

    /**
     * Returns null when no payable implementation matches, and otherwise whatever queryPayImpl
     * returns.
     */
    public static ISDKQueryNotePayable getQueryImplFromCache(String bankVersionID, String subBizName) {
        ISDKNotePayable impl = getImplFromCache(bankVersionID, subBizName);
        if (impl != null) {
            return impl.queryPayImpl();
        }
        return null;
    }
}
