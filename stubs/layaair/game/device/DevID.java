// Stand-in for the game engine's device identifier source. The app's MyDevID overrides the four
// getters; the helpers below are the ones it calls.
package layaair.game.device;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DevID {
    public Context m_Context;

    public DevID(Context context) {
        m_Context = context;
    }

    public String GetIMEI() {
        return null;
    }

    public String GetIMSI() {
        return null;
    }

    public String GetWifiMac() {
        return null;
    }

    public String GetAndroidID() {
        return null;
    }

    /** Runs the command and returns what it printed, or null when it cannot run. */
    public static String runCommand(String command) {
        try {
            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder output = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                output.append(line).append('\n');
            }
            reader.close();
            return output.toString();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the digits of the text column (between single quotes) of a `service call` parcel dump;
     * null when there are none.
     */
    public static String getNumberFromParcel(String parcel) {
        if (parcel == null) {
            return null;
        }
        StringBuilder number = new StringBuilder();
        Matcher text = Pattern.compile("'([^']*)'").matcher(parcel);
        while (text.find()) {
            for (char c : text.group(1).toCharArray()) {
                if (Character.isDigit(c)) {
                    number.append(c);
                }
            }
        }
        return number.length() == 0 ? null : number.toString();
    }

    /** The Wi-Fi MAC address, or null without a Wi-Fi service. */
    public String getMac() {
        WifiManager wifi = (WifiManager) m_Context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
    }
}
