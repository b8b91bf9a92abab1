// Stand-in for the RevenueCat servers (a host): answers config requests from the answers its owner set per URL (status, body, X-RevenueCat-Request-Time); an unknown URL is unreachable. Every request is recorded.
package network;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RevenueCatBackend {
    public final Map<String, Answer> answers = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public static final class Answer {
        public final int status;
        public final byte[] body;
        /** X-RevenueCat-Request-Time in milliseconds, or null when the answer has none. */
        public final Long requestTime;

        public Answer(int status, byte[] body, Long requestTime) {
            this.status = status;
            this.body = body;
            this.requestTime = requestTime;
        }
    }

    public void answer(String url, int status, String body, Long requestTime) {
        this.answers.put(url, new Answer(status, body == null ? null : body.getBytes(java.nio.charset.StandardCharsets.UTF_8), requestTime));
    }

    public Answer request(URL url, byte[] body) throws IOException {
        this.requests.add(url.toString());
        Answer answer = this.answers.get(url.toString());
        if (answer == null) {
            throw new IOException("Unable to resolve host " + url.getHost());
        }
        return answer;
    }
}
