/*
 * Dispatches one guide context-menu choice for a channel and an optional program or recording.
 * invoke switches on the menu id. Playback runs through PlayChannelJob in the fragment's lifecycle
 * scope. Favourites, reminders and reports run as jobs in the view model scope, with its handler
 * as context. Recording work goes to RecordingService as schedule intents. Local files go to an
 * external or in-app player. Whatever branch runs, including unknown ids, the menu dialog is
 * dismissed afterwards.
 */
package app.guide;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Menu;
import com.welbera.dataprovider.models.PlayerItem;
import com.welbera.dataprovider.models.Program;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;
import com.welbera.epg.EPGViewer;
import com.welbera.recording.RecordingService;
import com.welbera.recording.db.Recording;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import common.AppLog;
import common.PlayerDefaults;
import dialog.MenuDialog;
import dialog.ReportDialog;
import app.main.PlayingMedia;
import app.main.ViewMode;
import app.util.ContextInflater;
import app.util.RecordingPaths;

public final class MenuActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The guide fragment that shows the menu. It gives access to both view models, the binding,
     * the navigation controller and the lifecycle scope.
     */
    public final GuideFragment viewModel;
    public final ChannelResult channelResult;
    public final Program program;
    /**
     * Nullable. The open-recording branch does nothing when it or its path is null.
     */
    public final Recording recording;
    /**
     * Dismissed after every choice, so the dialog closes whatever branch ran.
     */
    public final MenuDialog listener;

    public MenuActionHandler(GuideFragment guideFragment, ChannelResult channelResult, Program program, Recording recording, MenuDialog menuDialog) {
        super(1);
        this.viewModel = guideFragment;
        this.channelResult = channelResult;
        this.program = program;
        this.recording = recording;
        this.listener = menuDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Menu menu = (Menu) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        // Ids 1 to 10 are fixed actions. Any other id is matched against the player list in the
        // default branch.
        switch (menu.getId()) {
            case 1:
                GuideFragment guideFragment = this.viewModel;
                ChannelResult channelResult = this.channelResult;
                PlayerItem playerItem = PlayerDefaults.defaultItem;
                // Plays with the default player item. The job is tied to the fragment's lifecycle
                // scope, so it is cancelled when that lifecycle ends.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(guideFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayChannelJob(guideFragment, playerItem, channelResult, null));
                break;
            case 2:
                GuideViewModel epgViewModel = this.viewModel.getEpgViewModel();
                int channelId = this.channelResult.getId();
                // getClass on a null view model throws NullPointerException here, before any
                // coroutine starts.
                epgViewModel.getClass();
                // The "live" tag is passed with the channel id, telling the job which kind of
                // favourite to add.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(epgViewModel), epgViewModel.handler, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddFavoriteJob(channelId, epgViewModel, "live", null));
                break;
            case 3:
                GuideViewModel epgViewModel2 = this.viewModel.getEpgViewModel();
                int channelId2 = this.channelResult.getId();
                epgViewModel2.getClass();
                // Mirrors case 2, removing the live-channel favourite for this id.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(epgViewModel2), epgViewModel2.handler, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveFavoriteJob(channelId2, epgViewModel2, "live", null));
                break;
            case 4:
                GuideFragment guideFragment2 = this.viewModel;
                // Recording goes through ContextInflater.runAction, so RecordProgramAction decides
                // whether anything is scheduled, for example when the program is null.
                ContextInflater.runAction(guideFragment2, new RecordProgramAction(guideFragment2, this.channelResult, this.program));
                break;
            case 5:
                Program ev = this.program;
                // Without a program this branch does nothing but dismiss the menu.
                if (ev != null) {
                    GuideViewModel epg = this.viewModel.getEpgViewModel();
                    epg.getClass();
                    Application application = epg.application;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getApplication<IPTVApplication>()");
                    Context context = (IPTVApplication) application;
                    Intent intent = new Intent(context, RecordingService.class);
                    intent.setAction("com.welbera.recording.ACTION_SCHEDULE");
                    intent.putExtra("id", ev.getId());
                    // Only the program id is sent, so the service must look the program up by that
                    // id.
                    context.startService(intent);
                    break;
                }
                break;
            case 6:
                Recording recording = this.recording;
                if (recording != null) {
                    String path = recording.getPath();
                    if (path != null) {
                        GuideFragment guideFragment3 = this.viewModel;
                        // An empty external-player setting means no external app is configured, so
                        // the file opens in the app's local player instead.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(guideFragment3.getGuideViewModel().getPlayerSettings().getExternalPlayer(), "")) {
                            ContextInflater.openExternalPlayer(guideFragment3.requireActivity(), path, guideFragment3.getGuideViewModel().getPlayerSettings().getExternalPlayer());
                            break;
                        } else if (ContextInflater.isTv(guideFragment3)) {
                            androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(guideFragment3);
                            Bundle args = new Bundle();
                            args.putString("path", path);
                            navController.navigate(apkukrebrands.ltqdeluxe.venextv.R.id.action_mainFragment_to_localPlayerFragment, args);
                            break;
                        } else {
                            androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(guideFragment3);
                            Bundle args = new Bundle();
                            args.putString("path", path);
                            navController.navigate(apkukrebrands.ltqdeluxe.venextv.R.id.action_mainFragmentMobile_to_localPlayerFragment, args);
                            break;
                        }
                    }
                }
                break;
            case 7:
                GuideViewModel epgViewModel3 = this.viewModel.getEpgViewModel();
                Channel channel = this.channelResult;
                epgViewModel3.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
                User user = epgViewModel3.settings.getUser();
                // Both user and server must be set: checkNotNull throws here otherwise, and no
                // recording is scheduled.
                kotlin.jvm.internal.Intrinsics.checkNotNull(user);
                Server server = epgViewModel3.settings.getServer();
                kotlin.jvm.internal.Intrinsics.checkNotNull(server);
                String recordingUrl = channel.getStreamUrl(user, server, "m3u8");
                String recordingDir = epgViewModel3.settings.getRecordingPath();
                // A blank recording-path setting falls back to the default recordings directory.
                String baseDir = kotlin.text.StringsKt.isBlank(recordingDir) ? RecordingPaths.recordingsDir : recordingDir;
                File file = new File(baseDir, channel.getName() + "/Test");
                // Canonical-path check: a channel name containing "../" that climbs out of the
                // base directory fails it, and the branch only dismisses the menu.
                if (!isInside(new File(baseDir), file)) {
                    break;
                }
                if (!file.exists()) {
                    // mkdirs creates every missing parent. Its result is ignored, so a failed
                    // create still schedules the recording.
                    file.mkdirs();
                }
                // Example: on the 5th of March the file is base/<channel>/Test/05032024.mp4 in
                // ddMMyyyy form, so a second test on the same day gets the same path.
                String path2 = file.getPath() + "/" + AppLog.formatDate(System.currentTimeMillis(), "ddMMyyyy") + ".mp4";
                long millis = TimeUnit.MINUTES.toMillis(1);
                Application application2 = epgViewModel3.application;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application2, "getApplication<IPTVApplication>()");
                Context applicationContext = (IPTVApplication) application2;
                Intent intent2 = new Intent(applicationContext, RecordingService.class);
                intent2.setAction("com.welbera.recording.ACTION_SCHEDULE");
                kotlin.Pair[] pairs = new kotlin.Pair[6];
                long currentTimeMillis = System.currentTimeMillis();
                // Whole seconds since the epoch, narrowed to int, used as the recording id for
                // this one-off test.
                Integer id = (int) (currentTimeMillis / 1000);
                pairs[0] = new kotlin.Pair<>("id", id);
                String title = new StringBuilder("Test ").append(AppLog.formatDate(System.currentTimeMillis(), "HH:mm")).toString();
                pairs[1] = new kotlin.Pair<>("title", title);
                pairs[2] = new kotlin.Pair<>("url", recordingUrl);
                pairs[3] = new kotlin.Pair<>("path", path2);
                // One minute expressed in seconds, so the service receives 60.
                Long durationSeconds = millis / 1000;
                pairs[4] = new kotlin.Pair<>("duration", durationSeconds);
                Long start = System.currentTimeMillis();
                // The test starts at the current time rather than at a program's start.
                pairs[5] = new kotlin.Pair<>("start", start);
                intent2.putExtras(androidx.core.os.BundleKt.bundleOf(pairs));
                applicationContext.startService(intent2);
                break;
            case 8:
                // Nothing is playing when the value is null, so the guide is left as it is.
                PlayingMedia liveData = this.viewModel.getGuideViewModel().channelPosition.getValue();
                if (liveData != null) {
                    GuideFragment guideFragment4 = this.viewModel;
                    EPGViewer programGuide = guideFragment4.getBinding().epgViewer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(programGuide, "binding.programGuide");
                    // Move the guide to the playing channel, then go fullscreen.
                    programGuide.setSelectedChannelIndex(liveData.position);
                    // Clearing the program index and selection puts the focus on the channel row
                    // rather than on a single program.
                    programGuide.setSelectedProgramIndex(-1);
                    programGuide.updateSelection(-1);
                    // Switching playlist state to FULLSCREEN hands the screen over to the player.
                    guideFragment4.getGuideViewModel().playlistState.setValue(ViewMode.FULLSCREEN);
                    break;
                }
                break;
            case 9:
                Program program = this.program;
                if (program != null) {
                    GuideViewModel epgViewModel4 = this.viewModel.getEpgViewModel();
                    ChannelResult channelResult2 = this.channelResult;
                    epgViewModel4.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelResult2, "channel");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(program, "program");
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(epgViewModel4), epgViewModel4.handler, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReminderJob(epgViewModel4, channelResult2, program, null));
                    // The toast is shown as soon as the job is launched, not when it finishes, so
                    // it appears even if the job later fails.
                    Toast.makeText(this.viewModel.requireContext(), "Reminder set successfully", 0).show();
                    break;
                }
                break;
            case 10:
                androidx.fragment.app.FragmentManager childFragmentManager = this.viewModel.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                ReportDialog reportDialogFragment = new ReportDialog();
                String it = this.channelResult.getName();
                // Falls back to a fixed title when the channel has no name.
                reportDialogFragment.title = it != null ? it : "Report Channel";
                // The dialog calls this back with the user's message, and ReportChannelAction
                // launches the report.
                reportDialogFragment.onReport = new ReportChannelAction(this.viewModel, this.channelResult);
                reportDialogFragment.show(childFragmentManager, null);
                break;
            default:
                // Player menu entries use id 100 plus the player item id. Example: player item 3
                // appears as menu id 103.
                Iterator iterator = ((ArrayList) this.viewModel.getEpgViewModel().getPlayerItems()).iterator();
                PlayerItem playerItem2 = null;
                // Player entries use their id plus 100 as menu id.
                while (iterator.hasNext()) {
                    PlayerItem candidate = (PlayerItem) iterator.next();
                    if (menu.getId() == 100 + candidate.getId()) {
                        playerItem2 = candidate;
                        break;
                    }
                }
                // An id with no matching player item falls through to the dismiss without doing
                // anything.
                if (playerItem2 != null) {
                    GuideFragment guideFragment5 = this.viewModel;
                    ChannelResult channelResult3 = this.channelResult;
                    guideFragment5.getClass();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(guideFragment5), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayChannelJob(guideFragment5, playerItem2, channelResult3, null));
                    break;
                }
                break;
        }
        // Runs after every case, including the ones that did nothing.
        this.listener.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * True when file resolves, after canonical resolution of "..", ".", and links, to base itself
     * or a path under it. Any IOException yields false.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Adding the separator keeps a sibling such as /rec2 from passing as inside /rec.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.equals(basePath) || filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
