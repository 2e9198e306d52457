package com.ixneren.dxkt.modules.main.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.example.ixneren.greendao.DaoMaster;
import com.example.ixneren.greendao.DaoSession;
import com.ixneren.dxkt.component.database.DbUpgrade;

import org.piwik.sdk.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The app: holds what the screens share, the local database session, the analytics tracker, the
 * video player's DRM proxy, and the screens of the account-linking flow.
 */
public class MyApplication extends Application {

    private static final String DB_NAME = "ixneren-db";

    /**
     * Set in onCreate, so instance and context are null before the app starts.
     */
    private static MyApplication instance;
    private static Context context;
    /**
     * A static, strong list, so a kept screen stays referenced until clearActivity runs.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private DaoSession daoSession;
    private Tracker tracker;
    private DRMServer drmServer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    /** Keeps a screen of the account-linking flow, to close with the others at its end. */
    public static void addActivity(Activity activity) {
        // Null and repeated screens are ignored, so each screen is finished at most once.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Closes all the screens kept by {@link #addActivity(Activity)}. */
    public static void clearActivity() {
        // Copying and clearing first means finishing a screen cannot change the list being walked,
        // and later adds start from empty.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            // Screens that are already finishing are skipped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** The session of the local database (study records, paper answers in progress, downloaded replays). */
    public synchronized DaoSession getDaoSession() {
        // The session opens on first use. synchronized ensures only one session is ever made.
        if (daoSession == null) {
            DbUpgrade helper = new DbUpgrade(this, DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    /** The local DRM proxy that the video player plays encrypted videos through; started on first use. */
    public synchronized DRMServer getDRMServer() {
        // Started once and then reused; it is stopped only in onTerminate.
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.start();
        }
        return drmServer;
    }

    public int getDrmServerPort() {
        // Calling this starts the proxy if it is not running yet.
        return getDRMServer().getPort();
    }

    @Override
    public void onTerminate() {
        if (drmServer != null) {
            drmServer.stop();
        }
        super.onTerminate();
    }
}
