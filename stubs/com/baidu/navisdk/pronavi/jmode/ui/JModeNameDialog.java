// Stand-in for Baidu Navigation SDK: a dialog to enter a name, saved in the SDK's settings store
// (by default under "j_mode_name") when confirmed.
package com.baidu.navisdk.pronavi.jmode.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.navisdk.util.common.SharedPrefsUtils;

public class JModeNameDialog extends Dialog {
    private final String key;
    private final TextView title;
    private final EditText input;

    public JModeNameDialog(Context context) {
        this(context, "j_mode_name");
    }

    public JModeNameDialog(Context context, String key) {
        super(context);
        this.key = key;
        title = new TextView(context);
        input = new EditText(context);
        input.setText(SharedPrefsUtils.getInstance(context).getString(key, ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(input);
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            SharedPrefsUtils.getInstance(getContext()).putString(key, input.getText().toString().trim());
            dismiss();
        });
        layout.addView(confirm);
        setContentView(layout);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }
}
