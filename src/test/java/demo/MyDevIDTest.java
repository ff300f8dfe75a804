/*
 * Checks that MyDevID gives out no device identifiers before consent, and gives the IMEI only once
 * READ_PHONE_STATE is also granted; until then GetIMEI answers 'UnKnow'.
 */
package demo;

import static demo.TestApp.consent;
import static demo.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyDevIDTest {

    @Test
    public void identifiersOnlyAfterConsentAndPermission() throws Exception {
        MainActivity activity = start();
        MyDevID devID = new MyDevID(activity);
        // The device id is set before any call, so the early 'UnKnow' comes from the consent and
        // permission checks, not from a missing id.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");

        assertEquals("UnKnow", devID.GetIMEI());
        assertNull(devID.GetIMSI());
        assertNull(devID.GetWifiMac());
        assertNull(devID.GetAndroidID());

        consent(true);
        assertEquals("UnKnow", devID.GetIMEI());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("861234567890123", devID.GetIMEI());
    }
}
