/*
 * Stand-in for the body of the platform's discount-information request and response: the rate
 * (per cent a year), the term in days and the notes.
 */
package kd.ebg.note.business.noteinfo.bank;

import java.math.BigDecimal;
import java.util.List;

import kd.ebg.note.common.entity.biz.noteinfo.NoteInfoDetail;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BankNoteInfoBody {
    private BigDecimal rate;
    private Integer term;
    private List<NoteInfoDetail> details;
}
