// Stand-in for Sensors Analytics' SM2/SM4 encryption plugin (com.sensorsdata.encrypt.plugin.SASMEncryptor), which
// no registry reached here serves; analytics is a vendor service. It names the SM types and encrypts nothing:
// it returns no cipher text, so the analytics SDK has nothing encrypted from it to send.
package com.sensorsdata.encrypt.plugin;

import com.sensorsdata.analytics.android.sdk.encrypt.SAEncryptListener;

public class SASMEncryptor implements SAEncryptListener {
    @Override
    public String symmetricEncryptType() {
        return "SM4";
    }

    @Override
    public String encryptEvent(byte[] event) {
        return null;
    }

    @Override
    public String asymmetricEncryptType() {
        return "SM2";
    }

    @Override
    public String encryptSymmetricKeyWithPublicKey(String publicKey) {
        return null;
    }
}
