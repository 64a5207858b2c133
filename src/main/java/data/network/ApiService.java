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

import ib.d_2;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jf.c_2;
import jf.e;
import jf.f_2;
import jf.o_2;
import jf.s_2;
import jf.t_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiService {
    @f_2("profile")
    @Nullable
    Object getProfile(@NotNull d_2<? super Response<Profile>> $completion);

    @f_2("apps/{id}")
    @Nullable
    Object getApp(@s_2("id") int id, @NotNull d_2<? super Response<AppItem>> $completion);

    @f_2("app-configs")
    @Nullable
    Object getAppConfig(@t_2("app_id") @NotNull String app_id, @NotNull d_2<? super Response<AppConfig>> $completion);

    @f_2("messages")
    @Nullable
    Object getMessages(@NotNull d_2<? super Response<List<Message>>> $completion);

    @f_2("messages/read/{id}")
    @Nullable
    Object markMessageRead(@s_2("id") @NotNull Object id, @NotNull d_2<? super Response<Object>> $completion);

    @f_2("players")
    @Nullable
    Object getPlayers(@t_2("app_id") @NotNull String app_id, @NotNull d_2<? super Response<List<PlayerItem>>> $completion);

    @f_2("themes")
    @Nullable
    Object getThemes(@t_2("app_id") @NotNull String app_id, @NotNull d_2<? super Response<List<AppTheme>>> $completion);

    @f_2("themes/get/{id}")
    @Nullable
    Object getTheme(@s_2("id") int id, @NotNull d_2<? super Response<AppTheme>> $completion);

    @f_2("sections")
    @Nullable
    Object getSections(@t_2("app_id") @NotNull String app_id, @NotNull d_2<? super Response<List<Section>>> $completion);

    @f_2("catalogues")
    @Nullable
    Object getCatalogues(@t_2("app_id") @NotNull String app_id, @NotNull d_2<? super Response<List<AppItem>>> $completion);

    @f_2("stream-categories?type=live")
    @Nullable
    Object getLiveCategories(@NotNull d_2<? super Response<List<Category>>> $completion);

    @f_2("stream-categories?type=movie")
    @Nullable
    Object getMovieCategories(@NotNull d_2<? super Response<List<Category>>> $completion);

    @f_2("streams?type=live")
    @Nullable
    Object getLiveChannels(@NotNull d_2<? super Response<List<Channel>>> $completion);

    @f_2("streams?type=movie")
    @Nullable
    Object getMovies(@NotNull d_2<? super Response<List<Movie>>> $completion);

    @f_2("movies/show/{id}")
    @Nullable
    Object getMovieInfo(@s_2("id") int id, @NotNull d_2<? super Response<MovieInfo>> $completion);

    @f_2("streams/catchups/{id}")
    @Nullable
    Object getCatchups(@s_2("id") int id, @NotNull d_2<? super Response<Map<String, List<Catchup>>>> $completion);

    @f_2("stream-categories?type=series")
    @Nullable
    Object getSeriesCategories(@NotNull d_2<? super Response<List<Category>>> $completion);

    @f_2("streams?type=series")
    @Nullable
    Object getSeries(@NotNull d_2<? super Response<List<Series>>> $completion);

    @f_2("series/info/{id}")
    @Nullable
    Object getSeriesInfo(@s_2("id") int id, @NotNull d_2<? super Response<SeriesInfo>> $completion);

    @f_2("series/seasons/{id}")
    @Nullable
    Object getSeasons(@s_2("id") int id, @NotNull d_2<? super Response<List<Season>>> $completion);

    @f_2("series/episodes/{series}/{season}")
    @Nullable
    Object getEpisodes(@s_2("series") int series, @s_2("season") int season, @NotNull d_2<? super Response<List<Episode>>> $completion);

    @f_2("event-categories")
    @Nullable
    Object getEventCategories(@NotNull d_2<? super Response<List<EventCategory>>> $completion);

    @f_2("event-categories/schedule-dates/{id}")
    @Nullable
    Object getEventCategoryScheduleDates(@s_2("id") int id, @NotNull d_2<? super Response<List<Date>>> $completion);

    @f_2("sports-events/schedule-dates")
    @Nullable
    Object getSportsScheduleDates(@NotNull d_2<? super Response<List<Date>>> $completion);

    @f_2("sports-events/get/{date}")
    @Nullable
    Object getSportsEvents(@s_2("date") @NotNull String date, @NotNull d_2<? super Response<List<SportsEvent>>> $completion);

    @e
    @o_2("event-categories/getByDate")
    @Nullable
    Object getSportsEventsByCategoryAndDate(@c_2("date") @NotNull String date, @c_2("category_id") int id, @NotNull d_2<? super Response<List<SportsEvent>>> $completion);

    @f_2("sections/{section}")
    @Nullable
    Object getSectionItems(@s_2("section") int section, @NotNull d_2<? super Response<List<SectionItem>>> $completion);

    @e
    @o_2("auth/login")
    @Nullable
    Object login(@c_2("app_id") @NotNull String app_id, @c_2("username") @NotNull String username, @c_2("password") @NotNull String password, @NotNull d_2<? super Response<LoginResponse>> $completion);

    @e
    @o_2("messages/send")
    @Nullable
    Object sendMessage(@c_2("data") @NotNull String data, @NotNull d_2<? super Response<Message>> $completion);

    @e
    @o_2("report")
    @Nullable
    Object sendReport(@c_2("data") @NotNull String data, @NotNull d_2<? super Response<Object>> $completion);

    @e
    @o_2("favorites/sync")
    @Nullable
    Object syncFavorites(@c_2("data") @NotNull String data, @t_2("time") long time, @NotNull d_2<? super Response<List<Favorite>>> $completion);

    @e
    @o_2("watching/sync")
    @Nullable
    Object syncWatchStatus(@c_2("data") @NotNull String data, @t_2("time") long time, @NotNull d_2<? super Response<WatchStatusData>> $completion);
}
