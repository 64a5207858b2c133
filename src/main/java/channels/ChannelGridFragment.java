/*
 * Shows channels in a four-column paged grid and turns a click on a channel into a navigation
 * request. The constructor sets up a lazily created ChannelViewModel. Its store and creation
 * extras come from this fragment, and the injected factory builds it. onViewCreated attaches the
 * adapter and starts the recent-channels load unless the base class reports content already
 * loaded. It then feeds each PagingData emission into the adapter through PagingDataObserver. A
 * click goes from the adapter's onItemClick to ChannelClickHandler, which posts a NavigationEvent
 * on the base view model's showScreen.
 */
package channels;

import android.os.Bundle;
import android.view.View;

import androidx.activity.i_2;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ChannelAdapter;

import base.BaseContentViewModel;
import base.BaseDetailsFragment;

import app.reminders.ObserverBinder;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;

import content.ContentFragment;

import app.di.NavigationViewModelFactory;

import info.InfoFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.navigation.NavigationEvent;

import observers.ConsumerObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import apkukrebrands.ltqdeluxe.venextv.R;

import util.EventLiveData;

public final class ChannelGridFragment extends BaseDetailsFragment {

    /**
     * Injected paged adapter. PagingDataObserver reads this field directly to submit new pages, so
     * it must stay the adapter attached to the RecyclerView.
     */
    @NotNull
    public final ChannelAdapter adapter;

    /**
     * Creates ChannelViewModel on the first getValue call, then returns that same instance for as
     * long as this fragment's ViewModel store keeps it.
     */
    @NotNull
    public final ViewModelLazy viewModelLazy;

    /**
     * Assigned to the adapter in onViewCreated, so replacing it later has no effect on the adapter
     * until the next view creation.
     */
    @NotNull
    public ChannelClickHandler channelClickListener;

    @Override
    @NotNull
    public final ChannelViewModel getDetailViewModel() {
        // The first call resolves this fragment as owner and creates or fetches the ViewModel;
        // later calls return the cached instance.
        return (ChannelViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final BaseContentViewModel getContentViewModel() {
        return getDetailViewModel();
    }

    public ChannelGridFragment(@NotNull NavigationViewModelFactory factory, @NotNull ChannelAdapter adapter) {
        super(factory);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        FactoryProducer factoryProducer = new FactoryProducer(factory);
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // The owner is this fragment itself. NONE skips locking, so the lazy expects to be
        // resolved from a single thread, as fragment callbacks are.
        Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentProducer));
        // The store and extras producers share ownerLazy, so both read the same owner.
        // factoryProducer makes the injected factory build the ViewModel instead of the fragment's
        // default factory.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ChannelViewModel.class),
                new StoreProducer(ownerLazy),
                new ExtrasProducer(ownerLazy),
                factoryProducer);
        this.channelClickListener = new ChannelClickHandler();
    }

    @Override
    public final void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        adapter.onItemClick = channelClickListener;
        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // so a recreated view does not stack a second one.
        getViewModel().navigationEvents.observe(getViewLifecycleOwner(), new ConsumerObserver(1, this));
        RecyclerView recyclerView = this.getRecyclerView();
        recyclerView.setAdapter(adapter);
        // Four spans per row, so a 20-item page from the ViewModel fills five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // VerticalGridView keeps its own column count and item spacing, so the four columns are
        // set again here, with spacing taken from a dimension resource.
        if (recyclerView instanceof VerticalGridView) {
            VerticalGridView verticalGrid = (VerticalGridView) recyclerView;
            verticalGrid.setNumColumns(4);
            verticalGrid.setItemSpacing(verticalGrid.getResources().getDimensionPixelOffset(
                    R.dimen._5sdp));
        }
        // -1 selects the recent-channels source in loadChannelsForCategory. When contentLoaded is
        // already true, the stream held by the ViewModel is reused instead of reloading.
        if (!contentLoaded) {
            getDetailViewModel().loadChannelsForCategory(-1);
        }

        // Read only after the load call, because loadChannelsForCategory replaces this field with
        // a new LiveData. Reading it earlier would observe the replaced one.
        LiveData channelsLiveData = getDetailViewModel().channelsLiveData;
        LifecycleOwner owner = getViewLifecycleOwner();
        // Each emitted PagingData goes through this observer into the adapter's submitData.
        final PagingDataObserver pagingDataObserver = new PagingDataObserver(this);
        channelsLiveData.observe(owner, new ObserverBinder(11, pagingDataObserver));
    }

    /**
     * Always 0; not read in this class.
     */
    public static final int START_PAGE;

    static {
        START_PAGE = 0;
    }

    /** Opens the selected channel's screens. */
    public final class ChannelClickHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object o) {
            // The argument must be a ChannelResult; any other type fails this cast with
            // ClassCastException before the null check runs.
            Channel channel = (ChannelResult) o;
            Intrinsics.checkNotNullParameter(channel, "channel");
            EventLiveData<NavigationEvent> showScreen = ChannelGridFragment.this.getViewModel().showScreen;
            Class contentClass = ContentFragment.class;
            // Both destinations get a bundle with the key "channel" holding the channel id. For
            // example, id 42 yields {"channel": 42} for ContentFragment and the same for
            // InfoFragment.
            Pair[] contentArgs = new Pair[1];
            Integer contentChannelId = channel.getId();
            contentArgs[0] = new Pair<>("channel", contentChannelId);
            Bundle contentBundle = BundleKt.bundleOf(contentArgs);
            Pair content = new Pair<>(contentClass, contentBundle);
            Class infoClass = InfoFragment.class;
            Pair[] infoArgs = new Pair[1];
            Integer infoChannelId = channel.getId();
            infoArgs[0] = new Pair<>("channel", infoChannelId);
            Bundle infoBundle = BundleKt.bundleOf(infoArgs);
            Pair info = new Pair<>(infoClass, infoBundle);
            // The content pair comes first and the info pair second. setValue delivers
            // synchronously and must be called on the main thread.
            showScreen.setValue(new NavigationEvent(content, info, true));
            return Unit.INSTANCE;
        }

        public ChannelClickHandler() {
            // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
            super(1);
        }
    }

    /**
     * Supplies this fragment as the object that OwnerProducer casts to ViewModelStoreOwner.
     */
    public static final class FragmentProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Casts the produced fragment to ViewModelStoreOwner; Fragment implements that interface, so
     * the cast holds.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Function0 producer;

        public OwnerProducer(FragmentProducer producer) {
            super(0);
            this.producer = producer;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) producer.invoke();
        }
    }

    /**
     * Supplies the store argument of createViewModelLazy from the owner in the shared ownerLazy.
     * It is invoked when the ViewModelLazy builds the ViewModel.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final Lazy ownerLazy;

        @Override
        public final Object invoke() {
            return i_2.d(ownerLazy, "owner.viewModelStore");
        }

        public StoreProducer(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }
    }

    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final Lazy ownerLazy;

        @Override
        public final Object invoke() {
            // Fragment implements HasDefaultViewModelProviderFactory, so here the owner's default
            // extras are used. The Empty fallback covers an owner without defaults or one that
            // returns null.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
            androidx.lifecycle.viewmodel.CreationExtras extras = null;
            HasDefaultViewModelProviderFactory defaultsOwner;
            if (hasDefaults) {
                defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                defaultsOwner = null;
            }
            if (defaultsOwner != null) {
                extras = defaultsOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
        }

        public ExtrasProducer(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }
    }

    /**
     * Returns the injected factory on each call, so every creation through the lazy uses the same
     * factory instance.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final NavigationViewModelFactory factory;

        public FactoryProducer(NavigationViewModelFactory factory) {
            super(0);
            this.factory = factory;
        }

        @Override
        public final Object invoke() {
            return factory;
        }
    }
}
