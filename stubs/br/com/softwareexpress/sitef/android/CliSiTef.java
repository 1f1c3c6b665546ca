// Stand-in for the CliSiTef library (TEF: talks to a SiTef server and a card terminal through native
// code, not available here). configure() only checks that IP, store and terminal are filled in. A
// transaction is a short scripted session: each step is posted on the main Looper and the next one
// comes when the app calls continueTransaction. Steps (stage 1): command 1 message; command 21 menu
// "1:Debito;2:Credito;"; command 30 input (installments for credit payments, original NSU for
// cancellations); command 20 yes/no ("0" yes, "1" no); command 1 approval message; command 0 fields
// 100, 105, 133, 134, 135, 156, 122, 121; onTransactionResult(1, 0). Function 121 (send trace
// files) is a message and the result only.
package br.com.softwareexpress.sitef.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class CliSiTef {
    private static final int CONTINUE = 10000;
    private static final int NOT_STARTED = -1; // no configuration / no session
    private static final int CANCELED = -2; // canceled by operator
    private static final int INVALID_FUNCTION = -3;
    private static final int START = 0, MENU = 1, INPUT = 2, CONFIRM = 3, APPROVED = 4, FIELDS = 5;
    private static final int[] FIELD_IDS = {100, 105, 133, 134, 135, 156, 122, 121};
    private static final int RESULT = FIELDS + FIELD_IDS.length;
    private static final String[] ACQUIRERS = {"REDE", "CIELO", "GETNET", "STONE"};
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity activity;
    private Handler messageHandler;
    private boolean configured;

    private ICliSiTefListener listener;
    private boolean running, waiting, cancellation, credit;
    private int function, seq, step, installments;
    private long cents;
    private String invoice, dateTime, original, buffer = "";

    public CliSiTef(Context context) {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMessageHandler(Handler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** 0 when ip, store and terminal are all non-empty, else 1 (IP), 2 (store) or 3 (terminal). */
    public int configure(String ip, String storeId, String terminalId, String params) {
        int code = checkConfig(ip, storeId, terminalId);
        configured = code == 0;
        return code;
    }

    static int checkConfig(String ip, String storeId, String terminalId) {
        if (ip == null || ip.trim().isEmpty()) return 1;
        if (storeId == null || storeId.trim().isEmpty()) return 2;
        if (terminalId == null || terminalId.trim().isEmpty()) return 3;
        return 0;
    }

    /**
     * 10000 and the session starts (functions 0, 2, 3 pay; 200, 210, 211 cancel; 121 sends trace
     * files); -1 when not configured; -3 for another function. The amount is like "1.234,56".
     */
    public int startTransaction(ICliSiTefListener listener, int functionId, String amount, String invoiceNumber,
                                String invoiceDate, String invoiceTime, String operator, String restrictions) {
        if (!configured) return NOT_STARTED;
        boolean payment = functionId == 0 || functionId == 2 || functionId == 3;
        cancellation = functionId == 200 || functionId == 210 || functionId == 211;
        if (!payment && !cancellation && functionId != 121) return INVALID_FUNCTION;
        main.removeCallbacksAndMessages(null);
        this.listener = listener;
        function = functionId;
        seq = COUNTER.incrementAndGet();
        cents = toCents(amount);
        invoice = invoiceNumber;
        dateTime = invoiceDate != null && invoiceDate.matches("\\d{8}") && invoiceTime != null
                && invoiceTime.matches("\\d{6}") ? invoiceDate + invoiceTime
                : new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        credit = functionId == 3 || functionId == 210;
        installments = 1;
        original = "";
        step = START;
        running = true;
        waiting = false;
        main.post(this::deliver);
        return CONTINUE;
    }

    /**
     * Answers the current step and posts the next one; 10000 while the session runs (an input
     * arriving before the current step was delivered is ignored), -1 when no session runs. An
     * invalid menu choice or input repeats the step; "1" (no) at the yes/no step cancels.
     */
    public int continueTransaction(String input) {
        if (!running) return NOT_STARTED;
        if (!waiting) return CONTINUE;
        waiting = false;
        String in = input == null ? "" : input.trim();
        switch (step) {
            case START:
                step = function == 121 ? RESULT : MENU;
                break;
            case MENU:
                if (in.equals("1") || in.equals("2")) {
                    credit = in.equals("2");
                    step = credit || cancellation ? INPUT : CONFIRM;
                }
                break;
            case INPUT:
                if (cancellation && !in.isEmpty()) {
                    original = in;
                    step = CONFIRM;
                } else if (!cancellation && in.matches("0?[1-9]|[1-9]\\d")) {
                    installments = Integer.parseInt(in);
                    step = CONFIRM;
                }
                break;
            case CONFIRM:
                if (in.equals("1")) {
                    end(CANCELED);
                    return CONTINUE;
                }
                if (in.equals("0")) step = APPROVED;
                break;
            default:
                step++;
        }
        main.post(this::deliver);
        return CONTINUE;
    }

    /** Ends a running session with onTransactionResult(1, -2) and returns 0; -1 if none runs. */
    public int abortTransaction(int code) {
        if (!running) return NOT_STARTED;
        end(CANCELED);
        return 0;
    }

    /** Confirms (1) or undoes (0) the transaction: ends the session, nothing else to do here. */
    public void finishTransaction(int confirm) {
        running = false;
        waiting = false;
        main.removeCallbacksAndMessages(null);
    }

    /** The text of the current step. */
    public String getBuffer() {
        return buffer;
    }

    private void end(int code) {
        ICliSiTefListener l = listener;
        running = false;
        waiting = false;
        buffer = "";
        main.removeCallbacksAndMessages(null);
        main.post(() -> l.onTransactionResult(1, code));
    }

    private void deliver() {
        if (!running) return;
        waiting = true;
        if (step == RESULT) {
            running = false;
            buffer = "";
            listener.onTransactionResult(1, 0);
            return;
        }
        int command = 1, field = -1, max = 0;
        String money = "R$ " + money(cents);
        switch (step) {
            case START:
                buffer = function == 121 ? "Enviando arquivos de trace"
                        : cancellation ? "Cancelamento de " + money : "Pagamento de " + money;
                break;
            case MENU:
                command = 21;
                buffer = "1:Debito;2:Credito;";
                break;
            case INPUT:
                command = 30;
                max = cancellation ? 12 : 2;
                buffer = cancellation ? "Forneca o NSU da transacao original" : "Forneca o numero de parcelas";
                break;
            case CONFIRM:
                command = 20;
                buffer = (cancellation ? "Confirma o cancelamento de " : "Confirma o pagamento de ") + money
                        + (installments > 1 ? " em " + installments + "x" : "") + "?";
                break;
            case APPROVED:
                buffer = cancellation ? "Cancelamento efetuado" : "Transacao aprovada";
                break;
            default:
                command = 0;
                field = FIELD_IDS[step - FIELDS];
                buffer = field(field);
        }
        listener.onData(1, command, field, command == 30 ? 1 : 0, max, new byte[0]);
    }

    private String field(int id) {
        switch (id) {
            case 100: return (credit ? "02" : "01") + (credit && installments > 1 ? "02" : "00");
            case 105: return dateTime;
            case 133: return String.format(Locale.US, "%06d", seq % 1000000);
            case 134: return String.format(Locale.US, "%09d", (cents * 131 + seq * 7919L + function) % 1000000000L);
            case 135: return String.format(Locale.US, "%06d", (cents * 17 + seq * 104729L + function * 31L) % 1000000L);
            case 156: return ACQUIRERS[seq % ACQUIRERS.length];
            case 122: return receipt("VIA ESTABELECIMENTO");
            default: return receipt("VIA CLIENTE");
        }
    }

    private String receipt(String copy) {
        String d = dateTime;
        return copy + "\nSITEF (STAND-IN) - " + field(156) + "\n"
                + (cancellation ? "CANCELAMENTO " : "") + (credit ? "CREDITO" : "DEBITO")
                + (installments > 1 ? " PARCELADO " + installments + "X" : " A VISTA") + "\n"
                + "VALOR: R$ " + money(cents) + "\n"
                + "DOC: " + invoice + "  NSU SITEF: " + field(133) + "\n"
                + "NSU HOST: " + field(134) + "  AUT: " + field(135) + "\n"
                + (cancellation ? "NSU ORIGINAL: " + original + "\n" : "")
                + d.substring(6, 8) + "/" + d.substring(4, 6) + "/" + d.substring(0, 4) + " "
                + d.substring(8, 10) + ":" + d.substring(10, 12) + ":" + d.substring(12, 14) + "\n";
    }

    private static long toCents(String amount) {
        if (amount == null) return 0;
        String a = amount.trim();
        if (a.contains(",")) a = a.replace(".", "").replace(',', '.');
        try {
            return new BigDecimal(a).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(long cents) {
        return String.format(Locale.forLanguageTag("pt-BR"), "%,.2f", BigDecimal.valueOf(cents, 2));
    }
}
