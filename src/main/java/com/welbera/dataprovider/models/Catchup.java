package com.welbera.dataprovider.models;

/**
 * A catch-up entry; all of it is in Archive. Being an Archive, a list of these can be read as a
 * list of archives.
 */
public class Catchup extends Archive {
}
