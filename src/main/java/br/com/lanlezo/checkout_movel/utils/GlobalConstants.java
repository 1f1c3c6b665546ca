/*
 * Holds shared constants: two wait times, a policy page address and string keys; KEY_PRATELEIRA
 * and KEY_SELLER have the same text as the keys of those names in PreferencesManager.
 */
package br.com.lanlezo.checkout_movel.utils;

public class GlobalConstants {

    public static final int WAIT_TIME_SEARCH = 2000;
    public static final int WAIT_TIME_REFRESH = 0;

    public static final String URL_PRIVACY_POLICY = "https://www.vendor.example/politica-de-privacidade";

    public static final String KEY_PRATELEIRA = "key_prateleira";

    public static final String KEY_TYPE = "key_type";

    public static final String RESULT_CODE_SERVER_CONFIG = "result_code_server_config";

    public static final String KEY_SELLER = "key_seller";
    public static final String KEY_PRE_SALE = "key_pre_sale";

}
