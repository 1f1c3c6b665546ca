// Stand-in for the GEDI (GPOS terminal) SDK (a terminal service, not available here): one shared
// instance, usable before init(), whose printer writes every string, barcode, picture and blank
// line, in order, to the text file named by the system property "stub.printer.file" (when set)
// and to android.util.Log (tag "StubPrinter"). Lines: the text ("" for null), "[BARCODE] <data>",
// "[QRCODE] <data>", "[IMAGE <w>x<h>]" (bitmap size), and "" for each DrawBlankLine call.
package br.com.alvonia.gedi;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_BarCodeType;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IGEDI;
import br.com.alvonia.gedi.interfaces.IPRNTR;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_BarCodeConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig;

public final class GEDI implements IGEDI {
    private static final GEDI INSTANCE = new GEDI();
    private final IPRNTR printer = new Printer();

    private GEDI() {
    }

    /** Nothing to start: the instance always exists. */
    public static void init(Context context) {
    }

    public static IGEDI getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public IPRNTR getPRNTR() {
        return printer;
    }

    private static final class Printer implements IPRNTR {
        @Override
        public void Init() {
        }

        @Override
        public void Output() {
        }

        @Override
        public void DrawStringExt(GEDI_PRNTR_st_StringConfig config, String text) throws GediException {
            print(text == null ? "" : text);
        }

        @Override
        public void DrawBarCode(GEDI_PRNTR_st_BarCodeConfig config, String data) throws GediException {
            boolean qr = config != null && config.barCodeType == GEDI_PRNTR_e_BarCodeType.QR_CODE;
            print((qr ? "[QRCODE] " : "[BARCODE] ") + (data == null ? "" : data));
        }

        @Override
        public void DrawPictureExt(GEDI_PRNTR_st_PictureConfig config, Bitmap bitmap) throws GediException {
            print("[IMAGE " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        }

        @Override
        public void DrawBlankLine(int height) throws GediException {
            print("");
        }

        /** A file that cannot be written gives a GediException. */
        private static synchronized void print(String line) throws GediException {
            Log.i("StubPrinter", line);
            String file = System.getProperty("stub.printer.file");
            if (file == null) return;
            try {
                Files.write(Paths.get(file), (line + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                throw new GediException(e);
            }
        }
    }
}
