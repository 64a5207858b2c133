/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface. Each method maps to one
 * relative path under the base URL of the Retrofit instance that builds it. Every method takes a
 * Continuation as its last parameter and returns Object, which is the shape Retrofit treats as a
 * Kotlin suspend function. The caller therefore suspends until the reply is parsed into the
 * Response wrapper named in the Continuation's type. GET endpoints carry their inputs as path
 * segments or query parameters, and POST endpoints marked FormUrlEncoded send theirs as form
 * fields in the body.
 */
package data.network;

import com.welbera.dataprovider.models.AppConfig;
import com.welbera.dataprovider.models.AppItem;
import com.welbera.dataprovider.models.AppTheme;
import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.Category;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.Episode;
import com.welbera.dataprovider.models.EventCategory;
import com.welbera.dataprovider.models.Favorite;
import com.welbera.dataprovider.models.LoginResponse;
import com.welbera.dataprovider.models.Message;
import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieInfo;
import com.welbera.dataprovider.models.PlayerItem;
import com.welbera.dataprovider.models.Profile;
import com.welbera.dataprovider.models.Response;
import com.welbera.dataprovider.models.Season;
import com.welbera.dataprovider.models.Section;
import com.welbera.dataprovider.models.SectionItem;
import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesInfo;
import com.welbera.dataprovider.models.SportsEvent;
import com.welbera.dataprovider.models.WatchStatusData;

import kotlin.coroutines.Continuation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import org.jetbrains.annotations.NotNull;

public interface ApiService {
    @GET("profile")
    @Nullable
    Object getProfile(@NotNull Continuation<? super Response<Profile>> $completion);

    /**
     * The int replaces {id} in the path, so id 7 requests apps/7; the same pattern holds for every
     * {id} endpoint below.
     */
    @GET("apps/{id}")
    @Nullable
    Object getApp(@Path("id") int id, @NotNull Continuation<? super Response<AppItem>> $completion);

    /**
     * app_id is appended as a URL-encoded query parameter, so "abc" requests
     * app-configs?app_id=abc; getPlayers, getThemes, getSections and getCatalogues pass it the
     * same way.
     */
    @GET("app-configs")
    @Nullable
    Object getAppConfig(@Query("app_id") @NotNull String app_id, @NotNull Continuation<? super Response<AppConfig>> $completion);

    @GET("messages")
    @Nullable
    Object getMessages(@NotNull Continuation<? super Response<List<Message>>> $completion);

    /**
     * The id is typed Object, so Retrofit's default conversion writes its toString() into the {id}
     * segment.
     */
    @GET("messages/read/{id}")
    @Nullable
    Object markMessageRead(@Path("id") @NotNull Object id, @NotNull Continuation<? super Response<Object>> $completion);

    @GET("players")
    @Nullable
    Object getPlayers(@Query("app_id") @NotNull String app_id, @NotNull Continuation<? super Response<List<PlayerItem>>> $completion);

    @GET("themes")
    @Nullable
    Object getThemes(@Query("app_id") @NotNull String app_id, @NotNull Continuation<? super Response<List<AppTheme>>> $completion);

    @GET("themes/get/{id}")
    @Nullable
    Object getTheme(@Path("id") int id, @NotNull Continuation<? super Response<AppTheme>> $completion);

    @GET("sections")
    @Nullable
    Object getSections(@Query("app_id") @NotNull String app_id, @NotNull Continuation<? super Response<List<Section>>> $completion);

    @GET("catalogues")
    @Nullable
    Object getCatalogues(@Query("app_id") @NotNull String app_id, @NotNull Continuation<? super Response<List<AppItem>>> $completion);

    /**
     * The type filter is fixed inside the relative URL, which is why live, movie and series lists
     * each need their own parameterless method here and in the streams calls.
     */
    @GET("stream-categories?type=live")
    @Nullable
    Object getLiveCategories(@NotNull Continuation<? super Response<List<Category>>> $completion);

    @GET("stream-categories?type=movie")
    @Nullable
    Object getMovieCategories(@NotNull Continuation<? super Response<List<Category>>> $completion);

    @GET("streams?type=live")
    @Nullable
    Object getLiveChannels(@NotNull Continuation<? super Response<List<Channel>>> $completion);

    @GET("streams?type=movie")
    @Nullable
    Object getMovies(@NotNull Continuation<? super Response<List<Movie>>> $completion);

    @GET("movies/show/{id}")
    @Nullable
    Object getMovieInfo(@Path("id") int id, @NotNull Continuation<? super Response<MovieInfo>> $completion);

    /**
     * Catch-up entries come back grouped in a map from string keys to lists rather than as one
     * flat list.
     */
    @GET("streams/catchups/{id}")
    @Nullable
    Object getCatchups(@Path("id") int id, @NotNull Continuation<? super Response<Map<String, List<Catchup>>>> $completion);

    @GET("stream-categories?type=series")
    @Nullable
    Object getSeriesCategories(@NotNull Continuation<? super Response<List<Category>>> $completion);

    @GET("streams?type=series")
    @Nullable
    Object getSeries(@NotNull Continuation<? super Response<List<Series>>> $completion);

    @GET("series/info/{id}")
    @Nullable
    Object getSeriesInfo(@Path("id") int id, @NotNull Continuation<? super Response<SeriesInfo>> $completion);

    @GET("series/seasons/{id}")
    @Nullable
    Object getSeasons(@Path("id") int id, @NotNull Continuation<? super Response<List<Season>>> $completion);

    /**
     * Path values are matched by name, not position: series 12 and season 3 request
     * series/episodes/12/3.
     */
    @GET("series/episodes/{series}/{season}")
    @Nullable
    Object getEpisodes(@Path("series") int series, @Path("season") int season, @NotNull Continuation<? super Response<List<Episode>>> $completion);

    @GET("event-categories")
    @Nullable
    Object getEventCategories(@NotNull Continuation<? super Response<List<EventCategory>>> $completion);

    @GET("event-categories/schedule-dates/{id}")
    @Nullable
    Object getEventCategoryScheduleDates(@Path("id") int id, @NotNull Continuation<? super Response<List<Date>>> $completion);

    @GET("sports-events/schedule-dates")
    @Nullable
    Object getSportsScheduleDates(@NotNull Continuation<? super Response<List<Date>>> $completion);

    /**
     * The date string is inserted into the path as given; Retrofit URL-encodes it but does no
     * formatting, so the caller must supply the form the server expects.
     */
    @GET("sports-events/get/{date}")
    @Nullable
    Object getSportsEvents(@Path("date") @NotNull String date, @NotNull Continuation<? super Response<List<SportsEvent>>> $completion);

    /**
     * Unlike getSportsEvents, this call sends the date in a POST form body, together with the
     * category as the category_id field.
     */
    @FormUrlEncoded
    @POST("event-categories/getByDate")
    @Nullable
    Object getSportsEventsByCategoryAndDate(@Field("date") @NotNull String date, @Field("category_id") int id, @NotNull Continuation<? super Response<List<SportsEvent>>> $completion);

    @GET("sections/{section}")
    @Nullable
    Object getSectionItems(@Path("section") int section, @NotNull Continuation<? super Response<List<SectionItem>>> $completion);

    /**
     * The credentials and app_id travel as form fields in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("auth/login")
    @Nullable
    Object login(@Field("app_id") @NotNull String app_id, @Field("username") @NotNull String username, @Field("password") @NotNull String password, @NotNull Continuation<? super Response<LoginResponse>> $completion);

    /**
     * The message, report and sync calls all send their payload as one string form field named
     * data, which the caller builds.
     */
    @FormUrlEncoded
    @POST("messages/send")
    @Nullable
    Object sendMessage(@Field("data") @NotNull String data, @NotNull Continuation<? super Response<Message>> $completion);

    @FormUrlEncoded
    @POST("report")
    @Nullable
    Object sendReport(@Field("data") @NotNull String data, @NotNull Continuation<? super Response<Object>> $completion);

    /**
     * data goes in the form body while time is a URL query parameter, so a time of 42 posts to
     * favorites/sync?time=42.
     */
    @FormUrlEncoded
    @POST("favorites/sync")
    @Nullable
    Object syncFavorites(@Field("data") @NotNull String data, @Query("time") long time, @NotNull Continuation<? super Response<List<Favorite>>> $completion);

    /**
     * Uses the same body/query split as syncFavorites, but the reply is a single WatchStatusData
     * rather than a list.
     */
    @FormUrlEncoded
    @POST("watching/sync")
    @Nullable
    Object syncWatchStatus(@Field("data") @NotNull String data, @Query("time") long time, @NotNull Continuation<? super Response<WatchStatusData>> $completion);
}
