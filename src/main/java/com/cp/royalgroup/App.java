package com.cp.royalgroup;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/** Creates the default FirebaseApp from the google_app_id resource, which LoginActivity's messaging needs. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before any activity is created, so Firebase is ready when LoginActivity uses
        // it.
        FirebaseApp.initializeApp(this);
    }
}
