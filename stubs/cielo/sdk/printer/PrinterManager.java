// Stand-in for the Cielo LIO SDK's printer manager (a payment terminal, not available here): each
// call appends its line, in order, to the text file named by the system property
// "stub.printer.file" (when set) and to android.util.Log (tag "StubPrinter"), then calls
// listener.onPrintSuccess() (or onError(IOException) if the file cannot be written) on the main
// thread. The style maps are ignored.
package cielo.sdk.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;

import cielo.sdk.order.PrinterListener;

public class PrinterManager {
    public PrinterManager(Context context) {
    }

    public void printText(String text, Map<String, Integer> style, PrinterListener listener) {
        print(text, listener);
    }

    /** The columns go on one line, separated by spaces. */
    public void printMultipleColumnText(String[] columns, List<? extends Map<String, Integer>> styles,
                                        PrinterListener listener) {
        print(String.join(" ", columns), listener);
    }

    public void printBarCode(String data, int align, int width, int height, boolean showText,
                             PrinterListener listener) {
        print("[BARCODE] " + data, listener);
    }

    public void printQrCode(String data, int align, int size, PrinterListener listener) {
        print("[QRCODE] " + data, listener);
    }

    public void printImage(Bitmap bitmap, Map<String, Integer> style, PrinterListener listener) {
        print("[IMAGE " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]", listener);
    }

    private static void print(String line, PrinterListener listener) {
        Runnable done;
        try {
            Log.i("StubPrinter", line);
            String file = System.getProperty("stub.printer.file");
            if (file != null) {
                synchronized (PrinterManager.class) {
                    Files.write(Paths.get(file), (line + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
            }
            done = listener == null ? null : listener::onPrintSuccess;
        } catch (IOException e) {
            done = listener == null ? null : () -> listener.onError(e);
        }
        if (done == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) done.run();
        else new Handler(Looper.getMainLooper()).post(done);
    }
}
