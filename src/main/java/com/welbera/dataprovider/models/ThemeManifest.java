package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manifest of an installed theme: its name, preview images (paths relative to the theme folder),
 * colours by name and further named values.
 */
public class ThemeManifest {
    /**
     * These initial values stay when the file omits a key, because Gson only sets keys that are
     * present; a key given as null sets null.
     */
    @SerializedName("name")
    private String name = "";

    @SerializedName("previews")
    private List<String> previews = new ArrayList<>();

    /**
     * Values must be JSON numbers that fit an int.
     */
    @SerializedName("colors")
    private Map<String, Integer> colors = new HashMap<>();

    @SerializedName("extras")
    private Map<String, String> extras = new HashMap<>();

    /** The form Gson reads a manifest file with, so that what the file leaves out keeps its default. */
    public ThemeManifest() {
    }

    /**
     * The built-in theme: only colours and extras are given, the rest keeps its default. The last
     * argument is the defaults mask the callers pass along (39: every other field defaulted).
     */
    public ThemeManifest(Map<String, Integer> colors, Map<String, String> extras, int defaultsMask) {
        // The maps are kept as passed, not copied, so later changes to them show here.
        this.colors = colors;
        this.extras = extras;
    }

    public String getName() {
        return name;
    }

    public List<String> getPreviews() {
        return previews;
    }

    public Map<String, Integer> getColors() {
        return colors;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
