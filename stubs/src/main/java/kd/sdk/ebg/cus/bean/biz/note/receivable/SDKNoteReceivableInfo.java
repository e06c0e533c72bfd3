/*
 * Stand-in for the bank SDK's record of one note in a receivable-note operation.
 */
package kd.sdk.ebg.cus.bean.biz.note.receivable;

import kd.sdk.ebg.cus.bean.biz.note.SDKNoteOperationInfo;

public class SDKNoteReceivableInfo extends SDKNoteOperationInfo {
}
