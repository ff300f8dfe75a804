// Stand-in for the game engine's core: it only holds the device identifier source that the app
// replaces.
package layaair.game.conch;

import android.content.Context;

import layaair.game.device.DevID;

public class LayaConch5 {
    public DevID m_pDevID;

    public LayaConch5(Context context) {
        m_pDevID = new DevID(context);
    }
}
