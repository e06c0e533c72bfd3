/*
 * Builds localized message text through ResManager and writes log lines through one shared
 * EBGLogger for the custom note bank module.
 */
package kd.ebg.note.banks.cus.util;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.log.EBGLogger;

public class ShowTipUtil {

    static EBGLogger logger = EBGLogger.getInstance().getLogger(ShowTipUtil.class);

    public static String getNotFindClassTip(String interfaceName) {
        // The text is looked up by its resource key in the module's resource project, and the
        // interface name fills the %s placeholder.
        return String.format(ResManager.loadKDString("定制化开发银行加载业务实现类异常，接口为%s。", "ShowTipUtil_1", "ebg-note-banks-cus"), interfaceName);
    }

    public static void recordRequest(String msg) {
        // Request and response messages get a localized prefix and are logged at info level.
        String requestStr=String.format(ResManager.loadKDString("发送请求报文：%s。", "ShowTipUtil_2", "ebg-note-banks-cus"),msg);
        logger.info(requestStr);
    }

    public static void recordResponse(String msg) {
        String responseStr= String.format(ResManager.loadKDString("接收响应报文：%s。", "ShowTipUtil_3", "ebg-note-banks-cus"),msg);
        logger.info(responseStr);
    }

    public static void recordLogInfo(String msg) {
        logger.info(msg);
    }

    public static void recordLogError(String msg,Throwable t) {
        // The throwable is passed along so its stack trace reaches the log.
        logger.error(msg,t);
    }
}
