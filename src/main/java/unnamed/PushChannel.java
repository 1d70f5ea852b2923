/*
 * Maps the lowercased device brand to an int push channel code. Two brand names share 3, and any
 * brand not listed gets 1.
 */
package unnamed;

import android.os.Build;

public class PushChannel {

    public static int getChannelType() {
        switch (Build.BRAND.toLowerCase()) {
            case "oppo":
                return 2;
            case "xiaomi":
            case "redmi":
                return 3;
            case "meizu":
                return 5;
            case "vivo":
                return 6;
            default:
                return 1;
        }
    }
}
