/*
 * Finds the note-receivable implementation that serves the current bank version and sub-business
 * route, in the same way as the payable cache. A static map keyed by bank version ID holds sets of
 * implementation instances created by reflection. Lookups for unknown versions trigger a full
 * rescan before the route is matched. Query implementations come from the matched implementation's
 * queryPayImpl. The no-argument entry points read bank version and sub-business from EBContext,
 * which must be present.
 */
package kd.ebg.note.banks.cus.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.note.common.model.NoteReceivableInfo;
import kd.ebg.note.common.utils.ReflectUtil;
import kd.sdk.ebg.cus.api.biz.note.receivable.ISDKNoteReceivable;
import kd.sdk.ebg.cus.api.biz.note.receivable.ISDKQueryNoteReceivable;
import kd.sdk.ebg.trd.util.StringUtils;

public class ReceivableCacheUtil {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(ReceivableCacheUtil.class);

    /**
     * Holds receivable implementations. It is shared by all threads and used only inside the
     * synchronized methods.
     */
    private static Map<String, Set<ISDKNoteReceivable>> receivableCacheMap = new HashMap<>(1);

    public ReceivableCacheUtil() {
    }

    /**
     * An empty sub-business name short-circuits to null without a scan, and only a found
     * implementation is logged.
     */
    public static ISDKNoteReceivable getImplFromCache() {
        String bankVersionID = EBContext.getContext().getBankVersionID();
        String subBizName = EBContext.getContext().getSubBizName();
        if (!StringUtils.isEmpty(subBizName)) {

            ISDKNoteReceivable result = getImplFromCache(bankVersionID, subBizName);

            if (result != null) {
                logger.info("获取银行插件实现类：" + result.getClass().getName());
            }

            return result;
        } else {
            return null;
        }
    }

    // Instantiates every plugin implementation found and groups them by bank version.
    private static synchronized void initReceivableCache() {

        Set<Class<?>> clzImplSet = ReflectUtil.getSubTypesOf(ISDKNoteReceivable.class);

        if (clzImplSet != null) {
            Iterator<Class<?>> iterator = clzImplSet.iterator();
            Set<ISDKNoteReceivable> receivableSet;
            while (iterator.hasNext()) {
                Class<?> c = iterator.next();

                try {
                    ISDKNoteReceivable instance = (ISDKNoteReceivable) c.newInstance();
                    // Instances are grouped by the bank version ID each one reports. Several
                    // classes for the same version end up in one set.
                    if (!receivableCacheMap.containsKey(instance.getBankVersionID())) {
                        receivableCacheMap.put(instance.getBankVersionID(), new HashSet<>(1));
                    }
                    receivableSet = receivableCacheMap.get(instance.getBankVersionID());
                    // A rescan finds the classes already held: only a class not in the set yet is added.
                    if (receivableSet.stream().noneMatch(receivable -> receivable.getClass() == c)) {
                        receivableSet.add(instance);
                    }
                } catch (Throwable e) {
                    logger.error(ShowTipUtil.getNotFindClassTip(ISDKNoteReceivable.class.getName()), e);
                    continue;
                }
            }
        }
    }

    public static synchronized ISDKNoteReceivable getImplFromCache(String bankVersionID, String subBizName) {

        // A version with no implementation never gets a key, so each lookup for it scans again.
        // Versions already present are served from the map without rescanning.
        if (!receivableCacheMap.containsKey(bankVersionID)) {
            initReceivableCache();
        }

        Set<ISDKNoteReceivable> receivableSet = receivableCacheMap.get(bankVersionID);
        if (receivableSet == null) {
            return null;
        }
        // The first implementation whose matchPayRoute accepts the name wins. Because HashSet
        // order is undefined, overlapping routes give an unpredictable choice.
        for (ISDKNoteReceivable receivable : receivableSet) {
            if (receivable.matchPayRoute(subBizName)) {
                return receivable;
            }
        }
        return null;
    }

    /**
     * Like the payable lookup, this reads the sub-business type from a NoteReceivableInfo held as
     * the context's redevelopment result. Any other result type returns null.
     */
    public static ISDKQueryNoteReceivable getQueryImplFromCache() {

        String bankVersionID = EBContext.getContext().getBankVersionID();
        Object obj = EBContext.getContext().getReDevResult();
        if (obj instanceof NoteReceivableInfo) {
            NoteReceivableInfo receivableInfo = (NoteReceivableInfo) obj;
            String subBizName = receivableInfo.getSubBizType();
            return getQueryImplFromCache(bankVersionID, subBizName);

        }
        return null;
    }

    /**
     * Returns null when no receivable implementation matches the version and route.
     */
    public static ISDKQueryNoteReceivable getQueryImplFromCache(String bankVersionID, String subBizName) {
        ISDKNoteReceivable impl = getImplFromCache(bankVersionID, subBizName);
        if (impl != null) {
            return impl.queryPayImpl();
        }
        return null;
    }
}
