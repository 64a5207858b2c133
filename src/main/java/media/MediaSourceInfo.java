package media;

/**
 * What the engine plays: the stream address, the user agent its requests send (null: the player's own) and
 * the title.
 */
public final class MediaSourceInfo {
    public String url;
    public String headers;
    public String title;
}
