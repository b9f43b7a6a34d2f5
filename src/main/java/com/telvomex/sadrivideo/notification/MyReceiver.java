/*
 * Broadcast receiver that, on any broadcast delivered to it, starts MyNewIntentService with a new
 * explicit intent that carries none of the received intent's data.
 */
package com.telvomex.sadrivideo.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent myIntent = new Intent(context, MyNewIntentService.class);
        context.startService(myIntent);
    }
}
