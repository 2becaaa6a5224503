// Stand-in for the YouTube Data API server, which can't be reached here: on a free port of 127.0.0.1 it answers
// the two calls that YouTubeRecyclerViewFragment makes, from the playlists and videos in youtube-data.json.
// Compiled with the tests.
package youtubestub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YouTubeServer {

    private final HttpServer server;
    private final JsonArray playlists;

    private YouTubeServer() throws IOException {
        playlists = JsonParser.parseReader(new InputStreamReader(
                YouTubeServer.class.getResourceAsStream("youtube-data.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("playlists");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/youtube/v3/playlists", keyed(this::playlists));
        server.createContext("/youtube/v3/playlistItems", keyed(this::playlistItems));
        server.start();
    }

    /**
     * Starts the server and points the app's YouTube client at it through the youtube.root.url property.
     */
    public static YouTubeServer start() throws IOException {
        YouTubeServer youTubeServer = new YouTubeServer();
        System.setProperty("youtube.root.url", "http://127.0.0.1:" + youTubeServer.server.getAddress().getPort() + "/");
        return youTubeServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers a request without an API key with an error body, and hands the others to the handler. */
    private static HttpHandler keyed(HttpHandler handler) {
        return exchange -> {
            // Here any non-empty key passes and the part parameter is never read, whereas YouTube
            // rejects an invalid key and requires part.
            if (param(exchange, "key").isEmpty()) {
                error(exchange, 400, "The request is missing a valid API key.");
            } else {
                handler.handle(exchange);
            }
        };
    }

    /** Playlists by id (id=A,B or repeated id=): the ones it holds, in the order of the data file. */
    private void playlists(HttpExchange exchange) throws IOException {
        List<String> ids = new ArrayList<>();
        for (String id : param(exchange, "id")) {
            ids.addAll(Arrays.asList(id.split(",")));
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : playlists) {
            JsonObject playlist = element.getAsJsonObject();
            if (ids.contains(playlist.get("id").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("id", playlist.get("id"));
                item.add("snippet", snippet(playlist.get("title").getAsString()));
                items.add(item);
            }
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        send(exchange, 200, response);
    }

    /** One page of a playlist's videos: maxResults of them (5 if not given) from the offset in pageToken. */
    private void playlistItems(HttpExchange exchange) throws IOException {
        List<String> playlistId = param(exchange, "playlistId");
        JsonArray videos = null;
        for (JsonElement element : playlists) {
            if (playlistId.contains(element.getAsJsonObject().get("id").getAsString())) {
                videos = element.getAsJsonObject().getAsJsonArray("videos");
            }
        }
        if (videos == null) {
            error(exchange, 404, "The playlist identified with the request's playlistId parameter cannot be found.");
            return;
        }
        List<String> max = param(exchange, "maxResults");
        List<String> token = param(exchange, "pageToken");
        // Here the page token is the decimal offset of the page's first video, whereas YouTube's
        // page tokens are opaque strings.
        int start = token.isEmpty() ? 0 : Integer.parseInt(token.get(0));
        int end = Math.min(videos.size(), start + (max.isEmpty() ? 5 : Integer.parseInt(max.get(0))));
        JsonArray items = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonArray video = videos.get(i).getAsJsonArray();
            JsonObject resourceId = new JsonObject();
            resourceId.addProperty("kind", "youtube#video");
            resourceId.add("videoId", video.get(0));
            JsonObject snippet = snippet(video.get(1).getAsString());
            snippet.add("resourceId", resourceId);
            JsonObject item = new JsonObject();
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        if (end < videos.size()) {
            response.addProperty("nextPageToken", String.valueOf(end));
        }
        send(exchange, 200, response);
    }

    private static JsonObject snippet(String title) {
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", title);
        return snippet;
    }

    /** The values of one query parameter, decoded. */
    private static List<String> param(HttpExchange exchange, String name) {
        List<String> values = new ArrayList<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject response = new JsonObject();
        response.add("error", error);
        send(exchange, code, response);
    }

    private static void send(HttpExchange exchange, int code, JsonObject response) throws IOException {
        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
