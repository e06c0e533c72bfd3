/*
 * Stand-in for the bank SDK's payable-note request: header and the notes of one package.
 */
package kd.sdk.ebg.cus.bean.bank.note.payable;

import java.util.List;

import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.biz.note.payable.SDKNotePayableInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNotePayableRequest {
    private SDKBankHeader header;
    private List<SDKNotePayableInfo> notePayableInfoList;
}
