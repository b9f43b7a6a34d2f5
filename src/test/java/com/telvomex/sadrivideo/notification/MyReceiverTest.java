/*
 * Robolectric tests that run the notification flow against the live backend. Each test creates a
 * fresh user, records watched videos, saves the id, broadcasts to MyReceiver, checks that
 * MyNewIntentService was started, runs it and collects the posted notifications. One test compares
 * the title with the video the backend returns for that user. The other expects nothing to be
 * posted when no video or answer comes back.
 */
package com.telvomex.sadrivideo.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telvomex.sadrivideo.model.Video;
import com.telvomex.sadrivideo.service.ApiClient;
import com.telvomex.sadrivideo.service.ApiService;
import com.telvomex.sadrivideo.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ApiService api = ApiClient.getApiService(Util.BASE_URL);

    /**
     * Uses a random UUID to get a user id with no history, then records each video as watched,
     * sending its category as a string.
     */
    private String newUserWhoWatched(List<Video> videos) throws Exception {
        String userId = api.getUserId(UUID.randomUUID().toString()).execute().body();
        for (Video video : videos) {
            api.insertUserVideo(userId, video.videoid, String.valueOf(video.categoryid)).execute();
        }
        return userId;
    }

    private List<Notification> runJob(String userId) {
        Util.saveUserId(app, userId);
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        // Draining the main looper delivers the broadcast, so the receiver has run before the
        // started-service queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started services, so the handler is run synchronously here.
        Robolectric.buildIntentService(MyNewIntentService.class, started).create().handleIntent();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void postsTheVideoThatTheBackendGivesTheUser() throws Exception {
        String userId = newUserWhoWatched(api.getLatestVideos(0, "").execute().body().subList(0, 1));
        String title = api.getNotificationVideo(userId).execute().body().title;
        List<Notification> posted = runJob(userId);
        assertEquals(1, posted.size());
        assertEquals(title, posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void postsNothingWithoutVideoOrAnswer() throws Exception {
        // The HD list serves as watch history; with it the test expects the backend to give no
        // notification video.
        String userId = newUserWhoWatched(api.getHDVideos(0).execute().body());
        assertTrue(runJob(userId).isEmpty());
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1");
        // With the proxy port set to 1 and the id "nobody", nothing may be posted. The finally
        // block puts the old port back for later tests.
        try {
            assertTrue(runJob("nobody").isEmpty());
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }
}
