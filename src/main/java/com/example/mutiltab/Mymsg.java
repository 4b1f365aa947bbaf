/*
 * Shows one text in a dialog-sized window (80% of screen width, 40% of height, background dimmed
 * 0.6) and closes when its OK button is pressed; the text arrives in the launching intent's MMSG
 * extra, and touches outside the window do not close it.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Mymsg extends Activity {
    private Button btn_ok;
    private TextView tmsg;
    private String sitem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mymsg);

        WindowManager.LayoutParams p;
        WindowManager m = getWindowManager();
        Display display = m.getDefaultDisplay();  // 为获取屏幕宽、高
        p = this.getWindow().getAttributes();  // 获取对话框当前的参数值
        // Sizes come from the default display, e.g. a 1080-pixel-wide screen gives a 864-pixel
        // window.
        p.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕宽度的0.8
        p.height = (int) (display.getHeight() * 0.4); // 高度占屏幕高度0.4
        p.alpha = 1.0f;  // 设置本身透明度
        p.dimAmount = 0.6f;  // 设置黑暗度
        this.getWindow().setAttributes(p);     //设置生效
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //设置点击外面区域是否可取消
        this.setFinishOnTouchOutside(false);

        //取接收过来的参数
        Bundle bd= this.getIntent().getExtras();
        // Callers always put MMSG in the extras; an empty string leaves the layout's own text in
        // place.
        sitem = bd.getString("MMSG");  //要显示的消息
        if (!sitem.equals("")){
            tmsg=(TextView) findViewById(R.id.mymsg_msg);
            tmsg.setText(sitem);  //显示消息
        };

        btn_ok = (Button)findViewById(R.id.mymsg_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mymsg.this.finish();
            }
        });
    }
}
