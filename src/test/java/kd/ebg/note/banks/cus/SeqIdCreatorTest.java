/*
 * Checks where the batch and detail sequence-ID creators get their IDs, depending on the bank
 * version in the thread's EBContext. With a version whose SDK generator works, the IDs are the
 * SDK's prefixed ones. Otherwise the IDs have the platform Sequence's shapes. clearContext runs
 * after each test so a version set here does not stay on the thread for the next test.
 */
package kd.ebg.note.banks.cus;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.note.banks.cus.util.BankBatchSeqIdCreator;
import kd.ebg.note.banks.cus.util.BankDetailSeqIdCreator;

class SeqIdCreatorTest {
    private final BankBatchSeqIdCreator batch = new BankBatchSeqIdCreator();
    private final BankDetailSeqIdCreator detail = new BankDetailSeqIdCreator();

    @AfterEach
    void clearContext() {
        EBContext.removeContext();
    }

    @Test
    void takesTheIdsFromTheSdksGenerator() {
        CusTestSupport.context(CusTestSupport.CUS);
        String first = batch.getBankBatchSeqID();
        // The SDK's batch IDs are expected as "B" plus 18 digits; the ID itself is the failure
        // message.
        assertTrue(first.matches("B\\d{18}"), first);
        // A second call must give a new ID, not a cached one.
        assertNotEquals(first, batch.getBankBatchSeqID());
        assertTrue(detail.getBankDetailSeqID().matches("D\\d{18}"));
    }

    /** an empty ID from the generator, no generator for the version, no context */
    @Test
    void fallsBackToSequenceWhenTheSdkGivesNoId() {
        for (String version : new String[] {CusTestSupport.TEST, "NOSDK", null}) {
            // Cleared at the start of each pass, so the null case really runs with no context left
            // over from the previous version.
            EBContext.removeContext();
            if (version != null) {
                CusTestSupport.context(version);
            }
            // These are the Sequence stub's shapes: gen16Sequence gives 16 digits, and genSequence
            // gives a UUID without dashes, which is 32 hex characters; String.valueOf labels the
            // failing case, with "null" for no context.
            assertTrue(batch.getBankBatchSeqID().matches("\\d{16}"), String.valueOf(version));
            assertTrue(detail.getBankDetailSeqID().matches("[0-9a-f]{32}"), String.valueOf(version));
        }
    }
}
