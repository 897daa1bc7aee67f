package com.app.tgtg;

import app.api.ServerHolder;
import app.prefs.AppPreferences;

import backend.Backend;

import com.app.tgtg.model.remote.Server;

/**
 * Starts the backend stand-in and points the app's server setting at it, as the debug server
 * popup would.
 */
public final class LocalBackend {
    private LocalBackend() {
    }

    public static Backend start() {
        Backend backend = new Backend();
        String url = backend.start();
        AppPreferences.INSTANCE.getAppPrefs().edit()
                .putString("currentServer", new Server("Local", url, false).toJson()).commit();
        ServerHolder.instance = null;
        ServerHolder.currentServer = null;
        return backend;
    }
}
