/*
 * Builds one of six kinds of objects from three injected providers, chosen by an id fixed at
 * construction. The choices are the settings, menu and sports-event view models, and three
 * repositories, one of which wraps an OkHttp call. Each call to get() asks all three providers
 * again and constructs a new object, so the factory keeps no instance of its own. The meaning of
 * each provider depends on the id, so a factory must be created with providers whose types match
 * its id's branch.
 */
package app.settings;

import config.AppSettings;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * Any value outside 0 to 4, including negatives, falls through to the default branch.
     */
    public final int id;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    // The id picks which object is built from the three injected providers.
    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    // Each provider's result is cast without checks. A provider of the wrong type
                    // throws ClassCastException when get() runs, not when the factory is created.
                    ApiConfig repository = (ApiConfig) firstProvider.get();
                    AppPreferences settings = (AppPreferences) secondProvider.get();
                    CoroutineExceptionHandler handler = (CoroutineExceptionHandler) thirdProvider.get();
                    return new SettingsViewModel(repository, settings, handler);
                }
            case 1:
                {
                    CategoryRepository repository = (CategoryRepository) firstProvider.get();
                    AppPreferences settings = (AppPreferences) secondProvider.get();
                    CoroutineExceptionHandler handler = (CoroutineExceptionHandler) thirdProvider.get();
                    return new MenuViewModel(repository, settings, handler);
                }
            case 2:
                {
                    RemoteRepository remoteRepository = (RemoteRepository) firstProvider.get();
                    ChannelRepository channelRepository = (ChannelRepository) secondProvider.get();
                    CoroutineExceptionHandler handler = (CoroutineExceptionHandler) thirdProvider.get();
                    return new SportsEventViewModel(remoteRepository, channelRepository, handler);
                }
            case 3:
                {
                    OkHttpClient client = (OkHttpClient) firstProvider.get();
                    String url = (String) secondProvider.get();
                    ProgramDao dao = (ProgramDao) thirdProvider.get();
                    // These null checks run after all three providers are read, so each provider
                    // is still called even when an earlier one returned null.
                    Intrinsics.checkNotNullParameter(client, "client");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(dao, "dao");
                    // A fresh Request is built on every get(), so each repository uses whatever
                    // URL the second provider returns at that moment. Request.Builder.url rejects
                    // a string that is not a valid HTTP or HTTPS URL.
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    Request request = requestBuilder.build();
                    // The call is only created here and nothing in this method executes it. It is
                    // passed to RemoteCallRepository together with the DAO.
                    return new RemoteCallRepository(new okhttp3.internal.connection.RealCall(client, request, false), dao);
                }
            case 4:
                {
                    AppSettings appSettings = (AppSettings) firstProvider.get();
                    AuthInterceptor interceptor = (AuthInterceptor) secondProvider.get();
                    MovieDao dao = (MovieDao) thirdProvider.get();
                    return new MovieRepository(appSettings, interceptor, dao);
                }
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
     * The id comes last in the constructor but decides how the three providers are read in get().
     */
    public ServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
}
