/*
 * Describes the CUS bank channel to the note framework: fixed identity names, connection settings,
 * and the service, batch-ID and detail-ID classes it provides. Connection settings come from the
 * ISDKBankMetaData cached in CUSMetaDataCache under the current EBContext's bank version ID. Fixed
 * defaults are used when no such entry is found. Property settings are handed to a new
 * BankBusinessConfig, which reads the same context and cache.
 */
package kd.ebg.note.banks.cus;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.note.banks.cus.service.NotePayableAdapterImpl;
import kd.ebg.note.banks.cus.service.NoteRecivableAdapterImpl;
import kd.ebg.note.banks.cus.service.OldNotePayableAdapterImpl;
import kd.ebg.note.banks.cus.service.OldNoteRecivableAdapterImpl;
import kd.ebg.note.banks.cus.service.detail.CodeLessNoteDetailPretreat;
import kd.ebg.note.banks.cus.service.detail.DetailReplyImpl;
import kd.ebg.note.banks.cus.service.detail.NoteHoldImpl;
import kd.ebg.note.banks.cus.service.detail.NoteInfoImpl;
import kd.ebg.note.banks.cus.service.detail.OldCodeLessNoteDetailPretreat;
import kd.ebg.note.banks.cus.service.info.NoteDiscountInfoImpl;
import kd.ebg.note.banks.cus.service.payable.NotePayableImpl;
import kd.ebg.note.banks.cus.service.payable.QueryPayableImpl;
import kd.ebg.note.banks.cus.service.receivable.NoteReceivableImpl;
import kd.ebg.note.banks.cus.service.receivable.QueryReceivableImpl;
import kd.ebg.note.banks.cus.util.BankBatchSeqIdCreator;
import kd.ebg.note.banks.cus.util.BankDetailSeqIdCreator;
import kd.ebg.note.common.cache.CUSMetaDataCache;
import kd.ebg.note.common.framework.bank.meta.template.CUSMetaDataTemplate;
import kd.ebg.note.common.framework.properties.BankPropertyConfig;
import kd.sdk.ebg.cus.api.ISDKBankMetaData;
import kd.sdk.ebg.cus.bean.SDKBankBean;

public class CusBankMetaDataImpl extends CUSMetaDataTemplate {
    /**
     * Copies the protocol name, character set name and timeout from the cached bank bean. When
     * there is no context or no cached metadata, it falls back to TCP, GB18030 and 3; the 3 is in
     * the same unit as the bean's timeout_minute value.
     */
    @Override
    public void baseConfigInit() {
        ISDKBankMetaData bankMetaData = getBankSDKMetaData();
        if (null != bankMetaData) {
            SDKBankBean bankBean = bankMetaData.getBankBean();
            setExchangeProtocol(bankBean.getProtocol().getName());
            setCharSet(bankBean.getCharSet().getName());
            setTimeOut(bankBean.getTimeout_minute());
        } else {
            setExchangeProtocol("TCP");
            setCharSet("GB18030");
            setTimeOut(3);
        }
    }

    /**
     * Sets CUS as a fixed identity for every field, whatever the context holds. baseConfigInit
     * looks settings up by the context's own version ID, so the two values can differ.
     */
    @Override
    public void metaDataInit() {
        setBankName("CUS");
        setBankVersionID("CUS");
        setBankShortName("CUS");
        setBankVersionName("CUS Chinese");
        setDescription("CUS Chinese");
        setKeyNames(Lists.newArrayList("CUS"));

    }

    private ISDKBankMetaData getBankSDKMetaData() {
        EBContext ebContext = EBContext.getContext();
        if (ebContext != null) {
            String bankVersionID = ebContext.getBankVersionID();
            return CUSMetaDataCache.getInstance().getCUSMetaDataImpl(bankVersionID);
        }
        return null;
    }

    /**
     * Registers each new-format adapter next to its Old counterpart. Their match methods split
     * requests on getIsNewECDS, so for any request exactly one adapter of each pair applies.
     */
    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        return Lists.newArrayList(
                CodeLessNoteDetailPretreat.class,
                OldCodeLessNoteDetailPretreat.class,
                DetailReplyImpl.class,
                NoteHoldImpl.class,
                NoteInfoImpl.class,
                NoteDiscountInfoImpl.class,
                NotePayableAdapterImpl.class,
                OldNotePayableAdapterImpl.class,
                NotePayableImpl.class,
                QueryPayableImpl.class,
                NoteRecivableAdapterImpl.class,
                OldNoteRecivableAdapterImpl.class,
                NoteReceivableImpl.class,
                QueryReceivableImpl.class);
    }

    /**
     * One batch-ID creator and one detail-ID creator are registered for this channel.
     */
    @Override
    public List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses() {
        return Lists.newArrayList(BankBatchSeqIdCreator.class);
    }

    @Override
    public List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses() {
        return Lists.newArrayList(BankDetailSeqIdCreator.class);
    }

    /**
     * Builds a fresh BankBusinessConfig on every call, so its lookups follow whatever context is
     * current when it is used.
     */
    @Override
    public BankPropertyConfig getPropertyConfig() {
        return new BankBusinessConfig();
    }

}
