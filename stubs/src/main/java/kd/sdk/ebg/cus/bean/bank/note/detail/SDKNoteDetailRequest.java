/*
 * Stand-in for the bank SDK's note-detail request: the header and the platform body's fields.
 */
package kd.sdk.ebg.cus.bean.bank.note.detail;

import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNoteDetailRequest {
    private SDKBankHeader header;
    private String isNewECDS;
    private Integer pageNum;
    private String noteNo;
}
