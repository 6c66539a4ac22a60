// Stand-in for Hawk 1.x (not served; 2.x has another API): only the start-up calls App makes.
package com.orhanobut.hawk;

import android.content.Context;

public final class Hawk {

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder();
    }
}
