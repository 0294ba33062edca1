// Stands in for the video player library's ObjectUtil: whether the device has a usable SIM card.
package vpmodule.ys.library.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ObjectUtil {

    public static boolean isHasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
