/*
 * Connects the platform's note discount-info query to bank plugins found on the classpath. Both
 * pack and parse read the bank version ID from the request header, look up the
 * ISDKNotePayable-style plugin of type ISDKNoteDisountInfo registered for that ID, convert the
 * request with NoteDiscountInfoUtil and hand it to the plugin. parse also converts the plugin's
 * SDK response back into an EBBankNoteInfoResponse. Plugins are created once by reflection and
 * kept in a static map shared by every instance. getBatchSize takes the bank version from the
 * current EBContext instead of from a request.
 */
package kd.ebg.note.banks.cus.service.info;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.note.banks.cus.service.detail.DetailReplyImpl;
import kd.ebg.note.banks.cus.util.NoteDiscountInfoUtil;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.noteinfo.atomic.AbstractNoteInfoImpl;
import kd.ebg.note.business.noteinfo.bank.BankNoteInfoRequest;
import kd.ebg.note.business.noteinfo.bank.EBBankNoteInfoResponse;
import kd.ebg.note.common.entity.biz.noteinfo.NoteInfoRequest;
import kd.ebg.note.common.utils.ReflectUtil;
import kd.sdk.ebg.cus.api.biz.note.noteinfo.ISDKNoteDisountInfo;
import kd.sdk.ebg.cus.bean.bank.note.info.SDKNoteDiscountInfoRequest;
import kd.sdk.ebg.cus.bean.bank.note.info.SDKNoteDiscountInfoResponse;

public class NoteDiscountInfoImpl extends  AbstractNoteInfoImpl{

    private static EBGLogger logger = EBGLogger.getInstance().getLogger(NoteDiscountInfoImpl.class);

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

    @Override
    public boolean match(NoteInfoRequest noteInfoRequest) {
        return false;
    }

    @Override
    public String pack(BankNoteInfoRequest bankNoteInfoRequest) {
        String result = "";
        // The bank version in the request header selects the plugin. If no plugin reports that ID,
        // a service exception is thrown and the empty result is never returned.
        String bankVersionID = bankNoteInfoRequest.getHeader().getBankVersionID();
        ISDKNoteDisountInfo impl = getImplFromCache(bankVersionID);
        if(null != impl) {
            // The platform request is converted fresh on each call, and the plugin's packed string
            // is returned unchanged.
            SDKNoteDiscountInfoRequest request =  NoteDiscountInfoUtil.transFormat(bankNoteInfoRequest);
            result = impl.pack(request);
        }else{
            throw  EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteDisountInfo.class.getName()));
        }
        return result;
    }

    @Override
    public EBBankNoteInfoResponse parse(BankNoteInfoRequest bankNoteInfoRequest, String extra) {
        String bankVersionID = bankNoteInfoRequest.getHeader().getBankVersionID();
        ISDKNoteDisountInfo impl = getImplFromCache(bankVersionID);
        if(null != impl) {
            // parse converts the request again on its own instead of reusing the one from pack.
            // The raw extra string goes to the plugin as it is.
            SDKNoteDiscountInfoRequest request =  NoteDiscountInfoUtil.transFormat(bankNoteInfoRequest);
            SDKNoteDiscountInfoResponse sdkDiscountInfoResponse = impl.parse(request, extra);
            // The conversion gets the original platform request as well as the SDK response, so it
            // can use fields from both.
            return NoteDiscountInfoUtil.transFormatResponse(bankNoteInfoRequest,sdkDiscountInfoResponse);
        }else{
            throw  EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteDisountInfo.class.getName()));
        }
    }

    /**
     * Keys are the values each plugin returns from getBankVersionID, not class names. If two
     * plugins report the same ID, the one put last in iteration order replaces the other.
     */
    private static Map<String, ISDKNoteDisountInfo> discountInfoCacheMap = new HashMap<>(1);

    /**
     * The map is filled lazily. The first miss for any ID creates every subtype of
     * ISDKNoteDisountInfo through its no-arg constructor, so one miss loads all plugins at once. A
     * class that throws while being created is logged and skipped. If no plugin reports the
     * requested ID, every call scans again and returns null.
     */
    private static synchronized ISDKNoteDisountInfo getImplFromCache(String bankVersionID) {
        if (!discountInfoCacheMap.containsKey(bankVersionID)) {
            Set<Class<?>> clzImplSet = ReflectUtil.getSubTypesOf(ISDKNoteDisountInfo.class);
            if (clzImplSet != null) {
                for (Class clazz : clzImplSet) {
                    try {
                        ISDKNoteDisountInfo instance = (ISDKNoteDisountInfo) clazz.newInstance();
                        discountInfoCacheMap.put(instance.getBankVersionID(), instance);
                    } catch (Throwable e) {
                        EBGLogger logger = EBGLogger.getInstance().getLogger(DetailReplyImpl.class);
                        logger.error(ShowTipUtil.getNotFindClassTip(ISDKNoteDisountInfo.class.getName()), e);
                    }
                }
            }
        }
        return discountInfoCacheMap.get(bankVersionID);
    }

    @Override
    public int getBatchSize() {
        // There is no request here, so the plugin is chosen by the bank version held in EBContext
        // for the current call.
        ISDKNoteDisountInfo impl = getImplFromCache();
        return impl.getBatchSize();
    }

    private ISDKNoteDisountInfo getImplFromCache() {
        String bankVersionID = EBContext.getContext().getBankVersionID();
        ISDKNoteDisountInfo result = getImplFromCache(bankVersionID);
        if (result == null) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteDisountInfo.class.getName()));
        }
        // Logs which plugin class was chosen for the context's bank version.
        logger.info("获取银行插件实现类：" + result.getClass().getName());

        return result;
    }
}
