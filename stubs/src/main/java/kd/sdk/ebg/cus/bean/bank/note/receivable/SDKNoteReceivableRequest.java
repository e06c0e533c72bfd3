/*
 * Stand-in for the bank SDK's receivable-note request: header and the notes of one package.
 */
package kd.sdk.ebg.cus.bean.bank.note.receivable;

import java.util.List;

import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.biz.note.receivable.SDKNoteReceivableInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNoteReceivableRequest {
    private SDKBankHeader header;
    private List<SDKNoteReceivableInfo> noteReceivableInfos;
}
