/*
 * Initializes the ServiceManager singleton with the application context when this provider is
 * created, before the FileProvider setup runs.
 */
package app.client.main.provider;

import android.app.Application;

import androidx.core.content.FileProvider;

import app.api.ServiceManager;

public class StartupProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        ServiceManager.getInstance().init((Application) getContext().getApplicationContext());
        return super.onCreate();
    }
}
