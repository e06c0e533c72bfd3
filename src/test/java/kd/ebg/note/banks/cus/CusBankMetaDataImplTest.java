/*
 * Checks the CUS channel's metadata and base settings. The first test builds the channel the way
 * the platform does, by scanning for subclasses of CUSMetaDataTemplate, and reads the names,
 * protocol, charset, timeout, business classes and sequence-ID creators that the CUS version's SDK
 * supplies. The second shows the values the channel falls back to when the version has no SDK or
 * no context exists. Each test sets the bank version through EBContext, and clearContext removes
 * it afterwards so that the next test starts with no context.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.note.banks.cus.service.detail.DetailReplyImpl;
import kd.ebg.note.banks.cus.util.BankBatchSeqIdCreator;
import kd.ebg.note.banks.cus.util.BankDetailSeqIdCreator;
import kd.ebg.note.common.framework.bank.meta.template.CUSMetaDataTemplate;
import kd.ebg.note.common.utils.ReflectUtil;

class CusBankMetaDataImplTest {

    @AfterEach
    void clearContext() {
        // The bank version lives in EBContext, so it is cleared here; otherwise the next test
        // would inherit it.
        EBContext.removeContext();
    }

    /** the channel as the platform finds it, for a version whose SDK is there */
    @Test
    void describesTheChannelFromTheSdkOfTheContextsVersion() throws Exception {
        CusTestSupport.context(CusTestSupport.CUS);
        // Instantiates whichever CUSMetaDataTemplate subtype the scan yields first, through its
        // no-argument constructor, and uses no other class.
        CUSMetaDataTemplate channel = (CUSMetaDataTemplate) ReflectUtil.getSubTypesOf(CUSMetaDataTemplate.class)
                .iterator().next().getDeclaredConstructor().newInstance();
        // Both init steps run before any getter, because the assertions read what they fill in:
        // the names and keys, then the protocol, charset, timeout and property config.
        channel.metaDataInit();
        channel.baseConfigInit();

        // Gathering the getters into one list compares them element by element in a single
        // assertion, and a failure shows every value at once.
        assertEquals(List.of("CUS", "CUS", "CUS", "CUS Chinese", "CUS Chinese", List.of("CUS")),
                List.of(channel.getBankName(), channel.getBankVersionID(), channel.getBankShortName(),
                        channel.getBankVersionName(), channel.getDescription(), channel.getKeyNames()));
        assertEquals(List.of("HTTP", "UTF-8", 1), List.of(channel.getExchangeProtocol(), channel.getCharSet(), channel.getTimeOut()));
        assertEquals(14, channel.getBizImplClasses().size());
        assertTrue(channel.getBizImplClasses().contains(DetailReplyImpl.class));
        assertEquals(List.of(BankBatchSeqIdCreator.class), channel.getBatchSeqIDClasses());
        assertEquals(List.of(BankDetailSeqIdCreator.class), channel.getDetailSeqIDClasses());
        assertEquals("CUS", channel.getPropertyConfig().getBankVersionID());
        assertTrue(channel.getPropertyConfig().getAllPropertyConfigItems().isEmpty());
    }

    @Test
    void fallsBackWithoutTheSdksMetaDataOrWithoutAContext() {
        // The loop runs twice: once for "NOSDK", a version with no SDK behind it, and once for
        // null, which clears the context instead of setting one.
        for (String version : new String[] {"NOSDK", null}) {
            if (version != null) {
                CusTestSupport.context(version);
            } else {
                EBContext.removeContext();
            }
            // Built directly with new rather than found by the scan, so this is the fallback path
            // of the concrete class.
            CusBankMetaDataImpl channel = new CusBankMetaDataImpl();
            channel.baseConfigInit();
            // For both cases the fallback is TCP, GB18030 and 3, and the property config has no
            // bank version ID.
            assertEquals(List.of("TCP", "GB18030", 3), List.of(channel.getExchangeProtocol(), channel.getCharSet(), channel.getTimeOut()));
            assertNull(channel.getPropertyConfig().getBankVersionID());
        }
    }
}
