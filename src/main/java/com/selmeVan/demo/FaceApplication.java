/*
 * Prepares the face image folder once, when the app process starts.
 */
package com.selmeVan.demo;

import android.app.Application;

public class FaceApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FaceSDKConfig.init(this);
    }
}
