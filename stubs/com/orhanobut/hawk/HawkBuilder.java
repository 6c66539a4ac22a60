// Stand-in for Hawk 1.x's builder (not served): takes the settings App chooses; nothing reads
// Hawk's values, so none are kept.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

public class HawkBuilder {

    public enum EncryptionMethod {
        NO_ENCRYPTION
    }

    HawkBuilder() {
    }

    /**
     * Hawk 1.x keeps its values in a database; this stand-in names one preferences file.
     */
    public static SharedPreferences newSqliteStorage(Context context) {
        return context.getSharedPreferences("Hawk", Context.MODE_PRIVATE);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod encryptionMethod) {
        return this;
    }

    public HawkBuilder setStorage(SharedPreferences storage) {
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        return this;
    }

    public void build() {
    }
}
