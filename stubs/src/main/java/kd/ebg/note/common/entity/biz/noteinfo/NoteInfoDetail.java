/*
 * Stand-in for one note in the platform's discount information: its amount and the bank's
 * figures, the interest and the amount paid out.
 */
package kd.ebg.note.common.entity.biz.noteinfo;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoteInfoDetail {
    private String noteNo;
    private BigDecimal amount;
    private BigDecimal interest;
    private BigDecimal payAmount;
}
