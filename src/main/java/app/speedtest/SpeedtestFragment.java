package app.speedtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseFragment;
import app.ui.menu.SpeedtestDialogBinding;
import app.di.NavigationViewModelFactory;
import app.reminders.ObserverBinder;
import app.util.ViewBindings;

import auth.ForwardingObserver;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Speed test screen that runs ping, then download, then upload, each step started by the observer
 * of the previous result.
 */
public final class SpeedtestFragment extends BaseFragment {
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{androidx.activity.e.g(SpeedtestFragment.class,
            "getBinding()Lcom/welbera/androidiptv/databinding/SpeedtestDialogBinding;")};
    @NotNull
    public final ViewModelLazy viewModel;
    @NotNull
    public final FragmentViewBindingDelegate binding;

    public SpeedtestFragment(@NotNull NavigationViewModelFactory factory) {
        super();
        Intrinsics.checkNotNullParameter(factory, "factory");
        FactoryProvider factoryProvider = new FactoryProvider(factory);
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // The owner is produced lazily so the view model store is resolved on first use, not while
        // the fragment is being constructed.
        Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreProducer(ownerProducer));
        // The view model is scoped to this fragment's own store, with creation extras from the
        // same owner and instances built by the injected factory.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpeedtestViewModel.class), new StoreProducer(owner),
                new DefaultFactoryProducer(owner), factoryProvider);
        binding = ViewBindings.viewBinding(this, ViewBinder.INSTANCE);
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameLayout root = SpeedtestDialogBinding.bind(inflater.inflate(apkukrebrands.ltqdeluxe.venextv.R.layout.speedtest_dialog, group,
                false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // One binding instance is shared by all observers below so they update the same views.
        SpeedtestDialogBinding dialogBinding = (SpeedtestDialogBinding) binding.getValue(this, delegatedProperties[0]);
        LiveData completionEvent = getViewModel().completionEvent;
        // Each observer is tied to the view lifecycle owner returned by r(), so updates stop when
        // the view is destroyed.
        LifecycleOwner completionOwner = getViewLifecycleOwner();
        NoOpObserver noOpObserver = NoOpObserver.INSTANCE;
        // The completion event is observed with a no-op, which only keeps the live data active.
        completionEvent.observe(completionOwner, new ObserverBinder(25, noOpObserver));
        LiveData downloadResult = getViewModel().downloadResult;
        LifecycleOwner downloadOwner = getViewLifecycleOwner();
        DownloadObserver downloadObserver = new DownloadObserver(dialogBinding, this);
        downloadResult.observe(downloadOwner, new ForwardingObserver(24, downloadObserver));
        LiveData uploadResult = getViewModel().uploadResult;
        LifecycleOwner uploadOwner = getViewLifecycleOwner();
        UploadObserver uploadObserver = new UploadObserver(dialogBinding);
        uploadResult.observe(uploadOwner, new ObserverBinder(26, uploadObserver));
        LiveData pingResult = getViewModel().pingResult;
        LifecycleOwner pingOwner = getViewLifecycleOwner();
        PingObserver pingObserver = new PingObserver(dialogBinding, this);
        pingResult.observe(pingOwner, new ForwardingObserver(25, pingObserver));
        SpeedtestViewModel model = getViewModel();
        // Starts the chain with the ping test in the view model's scope; later tests are launched
        // from the observers.
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(model), null, null, new PingTest(model, null), 3, null);
    }

    public final SpeedtestViewModel getViewModel() {
        return (SpeedtestViewModel) viewModel.getValue();
    }
}
