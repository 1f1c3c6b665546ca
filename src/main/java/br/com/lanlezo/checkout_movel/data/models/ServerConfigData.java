/*
 * Holds the backend connection settings, built from a seven-element string array or by Gson, and
 * turns host and port into a base URL ending in one slash. Only host can change after
 * construction. The Parcel order differs from the array order, so the Parcel constructor and
 * writeToParcel must be kept in step with each other rather than with the array.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.lanlezo.checkout_movel.R;

import com.google.gson.annotations.SerializedName;

public class ServerConfigData implements Parcelable {
    @SerializedName("idMobile")
    private final String deviceId;

    @SerializedName("identificador")
    private final String store;

    /**
     * Has no annotation, so Gson matches it by the field name itself.
     */
    private final String terminal;

    @SerializedName("porta")
    private final String port;

    @SerializedName("ip")
    private String host;

    @SerializedName("base")
    private final String database;

    @SerializedName("multiMarca")
    private final Boolean multibrand;

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Expects at least seven entries in the order device id, store, host, port, database,
     * terminal, multibrand; fewer throws ArrayIndexOutOfBoundsException. Multibrand is true only
     * for "true" in any letter case, and anything else, including null, gives false.
     */
    public ServerConfigData (String[] data) {
        deviceId = data[0];
        store = data[1];
        host = data[2];
        port = data[3];
        database = data[4];
        terminal = data[5];
        multibrand = Boolean.parseBoolean(data[6]);
    }

    protected ServerConfigData(Parcel in) {
        deviceId = in.readString();
        host = in.readString();
        port = in.readString();
        store = in.readString();
        terminal = in.readString();
        database = in.readString();
        // A null multibrand was written as 0, so it comes back as false, not null.
        multibrand = in.readInt() == 1;
    }

    public static final Creator<ServerConfigData> CREATOR = new Creator<ServerConfigData>() {
        @Override
        public ServerConfigData createFromParcel(Parcel in) {
            return new ServerConfigData(in);
        }

        @Override
        public ServerConfigData[] newArray(int size) {
            return new ServerConfigData[size];
        }
    };

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getStore() {
        return store;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getDatabase() {
        return database;
    }

    public Boolean getMultibrand() {
        return multibrand;
    }

    public String generateBaseUrl(Context context) {
        String prefix = context.getString(R.string.prefix_http);
        String URLServer = host + ":" + port;
        if (!URLServer.contains(prefix)) { URLServer = prefix + URLServer; }
        // Removes every trailing slash, so port "8080//" becomes "8080" before the one slash is
        // added. The string always contains ':', so the loop never empties it.
        while (URLServer.charAt(URLServer.length() - 1) == '/') {
            URLServer = URLServer.substring(0, URLServer.length() - 1);
        }
        return URLServer + "/";
    }

    public String generateBaseUrl() {
        String prefix = "http://";
        String URLServer = host + ":" + port;
        if (!URLServer.contains(prefix)) { URLServer = prefix + URLServer; }
        while (URLServer.charAt(URLServer.length() - 1) == '/') {
            URLServer = URLServer.substring(0, URLServer.length() - 1);
        }
        return URLServer + "/";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(host);
        dest.writeString(port);
        dest.writeString(store);
        dest.writeString(terminal);
        dest.writeString(database);
        dest.writeInt(Boolean.TRUE.equals(multibrand) ? 1 : 0);
    }
}
