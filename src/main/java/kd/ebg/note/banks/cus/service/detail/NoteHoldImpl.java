/*
 * Runs note holding queries through a bank plug-in found at runtime, using a per-version-ID cache
 * of ISDKNoteHold implementations filled by reflection. pack and parse resolve the plug-in from
 * the request header, while doBiz and configFactory resolve it from the current EBContext. Each
 * doBiz call fetches exactly one page, named by the page number in the request body; doBiz itself
 * never loops.
 */
package kd.ebg.note.banks.cus.service.detail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.noteDetail.bank.BankNoteDetailRequest;
import kd.ebg.note.business.noteDetail.bank.EBBankDetailResponse;
import kd.ebg.note.common.entity.biz.notedetail.Detail;
import kd.ebg.note.common.utils.ReflectUtil;
import kd.sdk.ebg.cus.api.biz.note.detail.hold.ISDKNoteHold;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailRequest;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailResponse;

public class NoteHoldImpl extends CommonDetailImpl {
    /**
     * Static and shared by all instances. It is keyed by the version ID each plug-in reports, so a
     * duplicate ID leaves only one entry.
     */
    private static Map<String/**BankVersionID*/, ISDKNoteHold> detailCacheMap = new HashMap<>(1);
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(NoteHoldImpl.class);

    private ISDKNoteHold getImplFromCache() {
        String bankVersionID = EBContext.getContext().getBankVersionID();
        ISDKNoteHold result = getImplFromCache(bankVersionID);
        if (result == null) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteHold.class.getName()));
        }
        logger.info("获取银行插件实现类：" + result.getClass().getName());
        return result;
    }

    /**
     * On a miss, every ISDKNoteHold subtype is instantiated and registered under its own version
     * ID. Classes that fail to instantiate are logged and skipped. An ID that no plug-in reports
     * yields null and is scanned for again on the next call.
     */
    private static synchronized ISDKNoteHold getImplFromCache(String bankVersionID) {
        if (!detailCacheMap.containsKey(bankVersionID)) {
            Set<Class<?>> clzImplSet = ReflectUtil.getSubTypesOf(ISDKNoteHold.class);
            if (clzImplSet != null) {
                for (Class clazz : clzImplSet) {
                    try {
                        ISDKNoteHold instance = (ISDKNoteHold) clazz.newInstance();
                        detailCacheMap.put(instance.getBankVersionID(), instance);
                    } catch (Throwable e) {
                        logger.error(ShowTipUtil.getNotFindClassTip(ISDKNoteHold.class.getName()), e);
                    }
                }
            }
        }
        return detailCacheMap.get(bankVersionID);
    }

    @Override
    public String pack(BankNoteDetailRequest bankNoteDetailRequest, String pageTag) {
        String result = "";
        String bankVersionID = bankNoteDetailRequest.getHeader().getBankVersionID();
        ISDKNoteHold impl = getImplFromCache(bankVersionID);
        // When no plug-in is registered for the version ID, this throws a service exception
        // instead of returning the empty default.
        if (impl != null) {
            SDKNoteDetailRequest request = this.transFormat(bankNoteDetailRequest);
            result = impl.pack(request, pageTag);
        } else {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteHold.class.getName()));
        }
        return result;
    }

    @Override
    public List<Detail> parse(BankNoteDetailRequest bankNoteDetailRequest, String bankResponseStr) {
        String bankVersionID = bankNoteDetailRequest.getHeader().getBankVersionID();
        ISDKNoteHold impl = getImplFromCache(bankVersionID);
        if (impl != null) {
            SDKNoteDetailRequest request = this.transFormat(bankNoteDetailRequest);
            SDKNoteDetailResponse sdkDetailResponse = impl.parse(request, bankResponseStr);
            return this.transFormat(sdkDetailResponse);
        } else {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteHold.class.getName()));
        }
    }

    @Override
    public EBBankDetailResponse doBiz(BankNoteDetailRequest bankDetailRequest) {
        ISDKNoteHold impl = getImplFromCache();
        // Plug-ins that are not bank SDKs take the inherited doBiz path; only bank SDK plug-ins
        // send the request themselves.
        if (!impl.isBankSDK()) {
            return super.doBiz(bankDetailRequest);
        }

        // String concatenation turns the body's page number into the tag, so page 2 becomes "2";
        // this tag is passed to the plug-in's two-argument pack.
        String pageTag = bankDetailRequest.getBody().getPageNum() + "";
        String bankRequestStr = this.pack(bankDetailRequest, pageTag);
        ShowTipUtil.recordRequest(bankRequestStr);
        // pack runs before this try, so its exceptions are not wrapped; failures in sending or
        // parsing are rethrown as service exceptions.
        try {
            String bankResponseStr = impl.sendAndReceive(bankRequestStr);
            ShowTipUtil.recordResponse(bankResponseStr);
            List<Detail> response = this.parse(bankDetailRequest, bankResponseStr);
            return new EBBankDetailResponse(response);
        } catch (Throwable t) {
            throw EBExceiptionUtil.serviceException(t);
        }
    }
    /**
     * The URI is applied only when it is non-empty; every plug-in header is copied onto the
     * factory.
     */
    public void configFactory(ConnectionFactory factory){
        ISDKNoteHold impl = getImplFromCache();
        String uri = impl.getHttpUri();
        if(StringUtils.isNotEmpty(uri)){
            factory.setUri(uri);
        }
        Map<String,String> httpHeaderMap = impl.getHttpHeader();
        for (Map.Entry<String,String> entry:httpHeaderMap.entrySet()){
            factory.setHttpHeader(entry.getKey(),entry.getValue());
        }
    }
    /**
     * Both helpers delegate to the plug-in for the current context; doBiz in this class does not
     * call them.
     */
    public String getNextPageTag(String rspStr, String pageTag) {
        ISDKNoteHold impl = getImplFromCache();
        return impl.getNextPageTag(rspStr, pageTag);
    }

    public boolean isLastPage(String rspStr, String pageTag) {
        ISDKNoteHold impl = getImplFromCache();
        return impl.isLastPage(rspStr, pageTag);
    }
}
