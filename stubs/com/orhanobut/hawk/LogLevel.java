// Stand-in for Hawk 1.x's log levels (not served).
package com.orhanobut.hawk;

public enum LogLevel {
    FULL
}
