/*
 * Sends element to the channel, suspending while the channel is full and throwing if it is closed.
 */
package app.util

import kotlinx.coroutines.channels.SendChannel

suspend fun SendChannel<Any?>.sendInCoroutine(element: Any?) = send(element)
