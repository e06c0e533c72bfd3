/*
 * Stand-in bank SDK for the bank version "CUS": what its payable and receivable operations share,
 * the routes (sub-business names) that each side accepts and its batch size.
 */
package kd.standin.sdk;

import java.util.Set;

public abstract class StandInNoteOperations {
    private final Set<String> routes;

    protected StandInNoteOperations(String... routes) {
        this.routes = Set.of(routes);
    }

    public String getBankVersionID() {
        return StandInSDK.BANK_VERSION_ID;
    }

    public boolean matchPayRoute(String subBizName) {
        return routes.contains(subBizName);
    }

    public int getBatchSize() {
        return StandInSDK.BATCH_SIZE;
    }
}
