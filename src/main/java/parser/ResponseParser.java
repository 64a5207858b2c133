package parser;

import app.data.dao.ProgramDao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welbera.dataprovider.models.Program;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The guide download: a call to the portal's EPG address, whose answer (a JSON list of programmes:
 * id, title, description, channelId = the channel's EPG id, startTimestamp and stopTimestamp in ms)
 * is read into Program rows for the program DAO.
 */
public class ResponseParser {
    public final Call call;
    public final ProgramDao dao;

    public ResponseParser(Call call, ProgramDao dao) {
        this.call = call;
        this.dao = dao;
    }

    /** Downloads and reads the guide; a failed answer throws. */
    public List<Program> fetchPrograms() throws IOException {
        // An OkHttp Call executes only once, so each fetch runs a clone and the method can repeat.
        // The response and its body close when the try ends.
        try (Response response = call.clone().execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-2xx status or a missing body throws with the status, e.g. "EPG download
                // failed: 404".
                throw new IOException("EPG download failed: " + response.code());
            }
            // Parsing happens inside the try because the body stream is closed with the response.
            return new Gson().fromJson(body.charStream(), new TypeToken<List<Program>>() { }.getType());
        }
    }
}
