package br.com.lanlezo.checkout_movel;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "br.com.lanlezo.checkout_movel";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "playStore";
    public static final int VERSION_CODE = 77;
    public static final String VERSION_NAME = "3.0.0";
}
