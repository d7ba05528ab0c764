/*
 * Exercises helper classes one at a time against Robolectric's shadows. The tests check the
 * notification's flags, icon and launch target, the map intent's URI, reading connectivity, the
 * test REST service, distinct generated files, encrypted storage of personal details, and date
 * parsing, including the 12 o'clock and unreadable-input cases.
 */
package com.solteria.valyou;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.domain.remote.RestProvider;
import com.solteria.valyou.helper.DateHelper;
import com.solteria.valyou.helper.FileHelper;
import com.solteria.valyou.helper.LocationHelper;
import com.solteria.valyou.helper.NetworkHelper;
import com.solteria.valyou.helper.NotificationHelper;
import com.solteria.valyou.ui.splash.SplashActivity;

import io.requery.query.Tuple;

import org.junit.Test;

import java.io.File;
import java.util.Calendar;

import stubs.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers offered to the rest of the code.
 */
public class HelpersTest extends AppTestCase {

    @Test
    public void notificationOpensTheLauncherScreen() {
        new NotificationHelper().notifyUser(Ui.app());
        NotificationManager manager = (NotificationManager) Ui.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The helper posts under id 10; tapping the notification must cancel it and open
        // SplashActivity.
        Notification notification = shadowOf(manager).getNotification(10);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(R.drawable.ic_warning, notification.icon);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void locationAppOpensAtThePoint() {
        LocationHelper.openLocationApp(Ui.app(), 3.139, 101.6869);
        Intent intent = shadowOf(Ui.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The same point is passed both as the geo location and as the q search term.
        assertEquals("geo:3.139,101.6869?q=3.139,101.6869", intent.getDataString());
    }

    @Test
    public void networkStateIsRead() {
        assertTrue(NetworkHelper.isNetworkConnected());
        ConnectivityManager connectivity = (ConnectivityManager) Ui.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadow's active network info stands for having no connection, and the
        // helper must then report false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NetworkHelper.isNetworkConnected());
    }

    @Test
    public void testServiceAnswersItsPosts() {
        // The return value is unused; only the call's effect is needed before the test service is
        // built.
        StandIns.servers();
        assertEquals("Welcome to Valyou", RestProvider.getTestService().getPost().blockingFirst().getMessage());
    }

    @Test
    public void filesMadeInOneMillisecondStayApart() {
        // Two immediate calls must give two different files that both exist, so a name taken from
        // the millisecond clock alone would not pass.
        File first = FileHelper.generateFile();
        File second = FileHelper.generateFile();
        assertNotEquals(first, second);
        assertTrue(first.exists() && second.exists());
    }

    @Test
    public void identityNumberAndDatesAreStoredEncrypted() {
        PersonalInfoEntity person = new PersonalInfoEntity();
        person.setIc("900101145678");
        person.setDob("01/01/1990");
        person.setDoe("31/05/2030");
        person.setFname("ALI");
        LocalService.instance().clearAndStorePersonalInfoSync(person);

        // Reading raw columns with SQL bypasses the entity layer. The IC number, birth date and
        // expiry date must not appear in plain text while fname is stored unchanged, and reading
        // back through LocalService must return the originals.
        Tuple stored = Ui.app().getDataSource().toBlocking().raw("select ic, dob, doe, fname from PersonalInfo").first();
        assertFalse(stored.get(0).toString().contains("900101"));
        assertFalse(stored.get(1).toString().contains("1990"));
        assertFalse(stored.get(2).toString().contains("2030"));
        assertEquals("ALI", stored.get(3));
        PersonalInfoEntity read = LocalService.instance().getPersonalInfoSync();
        assertEquals("900101145678", read.getIc());
        assertEquals("01/01/1990", read.getDob());
        assertEquals("31/05/2030", read.getDoe());
    }

    @Test
    public void birthDateOfAnIcNumberHasAFourDigitYear() {
        // The first six digits are year, month and day: "050309" gives 09/03/2005, "121231" gives
        // 31/12/2012 and "900101" gives 01/01/1990, so the century follows the two-digit year.
        assertEquals("09/03/2005", DateHelper.extractDobFromNric("050309145678"));
        assertEquals("31/12/2012", DateHelper.extractDobFromNric("121231105555"));
        assertEquals("01/01/1990", DateHelper.extractDobFromNric("900101145678"));
    }

    @Test
    public void twelveOClockTimesAndUnreadableBirthDatesAreRead() {
        // 12:15 AM must land on hour 0 of the same day, not on noon or the next day, and 12:15 PM
        // must read back unchanged.
        Calendar midnight = DateHelper.timeStampToCalendar(DateHelper.toDateTime("22/07/2019", "12:15 AM"));
        assertEquals(22, midnight.get(Calendar.DATE));
        assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY));
        assertEquals("12:15 PM", DateHelper.timeStampToTime(DateHelper.toDateTime("22/07/2019", "12:15 PM")));
        // "1990-01-01" isn't in the form getAge reads, and it yields age 0 instead of an
        // exception.
        assertEquals(0, DateHelper.getAge("1990-01-01"));
    }
}
