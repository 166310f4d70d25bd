package com.welmerix.mobil;

import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.responsemodel.FormResponse;
import com.welmerix.mobil.json.sendmodel.Form;
import com.welmerix.mobil.listener.FormServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.service.FormService;
import com.welmerix.mobil.sql.model.AdvancedModel;
import com.welmerix.mobil.sql.model.BusinessModel;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.util.CSVReader;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.HttpLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void csvRowsBecomeModelsOfTheirLevelWithQuotedCells() {
        String csv = "date,level,en_word,tr_word,en_sentence,tr_sentence,en_definition,tr_definition\r\n"
                + "2016-07-04,business,deal,anlaşma,\"We made a deal, at last.\",\"Sonunda, anlaştık.\",\"an \"\"agreement\"\"\",\"bir\nanlaşma\"\r\n"
                + "2016-11-21,Yüksək,brave,cəsur,She is brave.,O cəsurdur.,not afraid,qorxmayan\n"
                + "2016-11-21,doctor,x,x,x,x,x,x\n";

        List<WordTableModel> words = new CSVReader(new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8))).readAsModel();

        assertEquals(2, words.size());
        assertTrue(words.get(0) instanceof BusinessModel);
        assertEquals("We made a deal, at last.", words.get(0).getEnSentence());
        assertEquals("an \"agreement\"", words.get(0).getEnDefinition());
        assertEquals("bir\nanlaşma", words.get(0).getTrDefinition());
        assertTrue(words.get(1) instanceof AdvancedModel);
        assertEquals("cəsur", words.get(1).getTrWord());
    }

    @Test
    public void refusedAndUnreachableRequestsReachOnErrorWithAMessage() throws Exception {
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
        Form malformed = new Form().setUtmsource("wordly").setUtmcontent("x").setPhone("12ab").setMarkaid("1");

        new FormService(RuntimeEnvironment.getApplication(), listener, HttpLink.getFormMetodLink()).sendPhoneNumber(malformed);
        AppTestSupport.waitFor(() -> errors.size() == 1);
        assertEquals("true", errors.get(0).getError());
        assertTrue(errors.get(0).getMessage().toLowerCase().contains("phone"));

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        new FormService(RuntimeEnvironment.getApplication(), listener, "http://127.0.0.1:" + closedPort + "/").sendPhoneNumber(malformed);
        AppTestSupport.waitFor(() -> errors.size() == 2);
        assertEquals(FinalString.ERROR_SERVER, errors.get(1).getMessage());
    }
}
