package com.dorlarex.serviceplatform.supplier.storage;

import androidx.annotation.Nullable;

/**
 * Key-value store of one business id (StorageClient keeps one per bizId). Written in Java so that
 * getString returns a platform type: callers keep it as String or as String?.
 */
public interface StorageService {

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    /** The stored value, or "" when the key holds none. */
    String getString(String key);

    /** A null value removes the key. */
    void putString(String key, @Nullable String value);

    /** The stored value, or 0 when the key holds none. */
    int getInt(String key);

    void putInt(String key, int value);

    /** The stored value, or 0 when the key holds none. */
    long getLong(String key);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    void removeValueForKey(String key);
}
