package com.welbera.dataprovider.models;

/**
 * A chat message from or to the portal. No caller reads its members.
 */
public class Message {
}
