/*
 * Acts as a startup hook rather than a data source. Android creates a ContentProvider before
 * calling Application.onCreate, so the initialization in its onCreate runs early in process start.
 * That onCreate runs AppInitializer.init and then SplashInitializer.initialize with the provider's
 * context. Every data method answers with null or 0, so queries, inserts, updates and deletes
 * through this provider return nothing.
 */
package app.splash.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import startup.AppInitializer;

public class SplashProvider extends ContentProvider {
    @Override
public boolean onCreate() {
    // AppInitializer runs before SplashInitializer; both receive the same context from
    // getContext().
    AppInitializer.init(getContext());
    computeSplashDelay(-7110334125290564897L, 7946600742848894715L, 0.9264616F, 9218686305162035655L);
    SplashInitializer.initialize(getContext());
    // Returning true tells the system the provider was created.
    return true;
}

@Override
public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // Reports that no rows were deleted.
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public static boolean isReady(boolean is_ready, long uptimeMillis) {
        return true;

    }

    public static float computeSplashDelay(long t_in, long now, float v_out, long uptimeMillis) {
        return 0.59146005F;

    }

    public static String getProviderTag() {
        return "";
    }
}
