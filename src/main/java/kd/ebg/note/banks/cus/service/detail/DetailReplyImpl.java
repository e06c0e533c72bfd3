/*
 * Runs note-detail reply queries through a bank plug-in found at runtime. Implementations of
 * ISDKNoteReply are found by reflection, instantiated and cached per bank version ID. pack and
 * parse look up the plug-in by the version ID in the request header, while doBiz, configFactory
 * and the paging helpers use the version ID of the current EBContext. doBiz either hands off to
 * the inherited flow or lets the plug-in send the packed request itself before parsing the reply.
 */
package kd.ebg.note.banks.cus.service.detail;

import java.util.ArrayList;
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
import kd.sdk.ebg.cus.api.biz.note.detail.reply.ISDKNoteReply;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailRequest;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailResponse;

public class DetailReplyImpl extends CommonDetailImpl {
    /**
     * Static, so it is shared by all instances. It is keyed by the version ID each plug-in
     * reports, so two plug-ins reporting the same ID leave only one entry.
     */
    private static Map<String/**BankVersionID*/, ISDKNoteReply> detailCacheMap = new HashMap<>(1);
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(DetailReplyImpl.class);

    private ISDKNoteReply getImplFromCache() {
        String bankVersionID = EBContext.getContext().getBankVersionID();
        ISDKNoteReply result = getImplFromCache(bankVersionID);
        if (result == null) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteReply.class.getName()));
        }
        logger.info("获取银行插件实现类：" + result.getClass().getName());
        return result;
    }

    /**
     * A cache miss triggers a full scan. Every ISDKNoteReply subtype is instantiated and
     * registered under its own version ID, so one scan fills entries for all banks, not only the
     * one requested. A class that fails to instantiate is logged and skipped. If no plug-in
     * reports the requested ID, the result is null and the next call for that ID scans again.
     */
    private static synchronized ISDKNoteReply getImplFromCache(String bankVersionID) {
        if (!detailCacheMap.containsKey(bankVersionID)) {
            Set<Class<?>> clzImplSet = ReflectUtil.getSubTypesOf(ISDKNoteReply.class);
            if (clzImplSet != null) {
                for (Class clazz : clzImplSet) {
                    try {
                        ISDKNoteReply instance = (ISDKNoteReply) clazz.newInstance();
                        detailCacheMap.put(instance.getBankVersionID(), instance);
                    } catch (Throwable e) {
                        logger.error(ShowTipUtil.getNotFindClassTip(ISDKNoteReply.class.getName()), e);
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
        ISDKNoteReply impl = getImplFromCache(bankVersionID);
        // A null plug-in means no implementation registered this version ID, and that case is
        // raised as a service exception instead of returning the empty default.
        if (impl != null) {
            SDKNoteDetailRequest request = this.transFormat(bankNoteDetailRequest);
            result = impl.pack(request, pageTag);
        } else {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteReply.class.getName()));
        }
        return result;
    }

    @Override
    public List<Detail> parse(BankNoteDetailRequest bankNoteDetailRequest, String bankResponseStr) {

        String bankVersionID = bankNoteDetailRequest.getHeader().getBankVersionID();
        ISDKNoteReply impl = getImplFromCache(bankVersionID);
        if (impl != null) {
            SDKNoteDetailRequest request = this.transFormat(bankNoteDetailRequest);
            SDKNoteDetailResponse sdkDetailResponse = impl.parse(request, bankResponseStr);
            return this.transFormat(sdkDetailResponse);
        } else {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteReply.class.getName()));
        }
    }

    public boolean isUsePage() {
        return false;
    }

    @Override
    public EBBankDetailResponse doBiz(BankNoteDetailRequest bankDetailRequest) {
        ISDKNoteReply impl = getImplFromCache();
        // Plug-ins that are not bank SDKs fall back to the inherited doBiz; only bank SDK plug-ins
        // do the sending themselves below.
        if (!impl.isBankSDK()) {
            return super.doBiz(bankDetailRequest);
        }
        // isUsePage returns false in this class, so the paging loop runs only in a subclass that
        // overrides it.
        if (isUsePage()) {
            String pageTag = getFirstPageTag();
            List<Detail> list = new ArrayList<>();
            String bankRequestStr, bankResponseStr;
            // Each round packs with the current tag, sends, parses and appends, then asks the
            // plug-in for the next tag. The last-page test sees the new tag and runs after the
            // body, so at least one page is always fetched.
            do {
                bankRequestStr = this.pack(bankDetailRequest, pageTag);
                bankResponseStr = impl.sendAndReceive(bankRequestStr);
                List<Detail> response = this.parse(bankDetailRequest, bankResponseStr);
                list.addAll(response);
                pageTag = getNextPageTag(bankResponseStr, pageTag);
            } while (!this.isLastPage(bankResponseStr, pageTag));
            return new EBBankDetailResponse(list);
        } else {
            // The unpaged path sends one request with a null page tag. pack runs outside the try,
            // so its exceptions propagate as thrown, while send and parse failures are wrapped as
            // service exceptions.
            String bankRequestStr = this.pack(bankDetailRequest, null);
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
    }
    /**
     * The plug-in's URI replaces the factory's only when it is non-empty; every header the plug-in
     * returns is set on the factory.
     */
    public void configFactory(ConnectionFactory factory){
        ISDKNoteReply impl = getImplFromCache();
        String uri = impl.getHttpUri();
        if(StringUtils.isNotEmpty(uri)){
            factory.setUri(uri);
        }
        Map<String,String> httpHeaderMap = impl.getHttpHeader();
        for (Map.Entry<String,String> entry:httpHeaderMap.entrySet()){
            factory.setHttpHeader(entry.getKey(),entry.getValue());
        }
    }
    public String getFirstPageTag() {
        ISDKNoteReply impl = getImplFromCache();
        return impl.getFirstPageTag();
    }

    public String getNextPageTag(String rspStr, String pageTag) {
        ISDKNoteReply impl = getImplFromCache();
        return impl.getNextPageTag(rspStr, pageTag);
    }

    public boolean isLastPage(String rspStr, String pageTag) {
        ISDKNoteReply impl = getImplFromCache();
        return impl.isLastPage(rspStr, pageTag);
    }

    /**
     * This reports the plug-in's own paging support, which is separate from isUsePage, the flag
     * doBiz actually checks.
     */
    public boolean isNeedPage() {
        ISDKNoteReply impl = getImplFromCache();
        return impl.isSupportPage();
    }
}
