// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): the served library is a native core (JNI .so only) that
// can't load on the JVM. This keeps each id's values in a file under the initialize() root, written anew on every
// change and read back when the id is first opened, so values survive a new instance; with a crypt key the file
// is AES-encrypted with that key (its first 16 bytes, as MMKV takes). One process only: mode is not used.
package com.tencent.mmkv;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    private static final int IV_SIZE = 16;
    private static final Map<String, MMKV> OPENED = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final SecretKeySpec key;
    private final Properties values = new Properties();

    private MMKV(File file, String cryptKey) {
        this.file = file;
        this.key = cryptKey == null || cryptKey.isEmpty() ? null
                : new SecretKeySpec(Arrays.copyOf(cryptKey.getBytes(StandardCharsets.UTF_8), 16), "AES");
        if (file.exists()) load();
    }

    /** Sets the root folder for all ids, files/mmkv of the app, and returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("can't create " + dir);
        rootDir = dir;
        return dir.getAbsolutePath();
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (rootDir == null) throw new IllegalStateException("MMKV.initialize() must be called first");
        File file = new File(rootDir, mmapID);
        synchronized (OPENED) {
            MMKV kv = OPENED.get(file.getAbsolutePath());
            if (kv == null) {
                kv = new MMKV(file, cryptKey);
                OPENED.put(file.getAbsolutePath(), kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key) {
        try {
            String value = get(key);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            String value = get(key);
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : value;
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, value);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            values.store(out, null);
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream stream = new FileOutputStream(tmp)) {
                stream.write(crypt(Cipher.ENCRYPT_MODE, out.toByteArray()));
            }
            return tmp.renameTo(file);
        } catch (IOException e) {
            return false;
        }
    }

    private void load() {
        try {
            values.load(new ByteArrayInputStream(crypt(Cipher.DECRYPT_MODE, Files.readAllBytes(file.toPath()))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Without a key the bytes are stored as they are; with one, a random IV precedes the AES/CFB text. */
    private byte[] crypt(int mode, byte[] data) {
        if (key == null) return data;
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] iv = new byte[IV_SIZE];
                new SecureRandom().nextBytes(iv);
                cipher.init(mode, key, new IvParameterSpec(iv));
                byte[] text = cipher.doFinal(data);
                byte[] result = Arrays.copyOf(iv, IV_SIZE + text.length);
                System.arraycopy(text, 0, result, IV_SIZE, text.length);
                return result;
            }
            cipher.init(mode, key, new IvParameterSpec(Arrays.copyOf(data, IV_SIZE)));
            return cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
