package common;

import com.welbera.dataprovider.models.Program;

import java.util.ArrayList;
import java.util.List;

/** The guide's programme and date helpers. */
public final class AppLog {
    private AppLog() {
    }

    /** The programmes that overlap the time range [from, to] (milliseconds), in their order. */
    public static List<Program> programsInRange(List<Program> programs, long from, long to) {
        List<Program> result = new ArrayList<>();
        for (Program program : programs) {
            // Strict comparisons: with from = 1000, a programme from 500 to 1000 is left out, and
            // one starting exactly at to is left out too.
            if (program.getEndTime() > from && program.getStartTime() < to) {
                result.add(program);
            }
        }
        return result;
    }

    public static String formatDate(long time, String pattern) {
        return app.util.AppLog.formatDate(time, pattern);
    }
}
