/*
 * Stand-in: the fields that the bank SDK's payable and receivable note records share, named as
 * the platform's: the IDs and flags that route them, the note's data, and the nine fields that
 * the bank SDK writes back.
 */
package kd.sdk.ebg.cus.bean.biz.note;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class SDKNoteOperationInfo {
    private String batchSeqId;
    private String detailSeqId;
    private String isNewECDS;
    private String subBizType;
    private String noteNo;
    private BigDecimal amount;
    private String status;
    private String statusMsg;
    private String requestSeq;
    private String bankRefKey;
    private String bankRefDate;
    private String autoAccept;
    private String autoReceive;
    private String reserved1;
    private String reserved2;
    private String reserved3;
    private String reserved4;
}
