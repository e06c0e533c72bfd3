/*
 * Stand-in for the bank SDK's discount-information response.
 */
package kd.sdk.ebg.cus.bean.bank.note.info;

import java.util.List;

import kd.sdk.ebg.cus.bean.biz.note.info.SDKNoteDiscountInfoDetail;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNoteDiscountInfoResponse {
    private List<SDKNoteDiscountInfoDetail> details;
}
