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

public final class RecordProgramAction extends rb.m_2 implements qb.a_2 {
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
        // Without a program nothing is recorded.
        if (this.program != null) {
            GuideViewModel epgViewModel = this.viewModel.getEpgViewModel();
            Channel channel = this.channelResult;
            Program program = this.program;
            epgViewModel.getClass();
            rb.l_2.f(channel, "channel");
            rb.l_2.f(program, "event");
            User user = epgViewModel.settings.getUser();
            // A missing user or server stops here with an exception.
            rb.l_2.c(user);
            Server server = epgViewModel.settings.getServer();
            rb.l_2.c(server);
            String streamUrl = channel.getStreamUrl(user, server, "m3u8");
            String recordingDir = epgViewModel.settings.getRecordingPath();
            // A blank configured path falls back to the default recordings directory.
            String baseDir = yd.l_2.k(recordingDir) ? RecordingPaths.recordingsDir : recordingDir;
            // Channel name and program title come from the data source and may contain separators
            // or "..".
            File file = new File(baseDir, channel.getName() + "/" + program.getTitle());
            // Recording is skipped when the resolved folder would leave the base directory.
            if (!isInside(new File(baseDir), file)) {
                return eb.p_2.a;
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            // Example: a program starting on 5 March 2024 is stored as "05032024.ts" in its
            // channel/title folder.
            String path = file.getPath() + "/" + AppLog.formatDate(program.getStart(), "ddMMyyyy") + ".ts";
            long currentTimeMillis = System.currentTimeMillis();
            long start = program.getStart();
            // A program that is already running is only recorded from now on.
            long duration = currentTimeMillis <= program.getEnd() && start <= currentTimeMillis ? program.getEnd() - System.currentTimeMillis() : program.getEnd() - program.getStart();
            Application application = epgViewModel.d;
            rb.l_2.e(application, "getApplication<IPTVApplication>()");
            Context applicationContext = (IPTVApplication) application;
            Intent intent = new Intent(applicationContext, RecordingService.class);
            intent.setAction("com.welbera.recording.ACTION_SCHEDULE");
            Integer id = program.getId();
            String title = program.getTitle();
            // The service receives the duration in seconds but the start in milliseconds.
            Long durationSeconds = duration / 1000;
            Long startTime = program.getStart();
            intent.putExtras(g0.d_2.a(new eb.i_2<>("id", id), new eb.i_2<>("title", title), new eb.i_2<>("url", streamUrl), new eb.i_2<>("path", path), new eb.i_2<>("duration", durationSeconds), new eb.i_2<>("start", startTime)));
            applicationContext.startService(intent);
        }
        return eb.p_2.a;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing; an IO failure counts as
     * outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator keeps "/rec2" from counting as inside "/rec".
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.equals(basePath) || filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
