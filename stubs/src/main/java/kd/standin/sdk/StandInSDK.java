/*
 * Stand-in bank SDK for the bank version "CUS": what its classes share. Its messages to the
 * stand-in bank are JSON; it sends them through the platform's ConnectionFactory, to the address
 * in the setting cus.bank.uri.
 */
package kd.standin.sdk;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.sdk.ebg.cus.bean.bank.SDKBankHeader;
import kd.sdk.ebg.cus.bean.biz.note.SDKNoteOperationInfo;

final class StandInSDK {
    static final String BANK_VERSION_ID = "CUS";
    static final int BATCH_SIZE = 2;

    private static final ObjectMapper JSON = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
            .setNodeFactory(JsonNodeFactory.withExactBigDecimals(true));
    private static final AtomicLong NEXT_ID = new AtomicLong();

    private StandInSDK() {
    }

    /** a new ID: the prefix, the time to the second and a counter */
    static String nextId(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", NEXT_ID.incrementAndGet() % 10000);
    }

    /** a message to the bank: the service, the header's account and the message's own fields */
    static ObjectNode message(String service, SDKBankHeader header) {
        String account = header.getAcnt() == null ? null : header.getAcnt().getAccNo();
        return JSON.createObjectNode().put("service", service).put("account", account);
    }

    static ObjectNode message(String service, SDKBankHeader header, List<?> notes) {
        ObjectNode message = message(service, header);
        message.set("notes", JSON.valueToTree(notes));
        return message;
    }

    /** an operation's message, named by the header's route; each note first gets a request sequence of its own */
    static String operation(SDKBankHeader header, List<? extends SDKNoteOperationInfo> notes) {
        notes.forEach(note -> note.setRequestSeq(nextId("R")));
        return message(header.getSubBizType(), header, notes).toString();
    }

    static JsonNode read(String answer) {
        try {
            return JSON.readTree(answer);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("not an answer of the bank: " + answer, e);
        }
    }

    /** the list under a field of the bank's answer, as SDK beans */
    static <T> List<T> list(String answer, String field, Class<T> type) {
        return JSON.convertValue(read(answer).path(field), JSON.getTypeFactory().constructCollectionType(List.class, type));
    }

    static String uri() {
        return System.getProperty(ConnectionFactory.URI_PROPERTY);
    }

    static Map<String, String> httpHeader() {
        return Map.of("Content-Type", "application/json; charset=UTF-8");
    }

    static String send(String message) {
        ConnectionFactory factory = new ConnectionFactory();
        httpHeader().forEach(factory::setHttpHeader);
        return factory.send(message);
    }
}
