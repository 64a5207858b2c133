/*
 * Settings screen that lists setting rows in five sections, shows the selected row's details and
 * opens a dialog, child fragment or action for a clicked row. onCreate installs the parent
 * PlaybackFragment's FragmentFactory on the child manager. onViewCreated wires the adapter
 * callbacks, submits the section rows and subscribes to the view model's restart and refresh
 * events. refreshMenus rebuilds every section's items from the current AppSettings, and each
 * chooser's handler writes the choice, dismisses the dialog and calls refreshMenus again. The view
 * model is obtained lazily through the small provider classes in this package.
 */
package app.settings2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.TimeFormatUtility;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.TextSizeUtility;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.account.AccountInfoDialog;
import app.adapter.SettingsAdapter;
import app.data.AppLog;
import app.data.AppSettings;
import app.data.PlayerDefaults;
import app.details.BaseDetailsFragment;
import app.details.BaseDetailsViewModel;
import app.di.NavigationViewModelFactory;
import app.dialogs.AppInfoDialog;
import app.dialogs.SelectionDialog;
import app.helpers.StringBuilderFactory;
import app.main.PlaybackFragment;
import app.menu.MenuItem;
import app.menu.Row;
import app.menu.SettingItem;
import app.pin.PinDialogFragment;
import app.reminders.ObserverBinder;
import app.speedtest.SpeedtestFragment;
import app.util.ContextInflater;
import auth.ForwardingObserver;
import ui.changepin.ChangePinDialogFragment;
import app.parental.LockCategoriesDialogFragment;
import ui.recording.RecordingDirectoryFragment;
import ui.removepin.RemovePinDialog;

import com.welbera.dataprovider.models.PlayerItem;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The list and details panel are reached through the inherited getRecyclerView and getDetailsView.
 */
public final class SettingsFragment extends BaseDetailsFragment {
    /**
     * Adapter injected through the constructor. onViewCreated attaches the two callbacks below to
     * it, and refreshMenus replaces its items section by section, using the section id.
     */
    @NotNull
    public final SettingsAdapter menuAdapter;
    /**
     * Resolves the SettingsViewModel on first getValue; the constructor supplies its store, extras
     * and factory.
     */
    @NotNull
    public final Lazy viewModelLazy;

    //region Callbacks
    @NotNull
    public final Function2 itemBinder = new Function2() {
        // Runs when the adapter reports a row as selected. The position argument is read and
        // discarded, and the row's title, current value and description string go to the three
        // lines of the details view, so description must be a valid string resource id.
        @Override
        public final Object invoke(Object obj, Object obj2) {
            ((Number) obj).intValue();
            SettingItem item = (SettingItem) obj2;
            Intrinsics.checkNotNullParameter(item, "item");
            SettingsFragment.this.getDetailsView().setLine1(item.title);
            SettingsFragment.this.getDetailsView().setLine2(item.value);
            SettingsFragment.this.getDetailsView().setLine3(SettingsFragment.this.getString(item.description));
            return Unit.INSTANCE;
        }
    };

    /**
     * Click dispatcher keyed on SettingItem.id, the second argument of each SettingItem built in
     * refreshMenus. Ids with no case, such as 11 and 12, fall to the default branch and do
     * nothing.
     */
    @NotNull
    public final Function2 itemClickListener = new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            ((Number) obj).intValue();
            SettingItem item = (SettingItem) obj2;
            Intrinsics.checkNotNullParameter(item, "item");
            switch (item.id) {
                // Ids 1 and 14 to 17 all open the player chooser, and the second argument selects
                // the content type. For example, id 15 passes 3, which titles the dialog Default
                // Player for TV Shows.
                case 1:
                    openPlayerDialog(SettingsFragment.this, 1);
                    break;
                // Decoder chooser with Hardware as menu id 1 and Software as id 2.
                // DecoderSelectListener stores the choice, dismisses this dialog and refreshes the
                // rows.
                case 2: {
                    SelectionDialog decoderDialog = new SelectionDialog();
                    decoderDialog.title = "Default Decoder";
                    decoderDialog.setItems(CollectionsKt.arrayListOf(new MenuItem[]{new MenuItem(1, "Hardware"), new MenuItem(2, "Software")}));
                    decoderDialog.onSelect = new DecoderSelectListener(SettingsFragment.this, decoderDialog);
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    decoderDialog.show(fragmentManager, null);
                    break;
                }
                // Time format chooser with 12 Hours as id 1 and 24 Hours as id 2.
                // TimeFormatToggleAction receives both the fragment and the dialog.
                case 3: {
                    SelectionDialog timeFormatDialog = new SelectionDialog();
                    timeFormatDialog.title = "Time Format";
                    timeFormatDialog.setItems(CollectionsKt.arrayListOf(new MenuItem[]{new MenuItem(1, "12 Hours"), new MenuItem(2, "24 Hours")}));
                    timeFormatDialog.onSelect = new TimeFormatToggleAction(SettingsFragment.this, timeFormatDialog);
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    timeFormatDialog.show(fragmentManager, null);
                    break;
                }
                // Account dialog shown on the child manager, with the account read from settings
                // and a callback built on this fragment.
                case 4: {
                    FragmentManager childManager = SettingsFragment.this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childManager, "childFragmentManager");
                    AccountInfoDialog accountDialog = new AccountInfoDialog();
                    accountDialog.fragmentManager = childManager;
                    accountDialog.account = SettingsFragment.this.getViewModel().settings.getAccount();
                    accountDialog.callback = new LaunchCoroutineAction(SettingsFragment.this);
                    FragmentManager dialogManager = accountDialog.fragmentManager;
                    if (dialogManager == null) {
                        throw new IllegalStateException("No FragmentManager Provided");
                    }
                    accountDialog.show(dialogManager, null);
                    break;
                }
                // The toast is shown right after startEpgUpdate returns. The request goes to the
                // activity view model from the base class, not to SettingsViewModel.
                case 5:
                    SettingsFragment.this.getActivityViewModel().startEpgUpdate();
                    Toast.makeText(SettingsFragment.this.requireContext(), "Update Started", Toast.LENGTH_SHORT).show();
                    break;
                // This one row toggles the lock. With the lock off it opens PinDialogFragment to
                // set a PIN, and with it on it opens RemovePinDialog; both are created by class
                // through the child manager's FragmentFactory.
                case 6: {
                    if (!SettingsFragment.this.getViewModel().isParentalLockEnabled()) {
                        FragmentTransaction transaction = SettingsFragment.this.getChildFragmentManager().beginTransaction();
                        transaction.add(PinDialogFragment.class, null, null);
                        transaction.commit();
                        break;
                    }
                    FragmentTransaction transaction = SettingsFragment.this.getChildFragmentManager().beginTransaction();
                    transaction.add(RemovePinDialog.class, null, null);
                    transaction.commit();
                    break;
                }
                // Ids 7, 8 and 9 need the lock on and otherwise only show a toast. refreshMenus
                // adds those rows only when the stored PIN is not blank, and this check still
                // guards each click.
                case 7: {
                    if (!SettingsFragment.this.getViewModel().isParentalLockEnabled()) {
                        Toast.makeText(SettingsFragment.this.requireContext(), "Please activate Parent Lock First by setting new PIN", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    FragmentTransaction transaction = SettingsFragment.this.getChildFragmentManager().beginTransaction();
                    transaction.add(ChangePinDialogFragment.class, null, null);
                    transaction.commit();
                    break;
                }
                case 8: {
                    if (!SettingsFragment.this.getViewModel().isParentalLockEnabled()) {
                        Toast.makeText(SettingsFragment.this.requireContext(), "Please activate Parent Lock First by setting new PIN", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    FragmentTransaction transaction = SettingsFragment.this.getChildFragmentManager().beginTransaction();
                    // The type argument separates the two category screens: 0 for the row labelled
                    // Live Categories (id 8) and 1 for Movie Categories (id 9).
                    transaction.add(LockCategoriesDialogFragment.class, BundleKt.bundleOf(new Pair("type", 0)), null);
                    transaction.commit();
                    break;
                }
                case 9: {
                    if (!SettingsFragment.this.getViewModel().isParentalLockEnabled()) {
                        Toast.makeText(SettingsFragment.this.requireContext(), "Please activate Parent Lock First by setting new PIN", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    FragmentTransaction transaction = SettingsFragment.this.getChildFragmentManager().beginTransaction();
                    transaction.add(LockCategoriesDialogFragment.class, BundleKt.bundleOf(new Pair("type", 1)), null);
                    transaction.commit();
                    break;
                }
                // runWithPermission receives OpenFragmentAction to open the directory screen.
                // onRequestPermissionsResult builds the same transaction for when a permission
                // prompt is answered.
                case 10:
                    ContextInflater.runWithPermission(SettingsFragment.this, new OpenFragmentAction(SettingsFragment.this));
                    break;
                // Passes null with the preference under themeKey to AppLog.setValue, then restarts
                // the whole app through ContextInflater.
                case 13: {
                    AppSettings appSettings = SettingsFragment.this.getViewModel().settings;
                    AppLog.setValue(appSettings.preferences.get(appSettings.themeKey), null);
                    ContextInflater.restartApp(SettingsFragment.this.requireContext());
                    break;
                }
                case 14:
                    openPlayerDialog(SettingsFragment.this, 2);
                    break;
                case 15:
                    openPlayerDialog(SettingsFragment.this, 3);
                    break;
                case 16:
                    openPlayerDialog(SettingsFragment.this, 4);
                    break;
                case 17:
                    openPlayerDialog(SettingsFragment.this, 5);
                    break;
                // Font size chooser. Menu ids 1 to 3 are the exact values FontSizeSelectListener
                // passes to setGuideTextSize, so relabelling keeps behaviour but renumbering
                // changes what is stored.
                case 18: {
                    SelectionDialog fontSizeDialog = new SelectionDialog();
                    fontSizeDialog.title = "TV Guide Font Size";
                    fontSizeDialog.setItems(CollectionsKt.arrayListOf(new MenuItem[]{new MenuItem(1, "Normal"), new MenuItem(2, "Large"), new MenuItem(3, "Extra Large")}));
                    fontSizeDialog.onSelect = new FontSizeSelectListener(SettingsFragment.this, fontSizeDialog);
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    fontSizeDialog.show(fragmentManager, null);
                    break;
                }
                // deleteRecursively removes the cache directory together with its contents. If
                // getCacheDir is not a directory, nothing is deleted and no toast appears.
                case 19: {
                    File cacheDir = SettingsFragment.this.requireContext().getCacheDir();
                    if (cacheDir.isDirectory()) {
                        FilesKt.deleteRecursively(cacheDir);
                        Toast.makeText(SettingsFragment.this.requireContext(), "Cache Cleared", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // The speed test screen is added by class like the PIN dialogs, so it also relies
                // on the factory installed in onCreate.
                case 20: {
                    FragmentTransaction transaction = SettingsFragment.this.getChildFragmentManager().beginTransaction();
                    transaction.add(SpeedtestFragment.class, null, null);
                    transaction.commit();
                    break;
                }
                // The app info dialog gets two callbacks built on this fragment before it is shown
                // on the child manager.
                case 21: {
                    AppInfoDialog infoDialog = new AppInfoDialog();
                    infoDialog.refreshCallback = new RefreshAction(SettingsFragment.this);
                    infoDialog.observeCallback = new ObserveAction(SettingsFragment.this);
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    infoDialog.show(fragmentManager, null);
                    break;
                }
                default:
                    break;
            }
            return Unit.INSTANCE;
        }
    };

    public static final int DEFAULT_TAB = 0;

    // playerType: 1 = Live TV, 2 = Movies, 3 = TV Shows, 4 = Catchup, 5 = Recordings
    public static final void openPlayerDialog(SettingsFragment settingsFragment, int playerType) {
        // Builds one chooser per call. Each of the view model's players becomes a MenuItem with
        // the player's own id and name, so the id a selection carries is the player's id, not its
        // position.
        SelectionDialog playerDialog = new SelectionDialog();
        String typeName;
        // The type is shifted to a zero-based case. Any value outside 1 to 5 throws
        // NoWhenBranchMatchedException before the dialog is shown.
        switch (playerType - 1) {
            case 0:
                typeName = "Live TV";
                break;
            case 1:
                typeName = "Movies";
                break;
            case 2:
                typeName = "TV Shows";
                break;
            case 3:
                typeName = "Catchup";
                break;
            case 4:
                typeName = "Live TV Recordings";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String title = "Default Player for " + typeName;
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        playerDialog.title = title;
        ArrayList items = new ArrayList();
        // With no players the dialog is still shown, with an empty item list.
        for (PlayerItem playerItem : settingsFragment.getViewModel().getPlayers()) {
            items.add(new MenuItem(playerItem.getId(), playerItem.getName()));
        }
        playerDialog.setItems(items);
        // PlaybackMenuAction gets the fragment, the type and the dialog, so one handler class
        // serves all five player rows.
        playerDialog.onSelect = new PlaybackMenuAction(settingsFragment, playerType, playerDialog);
        FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        playerDialog.show(fragmentManager, null);
    }

    //endregion

    public SettingsFragment(@NotNull NavigationViewModelFactory navigationViewModelFactory, @NotNull SettingsAdapter settingsAdapter) {
        // Java requires the base constructor call first, so the null checks on both arguments run
        // only after BaseDetailsFragment has received the factory.
        super(navigationViewModelFactory);
        Intrinsics.checkNotNullParameter(navigationViewModelFactory, "factory");
        Intrinsics.checkNotNullParameter(settingsAdapter, "adapter");
        this.menuAdapter = settingsAdapter;
        // The factory and the owner are wrapped as zero-argument functions because
        // createViewModelLazy takes producers rather than values.
        FactoryProvider factoryProvider = new FactoryProvider(navigationViewModelFactory);
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // The owner is resolved once and shared by the store and extras producers, so both read
        // the same fragment. NONE means no locking, so the first use must happen on one thread, as
        // fragment callbacks on the main thread do.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(ownerProvider));
        // Because the owner is this fragment, the SettingsViewModel is scoped to the fragment's
        // own ViewModelStore rather than the activity's. The extras come from the fragment's
        // defaults when it provides them.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreGetter(ownerLazy), new CreationExtrasProvider(ownerLazy), factoryProvider);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SettingsAdapter settingsAdapter = this.menuAdapter;
        // Both callbacks are set before the adapter is attached, so the first selection or click
        // already reaches this fragment.
        settingsAdapter.onItemSelected = this.itemBinder;
        settingsAdapter.onItemClicked = this.itemClickListener;
        getRecyclerView().setAdapter(this.menuAdapter);
        // Row ids are the section keys that refreshMenus fills. The list order is not id order:
        // Parental Control with id 4 comes before Player with id 3. The rows get their items only
        // when refreshMenus runs at the end.
        this.menuAdapter.submitList(CollectionsKt.arrayListOf(new Row[]{new Row(1, "General", 0), new Row(2, "Account", 0), new Row(4, "Parental Control", 0), new Row(3, "Player", 0), new Row(5, "Recording", 0)}));
        // Restarts the hosting activity
        final class PreferenceObserver extends Lambda implements Function1 {
            PreferenceObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The intent is read before finish so the new activity starts with the same
                // intent. The event's value is ignored.
                Intent intent = SettingsFragment.this.requireActivity().getIntent();
                SettingsFragment.this.requireActivity().finish();
                SettingsFragment.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        // Observed with the view lifecycle owner, as the refresh event below is, so both
        // subscriptions follow the view rather than the fragment.
        getViewModel().restartEvent.observe(getViewLifecycleOwner(), new ObserverBinder(23, new PreferenceObserver()));
        final class ParentLockObserver extends Lambda implements Function1 {
            ParentLockObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Only TRUE rebuilds the rows; false and null are ignored.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    SettingsFragment.this.refreshMenus();
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().refreshEvent.observe(getViewLifecycleOwner(), new ForwardingObserver(24, new ParentLockObserver()));
        // First fill of every section; later fills come from the chooser handlers and the refresh
        // event.
        refreshMenus();
    }

    /**
     * Rebuilds all five sections from current settings on each call, replacing each section's list
     * by its id. Values are read straight from stored preferences, so it must run after any write
     * for the rows to show the new value.
     */
    public final void refreshMenus() {
        SettingsViewModel generalViewModel = getViewModel();
        // A missing EPG timestamp becomes 0L and is still formatted and shown, not hidden.
        Long lastUpdate = (Long) generalViewModel.settings.preferences.get("epg_update").getValue(Reflection.getOrCreateKotlinClass(Long.class));
        // Section 1 (General). The date pattern is "dd-MM-yyyy " followed by the time pattern for
        // the current 12 or 24 hour setting.
        this.menuAdapter.setItems(1, CollectionsKt.arrayListOf(new SettingItem[]{new SettingItem("Update EPG", 5, AppLog.formatDate(lastUpdate != null ? lastUpdate.longValue() : 0L, StringBuilderFactory.create("dd-MM-yyyy ").append(TimeFormatUtility.pattern(generalViewModel.settings.getTimeFormat())).toString()), R.string.update_guide_description, R.drawable.ic_update), new SettingItem("Time Format", 3, TimeFormatUtility.label(generalViewModel.settings.getTimeFormat()), R.string.time_format_settings, R.drawable.ic_time), new SettingItem("Speed Test", 20, "", R.string.speed_test_settings, R.drawable.ic_speed_test), new SettingItem("EPG Font Size", 18, TextSizeUtility.label(generalViewModel.settings.getGuideTextSize()), R.string.guide_text_size_settings, R.drawable.ic_text_size), new SettingItem("Reset Theme", 13, "", R.string.reset_theme_settings, R.drawable.ic_reset), new SettingItem("App Info", 21, "", R.string.app_info_description, R.drawable.ic_info)}));
        // The account row has no value text, only its description when selected.
        this.menuAdapter.setItems(2, CollectionsKt.arrayListOf(new SettingItem[]{new SettingItem("Account Info", 4, "", R.string.account_info_description, R.drawable.ic_account)}));
        SettingsViewModel playerViewModel = getViewModel();
        AppSettings playerSettings = playerViewModel.settings;
        PlayerItem moviePlayer;
        PlayerItem seriesPlayer;
        PlayerItem catchupPlayer;
        PlayerItem recordingPlayer;
        String decoder;
        // Each player row falls back to PlayerDefaults.DEFAULT_PLAYER when its preference is
        // unset, except Live TV, which uses getLivePlayer directly. A missing decoder string
        // becomes HARDWARE before decoderValueOf and decoderName turn it into the shown label.
        this.menuAdapter.setItems(3, CollectionsKt.arrayListOf(new SettingItem[]{new SettingItem("Live TV", 1, playerSettings.getLivePlayer().getName(), R.string.live_player_settings_description, R.drawable.ic_live_player), new SettingItem("Movies", 14, ((moviePlayer = (PlayerItem) playerSettings.preferences.get("movie_player").getValue(Reflection.getOrCreateKotlinClass(PlayerItem.class))) == null ? PlayerDefaults.DEFAULT_PLAYER : moviePlayer).getName(), R.string.movie_player_settings_description, R.drawable.ic_movie_player), new SettingItem("TV Shows", 15, ((seriesPlayer = (PlayerItem) playerSettings.preferences.get("series_player").getValue(Reflection.getOrCreateKotlinClass(PlayerItem.class))) == null ? PlayerDefaults.DEFAULT_PLAYER : seriesPlayer).getName(), R.string.series_player_settings_description, R.drawable.ic_series_player), new SettingItem("Catchup", 16, ((catchupPlayer = (PlayerItem) playerSettings.preferences.get("catchup_player").getValue(Reflection.getOrCreateKotlinClass(PlayerItem.class))) == null ? PlayerDefaults.DEFAULT_PLAYER : catchupPlayer).getName(), R.string.catchup_player_settings_description, R.drawable.ic_catchup_player), new SettingItem("Recordings", 17, ((recordingPlayer = (PlayerItem) playerSettings.preferences.get("recording_player").getValue(Reflection.getOrCreateKotlinClass(PlayerItem.class))) == null ? PlayerDefaults.DEFAULT_PLAYER : recordingPlayer).getName(), R.string.recording_player_settings_description, R.drawable.ic_recording_player), new SettingItem("Default Decoder", 2, StringBuilderFactory.decoderName(StringBuilderFactory.decoderValueOf((decoder = (String) playerSettings.preferences.get("default_decoder").getValue(Reflection.getOrCreateKotlinClass(String.class))) == null ? "HARDWARE" : decoder)), R.string.decoder_settings_description, R.drawable.ic_decoder)}));
        SettingsViewModel settingsViewModel = getViewModel();
        // A non-blank PIN counts as activated. For example, an empty or spaces-only PIN shows
        // Deactivated and only this toggle row.
        ArrayList parentalItems = CollectionsKt.arrayListOf(new SettingItem[]{new SettingItem("Turn On/Off", 6, !StringsKt.isBlank(settingsViewModel.settings.getParentalPin()) ? "Activated" : "Deactivated", R.string.parental_pin, R.drawable.ic_toggle)});
        // The same blank test adds Change PIN, Live Categories and Movie Categories, so those
        // three rows exist only while a PIN is set.
        if (!StringsKt.isBlank(settingsViewModel.settings.getParentalPin())) {
            parentalItems.add(new SettingItem("Change PIN", 7, "", R.string.parental_change, R.drawable.ic_change));
            parentalItems.add(new SettingItem("Live Categories", 8, "", R.string.parental_categories, R.drawable.ic_category));
            parentalItems.add(new SettingItem("Movie Categories", 9, "", R.string.parental_categories, R.drawable.ic_category));
        }
        this.menuAdapter.setItems(4, parentalItems);
        // The recording row shows the stored path as its value text.
        this.menuAdapter.setItems(5, CollectionsKt.arrayListOf(new SettingItem[]{new SettingItem("Recording Directory", 10, getViewModel().settings.getRecordingPath(), R.string.recording_path, R.drawable.ic_recording)}));
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The factory must be on the child manager before any child transaction commits, since
        // every add by class in this fragment relies on it to build the fragment. onCreate runs
        // before any click can arrive.
        FragmentManager fragmentManager = getChildFragmentManager();
        // The parent must be a PlaybackFragment. requireParentFragment throws when there is no
        // parent, and the cast throws for any other parent type.
        FragmentFactory fragmentFactory = ((PlaybackFragment) requireParentFragment()).fragmentFactory;
        if (fragmentFactory != null) {
            fragmentManager.setFragmentFactory(fragmentFactory);
        } else {
            // An unset factory fails here with an uninitialized property error. The call itself
            // throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("fragmentFactory");
            throw null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Opens the recording directory screen once the permission is granted
        final class PermissionCallback extends Lambda implements Function0 {
            PermissionCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                FragmentTransaction transaction = SettingsFragment.this.getChildFragmentManager().beginTransaction();
                transaction.add(RecordingDirectoryFragment.class, null, null);
                transaction.commit();
                return Unit.INSTANCE;
            }
        }
        // The callback repeats the transaction that OpenFragmentAction performs.
        ContextInflater.handlePermissionResult(this, requestCode, grantResults, new PermissionCallback());
    }

    /**
     * The base class gets the same SettingsViewModel instance that getViewModel returns.
     */
    @Override
    public final BaseDetailsViewModel getDetailsViewModel() {
        return getViewModel();
    }

    /**
     * The first call creates or fetches the view model through viewModelLazy, and later calls
     * return the cached instance.
     */
    @Override
    @NotNull
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }
}
