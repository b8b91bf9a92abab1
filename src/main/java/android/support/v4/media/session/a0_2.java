/*
 * A shrunk class that carries several unrelated kinds (fields shared across kinds are Object).
 * Tink's parts: kind 16 is AesGcmKey.Builder and kind 21 AesSivKey.Builder (b parameters, c key
 * bytes, d id requirement; h() and i() hand on to Tink's builders, which check the sizes and the id
 * against the variant), and the primitive set that AesSivCipher wraps (b entries by output prefix,
 * c primary entry, d annotations; w(prefix) lists the entries under a prefix).
 * datatransport's part: TransportContext.Builder (b backend name, c extras, d priority; H sets the
 * name, g builds a transport.RequestHeader).
 * The app's own kind: the Cast relay's HTTP server (b the request handler, a path to an h1.x kind-6
 * answer or null; c the bound ServerSocket; d the ExecutorService that runs one PurchasesTask kind 4
 * per connection). z reads one request line, L answers one request.
 */
package android.support.v4.media.session;

import aead.AesGcmParameters;

import app.crypto.AesSivParameters;

import cipher.PrimitiveEntry;

import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.util.Bytes;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import com.google.crypto.tink.Key;

import secret.SecretData;

public final class a0_2 implements bridge.ResultSink {
    public int a;
    public Object b;
    public Object c;
    public Object d;

    public a0_2(int kind) {
        this.a = kind;
    }

    /** RevenueCat hybrid's OnResult kind: the result map goes to the callback held in b. */
    @Override
    public void B(Map result) {
        ((kotlin.jvm.functions.Function1) this.b).invoke(result);
    }

    /**
     * Le serveur du relais : socket d'écoute sur un port libre de toutes les interfaces, ouverte
     * ici pour que le port soit lisible aussitôt, et threads de requêtes en démon.
     */
    public a0_2(kotlin.jvm.functions.Function1 handler) throws IOException {
        this.b = handler;
        this.c = new ServerSocket(0);
        this.d = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "relais-requete");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** One line of the request, without its CR LF; null at the end of the stream before any byte. */
    public static String z(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int octet;
        while ((octet = in.read()) != -1 && octet != '\n') {
            line.write(octet);
        }
        if (octet == -1 && line.size() == 0) {
            return null;
        }
        String text = line.toString(StandardCharsets.ISO_8859_1.name());
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    /**
     * Answers GET and HEAD: the handler's answer with 200, null with 404, a failure with 500; other
     * methods get 405. Every answer allows any origin, as a Cast receiver's page fetches from another
     * one, and closes the connection.
     */
    public void L(String method, String path, OutputStream out) throws IOException {
        int status;
        String type = "text/plain";
        byte[] body;
        if (!method.equals("GET") && !method.equals("HEAD")) {
            status = 405;
            body = new byte[0];
        } else {
            Object answer;
            try {
                answer = ((kotlin.jvm.functions.Function1) this.b).invoke(path);
            } catch (Throwable e) {
                Log.w("ObverelRelais", "requête " + path + " en échec : " + e);
                answer = e;
            }
            if (answer instanceof h1.x) {
                status = 200;
                type = (String) ((h1.x) answer).b;
                body = (byte[]) ((h1.x) answer).c;
            } else {
                status = answer == null ? 404 : 500;
                body = new byte[0];
            }
        }
        String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : status == 405 ? "Method Not Allowed" : "Internal Server Error";
        String head = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nAccess-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (method.equals("GET")) {
            out.write(body);
        }
        out.flush();
    }

    // datatransport's TransportContext.Builder (from transport.RequestHeader.builder()): b the
    // backend name, c the extras, d the priority; g builds the context.
    public a0_2 H(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.b = backendName;
        return this;
    }

    public transport.RequestHeader g() {
        if (this.b == null || this.d == null) {
            throw new IllegalStateException("Missing required properties:" + (this.b == null ? " backendName" : "") + (this.d == null ? " priority" : ""));
        }
        return new transport.RequestHeader((String) this.b, (byte[]) this.c, (formats.Priority) this.d);
    }

    // RevenueCat's blob registry: whether the blob of a ref is already stored (b holds the stored refs).
    public boolean n(String ref) {
        return ((java.util.Set) this.b).contains(ref);
    }

    // The primitive set: entries grouped by output prefix in their order, the primary entry and the
    // set's annotations.
    public a0_2(List entries, Object primary, Object annotations) {
        HashMap byPrefix = new HashMap();
        for (Object entry : entries) {
            Bytes prefix = Bytes.copyFrom(((PrimitiveEntry) entry).prefix);
            List list = (List) byPrefix.get(prefix);
            if (list == null) {
                list = new ArrayList();
                byPrefix.put(prefix, list);
            }
            list.add(entry);
        }
        this.b = byPrefix;
        this.c = primary;
        this.d = annotations;
    }

    public List w(byte[] prefix) {
        List list = (List) ((Map) this.b).get(Bytes.copyFrom(prefix));
        return list != null ? Collections.unmodifiableList(list) : Collections.emptyList();
    }

    public Key h() throws GeneralSecurityException {
        return AesGcmKey.builder()
                .setParameters(((AesGcmParameters) this.b).parameters)
                .setKeyBytes(((SecretData) this.c).bytes)
                .setIdRequirement((Integer) this.d)
                .build();
    }

    public Key i() throws GeneralSecurityException {
        AesSivParameters parameters = (AesSivParameters) this.b;
        return AesSivKey.builder()
                .setParameters(com.google.crypto.tink.daead.AesSivParameters.builder()
                        .setKeySizeBytes(parameters.keySize)
                        .setVariant(parameters.variant)
                        .build())
                .setKeyBytes(((SecretData) this.c).bytes)
                .setIdRequirement((Integer) this.d)
                .build();
    }
}
