/*
 * Process-wide registry that creates each module service on its first request and returns that
 * same object afterwards. get, getInstance, instance and getServices all return the one static
 * holder. notificationService and widgetService delegate to their getters. Each getter is
 * synchronized, so threads racing on first use still share one instance.
 */
package unnamed;

import cn.dallanor.widget.WidgetModuleService;
import cn.dallanor.widget.notification.NotificationModuleService;
import com.lanbefen.location.LocationModuleService;
import com.lanbefen.weather.seenow.SeenowModuleService;
import com.wedev.tools.arouter.IModuleNotificationService;
import com.wedev.tools.arouter.IModuleSeenowService;

public class ModuleServices {
    /**
     * Created when the class loads; its service fields start null and are filled on demand.
     */
    private static final ModuleServices services = new ModuleServices();
    private IModuleNotificationService notification;
    private StepModuleService step;
    private WidgetModuleService widget;
    private LocationModuleService location;
    private IModuleSeenowService seenow;

    public static ModuleServices get() {
        return services;
    }

    public static ModuleServices getInstance() {
        return services;
    }

    public static ModuleServices instance() {
        return services;
    }

    public static ModuleServices getServices() {
        return services;
    }

    /**
     * Static, so it locks on the class object while the other getters lock on the holder. Only
     * this getter touches the location field, so this lock is enough.
     */
    public static synchronized LocationModuleService getLocationService() {
        if (services.location == null) {
            services.location = new LocationModuleService();
        }
        return services.location;
    }

    /**
     * Typed by interface, so callers see only IModuleNotificationService, whichever class backs
     * it.
     */
    public synchronized IModuleNotificationService getNotificationService() {
        if (notification == null) {
            notification = new NotificationModuleService();
        }
        return notification;
    }

    public IModuleNotificationService notificationService() {
        return getNotificationService();
    }

    public synchronized StepModuleService getStepService() {
        if (step == null) {
            step = new StepModuleService();
        }
        return step;
    }

    public synchronized WidgetModuleService getWidgetService() {
        if (widget == null) {
            widget = new WidgetModuleService();
        }
        return widget;
    }

    public WidgetModuleService widgetService() {
        return getWidgetService();
    }

    public synchronized IModuleSeenowService getSeenowService() {
        if (seenow == null) {
            seenow = new SeenowModuleService();
        }
        return seenow;
    }
}
