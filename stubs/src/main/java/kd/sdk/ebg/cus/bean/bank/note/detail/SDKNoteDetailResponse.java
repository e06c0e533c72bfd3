/*
 * Stand-in for the bank SDK's note-detail response.
 */
package kd.sdk.ebg.cus.bean.bank.note.detail;

import java.util.List;

import kd.sdk.ebg.cus.bean.biz.note.detail.SDKNoteDetail;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKNoteDetailResponse {
    private List<SDKNoteDetail> details;
}
