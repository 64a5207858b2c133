package app.remote;

import app.data.dao.ProgramDao;
import okhttp3.Call;
import parser.ResponseParser;

/** The guide download and reader ({@link ResponseParser}) under the name the factory builds it by. */
public final class RemoteCallRepository extends ResponseParser {
    /**
     * Adds nothing to ResponseParser; the call and dao pass straight through.
     */
    public RemoteCallRepository(Call call, ProgramDao dao) {
        super(call, dao);
    }
}
