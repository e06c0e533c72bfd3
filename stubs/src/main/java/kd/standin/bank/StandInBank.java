/*
 * Stand-in bank: a small HTTP server on this machine's loopback address. It keeps a book of the
 * notes that it is told of (number, amount, holder account, state, history) and answers each
 * message, JSON in the stand-in bank SDK's format, from that book. Its port is the setting
 * cus.bank.port, a free one by default; once it listens it sets cus.bank.uri to its address.
 */
package kd.standin.bank;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public class StandInBank {
    public static final String PORT_PROPERTY = "cus.bank.port";
    /** notes (or history lines) on one page of a hold or reply answer */
    public static final int PAGE_SIZE = 4;

    private static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
            .setNodeFactory(JsonNodeFactory.withExactBigDecimals(true));

    private final Map<String, Note> book = new LinkedHashMap<>();
    private final HttpServer server;
    private long references;

    private static class Note {
        private final String noteNo;
        private final BigDecimal amount;
        private final String holder;
        private final List<ObjectNode> history = new ArrayList<>();
        private String state;
        private String bankRefKey;
        private String bankRefDate;

        private Note(String noteNo, BigDecimal amount, String holder) {
            this.noteNo = noteNo;
            this.amount = amount;
            this.holder = holder;
        }
    }

    private StandInBank(HttpServer server) {
        this.server = server;
    }

    public static StandInBank start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger(PORT_PROPERTY, 0)), 0);
        StandInBank bank = new StandInBank(server);
        server.createContext("/", bank::handle);
        server.start();
        System.setProperty(ConnectionFactory.URI_PROPERTY,
                "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/");
        return bank;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        try {
            answer = answer(JSON.readTree(exchange.getRequestBody())).toString();
        } catch (RuntimeException | IOException e) {
            code = 400;
            answer = "bad message: " + e.getMessage();
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    synchronized ObjectNode answer(JsonNode message) {
        String service = message.path("service").asText();
        String account = message.path("account").asText();
        ObjectNode answer = JSON.createObjectNode();
        switch (service) {
            case "hold" -> page(answer, message, held(account).map(note -> detail(note, note.state)).toList());
            case "reply" -> page(answer, message, held(account).flatMap(note -> note.history.stream()).toList());
            case "info" -> {
                Note note = book.get(message.path("noteNo").asText());
                answer.set("details", JSON.valueToTree(note == null ? List.of() : List.of(detail(note, note.state))));
            }
            case "discountInfo" -> answer.set("notes", discount(message));
            case "query" -> answer.set("notes", notes(message, (out, note) -> out.put("status", note.state)
                    .put("bankRefKey", note.bankRefKey).put("bankRefDate", note.bankRefDate)));
            case "" -> throw new IllegalArgumentException("no service named");
            default -> {
                // RemitRegister enters each note of a positive amount; the others stay out of the book
                if ("RemitRegister".equals(service)) {
                    for (JsonNode in : message.path("notes")) {
                        if (in.path("amount").decimalValue().signum() > 0) {
                            book.put(in.path("noteNo").asText(), new Note(in.path("noteNo").asText(), in.path("amount").decimalValue(), account));
                        }
                    }
                }
                answer.set("notes", notes(message, (out, note) -> operate(out, note, service)));
            }
        }
        return answer;
    }

    private interface NoteAnswer {
        void fill(ObjectNode out, Note note);
    }

    /** each note of the message, answered from the book; a note that the book lacks fails */
    private ArrayNode notes(JsonNode message, NoteAnswer noteAnswer) {
        ArrayNode answers = JSON.createArrayNode();
        for (JsonNode in : message.path("notes")) {
            ObjectNode out = in.deepCopy();
            Note note = book.get(in.path("noteNo").asText());
            if (note == null) {
                out.put("status", "FAIL").put("statusMsg", "note " + in.path("noteNo").asText() + " is not in the book");
            } else {
                noteAnswer.fill(out, note);
            }
            answers.add(out);
        }
        return answers;
    }

    private void operate(ObjectNode out, Note note, String operation) {
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        note.state = operation;
        note.bankRefKey = String.format("BK%s%06d", today, ++references);
        note.bankRefDate = today;
        note.history.add(detail(note, operation));
        out.put("status", note.state).put("bankRefKey", note.bankRefKey).put("bankRefDate", note.bankRefDate);
    }

    private Stream<Note> held(String account) {
        return book.values().stream().filter(note -> note.holder.equals(account));
    }

    private ObjectNode detail(Note note, String status) {
        ObjectNode detail = JSON.createObjectNode().put("noteNo", note.noteNo).put("amount", note.amount)
                .put("status", status).put("tradeDate", note.bankRefDate);
        detail.putArray("noteSidesInfo").addObject().put("role", "holder").put("acntNo", note.holder);
        return detail;
    }

    private void page(ObjectNode answer, JsonNode message, List<ObjectNode> lines) {
        int page = message.path("page").asInt(1);
        int from = Math.min((page - 1) * PAGE_SIZE, lines.size());
        answer.put("page", page).put("totalPages", Math.max(1, (lines.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        answer.set("details", JSON.valueToTree(lines.subList(from, Math.min(from + PAGE_SIZE, lines.size()))));
    }

    /** interest = amount * rate (per cent a year) * term (days) / 360, to the cent */
    private ArrayNode discount(JsonNode message) {
        BigDecimal rate = message.path("rate").decimalValue();
        BigDecimal term = BigDecimal.valueOf(message.path("term").asInt());
        ArrayNode answers = JSON.createArrayNode();
        for (JsonNode in : message.path("notes")) {
            BigDecimal amount = in.path("amount").decimalValue();
            BigDecimal interest = amount.multiply(rate).multiply(term).divide(BigDecimal.valueOf(36000), 2, RoundingMode.HALF_UP);
            answers.add(((ObjectNode) in.deepCopy()).put("interest", interest).put("payAmount", amount.subtract(interest)));
        }
        return answers;
    }
}
