package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.CalendarContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.calendar.CalendarReminder;
import app.model.CalendarEvent;

/**
 * The helpers the red-packet bridge calls: the current address from the device's last fix and
 * the geocoder, and a calendar event with a reminder five minutes before it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAndCalendarHelpersTest {

    /** The device's geocoder: Guangzhou around its centre. */
    @Implements(Geocoder.class)
    public static class GuangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (Math.abs(latitude - 23.13) > 0.1 || Math.abs(longitude - 113.26) > 0.1) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.CHINA);
            address.setCountryName("中国");
            address.setAdminArea("广东省");
            address.setLocality("广州市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = GuangzhouGeocoder.class)
    public void currentAddressComesFromTheLastFix() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("NO_PERMISSION", LocationHelper.getInstance().getCurrentAddress(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.129);
        fix.setLongitude(113.264);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        assertEquals("中国,广东省,广州市|23.129,113.264", LocationHelper.getInstance().getCurrentAddress(app));
    }

    @Test
    public void calendarEventGetsAReminder() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(!CalendarReminder.hasCalendarPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        assertTrue(CalendarReminder.hasCalendarPermission(app));

        CalendarReminder.addCalendarEvent(app, new CalendarEvent("领红包", 1_700_000_000_000L, 1_700_000_600_000L));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        ContentValues event = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(CalendarContract.Events.CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("领红包", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(1_700_000_000_000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        ContentValues reminder = resolver.getInsertStatements().get(1).getContentValues();
        assertEquals(CalendarContract.Reminders.CONTENT_URI, resolver.getInsertStatements().get(1).getUri());
        assertEquals(5, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
    }
}
