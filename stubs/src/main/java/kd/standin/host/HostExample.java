/*
 * Stand-in for the host platform's part, the example that starts it all: it starts the stand-in
 * bank, puts the context, finds the channel's CUSMetaDataTemplate subclass as the platform does,
 * creates the classes that the channel names, routes each request through the matching pretreat
 * or adapter, calls the named class and prints what comes back. A step that fails prints the
 * plug-in's (or the bank's) message and the run goes on.
 *
 * Arguments: bankVersionID isNewECDS account rate term note:amount [note:amount ...]
 * (rate: discount rate, per cent a year; term: days to maturity)
 */
package kd.standin.host;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.google.common.collect.Lists;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.note.business.noteDetail.atomic.AbstractNoteDetailImpl;
import kd.ebg.note.business.noteDetail.atomic.AbstractNoteDetailPretreatImpl;
import kd.ebg.note.business.noteDetail.bank.BankNoteDetailRequest;
import kd.ebg.note.business.noteinfo.atomic.AbstractNoteInfoImpl;
import kd.ebg.note.business.noteinfo.bank.BankNoteInfoBody;
import kd.ebg.note.business.noteinfo.bank.BankNoteInfoRequest;
import kd.ebg.note.business.notePayable.atomic.AbstractNotePayableImpl;
import kd.ebg.note.business.notePayable.atomic.AbstractNotePayablePretreatImpl;
import kd.ebg.note.business.notePayable.bank.BankNotePayableRequest;
import kd.ebg.note.business.noteReceivable.atomic.AbstractNoteReceivableImpl;
import kd.ebg.note.business.noteReceivable.atomic.AbstractNoteReceivablePretreatImpl;
import kd.ebg.note.business.noteReceivable.bank.BankNoteReceivableRequest;
import kd.ebg.note.common.entity.biz.notedetail.Detail;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailBody;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailRequest;
import kd.ebg.note.common.entity.biz.noteinfo.NoteInfoDetail;
import kd.ebg.note.common.framework.bank.meta.template.CUSMetaDataTemplate;
import kd.ebg.note.common.framework.properties.BankPropertyConfig;
import kd.ebg.note.common.model.NoteOperationInfo;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.ebg.note.common.model.NoteReceivableInfo;
import kd.ebg.note.common.utils.ReflectUtil;
import kd.standin.bank.StandInBank;

public class HostExample {
    private static final List<String> PAYABLE = List.of("RemitRegister", "RemitAccept", "RemitReceive",
            "RemitRevocation", "NoteCancle");
    private static final List<String> RECEIVABLE = List.of("NoteSignIn", "NoteEndorese", "PledgeNote",
            "RemovePledge", "NoteDiscount", "NoteDiscountAmount", "PresentPayment", "NoteCancle");

    private final String isNewECDS;
    private final String account;
    private final BigDecimal rate;
    private final int term;
    private final Map<String, BigDecimal> notes = new LinkedHashMap<>();
    private final EBContext context = EBContext.createContext();
    private List<IBankService> services;
    private IBankBatchSeqIDCreator batchSeqIDs;
    private IBankDetailSeqIDCreator detailSeqIDs;

    private HostExample(String[] args) {
        context.setBankVersionID(args[0]);
        isNewECDS = args[1];
        account = args[2];
        rate = new BigDecimal(args[3]);
        term = Integer.parseInt(args[4]);
        for (int i = 5; i < args.length; i++) {
            String[] note = args[i].split(":");
            notes.put(note[0], new BigDecimal(note[1]));
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 6) {
            System.err.println("arguments: bankVersionID isNewECDS account rate term note:amount [note:amount ...]");
            System.exit(2);
        }
        StandInBank bank = StandInBank.start();
        try {
            new HostExample(args).run();
        } finally {
            bank.stop();
            EBContext.removeContext();
        }
    }

    private void run() {
        step("1. channel", this::channel);
        step("2. sequence IDs", this::sequenceIDs);
        PAYABLE.forEach(operation -> step("3. payable notes: " + operation, () -> payable(operation)));
        RECEIVABLE.forEach(operation -> step("4. receivable notes: " + operation, () -> receivable(operation)));
        step("5. discount information", this::discountInfo);
        List.of("reply", "hold", "info").forEach(kind -> step("6. note details: " + kind, () -> details(kind)));
    }

    private static void step(String title, Runnable body) {
        System.out.println("== " + title);
        try {
            body.run();
        } catch (RuntimeException e) {
            System.out.println("  failed: " + e.getMessage());
        }
    }

    private void channel() {
        CUSMetaDataTemplate channel = (CUSMetaDataTemplate) create(ReflectUtil.getSubTypesOf(CUSMetaDataTemplate.class).iterator().next());
        channel.metaDataInit();
        channel.baseConfigInit();
        print("%s: bank %s, version %s (%s), short name %s, %s, key names %s", channel.getClass().getName(),
                channel.getBankName(), channel.getBankVersionID(), channel.getBankVersionName(),
                channel.getBankShortName(), channel.getDescription(), channel.getKeyNames());
        print("protocol %s, charset %s, timeout %d", channel.getExchangeProtocol(), channel.getCharSet(), channel.getTimeOut());
        services = new ArrayList<>();
        for (Class<? extends IBankService> serviceClass : channel.getBizImplClasses()) {
            IBankService service = create(serviceClass);
            services.add(service);
            print("service %s: %s", serviceClass.getSimpleName(), service.getBizDesc());
        }
        batchSeqIDs = create(channel.getBatchSeqIDClasses().get(0));
        detailSeqIDs = create(channel.getDetailSeqIDClasses().get(0));
        print("sequence IDs: %s, %s", batchSeqIDs.getClass().getSimpleName(), detailSeqIDs.getClass().getSimpleName());
        BankPropertyConfig config = channel.getPropertyConfig();
        print("property config: bank version %s, %d items", config.getBankVersionID(), config.getAllPropertyConfigItems().size());
    }

    private void sequenceIDs() {
        print("batch %s", batchSeqIDs.getBankBatchSeqID());
        notes.keySet().forEach(noteNo -> print("note %s: detail %s", noteNo, detailSeqIDs.getBankDetailSeqID()));
    }

    private void payable(String operation) {
        List<NotePayableInfo> infos = infos(NotePayableInfo::new, operation);
        AbstractNotePayablePretreatImpl adapter = matching(AbstractNotePayablePretreatImpl.class, a -> a.match(infos.get(0)));
        AbstractNotePayableImpl impl = (AbstractNotePayableImpl) named(adapter, adapter.getImplClass(operation));
        if (impl != null) {
            for (List<NotePayableInfo> part : packages(infos, info -> adapter.getPackageKey(operation, info), impl.getBatchSize())) {
                BankNotePayableRequest request = new BankNotePayableRequest(header(operation), part);
                results("done", impl.doBiz(request).getNotePayableInfoList());
                results("queried", create(impl.defaultQueryClass()).doBiz(request).getNotePayableInfoList());
            }
            reDevQuery("PayableCacheUtil", infos.get(0));
        }
    }

    private void receivable(String operation) {
        List<NoteReceivableInfo> infos = infos(NoteReceivableInfo::new, operation);
        AbstractNoteReceivablePretreatImpl adapter = matching(AbstractNoteReceivablePretreatImpl.class, a -> a.match(infos.get(0)));
        AbstractNoteReceivableImpl impl = (AbstractNoteReceivableImpl) named(adapter, adapter.getImplClass(operation));
        if (impl != null) {
            for (List<NoteReceivableInfo> part : packages(infos, info -> adapter.getPackageKey(operation, info), impl.getBatchSize())) {
                BankNoteReceivableRequest request = new BankNoteReceivableRequest(header(operation), part);
                results("done", impl.doBiz(request).getNoteReceivableInfos());
                results("queried", create(impl.defaultQueryClass()).doBiz(request).getNoteReceivableInfos());
            }
            reDevQuery("ReceivableCacheUtil", infos.get(0));
        }
    }

    /** the notes of one operation, one batch, and the context's route for it */
    private <I extends NoteOperationInfo> List<I> infos(Supplier<I> newInfo, String operation) {
        context.setSubBizName(operation);
        String batchSeqId = batchSeqIDs.getBankBatchSeqID();
        List<I> infos = new ArrayList<>();
        notes.forEach((noteNo, amount) -> {
            I info = newInfo.get();
            info.setIsNewECDS(isNewECDS);
            info.setBatchSeqId(batchSeqId);
            info.setDetailSeqId(detailSeqIDs.getBankDetailSeqID());
            info.setSubBizType(operation);
            info.setNoteNo(noteNo);
            info.setAmount(amount);
            infos.add(info);
            print("note %s, amount %s: flag %s, batch %s, detail %s, %s", noteNo, amount, info.getIsNewECDS(),
                    batchSeqId, info.getDetailSeqId(), operation);
        });
        return infos;
    }

    /** the records grouped by their package key, in packages of at most the batch size */
    private static <I> List<List<I>> packages(List<I> infos, Function<I, String> key, int batchSize) {
        Map<String, List<I>> byKey = new LinkedHashMap<>();
        infos.forEach(info -> byKey.computeIfAbsent(key.apply(info), k -> new ArrayList<>()).add(info));
        List<List<I>> packages = new ArrayList<>();
        byKey.forEach((packageKey, group) -> {
            print("package key %s: %d notes, batch size %d", packageKey, group.size(), batchSize);
            packages.addAll(Lists.partition(group, batchSize));
        });
        return packages;
    }

    private static void results(String what, List<? extends NoteOperationInfo> infos) {
        for (NoteOperationInfo info : infos) {
            print("  %s %s: %s%s", what, info.getNoteNo(), info.getStatus(), info.getBankRefKey() == null
                    ? " (" + info.getStatusMsg() + ")" : ", bank reference " + info.getBankRefKey() + " of " + info.getBankRefDate());
        }
    }

    /** the query implementation that the plug-in's cache gives for a record held as the re-development result */
    private void reDevQuery(String cacheUtil, Object record) {
        context.setReDevResult(record);
        try {
            Object query = Class.forName("kd.ebg.note.banks.cus.util." + cacheUtil).getMethod("getQueryImplFromCache").invoke(null);
            print("%s.getQueryImplFromCache(): %s", cacheUtil, query == null ? null : query.getClass().getName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void discountInfo() {
        AbstractNoteInfoImpl impl = matching(AbstractNoteInfoImpl.class, i -> true);
        List<NoteInfoDetail> details = new ArrayList<>();
        notes.forEach((noteNo, amount) -> {
            NoteInfoDetail detail = new NoteInfoDetail();
            detail.setNoteNo(noteNo);
            detail.setAmount(amount);
            details.add(detail);
        });
        for (List<NoteInfoDetail> part : Lists.partition(details, impl.getBatchSize())) {
            BankNoteInfoBody body = new BankNoteInfoBody();
            body.setRate(rate);
            body.setTerm(term);
            body.setDetails(new ArrayList<>(part));
            for (NoteInfoDetail detail : impl.doBiz(new BankNoteInfoRequest(header(null), body)).getBody().getDetails()) {
                print("  note %s: amount %s, interest %s at %s%% for %d days, paid out %s", detail.getNoteNo(),
                        detail.getAmount(), detail.getInterest(), rate, term, detail.getPayAmount());
            }
        }
    }

    private void details(String kind) {
        NoteDetailBody body = new NoteDetailBody();
        body.setIsNewECDS(isNewECDS);
        body.setPageNum(1);
        body.setNoteNo(notes.keySet().iterator().next());
        NoteDetailRequest request = new NoteDetailRequest();
        request.setBody(body);
        AbstractNoteDetailPretreatImpl pretreat = matching(AbstractNoteDetailPretreatImpl.class, p -> p.match(request));
        AbstractNoteDetailImpl impl = (AbstractNoteDetailImpl) named(pretreat, pretreat.getImplClass(kind));
        if (impl != null) {
            for (Detail detail : impl.doBiz(new BankNoteDetailRequest(header(null), body)).getDetails()) {
                print("  note %s, amount %s: %s on %s, %s %s", detail.getNoteNo(), detail.getAmount(), detail.getStatus(),
                        detail.getTradeDate(), detail.getNoteSidesInfo().get(0).getRole(), detail.getNoteSidesInfo().get(0).getAcntNo());
            }
        }
    }

    private BankHeader header(String subBizType) {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(account);
        BankHeader header = new BankHeader();
        header.setBankVersionID(context.getBankVersionID());
        header.setSubBizType(subBizType);
        header.setAcnt(acnt);
        return header;
    }

    /** the first of the channel's services of a type whose match holds */
    private <T> T matching(Class<T> type, Predicate<T> match) {
        return services.stream().filter(type::isInstance).map(type::cast).filter(match).findFirst()
                .orElseThrow(() -> new IllegalStateException("no " + type.getSimpleName() + " matches"));
    }

    /** an instance of the class that a route names, or null where it names none */
    private static Object named(Object route, String className) {
        print("%s names %s", route.getClass().getSimpleName(), className == null ? "no class" : className);
        try {
            return className == null ? null : create(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T create(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    private static void print(String format, Object... args) {
        System.out.println(String.format(format, args));
    }
}
