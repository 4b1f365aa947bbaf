/*
 * Lets the user pick a Bluetooth device from a dialog-sized window and hands the choice back to
 * the calling activity. onCreate fills the list with bonded devices, the search button starts
 * discovery, and the receiver registered in onResume and unregistered in onStop reacts to
 * discovery start, each found device and discovery end. Every row is the device name, a newline
 * and the address, and the row click handler splits the shown text on that layout. A valid pick
 * returns "name;address" under the extra "MEVAL"; any other exit keeps the result code set in
 * onCreate.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Set;

public class Bluedevicellist extends Activity {
    protected static final String TAG = "Bluedevicellist";
    public static String EXT_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    public static String EXT_DEVICE_NAME = "DEVICE_NAME";
    private BluetoothAdapter mBlueAdapter;
    private Button mBtnBack;
    private Button mBtnSearch;


    /**
     * One "name\naddress" string per row; onCreate adds bonded devices, the receiver adds found
     * devices or clears the rows, and the click handler parses a row's text back into name and
     * address.
     */
    private ArrayAdapter<String> mDevicesArrayAdapter;


    private ListView mListDevice;
    /**
     * Registered without a handler, so it runs on the main thread and can change the adapter,
     * button and title directly.
     */
    private final BroadcastReceiver mBlueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.bluetooth.device.action.FOUND".equals(action)) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (bluetoothDevice == null) {
                    return;
                }
                // A found device is listed only when both name and address are non-empty; a null
                // or empty name ends the if chain without adding anything.
                String name = bluetoothDevice.getName();
                String address = bluetoothDevice.getAddress();
                if (name != null && !name.isEmpty()) {
                    if (address == null || address.isEmpty()) {
                        return;
                    }
                    // Built untrimmed, unlike the bonded rows, so the check below compares the raw
                    // name and address.
                    String str = bluetoothDevice.getName() + "\n" + bluetoothDevice.getAddress();
                    // only add devices not yet in the list
                    boolean found = false;
                    // A device reported again with the same name and address matches an existing
                    // row and is not added a second time.
                    int count = Bluedevicellist.this.mDevicesArrayAdapter.getCount();
                    int i = 0;
                    while (true) {
                        if (i >= count) {
                            break;
                        } else if (((String) Bluedevicellist.this.mDevicesArrayAdapter.getItem(i)).equals(str)) {
                            found = true;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (!found) {
                        Bluedevicellist.this.mDevicesArrayAdapter.add(str);
                        return;
                    }
                    return;
                }
            } else if ("android.bluetooth.adapter.action.DISCOVERY_STARTED".equals(action)) {
                // Clearing also drops the bonded devices added in onCreate, so after a search the
                // list shows only devices found by that search.
                Bluedevicellist.this.mDevicesArrayAdapter.clear();
                Bluedevicellist.this.mBtnSearch.setEnabled(false);
                Bluedevicellist.this.setProgressBarIndeterminateVisibility(true);
                Bluedevicellist.this.setTitle(R.string.scaning);
            } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
                Bluedevicellist.this.mBtnSearch.setEnabled(true);
                Bluedevicellist.this.setProgressBarIndeterminateVisibility(false);
                Bluedevicellist.this.setTitle(R.string.select_device);
                // A search that found nothing leaves the list disabled, so there is no row to
                // click until a later search finishes with rows.
                Bluedevicellist.this.mListDevice.setEnabled(Bluedevicellist.this.mDevicesArrayAdapter.getCount() != 0);
            }
        }
    };

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.onCreate(bundle);
        requestWindowFeature(5);
        setContentView(R.layout.activity_bluedevicellist);
        setTitle(R.string.select_device);
        // Code 0 is what the caller receives unless a valid row click replaces it with -1 and the
        // "MEVAL" extra.
        setResult(0);
        Log.i(TAG, "onCreate: 00000");
        //----以下控制页面大小
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // Example: on a 1080 by 2340 pixel display the window becomes 1026 by 1521 pixels, the int
        // casts dropping any fraction.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        //设置dialog的宽度为当前手机屏幕的宽度的0.95
        attributes.width = (int) (defaultDisplay.getWidth() * 0.95);
        //设置dialog的高度为 当前手机屏幕的高度的0.65
        attributes.height = (int) (defaultDisplay.getHeight() * 0.65);
        attributes.alpha = 1.0f;      //设置本身透明度
        attributes.dimAmount = 0.6f;  //设置黑暗度
        getWindow().setAttributes(attributes);
        //设置是否能触摸window以外的东西
        setFinishOnTouchOutside(false);
        Log.i(TAG, "onCreate: 11111");
        this.mBtnSearch = (Button) findViewById(R.id.button_scan);
        this.mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Bluedevicellist.this.reSearch();
            }
        });

        this.mBtnBack = (Button) findViewById(R.id.button_bace);
        this.mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Bluedevicellist.this.finish();
            }
        });
        this.mListDevice = (ListView) findViewById(R.id.paired_devices);
        // The row click handler casts each row view to TextView, so this row layout's root must be
        // a TextView.
        this.mDevicesArrayAdapter = new ArrayAdapter<>(this, R.layout.list_attributes);
        this.mListDevice.setAdapter(this.mDevicesArrayAdapter);
        this.mListDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Discovery is stopped before the window closes so the scan does not keep running
                // after a pick.
                if (Bluedevicellist.this.mBlueAdapter.isDiscovering()) {
                    Bluedevicellist.this.mBlueAdapter.cancelDiscovery();
                }
                String charSequence = ((TextView) view).getText().toString();
                if (charSequence.isEmpty()) {
                    return;
                }
                // the last 17 characters hold the device address
                int length = charSequence.length();
                // Example: "Printer\n00:11:22:33:44:55" has 25 characters; the first 8 give
                // "Printer" after trimming and the last 17 give the address checked below. Texts
                // of 17 characters or fewer, like empty ones, are ignored and the window stays
                // open.
                if (length <= 17) {
                    return;
                }
                String substring = charSequence.substring(0, length - 17);
                String substring2 = charSequence.substring(substring.length());
                if (!substring.isEmpty()) {
                    substring = substring.trim();
                }
                if (!substring2.isEmpty()) {
                    substring2 = substring2.trim();
                }
                if (!substring.isEmpty() && !substring2.isEmpty()) {
                    if (BluetoothAdapter.checkBluetoothAddress(substring2)) {
                        Intent intent = new Intent();
                        intent.putExtra("MEVAL", substring + ";" + substring2);
                        Bluedevicellist.this.setResult(-1, intent);
                    }
                }
                // Reached for every row longer than 17 characters, so a blank part or an address
                // that fails checkBluetoothAddress closes the window with code 0 and no extra.
                Bluedevicellist.this.finish();
            }
        });


        // Null when the device has no Bluetooth adapter; the list then stays empty and reSearch
        // does nothing.
        this.mBlueAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothAdapter bluetoothAdapter = this.mBlueAdapter;
        if (bluetoothAdapter != null) {
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            if (bondedDevices != null && bondedDevices.size() > 0) {
                for (BluetoothDevice bluetoothDevice : bondedDevices) {
                    if (bluetoothDevice != null) {
                        String name = bluetoothDevice.getName();
                        String address = bluetoothDevice.getAddress();
                        // Trimmed and joined in the same "name\naddress" form the click handler
                        // parses.
                        if (name != null && address != null && !name.isEmpty() && !address.isEmpty()) {
                            String trim = name.trim();
                            this.mDevicesArrayAdapter.add(trim + "\n" + address.trim());
                        }
                    }
                }
            }
        }
    }

    @Override // android.app.Activity
    protected void onResume() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.device.action.FOUND");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        registerReceiver(this.mBlueReceiver, intentFilter);
        super.onResume();
    }

    @Override // android.app.Activity
    protected void onStop() {
        BluetoothAdapter bluetoothAdapter = this.mBlueAdapter;
        if (bluetoothAdapter == null) {
            unregisterReceiver(this.mBlueReceiver);
            super.onStop();
            return;
        }
        // Cancels a running scan when the window stops, so the adapter is not left discovering.
        if (bluetoothAdapter.isDiscovering()) {
            this.mBlueAdapter.cancelDiscovery();
        }
        unregisterReceiver(this.mBlueReceiver);
        super.onStop();
    }

    /**
     * Restarts discovery: a running scan is cancelled first, then startDiscovery leads to
     * DISCOVERY_STARTED, which clears the rows and disables the button, and later to
     * DISCOVERY_FINISHED, which enables it again.
     */
    private void reSearch() {
        BluetoothAdapter bluetoothAdapter = this.mBlueAdapter;
        if (bluetoothAdapter == null) {
            return;
        }
        if (bluetoothAdapter.isDiscovering()) {
            this.mBlueAdapter.cancelDiscovery();
        }
        this.mBlueAdapter.startDiscovery();
    }
}
