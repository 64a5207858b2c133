/*
 * Schedules a recording of one guide program with RecordingService. invoke builds the channel's
 * m3u8 stream URL from the saved user and server. It places the file under the recording directory
 * by channel name and program title, checks that the result stays inside that directory, and works
 * out how long to record. It then sends all of this as extras on a schedule intent. A null program
 * makes it do nothing.
 */
package app.guide;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;
import com.welbera.recording.RecordingService;

import java.io.File;
import java.io.IOException;

import common.AppLog;
import app.util.RecordingPaths;

public final class RecordProgramAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Program program;
    public final GuideFragment viewModel;
    public final ChannelResult channelResult;

    public RecordProgramAction(GuideFragment guideFragment, ChannelResult channelResult, Program program) {
        super(0);
        this.program = program;
        this.viewModel = guideFragment;
        this.channelResult = channelResult;
    }

    @Override
    public final Object invoke() {
        // The menu can offer recording without a selected program, and in that case nothing is
        // scheduled.
        if (this.program != null) {
            GuideViewModel epgViewModel = this.viewModel.getEpgViewModel();
            Channel channel = this.channelResult;
            Program program = this.program;
            epgViewModel.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(program, "event");
            User user = epgViewModel.settings.getUser();
            // Throws if no user is saved, and then no intent is sent.
            kotlin.jvm.internal.Intrinsics.checkNotNull(user);
            Server server = epgViewModel.settings.getServer();
            kotlin.jvm.internal.Intrinsics.checkNotNull(server);
            String streamUrl = channel.getStreamUrl(user, server, "m3u8");
            String recordingDir = epgViewModel.settings.getRecordingPath();
            String baseDir = kotlin.text.StringsKt.isBlank(recordingDir) ? RecordingPaths.recordingsDir : recordingDir;
            // The channel name and program title become directory levels, so a slash in either
            // adds more levels.
            File file = new File(baseDir, channel.getName() + "/" + program.getTitle());
            // A name or title holding "../" that resolves outside the base directory returns
            // without recording.
            if (!isInside(new File(baseDir), file)) {
                return kotlin.Unit.INSTANCE;
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            // Example: a program starting on the 5th of March is saved as .../05032024.ts, named
            // after its start date rather than today's date.
            String path = file.getPath() + "/" + AppLog.formatDate(program.getStart(), "ddMMyyyy") + ".ts";
            long currentTimeMillis = System.currentTimeMillis();
            long start = program.getStart();
            // A program that is already running is only recorded from now on.
            long duration = currentTimeMillis <= program.getEnd() && start <= currentTimeMillis ? program.getEnd() - System.currentTimeMillis() : program.getEnd() - program.getStart();
            Application application = epgViewModel.application;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getApplication<IPTVApplication>()");
            Context applicationContext = (IPTVApplication) application;
            Intent intent = new Intent(applicationContext, RecordingService.class);
            intent.setAction("com.welbera.recording.ACTION_SCHEDULE");
            Integer id = program.getId();
            String title = program.getTitle();
            // Example: a program from 20:00 to 21:00 booked at 20:15 records 2,700 seconds. Booked
            // earlier, it records the full 3,600.
            Long durationSeconds = duration / 1000;
            // The start extra is always the program's start, even when recording begins partway
            // through.
            Long startTime = program.getStart();
            intent.putExtras(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("id", id), new kotlin.Pair<>("title", title), new kotlin.Pair<>("url", streamUrl), new kotlin.Pair<>("path", path), new kotlin.Pair<>("duration", durationSeconds), new kotlin.Pair<>("start", startTime)));
            applicationContext.startService(intent);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * True only if file's canonical path equals base or lies under base plus a separator. A failed
     * resolution counts as outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.equals(basePath) || filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
