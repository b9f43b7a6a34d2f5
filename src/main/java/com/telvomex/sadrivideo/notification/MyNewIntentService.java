/*
 * Asks the backend, on the IntentService worker thread, which video to suggest to the stored user,
 * and posts it as a notification titled with that video's title. A network failure or an empty
 * body ends the work without posting anything. The notification id is fixed, so a later run
 * replaces the earlier notification instead of adding a second one.
 */
package com.telvomex.sadrivideo.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telvomex.sadrivideo.model.Video;
import com.telvomex.sadrivideo.service.ApiClient;
import com.telvomex.sadrivideo.util.Util;

import java.io.IOException;

public class MyNewIntentService extends IntentService {

    private static final String CHANNEL_ID = "videos";
    private static final int NOTIFICATION_ID = 1;

    public MyNewIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Video video;
        try {
            video = ApiClient.getApiService(Util.BASE_URL).getNotificationVideo(Util.getUserId(this)).execute().body();
        } catch (IOException e) {
            return;
        }
        // Retrofit's body() is also null for a non-success response, so an error status ends here
        // too.
        if (video == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Videos", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(video.title)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
