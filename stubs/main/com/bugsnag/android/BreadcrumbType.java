/*
 * Stand-in for Bugsnag's BreadcrumbType (com.bugsnag:bugsnag-android), which the registry doesn't serve.
 * Only the kinds the app leaves breadcrumbs of.
 */
package com.bugsnag.android;

/**
 * The library's enum has more kinds, such as ERROR, LOG and USER, and valueOf on those throws
 * here.
 */
public enum BreadcrumbType {
    NAVIGATION,
    STATE
}
