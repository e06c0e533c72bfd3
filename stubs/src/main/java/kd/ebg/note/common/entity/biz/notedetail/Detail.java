/*
 * Stand-in for one line of the platform's note details: a note with its state (or the operation
 * that a history line records), its date and the accounts on its sides.
 */
package kd.ebg.note.common.entity.biz.notedetail;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Detail {
    private String noteNo;
    private BigDecimal amount;
    private String status;
    private String tradeDate;
    private List<NoteSidesInfo> noteSidesInfo;
}
