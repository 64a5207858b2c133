package media;

import java.util.Map;

/**
 * What the engine plays: the stream address, the request headers sent with it and the title.
 */
public final class MediaSourceInfo {
    public String url;
    public Map<String, String> headers;
    public String title;
}
