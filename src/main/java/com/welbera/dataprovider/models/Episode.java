package com.welbera.dataprovider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An episode of a series season. Besides what the portal sends it carries, set locally, the
 * series id and the watch status ("watching"/"watched") and position in ms. Parcelable, as the
 * episode list is handed to the series player in a Bundle.
 */
public class Episode implements Parcelable {
    /**
     * Poster and length of an episode.
     */
    public static class Info implements Parcelable {
        @SerializedName("movie_image")
        private String image;

        /**
         * Length in seconds, while progress is in ms. A 1500-second episode ends at position
         * 1500000.
         */
        @SerializedName("duration_secs")
        private long durationSecs;

        public Info() {
        }

        /**
         * Must read in the order writeToParcel writes: image, then durationSecs. A mismatch
         * corrupts every value after it.
         */
        protected Info(Parcel in) {
            image = in.readString();
            durationSecs = in.readLong();
        }

        public String getImage() {
            return image;
        }

        public String cover() {
            return image;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeLong(durationSecs);
        }

        @Override
        public int describeContents() {
            // 0 because the object holds no file descriptors.
            return 0;
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel in) {
                return new Info(in);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };
    }

    @SerializedName("id")
    private int id;

    @SerializedName("episode_num")
    private int episodeNum;

    @SerializedName("title")
    private String title;

    @SerializedName("container_extension")
    private String containerExtension;

    @SerializedName("season")
    private int season;

    @SerializedName("info")
    private Info info;

    /**
     * transient makes Gson skip these three, so they are never read from or written to JSON. They
     * are still written to the Parcel.
     */
    private transient int seriesId;

    private transient String watched;

    private transient long progress;

    public Episode() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, field for field. Adding a field means
     * adding it at the same place in both.
     */
    protected Episode(Parcel in) {
        id = in.readInt();
        episodeNum = in.readInt();
        title = in.readString();
        containerExtension = in.readString();
        season = in.readInt();
        // Info is written with writeParcelable, so a null info comes back as null.
        info = in.readParcelable(Info.class.getClassLoader());
        seriesId = in.readInt();
        watched = in.readString();
        progress = in.readLong();
    }

    public int getId() {
        return id;
    }

    public int id() {
        return id;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public String getTitle() {
        return title;
    }

    public String title() {
        return title;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public int getSeason() {
        return season;
    }

    public Info getInfo() {
        return info;
    }

    public Info info() {
        return info;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getWatched() {
        return watched;
    }

    public void setWatched(String watched) {
        this.watched = watched;
    }

    /**
     * "watching" or "watched"; null when never played.
     */
    public String getWatchStatus() {
        return watched;
    }

    public String getStatus() {
        return watched;
    }

    /**
     * Watched position in ms.
     */
    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getPosition() {
        return progress;
    }

    /**
     * How long the episode has been watched, in ms: the position playback resumes from.
     */
    public long duration() {
        // This is the position, not the episode length. The length is Info's durationSecs, in
        // seconds.
        return progress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(episodeNum);
        dest.writeString(title);
        dest.writeString(containerExtension);
        dest.writeInt(season);
        dest.writeParcelable(info, flags);
        dest.writeInt(seriesId);
        dest.writeString(watched);
        dest.writeLong(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };
}
