// Stand-in for the CliSiTef "interactive" API (TEF library talking to a SiTef server, not available
// here): sending logs does nothing, and the configuration is only checked for filled-in fields.
package br.com.softwareexpress.sitef.android;

import android.content.Context;
import android.util.Log;

public class CliSiTefI {
    private int responseCode = -1;

    public CliSiTefI(Context context) {
    }

    /** Returns 0 (the real library sends its logs to the server, e.g. for function 121). */
    public int iniciaFuncaoSiTefInterativo(int function, String amount, String invoiceNumber, String date,
                                           String time, String operator, String params) {
        return 0;
    }

    /** Keeps the result for getCodigoResposta(): 0, or 1/2/3 for a missing host/store/terminal. */
    public int configuraIntSiTefInterativoEx(String host, String storeId, String terminalId, String params) {
        Log.d("CliSiTefI", "config " + host + " " + storeId + " " + terminalId); // params hold the OTP
        responseCode = CliSiTef.checkConfig(host, storeId, terminalId);
        return responseCode;
    }

    /** -1 before any configuration. */
    public int getCodigoResposta() {
        return responseCode;
    }
}
