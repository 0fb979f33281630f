/*
 * Adds no overrides, so every call, database paths included, goes straight to the wrapped base
 * Context.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The Context that the account DAOs open DatabaseHelper with; the database lives in the app's
 * own database directory.
 */
public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }
}
