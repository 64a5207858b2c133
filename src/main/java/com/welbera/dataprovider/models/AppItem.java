package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * An Android app offered in the catalogue: launched by package name, or installed from its
 * download link.
 */
public class AppItem {
    /**
     * Only Gson sets these fields, since there are no setters, so a parsed item is read-only.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("download_url")
    private String downloadUrl;

    @SerializedName("bg_url")
    private String bgUrl;

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }
}
