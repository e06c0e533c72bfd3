/*
 * Stand-in for the bank SDK's payable-note response: the notes as the bank returned them.
 */
package kd.sdk.ebg.cus.bean.bank.note.payable;

import java.util.List;

import kd.sdk.ebg.cus.bean.biz.note.payable.SDKNotePayableInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNotePayableResponse {
    private List<SDKNotePayableInfo> notePayableInfoList;
}
