/*
 * Stand-in for the platform's connection to a bank: posts a packed message to its URI with its
 * HTTP headers and returns the bank's answer. The URI starts as the setting cus.bank.uri (the
 * stand-in bank sets it when it starts); a class's configFactory may change it.
 */
package kd.ebg.egf.common.framework.communication;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConnectionFactory {
    public static final String URI_PROPERTY = "cus.bank.uri";

    private String uri = System.getProperty(URI_PROPERTY);
    private final Map<String, String> httpHeaders = new LinkedHashMap<>();

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    /** host: sends the packed message to the bank and returns its answer */
    public String send(String message) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(uri))
                .POST(HttpRequest.BodyPublishers.ofString(message, StandardCharsets.UTF_8));
        httpHeaders.forEach(request::header);
        try {
            HttpResponse<String> response = HttpClient.newHttpClient()
                    .send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
            if (response.statusCode() != 200) {
                throw new IllegalStateException("bank answered " + response.statusCode() + ": " + response.body());
            }
            return response.body();
        } catch (IOException e) {
            throw new IllegalStateException("bank not reached at " + uri, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while waiting for the bank", e);
        }
    }
}
