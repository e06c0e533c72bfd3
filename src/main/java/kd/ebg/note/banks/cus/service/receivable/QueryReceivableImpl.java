/*
 * Query counterpart of NoteReceivableImpl. It runs the same conversion, write-back and mapping
 * through ReceivableTransferUtil, but it calls the query plugin that the cached ISDKNoteReceivable
 * returns from queryPayImpl. pack records the sub-business type in EBContext before it looks up
 * the plugin. match is always false and the batch size is fixed, so neither depends on the plugin.
 */
package kd.ebg.note.banks.cus.service.receivable;

import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.note.banks.cus.util.ReceivableCacheUtil;
import kd.ebg.note.banks.cus.util.ReceivableTransferUtil;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.noteReceivable.atomic.AbstractQueryNoteReceivableImpl;
import kd.ebg.note.business.noteReceivable.bank.BankNoteReceivableRequest;
import kd.ebg.note.common.model.NoteReceivableInfo;
import kd.sdk.ebg.cus.api.biz.note.receivable.ISDKNoteReceivable;
import kd.sdk.ebg.cus.api.biz.note.receivable.ISDKQueryNoteReceivable;
import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableRequest;
import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableResponse;

public class QueryReceivableImpl extends AbstractQueryNoteReceivableImpl {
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
    public boolean match(NoteReceivableInfo noteReceivableInfo) {
        return false;
    }

    @Override
    public String pack(BankNoteReceivableRequest bankNoteReceivableRequest,String extra) {
        // Sets the sub-business type in the context first, so the plugin lookup and the pack call
        // both run with it.
        EBContext.getContext().setSubBizName(bankNoteReceivableRequest.getHeader().getSubBizType());
        ISDKQueryNoteReceivable impl = getImplFromCache();
        SDKNoteReceivableRequest request = ReceivableTransferUtil.transFormat(bankNoteReceivableRequest);
        String result = impl.pack(request);
        // After packing, the plugin's changes to the SDK receivable infos are copied back onto the
        // original platform list.
        ReceivableTransferUtil.writeBackReceivable(bankNoteReceivableRequest.getNoteReceivableInfos(), request.getNoteReceivableInfos());
        return result;
    }

    @Override
    public List<NoteReceivableInfo> parse(BankNoteReceivableRequest bankNoteReceivableRequest,String extra) {
        ISDKQueryNoteReceivable impl = getImplFromCache();
        SDKNoteReceivableRequest request = ReceivableTransferUtil.transFormat(bankNoteReceivableRequest);
        // The query plugin parses using the converted request and the raw extra string, and its
        // info list is mapped back.
        SDKNoteReceivableResponse response = impl.parse(request,extra);
        return ReceivableTransferUtil.transFormatSDK(response.getNoteReceivableInfos());
    }

    @Override
    public int getBatchSize() {
        // A fixed 0, not asked of the plugin as NoteReceivableImpl does.
        return 0;
    }

    /**
     * 从缓存中获取实现类，返回其查询实现，未找到时抛出异常
     *
     * @return ISDKQueryNoteReceivable
     */
    public ISDKQueryNoteReceivable getImplFromCache() {
        // Only the outer ISDKNoteReceivable is checked for null. The object returned by its
        // queryPayImpl is passed back directly for pack and parse to call.
        ISDKNoteReceivable impl = ReceivableCacheUtil.getImplFromCache();
        if (impl == null) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteReceivable.class.getName()));
        }
        return impl.queryPayImpl();
    }
}
