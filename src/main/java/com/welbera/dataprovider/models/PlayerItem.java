package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A player streams can be opened with: the built-in one or an external app (by package name,
 * launch url and user agent). selected only marks the current choice in menus.
 */
public class PlayerItem {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("url")
    private String url;

    @SerializedName("user_agent")
    private String userAgent;

    /**
     * transient, so a player saved to the settings comes back unselected; this field is also left
     * out of equals and hashCode.
     */
    private transient boolean selected;

    /**
     * Gson builds players read from JSON through this constructor.
     */
    public PlayerItem() {
    }

    /** A player of the app's own list (the built-in one). */
    public PlayerItem(int id, String name, String packageName, String url, String userAgent) {
        this.id = id;
        this.name = name;
        this.packageName = packageName;
        this.url = url;
        this.userAgent = userAgent;
    }

    public int getId() {
        return id;
    }

    public int id() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String name() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Package of the external player; empty for the built-in one.
     */
    public String getExternalPlayer() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String url() {
        return url;
    }

    public String userAgent() {
        return userAgent;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Equal when every field but selected matches, so a player read back from the settings
     * equals the listed one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, so a subclass with equal fields compares equal.
        if (!(o instanceof PlayerItem)) {
            return false;
        }
        PlayerItem other = (PlayerItem) o;
        // selected is not compared, so marking a player as chosen does not change its identity.
        return id == other.id
                && Objects.equals(name, other.name)
                && Objects.equals(packageName, other.packageName)
                && Objects.equals(url, other.url)
                && Objects.equals(userAgent, other.userAgent);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so a HashSet or HashMap finds a stored
        // player whatever its selected flag is.
        return Objects.hash(id, name, packageName, url, userAgent);
    }
}
