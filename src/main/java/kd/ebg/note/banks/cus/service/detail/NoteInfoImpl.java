/*
 * Runs single note information queries through a bank plug-in found at runtime, using a
 * per-version-ID cache of ISDKNoteInfo implementations filled by reflection. pack and parse
 * resolve the plug-in from the request header, while doBiz and configFactory use the current
 * EBContext. There is no paging: pack drops its page tag, and doBiz sends exactly one request and
 * parses the single reply.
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
import kd.sdk.ebg.cus.api.biz.note.detail.info.ISDKNoteInfo;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailRequest;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailResponse;

public class NoteInfoImpl extends CommonDetailImpl {
    /**
     * Static and shared by all instances. It is keyed by each plug-in's reported version ID, so a
     * duplicate ID leaves only one entry.
     */
    private static Map<String/**BankVersionID*/, ISDKNoteInfo> detailCacheMap = new HashMap<>(1);
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(NoteInfoImpl.class);

    private ISDKNoteInfo getImplFromCache() {
        String bankVersionID = EBContext.getContext().getBankVersionID();
        ISDKNoteInfo result = getImplFromCache(bankVersionID);
        if (result == null) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteInfo.class.getName()));
        }
        logger.info("获取银行插件实现类：" + result.getClass().getName());
        return result;
    }

    /**
     * A miss instantiates every ISDKNoteInfo subtype and registers each under its own version ID,
     * logging and skipping any class that fails. An ID no plug-in reports returns null and
     * triggers another scan on the next call.
     */
    private static synchronized ISDKNoteInfo getImplFromCache(String bankVersionID) {
        if (!detailCacheMap.containsKey(bankVersionID)) {

            Set<Class<?>> clzImplSet = ReflectUtil.getSubTypesOf(ISDKNoteInfo.class);
            if (clzImplSet != null) {
                for (Class clazz : clzImplSet) {
                    try {
                        ISDKNoteInfo instance = (ISDKNoteInfo) clazz.newInstance();
                        detailCacheMap.put(instance.getBankVersionID(), instance);
                    } catch (Throwable e) {
                        logger.error(ShowTipUtil.getNotFindClassTip(ISDKNoteInfo.class.getName()), e);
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
        ISDKNoteInfo impl = getImplFromCache(bankVersionID);
        // A missing plug-in for this version ID is raised as a service exception instead of
        // yielding an empty request.
        if (impl != null) {
            SDKNoteDetailRequest request = this.transFormat(bankNoteDetailRequest);
            // The pageTag argument is ignored; the info plug-in's pack takes only the converted
            // request.
            result = impl.pack(request);
        } else {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteInfo.class.getName()));
        }
        return result;
    }

    @Override
    public List<Detail> parse(BankNoteDetailRequest bankNoteDetailRequest, String bankResponseStr) {
        String bankVersionID = bankNoteDetailRequest.getHeader().getBankVersionID();
        ISDKNoteInfo impl = getImplFromCache(bankVersionID);
        if (impl != null) {
            SDKNoteDetailRequest request = this.transFormat(bankNoteDetailRequest);
            SDKNoteDetailResponse sdkDetailResponse = impl.parse(request, bankResponseStr);
            return this.transFormat(sdkDetailResponse);
        } else {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteInfo.class.getName()));
        }
    }

    @Override
    public EBBankDetailResponse doBiz(BankNoteDetailRequest bankDetailRequest) {
        ISDKNoteInfo impl = getImplFromCache();
        // Plug-ins that are not bank SDKs go through the inherited doBiz; only bank SDK plug-ins
        // send the request themselves.
        if (!impl.isBankSDK()) {
            return super.doBiz(bankDetailRequest);
        }
        // pack is called outside the try, so its exceptions propagate as thrown; send and parse
        // failures are wrapped as service exceptions.
        String bankRequestStr = this.pack(bankDetailRequest,null);
        ShowTipUtil.recordRequest(bankRequestStr);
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
     * The plug-in's URI is applied only when non-empty, and all of its headers are set on the
     * factory.
     */
    public void configFactory(ConnectionFactory factory){
        ISDKNoteInfo impl = getImplFromCache();
        String uri = impl.getHttpUri();
        if(StringUtils.isNotEmpty(uri)){
            factory.setUri(uri);
        }
        Map<String,String> httpHeaderMap = impl.getHttpHeader();
        for (Map.Entry<String,String> entry:httpHeaderMap.entrySet()){
            factory.setHttpHeader(entry.getKey(),entry.getValue());
        }
    }
}
