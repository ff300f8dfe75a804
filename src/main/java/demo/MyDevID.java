/*
 * Supplies device identifiers to the engine, returning them only while AdSdkUtil.isAgreePrivacy is
 * true and otherwise giving null or, for the IMEI, "UnKnow". MainActivity.initEngine installs it
 * on the engine, so each request reads the consent flag at call time.
 */
package demo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import layaair.game.device.DevID;

public class MyDevID extends DevID {

    /**
     * m_Context is kept for the telephony, permission and settings lookups below.
     */
    public MyDevID(Context cxt){
        super(cxt);
        m_Context = cxt;
    }

    @Override
    public String GetIMEI() {
        // Stays "UnKnow" without consent, without a telephony service, without READ_PHONE_STATE,
        // or when getDeviceId throws; both catch blocks only log and fall through to it.
        String strIMEI = "UnKnow";
        AdSdkUtil.printStatusMsg("MyDevID GetIMEI " + AdSdkUtil.isAgreePrivacy);
        if(AdSdkUtil.isAgreePrivacy) {
            TelephonyManager tm = (TelephonyManager) m_Context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return strIMEI;
            }

            try {
                if (ActivityCompat.checkSelfPermission(m_Context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // TODO: Consider calling
                    //    ActivityCompat#requestPermissions
                    // here to request the missing permissions, and then overriding
                    //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                    //                                          int[] grantResults)
                    // to handle the case where the user grants the permission. See the documentation
                    // for ActivityCompat#requestPermissions for more details.
                    return strIMEI;
                }
                // A null from getDeviceId replaces the default and is returned as it is.
                strIMEI = tm.getDeviceId();
            } catch (Exception e) {
                Log.e("MyDevID var3", e.toString());
            } catch (Throwable e) {
                Log.e("MyDevID var4", e.toString());
            }
        }

        return strIMEI;
    }

    @Override
    public String GetIMSI() {
        AdSdkUtil.printStatusMsg("MyDevID GetIMSI " + AdSdkUtil.isAgreePrivacy);

        // Unlike GetIMEI, the fallback here is null and only SecurityException is caught.
        String strIMSI = null;
        if(AdSdkUtil.isAgreePrivacy){
            TelephonyManager tm = (TelephonyManager) m_Context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return strIMSI;
            }
            try {
                strIMSI = tm.getSubscriberId();
            } catch (SecurityException e) {
                Log.e("MyDevID var2", e.toString());
            }
        }

        return strIMSI;
    }


    /**
     * Static and independent of m_Context: without consent it returns null; with consent it runs a
     * service call through runCommand and parses the reply with getNumberFromParcel.
     */
    public static String getIMSI_1() {
        String imsi1 = null;
        if(AdSdkUtil.isAgreePrivacy){
            String result = runCommand("service call iphonesubinfo 3");
            imsi1 = getNumberFromParcel(result);
            Log.d("laya","IMSI_1:"+imsi1);
        }

        return imsi1;
    }
    public static String getIMSI_2() {
        String imsi2 = null;
        if(AdSdkUtil.isAgreePrivacy){
            String result = runCommand("service call iphonesubinfo2 3");
            imsi2 = getNumberFromParcel(result);
            Log.d("laya","IMSI_2:"+imsi2);
        }
        return imsi2;
    }




    @Override
    public String GetWifiMac() {
        AdSdkUtil.printStatusMsg("MyDevID GetWifiMac " + AdSdkUtil.isAgreePrivacy);
        if(AdSdkUtil.isAgreePrivacy){
            return getMac();
        }
        return null;
    }

    @Override
    public String GetAndroidID() {
        AdSdkUtil.printStatusMsg("LayaBox MyDevID GetAndroidID " + AdSdkUtil.isAgreePrivacy);
        if(AdSdkUtil.isAgreePrivacy){
            // Read fresh on each call with nothing cached, so a change of the consent flag takes
            // effect on the next call.
            return Settings.Secure.getString(m_Context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return null;
    }

}
