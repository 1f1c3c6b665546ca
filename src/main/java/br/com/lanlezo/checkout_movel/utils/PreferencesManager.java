/*
 * Stores app settings in the default SharedPreferences: plain strings and booleans are kept
 * directly, while config and seller objects are kept as JSON text written and read with Gson. The
 * public accessors go through the private string and boolean helpers, each of which fetches the
 * preferences from the Context passed in. Writes use apply, which updates memory at once and saves
 * to disk in the background. Two public static fields sit alongside and live only as long as the
 * process.
 */
package br.com.lanlezo.checkout_movel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import br.com.lanlezo.checkout_movel.data.models.PagSeguroConfig;
import br.com.lanlezo.checkout_movel.data.models.Seller;
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData;
import br.com.lanlezo.checkout_movel.data.models.SiTefConfig;
import br.com.lanlezo.checkout_movel.data.models.TerminalConfig;

import com.google.gson.Gson;

public class PreferencesManager {

    /**
     * Each call asks the framework for the default preferences of the given Context; this class
     * caches no instance, and every key below shares that one file.
     */
    private static SharedPreferences getDefaultPreferencesManager(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * True once a key has been written, even with an empty string, and false again after it is
     * removed.
     */
    private static Boolean containsValue(Context context, String key) {
        return getDefaultPreferencesManager(context).contains(key);
    }


    private static void setString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getDefaultPreferencesManager(context).edit();
        editor.putString(key, value);
        // apply returns without waiting for the disk write; a read right after still sees the new
        // value.
        editor.apply();
    }

    private static String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getDefaultPreferencesManager(context);
        return prefs.getString(key, defaultValue);
    }

    private static void setBoolean(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = getDefaultPreferencesManager(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        SharedPreferences prefs = getDefaultPreferencesManager(context);
        // Reading a key that was stored as another type throws ClassCastException rather than
        // returning the default.
        return prefs.getBoolean(key, defaultValue);
    }

    // DeviceId
    private static final String KEY_DEVICE_ID = "key_device_id";

    public static void setDeviceId(Context context, String deviceId) {
        setString(context, KEY_DEVICE_ID, deviceId);
    }

    public static String getDeviceId(Context context) {
        // An unset device id reads as an empty string; containsDeviceId tells it apart from one
        // stored empty.
        return getString(context, KEY_DEVICE_ID, "");
    }

    public static Boolean containsDeviceId(Context context) {
        return containsValue(context, KEY_DEVICE_ID);
    }


    private static final String KEY_BASE_URL = "key_base_url";

    public static void setBaseUrl(Context context, String baseUrl) {
        setString(context, KEY_BASE_URL, baseUrl);
    }

    public static String getBaseUrl(Context context) {
        return getString(context, KEY_BASE_URL, "");
    }

    public static Boolean containsBaseUrl(Context context) {
        return containsValue(context, KEY_BASE_URL);
    }

    // Username
    private static final String KEY_USERNAME = "key_username";

    public static void setUsername(Context context, String username) {
        setString(context, KEY_USERNAME, username);
    }

    public static String getUsername(Context context) {
        return getString(context, KEY_USERNAME, "");
    }

    public static Boolean containsUsername(Context context) {
        return containsValue(context, KEY_USERNAME);
    }

    private static final String KEY_SERVER_CONFIG_DATA = "key_server_config_data";

    public static void setServerConfigData(Context context, ServerConfigData data) {
        Gson gson = new Gson();
        // Gson writes null as the text null, which reads back as null, so storing null and never
        // storing both make the getter return null.
        String json = gson.toJson(data);

        setString(context, KEY_SERVER_CONFIG_DATA, json);
    }

    public static ServerConfigData getServerConfigData(Context context) {
        Gson gson = new Gson();
        String json = getString(context, KEY_SERVER_CONFIG_DATA, null);

        if (json != null) {
            // Gson matches fields by name, so renaming a field of ServerConfigData makes older
            // stored JSON load without that value.
            return gson.fromJson(json, ServerConfigData.class);
        }

        return null;
    }

    /******************* Terminal Config ********************/

    private static final String KEY_TERMINAL_CONFIG = "key_terminal_config";

    public static void setTerminalConfig(Context context, TerminalConfig data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);

        setString(context, KEY_TERMINAL_CONFIG, json);
    }

    public static TerminalConfig getTerminalConfig(Context context) {
        Gson gson = new Gson();
        String json = getString(context, KEY_TERMINAL_CONFIG, null);

        if (json != null) {
            return gson.fromJson(json, TerminalConfig.class);
        }

        return null;
    }

    /******************* SiTef Config ********************/

    private static final String KEY_SITEF_CONFIG = "key_sitef_config";

    public static void setSiTefConfig(Context context, SiTefConfig data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);

        setString(context, KEY_SITEF_CONFIG, json);
    }

    public static SiTefConfig getSiTefConfig(Context context) {
        Gson gson = new Gson();
        String json = getString(context, KEY_SITEF_CONFIG, null);

        if (json != null) {
            return gson.fromJson(json, SiTefConfig.class);
        }

        return null;
    }

    private static final String KEY_CONTINGENCY_OFFLINE = "ContingencyOffline";

    public static void setContingencyOffline(Context context, boolean data) {
        setBoolean(context, KEY_CONTINGENCY_OFFLINE, data);
    }


    /**
     * Same key text as GlobalConstants.KEY_PRATELEIRA.
     */
    private static final String KEY_PRATELEIRA = "key_prateleira";

    public static void setPrateleira(Context context, boolean data) {
        setBoolean(context, KEY_PRATELEIRA, data);
    }

    public static boolean getPrateleira(Context context) {
        // Reads false when the key was never written.
        return getBoolean(context, KEY_PRATELEIRA, false);
    }


    private static final String KEY_IS_CALL_PRATELEIRA = "is_call_prateleira";

    public static void setIsCallPrateleira(Context context, String data) {
        setString(context, KEY_IS_CALL_PRATELEIRA, data);
    }

    public static String getIsCallPrateleira(Context context) {
        // Returns null when unset, unlike the other string getters, which fall back to an empty
        // string.
        return getString(context, KEY_IS_CALL_PRATELEIRA, null);
    }


    /**
     * Two separate apply calls; putString with null removes the key, so afterwards
     * getIsCallPrateleira returns null and getPrateleira false.
     */
    public static void clearPrateleira(Context context){
        setBoolean(context, KEY_PRATELEIRA, false);
        setString(context, KEY_IS_CALL_PRATELEIRA, null);
    }

    /**
     * Plain static fields, not saved in preferences, so they reset to null and false when the
     * process restarts.
     */
    public static String lastProductSizeClicked;

    public static boolean satMode;

    /**
     * The caller chooses the fallback used when contingency mode was never set.
     */
    public static Boolean getContingencyOffline(Context context, Boolean defaultValue) {
        return getBoolean(context, KEY_CONTINGENCY_OFFLINE, defaultValue);
    }

    // pag seguro
    private static final String KEY_PAG_SEGURO_CONFIG = "key_pag_seguro_config";

    public static void setPagSeguroConfig(Context context, PagSeguroConfig data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);

        setString(context, KEY_PAG_SEGURO_CONFIG, json);
    }

    public static PagSeguroConfig getPagSeguroConfig(Context context) {
        Gson gson = new Gson();
        String json = getString(context, KEY_PAG_SEGURO_CONFIG, null);

        if (json != null) {
            return gson.fromJson(json, PagSeguroConfig.class);
        }

        return null;
    }

    /**
     * Same key text as GlobalConstants.KEY_SELLER; the value stored here is a Seller serialised as
     * JSON.
     */
    private static final String KEY_SELLER = "key_seller";

    public static Seller getSeller(Context context) {
        Gson gson = new Gson();
        String json = getString(context, KEY_SELLER, null);

        if (json != null) {
            return gson.fromJson(json, Seller.class);
        }

        return null;
    }

    public static void setSeller(Context context, Seller seller) {
        Gson gson = new Gson();
        String json = gson.toJson(seller);

        setString(context, KEY_SELLER, json);
    }
}
