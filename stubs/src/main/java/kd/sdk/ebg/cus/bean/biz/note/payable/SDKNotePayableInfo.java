/*
 * Stand-in for the bank SDK's record of one note in a payable-note operation.
 */
package kd.sdk.ebg.cus.bean.biz.note.payable;

import kd.sdk.ebg.cus.bean.biz.note.SDKNoteOperationInfo;

public class SDKNotePayableInfo extends SDKNoteOperationInfo {
}
