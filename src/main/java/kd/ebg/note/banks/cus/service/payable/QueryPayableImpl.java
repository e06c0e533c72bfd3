/*
 * Query counterpart of NotePayableImpl. It uses the same request conversion, pack write-back and
 * parse mapping through PayableTransferUtil, but it calls the query plugin that the cached
 * ISDKNotePayable returns from queryPayImpl. It adds nothing of its own to match or batch sizing.
 * Like the main payable flow, pack records the sub-business type in EBContext before it finds and
 * calls the plugin.
 */
package kd.ebg.note.banks.cus.service.payable;

import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.note.banks.cus.util.PayableCacheUtil;
import kd.ebg.note.banks.cus.util.PayableTransferUtil;
import kd.ebg.note.banks.cus.util.ShowTipUtil;
import kd.ebg.note.business.notePayable.atomic.AbstractQueryNotePayableImpl;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.sdk.ebg.cus.api.biz.note.payable.ISDKNotePayable;
import kd.sdk.ebg.cus.api.biz.note.payable.ISDKQueryNotePayable;
import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableRequest;
import kd.sdk.ebg.cus.bean.bank.note.payable.SDKNotePayableResponse;

public class QueryPayableImpl extends AbstractQueryNotePayableImpl {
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
        return false;
    }

    @Override
    public String pack(BankNotePayableRequest bankNotePayableRequest,String extra) {
        // Sets the sub-business type in the context before the query plugin is looked up and
        // invoked.
        EBContext.getContext().setSubBizName(bankNotePayableRequest.getHeader().getSubBizType());
        ISDKQueryNotePayable impl = getImplFromCache();
        SDKNotePayableRequest request = PayableTransferUtil.transFormat(bankNotePayableRequest);
        String result = impl.pack(request);
        // Copies the plugin's changes to the SDK info list back onto the original platform list
        // after packing.
        PayableTransferUtil.writeBackPayable(bankNotePayableRequest.getNotePayableInfoList(), request.getNotePayableInfoList());
        return result;
    }

    @Override
    public List<NotePayableInfo> parse(BankNotePayableRequest bankNotePayableRequest,String extra) {
        ISDKQueryNotePayable impl = getImplFromCache();
        SDKNotePayableRequest request = PayableTransferUtil.transFormat(bankNotePayableRequest);
        // The extra string goes to the query plugin unchanged, and only its response's info list
        // is converted back.
        SDKNotePayableResponse response = impl.parse(request,extra);
        return PayableTransferUtil.transFormatSDK(response.getNotePayableInfoList());
    }

    @Override
    public int getBatchSize() {
        // A fixed 0 here, not a value asked of the plugin as NotePayableImpl does.
        return 0;
    }

    /**
     * 从缓存中获取实现类，返回其查询实现，未找到时抛出异常
     *
     * @return ISDKQueryNotePayable
     */
    public ISDKQueryNotePayable getImplFromCache() {
        // The null check covers only the ISDKNotePayable from the cache. Whatever its queryPayImpl
        // returns is handed straight back to pack and parse.
        ISDKNotePayable impl = PayableCacheUtil.getImplFromCache();
        if (impl == null) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getNotFindClassTip(ISDKNotePayable.class.getName()));
        }
        return impl.queryPayImpl();
    }
}
