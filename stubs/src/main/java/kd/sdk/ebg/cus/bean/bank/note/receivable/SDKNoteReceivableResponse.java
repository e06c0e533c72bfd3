/*
 * Stand-in for the bank SDK's receivable-note response: the notes as the bank returned them.
 */
package kd.sdk.ebg.cus.bean.bank.note.receivable;

import java.util.List;

import kd.sdk.ebg.cus.bean.biz.note.receivable.SDKNoteReceivableInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNoteReceivableResponse {
    private List<SDKNoteReceivableInfo> noteReceivableInfos;
}
