/*
 * Gives each of the app's XML resources a named int identifier, one public static final field per
 * resource, and holds no state or behavior beyond these constants.
 */
package cn.dallanor.widget;

/**
 * Being final, the class cannot be subclassed, so all identifiers live only here.
 */
public final class R$xml {
    /**
     * Each initializer is a compile-time constant, so Java copies the value into every class that
     * reads it, and editing a number here leaves already-compiled callers on the old value.
     */
    public static final int add_weather_widget_info_4x1 = 0x7f130000;
    public static final int bd_file_paths = 0x7f130001;
    public static final int file_paths = 0x7f130002;
    public static final int filepath = 0x7f130003;
    public static final int gdt_file_path = 0x7f130004;
    public static final int ksad_file_paths = 0x7f130005;
    public static final int sceneadsdk_path = 0x7f13000a;
    public static final int standalone_badge = 0x7f13000c;
    public static final int standalone_badge_gravity_bottom_end = 0x7f13000d;
    public static final int standalone_badge_gravity_bottom_start = 0x7f13000e;
    public static final int standalone_badge_gravity_top_start = 0x7f13000f;
    public static final int standalone_badge_offset = 0x7f130010;
    public static final int util_code_provider_paths = 0x7f130012;
    public static final int wallpaper = 0x7f130013;
    /**
     * Size suffixes such as 2x3 or 4x2 form part of the names only; no code here reads or checks
     * them.
     */
    public static final int widget_calendar_terms2x3 = 0x7f130014;
    public static final int widget_clean_terms4x2 = 0x7f130015;
    public static final int widget_make_money_online2x2 = 0x7f130016;
    public static final int widget_weather1x1 = 0x7f130017;
    public static final int widget_weather1x1_style2 = 0x7f130018;
    public static final int widget_weather2x2 = 0x7f130019;
    public static final int widget_weather4x2 = 0x7f13001a;
    public static final int widget_weather4x3 = 0x7f13001b;
    public static final int widget_weather_arrangement_terms4x3 = 0x7f13001c;
    public static final int widget_weather_pin2x2 = 0x7f13001d;
    public static final int widget_weather_pin4x2 = 0x7f13001e;
    public static final int widget_weather_pin4x2_timer = 0x7f13001f;
    public static final int widget_weather_pin_multi4x2 = 0x7f130020;
    public static final int widget_weather_solar_terms4x3 = 0x7f130021;
    public static final int widget_weather_view_terms4x3 = 0x7f130022;

    /**
     * The private constructor blocks instances, leaving the class as a holder for static fields.
     */
    private R$xml() {
    }
}
