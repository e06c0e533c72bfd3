/*
 * Sends note receivable processing to an ISDKNoteReceivable bank plugin taken from
 * ReceivableCacheUtil. pack stores the sub-business type in EBContext, converts the platform
 * request with ReceivableTransferUtil, lets the plugin pack it, and copies the SDK receivable info
 * list back onto the platform list. parse converts the request the same way, passes it to the
 * plugin with the extra string, and maps the response's receivable infos back into platform
 * objects. Querying is handled by QueryReceivableImpl, which defaultQueryClass names.
 */
package kd.ebg.note.banks.cus.service.receivable;

import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.note.banks.cus.util.ReceivableCacheUtil;
import kd.ebg.note.banks.cus.util.ReceivableTransferUtil;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.noteReceivable.atomic.AbstractNoteReceivableImpl;
import kd.ebg.note.business.noteReceivable.atomic.IQueryNoteReceivable;
import kd.ebg.note.business.noteReceivable.bank.BankNoteReceivableRequest;
import kd.ebg.note.common.model.NoteReceivableInfo;
import kd.sdk.ebg.cus.api.biz.note.receivable.ISDKNoteReceivable;
import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableRequest;
import kd.sdk.ebg.cus.bean.bank.note.receivable.SDKNoteReceivableResponse;

public class NoteReceivableImpl extends AbstractNoteReceivableImpl {
    public int getBatchSize() {
        // The batch size comes from the cached plugin. A missing plugin raises the service
        // exception from getImplFromCache.
        ISDKNoteReceivable impl = getImplFromCache();
        return impl.getBatchSize();
    }

    public Class<? extends IQueryNoteReceivable> defaultQueryClass() {
        return QueryReceivableImpl.class;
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

    @Override
    public boolean match(NoteReceivableInfo noteReceivableInfo) {
        return false;
    }

    @Override
    public String pack(BankNoteReceivableRequest bankNoteReceivableRequest,String extra) {
        // The sub-business type is put into the context before the plugin is found and invoked, so
        // both see it.
        EBContext.getContext().setSubBizName(bankNoteReceivableRequest.getHeader().getSubBizType());
        ISDKNoteReceivable impl = getImplFromCache();
        SDKNoteReceivableRequest request = ReceivableTransferUtil.transFormat(bankNoteReceivableRequest);
        String result = impl.pack(request);
        // Copies the plugin's changes to the SDK receivable infos back onto the caller's list
        // after pack.
        ReceivableTransferUtil.writeBackReceivable(bankNoteReceivableRequest.getNoteReceivableInfos(), request.getNoteReceivableInfos());
        return result;
    }

    @Override
    public List<NoteReceivableInfo> parse(BankNoteReceivableRequest bankNoteReceivableRequest,String extra) {
        ISDKNoteReceivable impl = getImplFromCache();
        // The request is converted again on its own for parse. The extra string goes to the plugin
        // unchanged.
        SDKNoteReceivableRequest request = ReceivableTransferUtil.transFormat(bankNoteReceivableRequest);
        SDKNoteReceivableResponse response = impl.parse(request,extra);
        // Only the plugin response's receivable info list makes it into the returned platform
        // list.
        return ReceivableTransferUtil.transFormatSDK(response.getNoteReceivableInfos());
    }

    /**
     * 从缓存中获取实现类，未找到时抛出异常
     *
     * @return ISDKNoteReceivable
     */
    public ISDKNoteReceivable getImplFromCache() {
        // A null from the receivable cache becomes a service exception, so this method never
        // returns null.
        ISDKNoteReceivable impl = ReceivableCacheUtil.getImplFromCache();
        if (impl == null) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNoteReceivable.class.getName()));
        }
        return impl;
    }
}
