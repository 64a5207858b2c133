package com.welbera.dataprovider.models;

/**
 * A season of a series as the portal lists it. No caller reads its members.
 */
public class Season {
}
