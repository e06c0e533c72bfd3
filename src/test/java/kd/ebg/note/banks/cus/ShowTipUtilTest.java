/*
 * Checks the tip text for a business class that could not be loaded, and checks that recordRequest
 * and recordResponse each log one INFO record in that order. The log is captured by a handler
 * attached to the JDK logger named after ShowTipUtil, and the handler is removed afterwards.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import kd.ebg.note.banks.cus.util.ShowTipUtil;

class ShowTipUtilTest {

    @Test
    void namesTheMissingInterfaceAndLogsRequestAndResponse() {
        assertEquals("定制化开发银行加载业务实现类异常，接口为kd.Missing。", ShowTipUtil.getNotFindClassTip("kd.Missing"));

        List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger(ShowTipUtil.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Only the level and raw message are kept, with no formatter applied, so the
                // expected strings below are the unformatted messages.
                logged.add(record.getLevel() + " " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            ShowTipUtil.recordRequest("<req/>");
            ShowTipUtil.recordResponse("<rsp/>");
        } finally {
            // Removed in finally because JDK loggers are shared across the JVM; a handler left
            // behind would keep collecting records from later tests.
            logger.removeHandler(handler);
        }
        // List equality also fixes the count and order: exactly two records, the request before
        // the response.
        assertEquals(List.of(Level.INFO + " 发送请求报文：<req/>。", Level.INFO + " 接收响应报文：<rsp/>。"), logged);
    }
}
