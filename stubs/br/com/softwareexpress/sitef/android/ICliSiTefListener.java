// Stand-in for the CliSiTef library's transaction callback (TEF library, not available here).
package br.com.softwareexpress.sitef.android;

public interface ICliSiTefListener {
    void onData(int stage, int command, int fieldId, int minLength, int maxLength, byte[] input);

    void onTransactionResult(int stage, int resultCode);
}
