/*
 * Stand-in for the bank SDK's discount information of one note, named as the platform's
 * NoteInfoDetail.
 */
package kd.sdk.ebg.cus.bean.biz.note.info;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNoteDiscountInfoDetail {
    private String noteNo;
    private BigDecimal amount;
    private BigDecimal interest;
    private BigDecimal payAmount;
}
