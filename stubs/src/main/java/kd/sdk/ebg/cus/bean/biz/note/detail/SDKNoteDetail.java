/*
 * Stand-in for the bank SDK's note detail, named as the platform's Detail.
 */
package kd.sdk.ebg.cus.bean.biz.note.detail;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNoteDetail {
    private String noteNo;
    private BigDecimal amount;
    private String status;
    private String tradeDate;
    private List<SDKNoteSidesInfo> noteSidesInfo;
}
