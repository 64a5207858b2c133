package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.reminders.ReminderReceiver;

import com.welbera.dataprovider.local.DPDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The stored reminders when the main screen opens: an ended programme's reminder is dropped, an upcoming one's notice
 * is scheduled again (alarms do not outlive the device's restart) and shows when its alarm goes off.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    @Test
    public void theMainScreenDropsEndedRemindersAndSchedulesUpcomingOnes() throws Exception {
        long now = System.currentTimeMillis();
        DPDatabase database = GuideTest.database();
        // Ran from two hours ago to one hour ago, so it has ended and must be dropped.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Reminder VALUES (1, 'Morning Show', '', 101, 'Harbour News', ?, ?)",
                new Object[]{now - 7_200_000L, now - 3_600_000L});
        // Starts in one hour, so its alarm must be scheduled again.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Reminder VALUES (2, 'Evening Show', '', 101, 'Harbour News', ?, ?)",
                new Object[]{now + 3_600_000L, now + 7_200_000L});

        AppDriver driver = MainScreenTest.toMainScreen();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ApplicationProvider.getApplicationContext().getSystemService(Context.ALARM_SERVICE));
        // Exactly one row left means the ended reminder was deleted and the upcoming one was kept.
        driver.waitUntil(() -> MainScreenTest.count(database, "Reminder") == 1 && alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm fires at the programme's start time, with no lead time.
        assertEquals(now + 3_600_000L, alarm.getTriggerAtMs());
        assertEquals("Evening Show", shadowOf(alarm.operation).getSavedIntent().getStringExtra(ReminderReceiver.TITLE));

        // when the alarm goes off, the notice names the programme and its channel
        alarm.operation.send();
        NotificationManager notices = (NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice is posted asynchronously after the broadcast, so it is polled for.
        driver.waitUntil(() -> shadowOf(notices).getAllNotifications().stream()
                .anyMatch(notice -> "Evening Show".equals(shadowOf(notice).getContentTitle()) && "Harbour News".equals(shadowOf(notice).getContentText())));
    }
}
