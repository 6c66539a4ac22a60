// Stand-in for Hawk 1.x's builder (not served): keeps the settings App chooses.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

public class HawkBuilder {

    public enum EncryptionMethod {
        NO_ENCRYPTION
    }

    private final Context context;
    private EncryptionMethod encryptionMethod;
    private SharedPreferences storage;
    private LogLevel logLevel;

    HawkBuilder(Context context) {
        this.context = context;
    }

    /**
     * Hawk 1.x keeps its values in a database; this stand-in keeps them in one preferences file.
     */
    public static SharedPreferences newSqliteStorage(Context context) {
        return context.getSharedPreferences("Hawk", Context.MODE_PRIVATE);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
        return this;
    }

    public HawkBuilder setStorage(SharedPreferences storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public void build() {
        if (storage == null) {
            storage = newSqliteStorage(context);
        }
        Hawk.onBuilt(this);
    }
}
