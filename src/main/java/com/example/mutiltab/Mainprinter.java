/*
 * Lets the user pick a Bluetooth printer and print through PrintdataService. onCreate reads the
 * "USEL" and "RENXH" extras, wires the buttons, checks Bluetooth permissions, and records in
 * isOpen whether the default adapter is on. The select button opens Bluedevicellist, whose "MEVAL"
 * result sets the device name and address in onActivityResult. After that, the print button starts
 * a background thread that prints and disconnects. onRequestPermissionsResult updates the same
 * flags when permission is granted after the request.
 */
package com.example.mutiltab;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Mainprinter extends AppCompatActivity {

    private Context mContext = null;
    private BluetoothAdapter mAdapter;
    private Button connect_state,
            connect_print;
    private TextView dName, dAddress;
    private ImageButton tp_back;
    /**
     * Address of the chosen device. It stays empty until onActivityResult receives one, and the
     * print button does nothing while it is empty.
     */
    private String mBlueMac = "";
    private String renxh = "";

    private String usel = "";
    /**
     * Set to "1" only when permission allows and the default adapter exists and is enabled.
     */
    private String isOpen = "0";

    /**
     * Set to "1" once Bluetooth permission is granted, or straight away below API 31.
     */
    private String isEnable = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 除去标题栏
        getSupportActionBar().hide();// 除去功能栏
        mContext = this;
        setContentView(R.layout.activity_mainprinter);
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras; if getExtras() returns null, this line throws.
        usel = bundle.getString("USEL");
        renxh  = bundle.getString("RENXH");

        // 选择蓝牙设备
        connect_state = (Button) findViewById(R.id.connect_state);
        connect_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Bluetooth off, the screen closes. isOpen is only evaluated in onCreate or
                // after a permission grant, so turning Bluetooth on needs a fresh start of this
                // screen.
                if (isOpen == "0") {
                    Toast.makeText(Mainprinter.this, "蓝牙未开启，请开启蓝牙后重新进入", Toast.LENGTH_LONG).show();
                    Mainprinter.this.finish();

                } else {
                    Intent mIntent = new Intent();
                    mIntent.setClass(Mainprinter.this,
                            Bluedevicellist.class);

                    startActivityForResult(mIntent, 183);
                }

            }
        });
        // 打印
        connect_print = (Button) findViewById(R.id.connect_print);
        connect_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mBlueMac == "") {
                    return;
                }
                // Disabled so a second tap cannot start a parallel print job. It is re-enabled
                // only on failure, because success finishes the activity.
                connect_print.setEnabled(false);
                // Connecting and printing run off the main thread because Bluetooth I/O blocks; UI
                // changes are posted back through runOnUiThread.
                new Thread() {
                    @Override
                    public void run() {
                        PrintdataService mS;
                        try {
                            mS = new PrintdataService(mContext, mBlueMac, renxh,usel);
                            mS.PrintAction();
                            // Thrown when PrintAction ended without a connection, so the catch
                            // below reports it like any other print error.
                            if (!mS.isConnection) throw new Exception();
                            mS.disconnect();

                        } catch (Exception e) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("MMSG", "打印出错，请检查蓝牙和打印机");
                            mIntent.setClass(Mainprinter.this, Mymsg.class);
                            startActivityForResult(mIntent, 400);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    connect_print.setEnabled(true);
                                }
                            });
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Mainprinter.this, "打印完成", Toast.LENGTH_LONG).show();
                                Mainprinter.this.finish();
                            }
                        });

                    }

                }.start();


            }
        });

        // back键
        tp_back = (ImageButton) findViewById(R.id.tp_main_back);
        tp_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Mainprinter.this.finish();

            }
        });
        // API 31 and later need runtime Bluetooth permissions. Only BLUETOOTH_SCAN is checked, but
        // all three are requested with code 102.
        if (Build.VERSION.SDK_INT >= 31) {

            String[] permissions = {Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};

            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                isEnable = "0";

                ActivityCompat.requestPermissions(this,
                        permissions,
                        102);

            } else {
                // Permission has already been granted
                isEnable = "1";
            }
        } else {
            isEnable = "1";
        }
        // While the permission request is pending, isEnable stays "0", and the adapter check is
        // left to onRequestPermissionsResult.
        if (isEnable == "1") {
            mAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mAdapter == null) {
                isOpen = "0";
            } else if (!mAdapter.isEnabled()) {
                isOpen = "0";
            } else {
                isOpen = "1";
                //蓝牙已开启
            }
        }


    }

    // 蓝牙扫描选择
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        String ms;
        // Any result other than RESULT_OK is ignored. requestCode is not checked, so every OK
        // result is parsed.
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            ms = extras.getString("MEVAL");
            // 有数据则显示设备名称和地址
            String[] msary = ms.split(";");
            // Expects "name;address"; a value with fewer than two parts leaves the previous
            // selection in place.
            if (msary.length > 1) {
                dName = (TextView) findViewById(R.id.connect_name);
                dName.setText(msary[0]);
                dAddress = (TextView) findViewById(R.id.connect_address);
                dAddress.setText(msary[1]);
                mBlueMac = msary[1];

            }


        } else {

            return;
        }


    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            // Only the first result, BLUETOOTH_SCAN, is checked. If it is denied, isOpen stays "0"
            // and the select button closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isEnable = "1";
                mAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mAdapter != null && mAdapter.isEnabled()) isOpen = "1";

            }
        }

    }
}
