// Stand-in for Baidu Navigation SDK: user-operation statistics (no statistics server); ops go to the log.
package com.baidu.navisdk.util.statistic.userop;

import android.util.Log;
import java.util.Arrays;

public class UserOpLogger {
    private static final UserOpLogger INSTANCE = new UserOpLogger();

    public static UserOpLogger getInstance() {
        return INSTANCE;
    }

    public void addOp(String op, String... args) {
        Log.d("UserOpLogger", op + " " + Arrays.toString(args));
    }
}
