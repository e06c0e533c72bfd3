/*
 * Stand-in for the platform's request context: one per thread, absent until the host creates it.
 */
package kd.ebg.egf.common.context;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EBContext {
    private static final ThreadLocal<EBContext> CURRENT = new ThreadLocal<>();

    private String bankVersionID;
    private String subBizName;
    private Object reDevResult;

    public static EBContext getContext() {
        return CURRENT.get();
    }

    /** host: creates a new context and makes it the current thread's */
    public static EBContext createContext() {
        EBContext context = new EBContext();
        CURRENT.set(context);
        return context;
    }

    /** host: leaves the current thread with no context */
    public static void removeContext() {
        CURRENT.remove();
    }
}
