/*
 * Builds small JSON payloads from integer arguments and hands each one to ReportSender.send under
 * a decoded event name, timing the whole step. The three static methods follow one pattern: fill a
 * JSONObject, send it, then print the elapsed milliseconds only when they exceed PRINT_TIME_LIMIT.
 * No state is kept between calls.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MetricsReporter {
    /**
     * Threshold in milliseconds that each report's measured duration must exceed before it is
     * printed.
     */
    private static final long PRINT_TIME_LIMIT = 1721125784038L;

    public static void reportInts(int string, int identifier) {
        long started = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), identifier);
            jsonObject.put(StringDecoder.decode(""), string);
        } catch (JSONException e) {
            // A failed put is only logged, so the partly filled object is still sent below.
            e.printStackTrace();
        }
        ReportSender.send(StringDecoder.decode(""), jsonObject);
        long time = System.currentTimeMillis() - started;
        if (time > PRINT_TIME_LIMIT)
            System.out.println(time + StringDecoder.decode(""));
    }

    public static void reportIntsAgain(int string, int identifier) {
        long started = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), identifier);
            jsonObject.put(StringDecoder.decode(""), string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportSender.send(StringDecoder.decode(""), jsonObject);
        long time = System.currentTimeMillis() - started;
        if (time > PRINT_TIME_LIMIT)
            System.out.println(time + StringDecoder.decode(""));
    }

    public static void reportWithOptionalId(int string) {
        long started = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), string);
            // The city id is read twice from CurrentCityProvider, and its key is added only when
            // the first read returns a non-null, non-empty string.
            if (!TextUtils.isEmpty(
                    CurrentCityProvider.getInstance().getCityId()
            )) {
                jsonObject.put(StringDecoder.decode(""),
                        CurrentCityProvider.getInstance().getCityId()
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportSender.send(StringDecoder.decode(""), jsonObject);
        long time = System.currentTimeMillis() - started;
        if (time > PRINT_TIME_LIMIT)
            System.out.println(time + StringDecoder.decode(""));
    }
}
