/*
 * Stand-in for one side of a note in the platform's note details: its role and account.
 */
package kd.ebg.note.common.entity.biz.notedetail;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoteSidesInfo {
    private String role;
    private String acntNo;
}
