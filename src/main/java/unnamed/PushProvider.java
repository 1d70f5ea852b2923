/*
 * Chooses one vendor push SDK for the device and starts it. scheduleInit stores the enable flag
 * and hands two tasks to AsyncRunner. registerWithServer asks the server whether a resolved
 * channel is open and saves the answer. startPushTask reads the last saved channel code. Both
 * tasks end in handlePushCode, which maps a numeric code to one init method, with Getui as the
 * fallback. Vivo and OPPO registrations report their device IDs through PushApi, tagged 6 and 4.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.service.IPushService;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.igexin.sdk.PushManager;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/push/provider/PushProviderService")
public class PushProvider implements IPushService {

    /**
     * Set only by init; initGetuiPush registers with this context, so init must run before any
     * path that falls back to Getui.
     */
    public Context appContext;
    /**
     * Written by scheduleInit and read only in case 6 of handlePushCode, which uses it to choose
     * between vivo and Getui.
     */
    public boolean pushEnabled = false;

    @Override
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * True when the current process name equals the package name, which is the name Android gives
     * an app's default process unless a component declares another.
     */
    public final boolean isMainProcess(Context context) {
        if (context.getPackageName().equals(ProcessUtils.getProcessName(context))) {
            return true;
        }
        return false;
    }

    public void initVivoPush(Context context) {
        // An initialize failure is only printed, so turnOnPush below is still attempted.
        try {
            PushClient.getInstance(context).initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        PushClient.getInstance(context).turnOnPush(state -> {
            // A state of 0 is treated as success; only a non-empty regId is reported, tagged 6.
            if (state == 0) {
                String regId = PushClient.getInstance(context).getRegId();
                StringKeys.getString("");
                String msg = StringKeys.getString("") + regId;
                if (!TextUtils.isEmpty(regId)) {
                    PushApi.getInstance(context).report(6, regId);
                }
            } else {
                //失败
                StringKeys.getString("");
                StringKeys.getString("");
            }
        });
    }

    public void initGetuiPush() {
        PushManager.getInstance().initialize(appContext);
    }

    public void initXiaomiPush(Context context) {

        // Checks the current channel type again, even though handlePushCode case 3 already sent us
        // here, so a caller outside that switch gets no registration unless the type is 3.
        if (PushChannel.getChannelType() != 3) {
            //非小米打开，不调用初始化
            StringKeys.getString("");
            StringKeys.getString("");
            return;
        }
        //小米打开，调用初始化
        StringKeys.getString("");
        StringKeys.getString("");
        MiPushClient.registerPush(context, PushConfig.getInstance().getPushSettings().getXiaomiAppId(), PushConfig.getInstance().getPushSettings().getXiaomiAppKey());
        // The logger is installed after registerPush has been called.
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void log(String content, Throwable t) {
                StringKeys.getString("");
                String msg = StringKeys.getString("") + content;
            }

            @Override
            public void log(String content) {
                StringKeys.getString("");
            }

            @Override
            public void setTag(String tag) {

            }
        });
    }

    public void initMeizuPush(Context context) {
        com.meizu.cloud.pushsdk.PushManager.register(context, PushConfig.getInstance().getPushSettings().getMeizuAppId(), PushConfig.getInstance().getPushSettings().getMeizuAppKey());

    }

    @Override
    public void scheduleInit(Context context, boolean enable) {
        // The application context is kept for the server request and its failure path, while the
        // caller's context goes to HeytapPushManager.init and the success path.
        Context safeContext = context.getApplicationContext();
        pushEnabled = enable;
        int push = PushChannel.getChannelType();
        StringKeys.getString("");
        String msg = StringKeys.getString("") + push;
        // The server-registration task and the cached-code task are passed together with a key and
        // a one-day interval; which one AsyncRunner runs, and when, is decided there.
        AsyncRunner.instance.schedule(() -> {
                    return registerWithServer(context, safeContext, push);
                },

                () -> {
                    return startPushTask(context);
                },
                StringKeys.getString(""),
                TimeConstants.DAY);
    }

    private VoidResult startPushTask(Context context) {
        // Falls back to 1 when nothing has been saved yet; 1 hits the default branch of
        // handlePushCode and starts Getui.
        int code = PreferenceStore.getInt(StringKeys.getString(""), 1);
        handlePushCode(context, code);
        StringKeys.getString("");
        String msg = StringKeys.getString("") + code;
        return null;
    }

    /**
     * 上报推送通道，按服务端返回的开关启用该通道或默认通道
     */
    private VoidResult registerWithServer(Context context, Context safeContext, int push) {
        // Heytap is initialized before resolveChannelType asks it whether the device supports its
        // push.
        HeytapPushManager.init(context, AppConfig.getAppKey());
        final int channel = resolveChannelType(safeContext, push);
        ApiClient.getInstance(safeContext).requestText(channel, new IResponse<String>() {
            @Override
            public void onFailure(String code, String msg) {
                StringKeys.getString("");
                String msgerror = StringKeys.getString("") + msg;
                // On failure nothing is written to preferences, so startPushTask keeps reading
                // whatever code was saved last.
                handlePushCode(safeContext, 1);
            }

            @Override
            public void onSuccess(String response) {
                // The timestamp is saved for every successful response, even when the JSON later
                // fails to parse.
                PreferenceStore.putLong(StringKeys.getString(""), TimeUtils.getNowMills());
                try {
                    StringKeys.getString("");
                    String msgerrot = StringKeys.getString("") + response;
                    // getBoolean throws JSONException if the key is missing or is not a boolean,
                    // which leads to the fallback below.
                    boolean isOpen = new JSONObject(response).getBoolean(StringKeys.getString(""));
                    if (isOpen) {
                        // When the server says open, the resolved channel is saved and started:
                        // for example, push 1 on a Heytap-capable device resolves to 4, so 4 is
                        // saved and initOppoPush runs.
                        PreferenceStore.putInt(StringKeys.getString(""), channel);
                        handlePushCode(context, channel);
                    } else {
                        // A closed channel saves 1, so both this call and later cached runs use
                        // the Getui default.
                        PreferenceStore.putInt(StringKeys.getString(""), 1);
                        handlePushCode(context, 1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    //异常处理
                    PreferenceStore.putInt(StringKeys.getString(""), 1);
                    handlePushCode(context, 1);
                }
            }
        });
        return null;
    }

    public void handlePushCode(Context context, int code) {
        StringKeys.getString("");
        String msg = StringKeys.getString("") + code;
        // Codes 2 to 6 each select a vendor path; any other value, including 1, starts Getui.
        switch (code) {
            case 5:
                initMeizuPush(context);
                break;
            case 2:
                initPushIfNeeded(context);
                break;
            case 4:
                initOppoPush(context);
                break;
            case 3:
                // Xiaomi registration happens only in the main process, so secondary processes
                // calling this with 3 do nothing.
                if (isMainProcess(context)) {
                    initXiaomiPush(context);
                }
                break;
            case 6:
                NotificationManager nm = (NotificationManager) context.getApplicationContext().getSystemService(StringKeys.getString(""));
                // areNotificationsEnabled exists from API 24 (N), so older devices skip the check
                // and go to Getui.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (nm.areNotificationsEnabled()) {
                        // With notifications on, the enable flag picks the SDK: true starts vivo
                        // and false starts Getui. With notifications off, vivo is started whatever
                        // the flag.
                        if (pushEnabled) {
                            StringKeys.getString("");
                            String msg3 = StringKeys.getString("") + pushEnabled + StringKeys.getString("");
                            initVivoPush(context);
                        } else {
                            StringKeys.getString("");
                            StringKeys.getString("");
                            initGetuiPush();
                        }
                    } else {
                        //未开启  走 vivo初始化
                        StringKeys.getString("");
                        StringKeys.getString("");
                        initVivoPush(context);
                    }
                } else {
                    initGetuiPush();
                }

                break;
            default:
                initGetuiPush();
                break;
        }
    }

    public void initOppoPush(Context context) {
        try {
            int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;
            StringKeys.getString("");
            StringKeys.getString("");
            // NotificationChannel exists only from API 26 (O). Both the channel ID and its visible
            // name are the package name, at default importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(context.getPackageName(), context.getPackageName(), channelImportance);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringKeys.getString(""));
                notificationManager.createNotificationChannel(channel);
            }
            HeytapPushManager.register(context, PushConfig.getInstance().getPushSettings().getOppoAppKey(), PushConfig.getInstance().getPushSettings().getOppoAppSecret(), new ICallBackResultService() {

                /**
                 * * 注册结果
                 * * @param responseCode  0 注册成功
                 * * @param registerID    注册id
                 */
                @Override
                public void onRegister(int responseCode, String registerID) {
                    StringKeys.getString("");
                    String msg = StringKeys.getString("") + responseCode;
                    int success = 0;
                    // Only response code 0 counts as success, and then the registerID is reported,
                    // tagged 4; other codes are not reported.
                    if (responseCode == success) {
                        StringKeys.getString("");
                        String msg2 = StringKeys.getString("") + registerID;
                        PushApi.getInstance(context).report(4, registerID);
                    } else {
                        StringKeys.getString("");
                        String msg23 = StringKeys.getString("") + responseCode + StringKeys.getString("") + registerID;
                    }
                }

                @Override
                public void onUnRegister(int responseCode) {

                }

                @Override
                public void onGetPushStatus(int responseCode, int status) {


                }

                @Override
                public void onGetNotificationStatus(int responseCode, int status) {

                }

                @Override
                public void onSetPushTime(int responseCode, String pushTime) {

                }

                @Override
                public void onError(int code, String message) {
                    StringKeys.getString("");
                    String msg = StringKeys.getString("") + code + StringKeys.getString("") + message;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code 1 can be changed: it becomes 4 when Heytap push is supported and otherwise stays
     * 1. Any other code is returned as is, so 3 stays 3.
     */
    public final int resolveChannelType(Context context, int push) {
        int cloudChannel = push;
        if (1 == push) {
            if (HeytapPushManager.isSupportPush(context)) {
                cloudChannel = 4;
            }
        }
        return cloudChannel;
    }

    public void initPushIfNeeded(Context context) {
        // Runs OppoPushHelper only when the current channel type is 2; any other type returns
        // without initializing anything.
        if (PushChannel.getChannelType() != 2) {
            return;
        }
        OppoPushHelper.init(context);
    }
}
