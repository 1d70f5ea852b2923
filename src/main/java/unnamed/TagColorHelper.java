/*
 * Compares weather tags with null-aware equality, so two nulls count as equal. loadIcon, and
 * setIcon which forwards to it, always set the same drawable and use the tag only as content
 * description. getColorRes returns one fixed color resource for any tag.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.lanbefen.weather.R;

public class TagColorHelper {

    public static boolean equalsTag(String tag, String other) {
        return TextUtils.equals(tag, other);
    }

    public static void loadIcon(ImageView imageView, String weatherTag) {
        imageView.setImageResource(R.drawable.ic_weather);
        imageView.setContentDescription(weatherTag);
    }

    public static void setIcon(ImageView imageView, String weatherTag) {
        loadIcon(imageView, weatherTag);
    }

    public static int getColorRes(String weatherTag) {
        return R.color.weather_bg;
    }
}
