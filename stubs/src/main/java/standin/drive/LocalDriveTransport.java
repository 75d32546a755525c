// Stand-in (stubs/) for the Google Drive server: an HttpTransport that answers the Drive v3 REST
// calls the app makes (files create/list/get/update/delete, resumable media upload) from a local
// folder, so DriveServiceHelper/AppDataDriveServiceHelper run without the sign-in service.
// Build the client with: new Drive.Builder(new LocalDriveTransport(folder), GsonFactory.getDefaultInstance(), null).
package standin.drive;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.api.client.util.DateTime;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class LocalDriveTransport extends HttpTransport {
    private static final String APP_DATA = "appDataFolder";
    private final File folder;
    private final Map<String, Upload> uploads = new HashMap<>();

    public LocalDriveTransport(File folder) {
        this.folder = folder;
        folder.mkdirs();
    }

    @Override
    public boolean supportsMethod(String method) {
        return true;
    }

    @Override
    protected LowLevelHttpRequest buildRequest(String method, String url) {
        return new Request(method, url);
    }

    private static final class Upload {
        JsonObject metadata;
        String fileId;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    private final class Request extends LowLevelHttpRequest {
        final String method;
        final String url;
        final Map<String, String> headers = new HashMap<>();

        Request(String method, String url) {
            this.method = method;
            this.url = url;
        }

        @Override
        public void addHeader(String name, String value) {
            headers.put(name.toLowerCase(), value);
        }

        @Override
        public LowLevelHttpResponse execute() throws IOException {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (getStreamingContent() != null) getStreamingContent().writeTo(body);
            byte[] bytes = body.toByteArray();
            if ("gzip".equals(getContentEncoding())) bytes = readAll(new GZIPInputStream(new ByteArrayInputStream(bytes)));
            synchronized (LocalDriveTransport.this) {
                return handle(method, URI.create(url), headers, bytes);
            }
        }
    }

    private Response handle(String method, URI uri, Map<String, String> headers, byte[] body) throws IOException {
        Map<String, String> query = parseQuery(uri.getRawQuery());
        String path = uri.getPath();
        boolean upload = path.startsWith("/upload/");
        String rest = path.substring(path.indexOf("/drive/v3/files") + "/drive/v3/files".length());
        String id = rest.startsWith("/") ? rest.substring(1) : null;

        if (query.containsKey("upload_id")) {
            return uploadChunk(query.get("upload_id"), headers.get("content-range"), body);
        }
        if (upload && "resumable".equals(query.get("uploadType"))) {
            Upload u = new Upload();
            u.metadata = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            u.fileId = id;
            if (id != null && !meta(id).exists()) return error(404, "File not found: " + id);
            String uploadId = UUID.randomUUID().toString();
            uploads.put(uploadId, u);
            Response r = new Response(200, "application/json; charset=UTF-8", new byte[0]);
            r.headers.add(new String[]{"Location", "https://www.googleapis.com/upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId});
            return r;
        }
        if (upload) return error(400, "unsupported upload type " + query.get("uploadType"));
        if (id == null && "POST".equals(method)) {
            JsonObject metadata = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return json(store(null, metadata, null));
        }
        if (id == null && "GET".equals(method)) {
            return list(query.get("q"), query.get("spaces"));
        }
        if (id != null && !meta(id).exists()) return error(404, "File not found: " + id);
        switch (method) {
            case "GET":
                if ("media".equals(query.get("alt"))) {
                    return new Response(200, "application/octet-stream", Files.readAllBytes(content(id).toPath()));
                }
                return json(readMeta(id));
            case "PATCH":
                return json(store(id, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(), null));
            case "DELETE":
                meta(id).delete();
                content(id).delete();
                return new Response(204, null, new byte[0]);
            default:
                return error(405, method + " not supported");
        }
    }

    private Response uploadChunk(String uploadId, String range, byte[] body) throws IOException {
        Upload u = uploads.get(uploadId);
        if (u == null) return error(404, "no upload session " + uploadId);
        u.data.write(body);
        long total = -1;
        if (range != null) {
            Matcher m = Pattern.compile("bytes (?:\\d+-\\d+|\\*)/(\\d+|\\*)").matcher(range);
            if (m.find() && !"*".equals(m.group(1))) total = Long.parseLong(m.group(1));
        }
        if (total >= 0 && u.data.size() < total) {
            Response r = new Response(308, null, new byte[0]);
            r.headers.add(new String[]{"Range", "bytes=0-" + (u.data.size() - 1)});
            return r;
        }
        uploads.remove(uploadId);
        return json(store(u.fileId, u.metadata, u.data.toByteArray()));
    }

    /** Creates (id null) or updates a file's metadata and, when given, its content. */
    private JsonObject store(String id, JsonObject changes, byte[] data) throws IOException {
        JsonObject metadata;
        String now = new DateTime(System.currentTimeMillis()).toStringRfc3339();
        if (id == null) {
            metadata = new JsonObject();
            id = UUID.randomUUID().toString().replace("-", "");
            metadata.addProperty("id", id);
            metadata.addProperty("kind", "drive#file");
            metadata.addProperty("createdTime", now);
            metadata.addProperty("starred", false);
            metadata.addProperty("size", "0");
            if (!changes.has("parents")) {
                JsonArray root = new JsonArray();
                root.add("root");
                metadata.add("parents", root);
            }
            Files.write(content(id).toPath(), new byte[0]);
        } else {
            metadata = readMeta(id);
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) metadata.add(e.getKey(), e.getValue());
        if (data != null) {
            Files.write(content(id).toPath(), data);
            metadata.addProperty("size", String.valueOf(data.length));
        }
        metadata.addProperty("modifiedTime", now);
        Files.write(meta(id).toPath(), metadata.toString().getBytes(StandardCharsets.UTF_8));
        return metadata;
    }

    private Response list(String q, String spaces) throws IOException {
        boolean appData = spaces != null && spaces.contains(APP_DATA);
        JsonArray files = new JsonArray();
        File[] metas = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (metas != null) {
            for (File f : metas) {
                JsonObject m = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                if (inAppData(m) != appData) continue;
                Boolean match = matches(m, q);
                if (match == null) return error(400, "unsupported query: " + q);
                if (match) files.add(m);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.add("files", files);
        return json(result);
    }

    private boolean inAppData(JsonObject m) throws IOException {
        if (!m.has("parents")) return false;
        for (JsonElement p : m.getAsJsonArray("parents")) {
            String parent = p.getAsString();
            if (APP_DATA.equals(parent)) return true;
            if (meta(parent).exists() && inAppData(readMeta(parent))) return true;
        }
        return false;
    }

    /** Evaluates the "and"-joined clauses of a Drive query; null when a clause is not understood. */
    private static Boolean matches(JsonObject m, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        Pattern field = Pattern.compile("^\\s*(name|mimeType)\\s*(=|!=|contains)\\s*'((?:[^'\\\\]|\\\\.)*)'\\s*$");
        Pattern parent = Pattern.compile("^\\s*'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents\\s*$");
        Pattern trashed = Pattern.compile("^\\s*trashed\\s*=\\s*(true|false)\\s*$");
        for (String clause : q.split("(?i)\\s+and\\s+")) {
            Matcher f = field.matcher(clause), p = parent.matcher(clause), t = trashed.matcher(clause);
            if (f.matches()) {
                String actual = m.has(f.group(1)) ? m.get(f.group(1)).getAsString() : "";
                String value = f.group(3).replaceAll("\\\\(.)", "$1");
                boolean ok = "=".equals(f.group(2)) ? actual.equals(value)
                        : "!=".equals(f.group(2)) ? !actual.equals(value) : actual.contains(value);
                if (!ok) return false;
            } else if (p.matches()) {
                boolean found = false;
                if (m.has("parents")) for (JsonElement e : m.getAsJsonArray("parents")) found |= e.getAsString().equals(p.group(1));
                if (!found) return false;
            } else if (t.matches()) {
                if (Boolean.parseBoolean(t.group(1))) return false;
            } else {
                return null;
            }
        }
        return true;
    }

    private File meta(String id) {
        return new File(folder, id + ".json");
    }

    private File content(String id) {
        return new File(folder, id + ".bin");
    }

    private JsonObject readMeta(String id) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(meta(id).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Response json(JsonObject o) {
        return new Response(200, "application/json; charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Response error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return new Response(code, "application/json; charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static final class Response extends LowLevelHttpResponse {
        final int code;
        final String contentType;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        Response(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        @Override public InputStream getContent() { return new ByteArrayInputStream(body); }
        @Override public String getContentEncoding() { return null; }
        @Override public long getContentLength() { return body.length; }
        @Override public String getContentType() { return contentType; }
        @Override public String getStatusLine() { return "HTTP/1.1 " + code + " " + getReasonPhrase(); }
        @Override public int getStatusCode() { return code; }
        @Override public String getReasonPhrase() { return code < 300 ? "OK" : code == 308 ? "Resume Incomplete" : "Error"; }
        @Override public int getHeaderCount() { return headers.size(); }
        @Override public String getHeaderName(int index) { return headers.get(index)[0]; }
        @Override public String getHeaderValue(int index) { return headers.get(index)[1]; }
    }
}
