/*
 * Stand-in for the platform's sequence generator: every call gives a new ID, unique in this JVM.
 */
package kd.ebg.egf.common.utils;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() * 1000);

    /** 16 digits: the start time in microseconds, counted up by one each call */
    public static String gen16Sequence() {
        return String.format("%016d", NEXT.incrementAndGet() % 10_000_000_000_000_000L);
    }

    public static String genSequence() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
