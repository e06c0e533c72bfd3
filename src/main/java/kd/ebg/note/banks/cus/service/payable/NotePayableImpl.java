/*
 * Sends note payable processing to an ISDKNotePayable bank plugin taken from PayableCacheUtil.
 * pack first puts the sub-business type into EBContext. It then converts the platform request into
 * an SDK request, lets the plugin pack it, and copies the SDK info list back onto the platform
 * list. parse converts the request, passes it to the plugin with the extra string, and maps the
 * plugin's info list back into NotePayableInfo objects. The query step is handled by
 * QueryPayableImpl, which defaultQueryClass names.
 */
package kd.ebg.note.banks.cus.service.payable;

import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.note.banks.cus.util.PayableCacheUtil;
import kd.ebg.note.banks.cus.util.PayableTransferUtil;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.notePayable.atomic.AbstractNotePayableImpl;
import kd.ebg.note.business.notePayable.atomic.IQueryNotePayable;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.sdk.ebg.cus.api.biz.note.payable.ISDKNotePayable;
import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableRequest;
import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableResponse;

public class NotePayableImpl extends AbstractNotePayableImpl {
    public int getBatchSize() {
        // Delegates to the cached plugin. It throws through getImplFromCache when no plugin is
        // available.
        ISDKNotePayable impl = getImplFromCache();
        return impl.getBatchSize();
    }

    public Class<? extends IQueryNotePayable> defaultQueryClass() {
        return QueryPayableImpl.class;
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
    public boolean match(NotePayableInfo notePayableInfo) {
        return true;
    }

    @Override
    public String pack(BankNotePayableRequest bankNotePayableRequest,String extra) {
        // The sub-business type goes into the context before the plugin is looked up and called,
        // so both run with it set.
        EBContext.getContext().setSubBizName(bankNotePayableRequest.getHeader().getSubBizType());
        ISDKNotePayable impl = getImplFromCache();
        SDKNotePayableRequest request = PayableTransferUtil.transFormat(bankNotePayableRequest);
        String result = impl.pack(request);
        // Runs after pack, so any changes the plugin made to the SDK info entries are copied onto
        // the caller's original NotePayableInfo list.
        PayableTransferUtil.writeBackPayable(bankNotePayableRequest.getNotePayableInfoList(), request.getNotePayableInfoList());
        return result;
    }

    @Override
    public List<NotePayableInfo> parse(BankNotePayableRequest bankNotePayableRequest,String extra) {
        ISDKNotePayable impl = getImplFromCache();
        SDKNotePayableRequest request = PayableTransferUtil.transFormat(bankNotePayableRequest);
        SDKNotePayableResponse response = impl.parse(request,extra);
        // The platform result is built only from the info list in the plugin's response.
        return PayableTransferUtil.transFormatSDK(response.getNotePayableInfoList());
    }

    /**
     * 从缓存中获取实现类，未找到时抛出异常
     *
     * @return ISDKNotePayable
     */
    public ISDKNotePayable getImplFromCache() {
        // A null from the cache becomes a service exception, so callers of this method never get
        // null.
        ISDKNotePayable impl = PayableCacheUtil.getImplFromCache();
        if (impl == null) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNotePayable.class.getName()));
        }
        return impl;
    }
}
