/*
 * Stand-in for the platform's template of a custom-developed bank channel: the platform finds its
 * subclass, lets it fill in its identity and settings, and reads them and the classes it names.
 */
package kd.ebg.note.common.framework.bank.meta.template;

import java.util.List;

import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.note.common.framework.properties.BankPropertyConfig;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class CUSMetaDataTemplate {
    private String exchangeProtocol;
    private String charSet;
    private int timeOut;
    private String bankName;
    private String bankVersionID;
    private String bankShortName;
    private String bankVersionName;
    private String description;
    private List<String> keyNames;

    public abstract void baseConfigInit();

    public abstract void metaDataInit();

    public abstract List<Class<? extends IBankService>> getBizImplClasses();

    public abstract List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses();

    public abstract List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses();

    public abstract BankPropertyConfig getPropertyConfig();
}
