// Stand-in for the maker's notification module interface (com.wedev.tools ARouter service).
package com.wedev.tools.arouter;

import android.app.Application;

public interface IModuleNotificationService {
    void init(Application application);

    void sendNotification();

    void showNotify();
}
