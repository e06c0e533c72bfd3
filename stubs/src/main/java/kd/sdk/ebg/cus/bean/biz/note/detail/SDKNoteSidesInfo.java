/*
 * Stand-in for the bank SDK's side of a note: its role and account.
 */
package kd.sdk.ebg.cus.bean.biz.note.detail;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNoteSidesInfo {
    private String role;
    private String acntNo;
}
