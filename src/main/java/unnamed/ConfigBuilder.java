/*
 * Mutable settings bag with public fields and fluent setters, each of which assigns one field and
 * returns the same object so calls chain. build returns this rather than a copy, so setter calls
 * made later still change a builder already passed to AppConfig.apply. Unset fields keep Java
 * defaults: false, 0 or null.
 */
package unnamed;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

public class ConfigBuilder {
    /**
     * AppConfig.apply copies only debugEnabled into its static flag; debug is a separate field.
     */
    public boolean debugEnabled, autoStart, debug, logEnabled, cacheable;
    public int flags, requestCode, level;
    /**
     * key feeds AppConfig.getAppKey and url feeds AppConfig.getShareUrl; both stay null unless
     * set.
     */
    public String packageName, action, data, url, host, path, scheme, type, category, channel, icon, appName,
            versionName, secret, tag, key, sign, route, source, mode;
    /**
     * Supplies a JSONObject on demand; this class only stores it and never invokes it.
     */
    public Function0<JSONObject> jsonLoader;
    /**
     * Class reference stored as given, null by default.
     */
    public Class<?> target;

    /**
     * Each call gives a new, independent builder.
     */
    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setDebugEnabled(boolean v) { debugEnabled = v; return this; }
    public ConfigBuilder setFlags(int v) { flags = v; return this; }
    /**
     * Stored as packageName because package is a Java keyword.
     */
    public ConfigBuilder setPackage(String v) { packageName = v; return this; }
    public ConfigBuilder setAction(String v) { action = v; return this; }
    public ConfigBuilder setData(String v) { data = v; return this; }
    public ConfigBuilder setUrl(String v) { url = v; return this; }
    public ConfigBuilder setHost(String v) { host = v; return this; }
    public ConfigBuilder setPath(String v) { path = v; return this; }
    public ConfigBuilder setScheme(String v) { scheme = v; return this; }
    public ConfigBuilder setType(String v) { type = v; return this; }
    public ConfigBuilder setCategory(String v) { category = v; return this; }
    public ConfigBuilder setChannel(String v) { channel = v; return this; }
    public ConfigBuilder setIcon(String v) { icon = v; return this; }
    public ConfigBuilder setRequestCode(int v) { requestCode = v; return this; }
    public ConfigBuilder setAppName(String v) { appName = v; return this; }
    public ConfigBuilder setVersionName(String v) { versionName = v; return this; }
    public ConfigBuilder setSecret(String v) { secret = v; return this; }
    public ConfigBuilder setTag(String v) { tag = v; return this; }
    public ConfigBuilder setJsonLoader(Function0<JSONObject> v) { jsonLoader = v; return this; }
    public ConfigBuilder setTarget(Class<?> v) { target = v; return this; }
    public ConfigBuilder setAutoStart(boolean v) { autoStart = v; return this; }
    public ConfigBuilder setDebug(boolean v) { debug = v; return this; }
    public ConfigBuilder setLogEnabled(boolean v) { logEnabled = v; return this; }
    public ConfigBuilder setKey(String v) { key = v; return this; }
    public ConfigBuilder setSign(String v) { sign = v; return this; }
    public ConfigBuilder setLevel(int v) { level = v; return this; }
    public ConfigBuilder setCacheable(boolean v) { cacheable = v; return this; }
    public ConfigBuilder setRoute(String v) { route = v; return this; }
    public ConfigBuilder setSource(String v) { source = v; return this; }
    public ConfigBuilder setMode(String v) { mode = v; return this; }

    public ConfigBuilder build() {
        return this;
    }
}
