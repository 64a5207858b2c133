package media;

/**
 * What the engine plays: the stream address, the user agent its requests send (null: the player's own) and
 * the title.
 */
public final class MediaSourceInfo {
    public String url;
    public String headers;
    public String title;

    /** The multiscreen's name of {@link #url}: the channel's stream address. */
    public String getChannel() {
        return url;
    }

    public void setChannel(String channel) {
        // getChannel and url are the same field, so setting either changes both.
        this.url = channel;
    }

    /** The multiscreen's name of {@link #title}. */
    public String getName() {
        return title;
    }

    public void setName(String name) {
        // The same holds for getName and title.
        this.title = name;
    }
}
