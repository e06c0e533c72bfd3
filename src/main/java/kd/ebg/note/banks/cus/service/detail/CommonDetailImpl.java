/*
 * Shared base for the reply, hold and info detail handlers. It converts a platform detail request
 * into the SDK request shape, and it converts an SDK response's detail list back into platform
 * Detail objects. Its own pack, parse and match are inert defaults that return an empty string,
 * null and false; the subclasses override pack and parse.
 */
package kd.ebg.note.banks.cus.service.detail;

import java.util.List;

import kd.ebg.note.banks.cus.util.CusBeanUtils;
import kd.ebg.note.business.noteDetail.atomic.AbstractNoteDetailImpl;
import kd.ebg.note.business.noteDetail.bank.BankNoteDetailRequest;
import kd.ebg.note.common.entity.biz.notedetail.Detail;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailRequest;
import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailRequest;
import kd.sdk.ebg.cus.bean.bank.note.detail.SDKNoteDetailResponse;
import kd.sdk.ebg.cus.bean.biz.note.detail.SDKNoteDetail;

public class CommonDetailImpl extends AbstractNoteDetailImpl {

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
    public boolean match(NoteDetailRequest noteDetailRequest) {
        return false;
    }

    @Override
    public String pack(BankNoteDetailRequest bankNoteDetailRequest, String pageTag) {
        return "";
    }

    @Override
    public List<Detail> parse(BankNoteDetailRequest bankNoteDetailRequest, String bankResponseStr) {
        return null;
    }

    /**
     * The header is converted first through CusBeanUtils.transFormatHeader, then the body is
     * copied onto the same request object. Subclasses call this again in every pack and parse, so
     * each call builds a fresh SDK request.
     */
    public SDKNoteDetailRequest transFormat(BankNoteDetailRequest bankDetailRequest) {
        SDKNoteDetailRequest request = new SDKNoteDetailRequest();

        SDKBankHeader sdkBankHeader = CusBeanUtils.transFormatHeader(bankDetailRequest.getHeader());
        request.setHeader(sdkBankHeader);

        CusBeanUtils.copyProperties(bankDetailRequest.getBody(),request);

        return request;
    }

    /**
     * Only the response's details list is read; any other fields on the SDK response are dropped
     * here.
     */
    public List<Detail> transFormat(SDKNoteDetailResponse sdkDetailResponse) {

        List<SDKNoteDetail> sdkDetailInfoList = sdkDetailResponse.getDetails();
        return CusBeanUtils.transFormatDetailInfo(sdkDetailInfoList);
    }
}
