/*
 * Stand-in for the bank SDK's discount-information request: header, rate (per cent a year), term
 * in days and notes.
 */
package kd.sdk.ebg.cus.bean.bank.note.info;

import java.math.BigDecimal;
import java.util.List;

import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.biz.note.info.SDKNoteDiscountInfoDetail;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNoteDiscountInfoRequest {
    private SDKBankHeader header;
    private BigDecimal rate;
    private Integer term;
    private List<SDKNoteDiscountInfoDetail> details;
}
