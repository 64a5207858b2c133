package app.settings;

import app.config.AppSettings;
import app.data.dao.MovieDao;
import app.data.dao.ProgramDao;
import app.data.dao.QueryProvider;
import data.network.AuthInterceptor;
import app.remote.RemoteCallRepository;
import app.repository.continuations.ApiConfig;
import app.repository.continuations.CategoryRepository;
import app.repository.continuations.ChannelRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.RemoteRepository2;
import app.sports.SportsEventViewModel;
import app.util.AppPreferences;
import app.viewmodel.MenuViewModel;

import qe.a0_2;
import qe.c0_2;

import rb.Intrinsics;

import zd.e0_2;

/**
 * One instance serves exactly one id. What each provider must supply depends on that id, so wiring
 * providers in another order makes the casts in get throw ClassCastException.
 */
public final class ServiceFactory implements oa.c_2 {
    public final int id;
    public final ab.a_2 firstProvider;
    public final ab.a_2 secondProvider;
    public final ab.a_2 thirdProvider;

    // The id picks which object is built from the three injected providers.
    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    ApiConfig repository = (ApiConfig) firstProvider.get();
                    AppPreferences settings = (AppPreferences) secondProvider.get();
                    e0_2 handler = (e0_2) thirdProvider.get();
                    // Every call builds a new object and fetches all three providers again.
                    // Nothing is cached here.
                    return new SettingsViewModel(repository, settings, handler);
                }
            case 1:
                {
                    CategoryRepository repository = (CategoryRepository) firstProvider.get();
                    AppPreferences settings = (AppPreferences) secondProvider.get();
                    e0_2 handler = (e0_2) thirdProvider.get();
                    return new MenuViewModel(repository, settings, handler);
                }
            case 2:
                {
                    RemoteRepository remoteRepository = (RemoteRepository) firstProvider.get();
                    ChannelRepository channelRepository = (ChannelRepository) secondProvider.get();
                    e0_2 handler = (e0_2) thirdProvider.get();
                    return new SportsEventViewModel(remoteRepository, channelRepository, handler);
                }
            case 3:
                {
                    a0_2 client = (a0_2) firstProvider.get();
                    // For id 3 the second provider must supply a String url, not a repository.
                    String url = (String) secondProvider.get();
                    ProgramDao dao = (ProgramDao) thirdProvider.get();
                    Intrinsics.f(client, "client");
                    Intrinsics.f(url, "url");
                    Intrinsics.f(dao, "dao");
                    // The url is fixed into one request when the repository is built. A later
                    // change to the provided url reaches only repositories built after it.
                    c0_2.a_2 requestBuilder = new c0_2.a_2();
                    requestBuilder.f(url);
                    c0_2 request = requestBuilder.a();
                    return new RemoteCallRepository(new ue.e(client, request, false), dao);
                }
            case 4:
                {
                    AppSettings appSettings = (AppSettings) firstProvider.get();
                    AuthInterceptor interceptor = (AuthInterceptor) secondProvider.get();
                    MovieDao dao = (MovieDao) thirdProvider.get();
                    return new MovieRepository(appSettings, interceptor, dao);
                }
            // Every id other than 0 to 4, negatives included, ends up here.
            default:
                {
                    AppSettings appSettings = (AppSettings) firstProvider.get();
                    AuthInterceptor interceptor = (AuthInterceptor) secondProvider.get();
                    QueryProvider dao = (QueryProvider) thirdProvider.get();
                    return new RemoteRepository2(appSettings, interceptor, dao);
                }
        }
    }

    /**
     * The id comes last here, although it is the first field.
     */
    public ServiceFactory(ab.a_2 firstProvider, ab.a_2 secondProvider, ab.a_2 thirdProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
}
