/*
 * CrmServer: a plain stand-in for the shop's CRM web service, used by the
 * SampleCRM app (com.example.mutiltab) in its runs and tests.
 * It is NOT the real back-end: it only answers with canned data from text files.
 *
 * Plain Java 17, JDK only (com.sun.net.httpserver). Listens on 127.0.0.1.
 *
 * Replies (every path, GET or POST; e.g. /mp/X.aspx, /WeLinkes/X, /Nexora/X, /WeVgserver/X.ashx):
 *   Name = the last path segment without its extension (/mp/TMMesg.aspx -> TMMesg).
 *   - TMUser (login): checked against users.txt, see login() below.
 *   - Name listed in writes.txt: "{[2]}" (the app's "saved" answer).
 *   - data/<Name>.txt exists: "{[" + file content (final newline removed) + "]}".
 *   - anything else: "{[]}".
 *   Names are matched exactly first, then ignoring case (IIS is case-insensitive).
 *   "users" and "writes" are not endpoints (they answer {[]}), so those files are never served.
 *   The body is UTF-8 (Content-Type: text/plain; charset=utf-8): the app decodes
 *   replies with new InputStreamReader(stream), i.e. the platform default, UTF-8 on Android.
 *
 * Login /mp/TMUser.aspx?DCODE=..&UID=..&UPWD=..&UCHK=..&PDTMP=..&RanID=..
 *   users.txt, one user per line ('#' starts a comment line):
 *     DCODE;PCODE;UID;PASSWORD;STATUS;USERID;PERMISSIONS;TOKEN
 *       DCODE       company code, typed in Syspara and Userlogin
 *       PCODE       full Pcode typed in Syspara (informational; not checked)
 *       UID         the UID parameter as the app sends it: Pcode.substring(8)
 *       PASSWORD    password in clear; the server encodes it like Userlogin.GetPwd and compares with UPWD
 *       STATUS      1 = active, 0 = disabled
 *       USERID      the user name typed in the UID field of Syspara/Userlogin; returned as field 1
 *                   (Userlogin requires it to equal the typed UID)
 *       PERMISSIONS the CON string, 45 chars of 0/1 (MyApp.PGetCON)
 *       TOKEN       session token, sent back by the app as UTOK
 *   Replies (as Userlogin parses them):
 *     success          {[0,USERID,PERMISSIONS,TOKEN]}
 *     unknown DCODE/UID or wrong password: {[1}<   -> "账号或密码错误，系统提示"
 *     disabled (right password):           {[0}<   -> "登录失败，请联系管理员"
 *
 * Request log: every request is recorded as "<path>?<params>" (just "<path>" when there are
 * no params). Params are the query string and, for POST, the url-encoded form body (UTF-8),
 * decoded, in arrival order, joined with '&'.
 *
 * Run:  javac -d /tmp/crm stubs/crmserver/CrmServer.java && java -cp /tmp/crm crmserver.CrmServer 8090 [dataDir]
 */
package crmserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CrmServer {

    /** Same tables as Userlogin.GetPwd: character i of PLAIN becomes character i of CODED. */
    private static final String PLAIN = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final String CODED = "AzByCxDwEvFuGtHsIrJqKpLoMn13579NmOlPkQjRiShTgUfVeWdXcYbZa02468";

    private final int requestedPort;
    private final File dataDir;
    private final File logFile;
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    public CrmServer(int port, File dataDir) {
        this(port, dataDir, null);
    }

    /** @param logFile file each logged request line is appended to, or null for none */
    public CrmServer(int port, File dataDir, File logFile) {
        this.requestedPort = port;
        this.dataDir = dataDir;
        this.logFile = logFile;
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + requestedPort, e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    /** Every request so far, in order. */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The password encoding of Userlogin.GetPwd: substitute each known character, drop the others. */
    static String encodePassword(String clear) {
        StringBuilder sb = new StringBuilder();
        for (char c : clear.toCharArray()) {
            int i = PLAIN.indexOf(c);
            if (i >= 0) {
                sb.append(CODED.charAt(i));
            }
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            List<String[]> params = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (method.equals("POST")) {
                try (InputStream in = ex.getRequestBody()) {
                    parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
                }
            }
            record(path, params);
            if (!method.equals("GET") && !method.equals("POST")) {
                ex.sendResponseHeaders(405, -1);
                return;
            }

            Map<String, String> p = new HashMap<>();
            for (String[] kv : params) {
                p.putIfAbsent(kv[0].toUpperCase(Locale.ROOT), kv[1]);   // parameter names as IIS: case-insensitive
            }
            reply(ex, answer(endpointName(path), p));
        } finally {
            ex.close();
        }
    }

    /** The whole reply body for an endpoint. */
    private String answer(String name, Map<String, String> p) throws IOException {
        if (name.equalsIgnoreCase("TMUser")) {
            return login(p);
        }
        if (name.isEmpty() || name.equalsIgnoreCase("users") || name.equalsIgnoreCase("writes")) {
            return "{[]}";
        }
        for (String w : readLines("writes.txt")) {
            if (w.equalsIgnoreCase(name)) {
                return "{[2]}";
            }
        }
        File f = dataFile(name);
        if (f == null) {
            return "{[]}";
        }
        String s = Files.readString(f.toPath(), StandardCharsets.UTF_8);
        if (s.endsWith("\n")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.endsWith("\r")) {
            s = s.substring(0, s.length() - 1);
        }
        return "{[" + s + "]}";
    }

    /**
     * Login, replying as Userlogin parses it: success "{[0,USERID,PERMISSIONS,TOKEN]}";
     * failures carry no "]}" at all, only "1}<" (wrong account or password) or "0}<"
     * (disabled account) at index 2.
     */
    private String login(Map<String, String> p) throws IOException {
        String dcode = p.getOrDefault("DCODE", "");
        String uid = p.getOrDefault("UID", "");
        String upwd = p.getOrDefault("UPWD", "");
        for (String line : readLines("users.txt")) {
            String[] u = line.split(";", -1);
            if (u.length < 8 || !u[0].equals(dcode) || !u[2].equals(uid)) {
                continue;
            }
            if (!encodePassword(u[3]).equals(upwd)) {
                break;
            }
            if (!u[4].equals("1")) {
                return "{[0}<";
            }
            return "{[0," + u[5] + "," + u[6] + "," + u[7] + "]}";
        }
        return "{[1}<";
    }

    private void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** "/mp/TMMesg.aspx" -> "TMMesg"; only letters, digits, '_' and '-' are accepted. */
    private static String endpointName(String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        String name = dot < 0 ? last : last.substring(0, dot);
        return name.matches("[A-Za-z0-9_-]+") ? name : "";
    }

    /** data/<name>.txt, matched exactly, else ignoring case; null if none. */
    private File dataFile(String name) {
        File exact = new File(dataDir, name + ".txt");
        if (exact.isFile()) {
            return exact;
        }
        File[] files = dataDir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().equalsIgnoreCase(name + ".txt")) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Non-empty, non-comment lines of a file in the data folder (missing file = none). */
    private List<String> readLines(String fileName) throws IOException {
        List<String> out = new ArrayList<>();
        File f = new File(dataDir, fileName);
        if (!f.isFile()) {
            return out;
        }
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                out.add(line);
            }
        }
        return out;
    }

    /** Adds the decoded name/value pairs of "a=1&b=2" to params, in order. */
    private static void parseForm(String raw, List<String[]> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(new String[]{decode(k), decode(v)});
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;   // malformed %-escape: keep as sent
        }
    }

    private void record(String path, List<String[]> params) {
        StringBuilder sb = new StringBuilder(path);
        for (int i = 0; i < params.size(); i++) {
            sb.append(i == 0 ? '?' : '&').append(params.get(i)[0]).append('=').append(params.get(i)[1]);
        }
        String line = sb.toString();
        synchronized (requests) {
            requests.add(line);
            if (logFile != null) {
                try {
                    Files.writeString(logFile.toPath(), line + System.lineSeparator(), StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                } catch (IOException e) {
                    System.err.println("CrmServer: cannot write " + logFile + ": " + e.getMessage());
                }
            }
        }
    }

    /** args[0] port (0 = any free port), args[1] data folder (default stubs/crmserver/data). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : "stubs/crmserver/data");
        CrmServer s = new CrmServer(port, data, new File("requests.log"));
        s.start();
        System.out.println("CRM stand-in listening on http://127.0.0.1:" + s.getPort() + "/ (data: "
                + data.getAbsolutePath() + ", log: requests.log)");
    }
}
