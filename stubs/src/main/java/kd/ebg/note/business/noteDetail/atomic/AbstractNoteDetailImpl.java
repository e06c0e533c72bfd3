/*
 * Stand-in for the platform's note-detail query. doBiz is the platform's own flow: it sends
 * through a ConnectionFactory that configFactory sets up, packing, sending and parsing one page
 * after another while isNeedPage says so (by default there is no paging).
 */
package kd.ebg.note.business.noteDetail.atomic;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.note.business.noteDetail.bank.BankNoteDetailRequest;
import kd.ebg.note.business.noteDetail.bank.EBBankDetailResponse;
import kd.ebg.note.common.entity.biz.notedetail.Detail;
import kd.ebg.note.common.entity.biz.notedetail.NoteDetailRequest;

public abstract class AbstractNoteDetailImpl implements IBankService {

    public abstract boolean match(NoteDetailRequest noteDetailRequest);

    public abstract String pack(BankNoteDetailRequest bankNoteDetailRequest, String pageTag);

    public abstract List<Detail> parse(BankNoteDetailRequest bankNoteDetailRequest, String bankResponseStr);

    public EBBankDetailResponse doBiz(BankNoteDetailRequest bankDetailRequest) {
        ConnectionFactory factory = new ConnectionFactory();
        configFactory(factory);
        boolean paging = isNeedPage();
        String pageTag = paging ? getFirstPageTag() : null;
        List<Detail> details = new ArrayList<>();
        while (true) {
            String bankResponseStr = factory.send(pack(bankDetailRequest, pageTag));
            details.addAll(parse(bankDetailRequest, bankResponseStr));
            if (!paging) {
                break;
            }
            pageTag = getNextPageTag(bankResponseStr, pageTag);
            if (isLastPage(bankResponseStr, pageTag)) {
                break;
            }
        }
        return new EBBankDetailResponse(details);
    }

    public void configFactory(ConnectionFactory factory) {
    }

    public boolean isNeedPage() {
        return false;
    }

    public String getFirstPageTag() {
        return null;
    }

    public String getNextPageTag(String rspStr, String pageTag) {
        return null;
    }

    public boolean isLastPage(String rspStr, String pageTag) {
        return true;
    }
}
