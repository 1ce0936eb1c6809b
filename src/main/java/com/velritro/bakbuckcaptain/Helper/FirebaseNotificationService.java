/*
 * Turns the data payload of each incoming push message into a system notification. The "section"
 * value picks a target screen, and a PendingIntent opens the dashboard with that screen on top. An
 * optional image is downloaded for the large icon and big-picture style. The notification is
 * posted under an ID taken from the current second. A notification payload is only logged.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velritro.bakbuckcaptain.CreateContestActivity;
import com.velritro.bakbuckcaptain.DashboardActivity;
import com.velritro.bakbuckcaptain.R;
import com.velritro.bakbuckcaptain.ReviewContestActivity;
import com.velritro.bakbuckcaptain.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;

public class FirebaseNotificationService extends FirebaseMessagingService {
    /**
     * Incremented per message, so each PendingIntent gets its own request code and a later message
     * does not replace an earlier notification's tap action. Being static, the count runs on for
     * the life of the process.
     */
    static int UNIQUE_REQUEST_CODE = 101;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("firebasemessage","From: " + remoteMessage.getFrom());

// Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("firebasemessage", "Message data payload: " + remoteMessage.getData());
            // Keys read from the data map; any key the sender omits comes back null.
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            String image = remoteMessage.getData().get("image");
            Intent intent = null;
            String section = remoteMessage.getData().get("section");
            String url = remoteMessage.getData().get("url");
            // Any section other than the three with screens leaves intent null. The url extra goes
            // under a different key per screen: "posturl" for contest creation and "channelUrl"
            // for review.
            if (section.equals("app")) {
                intent = new Intent(this, SplashActivity.class);
            }else if (section.equals("createcontest")) {
                intent = new Intent(this, CreateContestActivity.class);
                intent.putExtra("posturl",url);
            }else if (section.equals("reviewcontest")) {
                intent = new Intent(this, ReviewContestActivity.class);
                intent.putExtra("channelUrl",url);
            }else if (section.equals("user")) {
            }

            Intent dashboardIntent = new Intent(this, DashboardActivity.class);
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            if (intent != null) {
                stackBuilder.addNextIntentWithParentStack(intent);
            }

            // getActivities() starts the array in order with the last entry on top, so leaving the
            // target screen lands on the dashboard. A section without a screen ("user") opens the
            // dashboard alone. FLAG_ONE_SHOT lets the intent fire only once.
            PendingIntent contentIntent = PendingIntent.getActivities(this, UNIQUE_REQUEST_CODE++, intent == null ? new Intent[] {dashboardIntent} : new Intent[] {dashboardIntent, intent}, PendingIntent.FLAG_ONE_SHOT);

            // A malformed URL or a failed download is caught as IOException and leaves bitmap
            // null, and the notification is still posted with it. The download runs on the calling
            // thread, so posting waits for it.
            Bitmap bitmap = null;
            try {
                URL imageUrl = new URL(image);
                try (InputStream in = imageUrl.openConnection().getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            android.app.Notification notification;

            // Seconds since the epoch, reduced to fit an int: 1,700,000,000,000 ms becomes
            // 1,700,000,000, which is already below Integer.MAX_VALUE and so stays unchanged. Two
            // messages in the same second get the same ID, and the later one replaces the earlier
            // one in the tray.
            int notificationId = (int) ((new Date().getTime()/1000L)%Integer.MAX_VALUE);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // All three branches build the same notification; only API 26 and up also create the
            // channel and attach it.
            if (Build.VERSION.SDK_INT >= 24) {
                CharSequence name = getString(R.string.app_name);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose ID already exists makes no second channel, so
                    // repeating this for every message still leaves one channel.
                    String CHANNEL_ID = "my_channel_01";
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                    // The builder starts with the "bakbuck" channel ID, but setChannelId further
                    // down replaces it, so the notification goes to the channel just created.
                    notification = new NotificationCompat.Builder(this, "bakbuck")
                            .setContentIntent(contentIntent)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setSmallIcon(R.drawable.orangelogo)
                            .setLargeIcon(bitmap)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setChannelId(CHANNEL_ID)
                            .build();
                }else{
                    // Below API 26 the platform has no channels, so the "bakbuck" ID passed here
                    // has no effect.
                    notification = new NotificationCompat.Builder(this, "bakbuck")
                            .setContentIntent(contentIntent)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setSmallIcon(R.drawable.orangelogo)
                            .setLargeIcon(bitmap)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .build();
                }
            }else{
                // Below API 24 as above, priority takes the Notification constant, not an
                // importance level.
                notification = new NotificationCompat.Builder(this, "bakbuck")
                        .setContentIntent(contentIntent)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setSmallIcon(R.drawable.orangelogo)
                        .setLargeIcon(bitmap)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .build();
            }

            // Posting with an ID already in the tray updates that notification instead of adding a
            // new one; setAutoCancel removes it once tapped.
            notificationManager.notify(notificationId,notification);
        }

// Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Only logged here; nothing is posted for this payload.
            Log.d("firebasemessage", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }
}
