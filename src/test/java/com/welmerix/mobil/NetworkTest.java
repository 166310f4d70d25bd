/*
 * Exercises the network and parsing helpers without any screens. CSVReader reads an in-memory CSV,
 * and JsonUtil builds a request body. FormService, VersionV2Service and LevelService are pointed
 * at the shared test server, at a closed port, or at a one-off HttpServer started by replying.
 * Listener callbacks arrive asynchronously, so each test collects them in a list and waits with
 * AppTestSupport.waitFor until the expected count is reached. recorder turns any listener
 * interface into a log of method names and first arguments, and stopServer shuts down the one-off
 * server after each test.
 */
package com.welmerix.mobil;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.responsemodel.FormResponse;
import com.welmerix.mobil.json.sendmodel.Form;
import com.welmerix.mobil.json.sendmodel.LevelV2;
import com.welmerix.mobil.json.sendmodel.VersionV2;
import com.welmerix.mobil.listener.FormServiceListener;
import com.welmerix.mobil.listener.LevelServiceListener;
import com.welmerix.mobil.listener.VersionV2Listener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.service.FormService;
import com.welmerix.mobil.service.LevelService;
import com.welmerix.mobil.service.VersionV2Service;
import com.welmerix.mobil.sql.model.AdvancedModel;
import com.welmerix.mobil.sql.model.BusinessModel;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.util.CSVReader;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Set only by replying; it stays null in tests that do not start their own server.
     */
    private HttpServer server;

    @Test
    public void csvRowsBecomeModelsOfTheirLevelWithQuotedCells() {
        // Three rows: quoted cells holding a comma, doubled quotes and a line break; a row with an
        // unknown level; and rows ending in both CRLF and LF.
        String csv = "date,level,en_word,tr_word,en_sentence,tr_sentence,en_definition,tr_definition\r\n"
                + "2016-07-04,business,deal,anlaşma,\"We made a deal, at last.\",\"Sonunda, anlaştık.\",\"an \"\"agreement\"\"\",\"bir\nanlaşma\"\r\n"
                + "2016-11-21,Yüksək,brave,cəsur,She is brave.,O cəsurdur.,not afraid,qorxmayan\n"
                + "2016-11-21,doctor,x,x,x,x,x,x\n";

        List<WordTableModel> words = new CSVReader(new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8))).readAsModel();

        // The "doctor" row matches no level and is dropped, which leaves two models.
        assertEquals(2, words.size());
        // The level cell picks the model class: "business" gives BusinessModel and "Yüksək" gives
        // AdvancedModel.
        assertTrue(words.get(0) instanceof BusinessModel);
        assertEquals("We made a deal, at last.", words.get(0).getEnSentence());
        // Inside a quoted cell, a doubled quote becomes a single one.
        assertEquals("an \"agreement\"", words.get(0).getEnDefinition());
        // A line break inside quotes stays in the cell instead of ending the row.
        assertEquals("bir\nanlaşma", words.get(0).getTrDefinition());
        assertTrue(words.get(1) instanceof AdvancedModel);
        assertEquals("cəsur", words.get(1).getTrWord());
    }

    @Test
    public void refusedAndUnreachableRequestsReachOnErrorWithAMessage() throws Exception {
        // Makes sure the shared test server is running, so the default form link reaches it.
        AppTestSupport.server();
        List<ErrorModel> errors = new ArrayList<>();
        FormServiceListener<String> listener = new FormServiceListener<String>() {
            @Override
            public void getResponse(FormResponse response) {
            }

            @Override
            public void onComplete(ResponseEventModel<String> responseEventModel) {
            }

            @Override
            public void onError(ErrorModel errorModel) {
                errors.add(errorModel);
            }
        };
        // The letters in "12ab" make the server refuse the phone number.
        Form malformed = new Form().setUtmsource("wordly").setUtmcontent("x").setPhone("12ab").setMarkaid("1");

        new FormService(RuntimeEnvironment.getApplication(), listener, HttpLink.getFormMetodLink()).sendPhoneNumber(malformed);
        AppTestSupport.waitFor(() -> errors.size() == 1);
        assertEquals("true", errors.get(0).getError());
        // The refusal passes the server's message through, and that message names the phone field.
        assertTrue(errors.get(0).getMessage().toLowerCase().contains("phone"));

        int closedPort;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        new FormService(RuntimeEnvironment.getApplication(), listener, "http://127.0.0.1:" + closedPort + "/").sendPhoneNumber(malformed);
        AppTestSupport.waitFor(() -> errors.size() == 2);
        // An unreachable server yields FinalString.ERROR_SERVER as the message.
        assertEquals(FinalString.ERROR_SERVER, errors.get(1).getMessage());
    }

    /** A reply that is no JSON object reaches onError with the server message, never a null response. */
    @Test
    public void unparseableRepliesReachOnError() throws Exception {
        // An HTML body is not a JSON object, so neither service can parse it.
        String uri = replying("<html>Busy</html>");
        List<Object[]> calls = new ArrayList<>();

        new VersionV2Service(RuntimeEnvironment.getApplication(), recorder(VersionV2Listener.class, calls), uri)
                .sendOs(new VersionV2().setOs("android"));
        new FormService(RuntimeEnvironment.getApplication(), recorder(FormServiceListener.class, calls), uri)
                .sendPhoneNumber(new Form().setPhone("05321234567"));
        // Both services record into one list, so the test waits for two calls.
        AppTestSupport.waitFor(() -> calls.size() == 2);
        for (Object[] call : calls) {
            assertEquals("onError", call[0]);
            assertEquals(FinalString.ERROR_SERVER, ((ErrorModel) call[1]).getMessage());
        }
    }

    /** The reply to the short level form, which carries the v2 link as its method, reaches the listener. */
    @Test
    public void theReplyToTheShortLevelFormReachesTheListener() throws Exception {
        // The reply is a valid JSON object, which the level service passes to getResponse.
        String uri = replying("{\"result\":\"OK\"}");
        List<Object[]> calls = new ArrayList<>();

        new LevelService(RuntimeEnvironment.getApplication(), recorder(LevelServiceListener.class, calls), uri)
                .sendSelectLevelData2(new LevelV2().setId("1").setUserLevel("BEGINNER"));
        AppTestSupport.waitFor(() -> calls.size() == 1);
        assertEquals("getResponse", calls.get(0)[0]);
    }

    @Test
    public void typedQuotesBackslashesAndLineBreaksStayInsideTheirValueAndNullStaysNull() {
        // The value mixes quotes, a backslash and a newline, each of which must be escaped in
        // JSON.
        String typed = "my \"new\" mail\\box\nline 2";
        String body = JsonUtil.formattedData(Arrays.asList(new Pair<>("newMail", typed), new Pair<>("id", (String) null)));

        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        // Exactly two keys prove that the escaped characters split nothing into extra members.
        assertEquals(2, json.size());
        assertEquals(typed, json.get("newMail").getAsString());
        // A null value is written as JSON null, not as the string "null".
        assertTrue(json.get("id").isJsonNull());
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, freeing its port for the next test.
            server.stop(0);
        }
    }

    /** Starts a server on a free port that answers each request with the body. */
    private String replying(String body) throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length must equal the byte count of the UTF-8 body, not its character
            // count.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A listener of the given type that records each call as its method name and argument. */
    @SuppressWarnings("unchecked")
    private static <L> L recorder(Class<L> type, List<Object[]> calls) {
        // Each call adds its method name and first argument, so only the calls are recorded, not
        // their order across threads.
        return (L) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> calls.add(new Object[]{method.getName(), args[0]}));
    }
}
