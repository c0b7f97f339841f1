/*
 * connected says whether the link is up after the change; only CONNECTING_TO_CONNECTED ends
 * connected.
 */
package com.youzan.mobile.zanim

/**
 * Transitions of the connection state published by CoreClient.connectChangeObservable().
 */
enum class StateChange(val connected: Boolean) {
    CONNECTING_TO_CONNECTED(true),
    CONNECTED_TO_DISCONNECTED(false),
    DISCONNECTED_TO_CONNECTING(false),
    CONNECTING_TO_DISCONNECTED(false)
}
