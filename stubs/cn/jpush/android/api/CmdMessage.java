// Stand-in for JPush's command result (cn.jpush.android.api.CmdMessage): the fields the app reads.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public Bundle extra;
}
