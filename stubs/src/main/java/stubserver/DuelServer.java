/*
 * Stand-in for the duel game's WebSocket server (not the maker's code), written from the app's
 * DuelsNetworkControllerImpl and its message classes: a minimal RFC 6455 WebSocket over TLS on a
 * plain server socket. After {"jwt": sessionId, "version"} it pairs the player with a bot it plays itself:
 * GameStarted (words with the right translation first), one GameAnswerCorrectness per answer of each
 * side, then GameFinished and a normal close. Part of StubServer.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.Json.o;
import static stubserver.StubServer.Json.str;

final class DuelServer {
    private static final int WORDS = 5, SCORE = 10;
    private final StubServer stub;
    private final ServerSocket socket;

    DuelServer(StubServer stub, int port) throws IOException {
        this.stub = stub;
        socket = StubServer.TLS.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "stub-duel");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> play(s), "stub-duel-game");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void play(Socket s) {
        try (Socket c = s) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            if (!handshake(in, out)) return;
            Game game = null;
            String text;
            while ((text = read(in, out)) != null) {
                JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
                if (game == null) {
                    StubServer.User u = msg.has("jwt") ? stub.sessions.get(str(msg, "jwt")) : null;
                    if (u == null) {
                        send(out, o("type", "Error", "errorType", "Unauthorized", "message", "Unknown session", "eventId", null));
                        close(out, 1008);
                        read(in, null);
                        return;
                    }
                    synchronized (stub) {
                        game = new Game(u);
                    }
                    send(out, game.started());
                } else if (msg.has("answer")) {
                    for (JsonObject reply : game.answer(str(msg, "answer"))) send(out, reply);
                    if (game.finished()) {
                        JsonObject result;
                        synchronized (stub) {
                            result = game.result();
                        }
                        send(out, result);
                        close(out, 1000);
                        read(in, null);
                        return;
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something that isn't a game message
        }
    }

    /** One duel: the player against a bot that answers right about two times in three. */
    private final class Game {
        final StubServer.User user;
        final String botId = "bot-" + UUID.randomUUID().toString().substring(0, 8);
        final List<String> ids = new ArrayList<>();
        final List<List<String>> translations = new ArrayList<>();
        final Random random = new Random();
        int index, score, botScore, correct, botCorrect;

        Game(StubServer.User user) {
            this.user = user;
            List<String> pool = stub.profileWords(user.profile);
            Collections.shuffle(pool, random);
            for (String id : pool.subList(0, Math.min(WORDS, pool.size()))) {
                List<String> t = new ArrayList<>();
                t.add(stub.meanings(id, user.lang).get(0));
                for (String other : pool) if (t.size() < 4 && !other.equals(id)) t.add(stub.meanings(other, user.lang).get(0));
                ids.add(id);
                translations.add(t);
            }
        }

        JsonObject started() {
            JsonArray ws = new JsonArray();
            for (int i = 0; i < ids.size(); i++)
                ws.add(o("_id", ids.get(i), "origin", str(stub.words.get(ids.get(i)), "origin"), "translations", translations.get(i)));
            String name = str(user.settings, "name");
            return o("type", "GameStarted", "_id", UUID.randomUUID().toString(), "isBotGame", true, "timeout", 60,
                    "players", Arrays.asList(o("_id", user.id, "settings", o("name", name == null ? "You" : name, "avatar", str(user.settings, "avatar"))),
                            o("_id", botId, "settings", o("name", "Robin", "avatar", "avatar_2"))), "words", ws);
        }

        List<JsonObject> answer(String answer) {
            if (finished()) return Collections.emptyList();
            boolean right = translations.get(index).get(0).equals(answer), botRight = random.nextInt(3) < 2;
            index++;
            if (right) {
                correct++;
                score += SCORE;
            }
            if (botRight) {
                botCorrect++;
                botScore += SCORE;
            }
            return Arrays.asList(o("type", "GameAnswerCorrectness", "playerId", user.id, "correct", right, "score", score),
                    o("type", "GameAnswerCorrectness", "playerId", botId, "correct", botRight, "score", botScore));
        }

        boolean finished() {
            return index >= ids.size();
        }

        JsonObject result() {
            String result = score > botScore ? "win" : score == botScore ? "draw" : "loose";
            user.games.add(o("game", "duel", "score", score, "result", result));
            return o("type", "GameFinished", "result", result, "stats", Arrays.asList(
                    o("playerId", user.id, "reward", score, "correct", correct, "incorrect", ids.size() - correct),
                    o("playerId", botId, "reward", botScore, "correct", botCorrect, "incorrect", ids.size() - botCorrect)));
        }
    }

    // ---------------------------------------------------------------- WebSocket framing

    private static boolean handshake(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
        }
        // Only the Sec-WebSocket-Key header is looked at in this stub: any request that carries it
        // gets 101, whatever its method, Upgrade, Connection or Sec-WebSocket-Version headers say.
        // RFC 6455 servers check those headers and refuse a handshake that lacks them, and answer
        // an unsupported version with 426 and the versions they speak.
        String key = null;
        for (String line : new String(head.toByteArray(), StandardCharsets.ISO_8859_1).split("\r\n"))
            if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
        if (key == null) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return false;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        return true;
    }

    /** The next text message, answering pings and echoing a close unless out is null (close already sent); null once closed. */
    private static String read(InputStream raw, OutputStream out) throws IOException {
        DataInputStream in = new DataInputStream(raw);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte(), op = b0 & 0x0F;
            long len = b1 & 0x7F;
            if (len == 126) len = in.readUnsignedShort();
            else if (len == 127) len = in.readLong();
            byte[] mask = new byte[4], data = new byte[(int) len];
            // A client frame without the mask bit is read here with an all-zero mask, so its
            // payload passes through unchanged. RFC 6455 has a server close the connection when a
            // client sends an unmasked frame.
            if ((b1 & 0x80) != 0) in.readFully(mask);
            in.readFully(data);
            for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
            if (op == 8) {
                if (out != null) frame(out, 8, data.length >= 2 ? new byte[]{data[0], data[1]} : new byte[0]);
                return null;
            }
            if (op == 9 && out != null) {
                frame(out, 10, data);
                continue;
            }
            if (op == 10) continue;
            message.write(data);
            // The joined payload is decoded without checking the UTF-8, so malformed bytes become
            // U+FFFD replacement characters. RFC 6455 has the endpoint fail the connection when a
            // text message is not valid UTF-8.
            if ((b0 & 0x80) != 0) return new String(message.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void send(OutputStream out, JsonObject message) throws IOException {
        frame(out, 1, message.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void close(OutputStream out, int code) throws IOException {
        frame(out, 8, new byte[]{(byte) (code >> 8), (byte) code});
    }

    private static synchronized void frame(OutputStream out, int op, byte[] data) throws IOException {
        out.write(0x80 | op);
        if (data.length < 126) out.write(data.length);
        else if (data.length < 65536) out.write(new byte[]{126, (byte) (data.length >> 8), (byte) data.length});
        else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)));
        }
        out.write(data);
        out.flush();
    }
}
