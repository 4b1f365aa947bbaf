/*
 * Turns a delimited text record into a printed receipt on a Bluetooth printer. The constructor
 * resolves the remote device from its address and stores the record text and a receipt-type
 * selector. PrintAction uses that selector to pick one of four layouts. Each layout calls connect,
 * then writes fixed control-byte groups and GBK text through the format helpers and send, which
 * write only while isConnection is true. The socket and its stream are static, so every instance
 * shares them, while the connection flag belongs to each instance. Any exception during printing
 * is caught and shown as a toast.
 */
package com.example.mutiltab;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class PrintdataService {
    protected static final String TAG = "Printdata";
    /**
     * Used only to show the error toasts from the print methods.
     */
    private Context context = null;
    public String deviceAddress = null;
    public String deviceName = null;
    /**
     * Holds the result of the last connect call made by a print method.
     */
    private Boolean flag = false;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();//获取蓝牙适配器
    private BluetoothDevice device = null;//连接的蓝牙设备
    /**
     * Static, so a connect from a second instance replaces the socket and stream that every
     * instance writes to.
     */
    private static BluetoothSocket bluetoothSocket = null;//通信socket
    private static OutputStream outputStream = null;
    /**
     * Becomes true only after connect succeeds. While it is false, send and every format helper
     * write nothing.
     */
    public boolean isConnection = false;//连接状态标志
    // socket链接（串口服务UUID）
    private final static UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Receipt-type selector read by PrintAction; only "0" to "3" lead to output.
     */
    private String pusel;
    /**
     * Raw record text, which each print method splits with its own delimiter.
     */
    private String prenxh;
    private String[] bdis,cdis;

    /*
     * 构造函数用于初始化
     */
    public PrintdataService(Context context, String address, String nxh, String psel) {
        this.context = context;
        this.deviceAddress = address;
        // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a string that is
        // not a valid Bluetooth hardware address, so construction fails at this point.
        device = bluetoothAdapter.getRemoteDevice(deviceAddress);
        prenxh = nxh;
        pusel = psel;
    }

    //获取蓝牙名称
    public String getDeviceName()
    {
        // Reads the name from the device resolved in the constructor. The platform can return null
        // here when the name is not known.
        return device.getName();
    }

    /**
     * 连接蓝牙设备，已连接时直接返回true
     */
    public boolean connect() {
        // Stays true when already connected, so a repeated call reuses the existing socket without
        // reconnecting.
        boolean suc = true;
        if (isConnection == false) {
            try {
                // 获取通信服务
                bluetoothSocket = device.createRfcommSocketToServiceRecord(uuid);
                //创建执行上面的蓝牙连接请求
                bluetoothSocket.connect();
                //获取通信流,
                outputStream = bluetoothSocket.getOutputStream();
                suc = true;
                // Set only after both the socket connect and getOutputStream succeed, so a failed
                // attempt leaves the flag false and the print methods skip their body.
                isConnection = true;
                if (bluetoothAdapter.isDiscovering()) {
                    System.out.println("关闭适配器！");
                    bluetoothAdapter.isDiscovering();
                }
            } catch (Exception e) {
                // A failure in creating the socket, connecting or getting the stream ends up here
                // and is reported only through the false return.
                suc = false;
            }
        }
        return suc;
    }

    /*
     * 断开连接
     */
    public void disconnect() {
        System.out.println("断开蓝牙设备连接");
        try {
            // The socket is closed before the stream, and an IOException from the socket close
            // skips the stream close. If connect never succeeded, both are null and the
            // NullPointerException is not caught here.
            bluetoothSocket.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 以GBK编码发送文本
     */
    public void send(String str) throws IOException {
        // When not connected, the text is dropped with no error.
        if (isConnection) {
            // getBytes with a charset name throws UnsupportedEncodingException, which is an
            // IOException, if the platform lacks that charset.
            byte[] data = str.getBytes("gbk");
            outputStream.write(data, 0, data.length);
            outputStream.flush();
            System.out.println(str);
        }
    }


    /**
     * For any other selector value, nothing is printed and no connection is made.
     */
    public void PrintAction() {
        if (pusel.equals("0")) {
            PrintCons();
        } else if (pusel.equals("1")) {
            PrintInmoney();
        } else if (pusel.equals("2")) {
            PrintFlow();
        } else if (pusel.equals("3")) {
            PrintGet();
        }
    }

    /**
     * Prints a purchase receipt from prenxh in the form header;items. The header has at least
     * eleven $-separated fields, and items is a comma-separated list of $-separated rows with
     * seven fields each.
     */
    private void PrintCons() {
        deviceName = getDeviceName();
        flag = connect();
        if (flag == true) {
            String[] dlist = prenxh.split(";");
            String twres = "",tcons = "";
            try {
                if (dlist.length > 0) {
                    twres = dlist[0];
                    // Both parts are read, so prenxh must contain a ';'. Without one, dlist[1]
                    // throws and the catch below shows the error toast.
                    tcons = dlist[1];
                }
                initPrint();
                PosCenter();
                posTextBig();
                send("购买单\n");
                posTextZero();
                PosLeft();
                send("-------------------------------" + "\n");
                // Starts as the header's stored-value payment and is replaced by the sum of item
                // amounts whenever an item list follows. With neither, the total prints as 0.0.
                double allmny;
                if (twres.length() > 0) {
                    String[] dbmsg = twres.split("\\$");
                    send("订单单号：" + dbmsg[0] + "\n");
                    send("购买日期：" + dbmsg[1] + "\n");
                    send("会员姓名：" + dbmsg[2] + "\n");
                    send("会员卡号：" + dbmsg[3] + "\n");
                    send("销售人员：" + dbmsg[4] + "\n");
                    send("支付方式：" + dbmsg[5] + "\n");
                    send("消费总额：" + dbmsg[6] + "\n");
                    send("现金支付：" + dbmsg[7] + "\n");
                    send("优惠券：" + dbmsg[8] + "\n");
                    // The balance before paying is rebuilt as remaining plus paid. For example,
                    // dbmsg[10] "120" and dbmsg[9] "50" print as 170.0, with one decimal from
                    // Double's string form. Non-numeric text throws NumberFormatException into the
                    // catch.
                    Double bmny1 = Double.parseDouble(dbmsg[10]);
                    Double bmny2 = Double.parseDouble(dbmsg[9]);
                    allmny = bmny2;
                    Double bmny = bmny1 + bmny2;
                    send("储值余额：" + String.valueOf(bmny) + "\n");
                    send("储值支付：" + dbmsg[9] + "\n");
                    send("剩余储值：" + dbmsg[10] + "\n");
                } else {
                    allmny = 0;
                }
                send("-------------------------------" + "\n");
                posTextBold();
                send("产品" + "\n");
                send("数量*单价    金额    赠送+领取" + "\n");
                posTextCom();
                send("-------------------------------" + "\n");
                if (tcons.length() > 0) {
                    String[] dmsg = tcons.split(",");
                    // Reset so the header's payment value is not added to the item total.
                    allmny = 0;
                    for (int i = 0; i < dmsg.length; i++) {
                        String[] cmsg = dmsg[i].split("\\$");
                        // Each row needs all seven fields; a shorter row makes an index throw into
                        // the catch below.
                        if (cmsg.length > 0) {
                            String cno = cmsg[0];
                            String cname = cmsg[1];
                            String ctprice = cmsg[2];
                            String ctamt = cmsg[3];
                            String cmny = cmsg[4];
                            String cdl = cmsg[5];
                            String clw = cmsg[6];

                            // replace removes ".00" wherever it appears, so "12.00" prints as "12"
                            // while "12.50" is left unchanged.
                            ctprice = ctprice.replace(".00","");
                            ctamt = ctamt.replace(".00","");
                            cmny = cmny.replace(".00", "");
                            cdl = cdl.replace(".00", "");
                            clw = clw.replace(".00","");
                            // The stripped text still parses, so "12" adds 12.0 to the total.
                            allmny = allmny + Double.parseDouble(cmny);
                            send(cname + "_" + cno + "\n");
                            String t1 = ctprice + "*" + ctamt;
                            // Pads into fixed columns. With price "12" and quantity "3", t1 is
                            // "12*3" (4 chars) plus 9 spaces, making 13. An amount of "36" gets 6
                            // spaces, making 8, so the gift+pickup pair starts at character 21.
                            // Longer values make the span helper throw.
                            String t2 = t1 + getspan13(0, t1.length()) + cmny + getspan8(0, cmny.length());
                            String t3 = cdl + "+" + clw;
                            send(t2 + t3 + "\n\n");
                        }
                    }
                }
                send("-------------------------------" + "\n");
                // Double's string form always shows a decimal part, for example "36.0" or "15.5".
                String eallmny = String.valueOf(allmny);
                // getspan15(3, 0) drops 6 of its 15 characters, leaving 9 spaces between the label
                // and the total.
                String cmnt = "合计：" + getspan15(3, 0);
                send(cmnt + eallmny + "\n");
                send("-------------------------------" + "\n");
                send("请保存好单据，欢迎您再次光临" + "\n\n\n");
                endPrint();
            } catch (Exception e) {
                // Errors from parsing, indexing or writing all end here. Whatever was already sent
                // stays printed.
                Toast.makeText(context, "打印错误！" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Prints a payment receipt from at least nine ';'-separated fields. Field 1 is not printed,
     * and field 5 (the amount) is printed before field 4.
     */
    private void PrintInmoney() {
        deviceName = getDeviceName();
        flag = connect();
        if (flag == true) {
            String[] dlist = prenxh.split(";");
            try {
                initPrint();
                PosCenter();
                posTextBig();
                send("收款单\n");
                posTextZero();
                PosLeft();
                send("-------------------------------" + "\n");
                // An empty prenxh splits into one empty element, so only the title, rules and
                // footer are printed.
                if (prenxh.length() > 0) {
                    send("收款序号：" + dlist[0] + "\n");
                    send("交款客户：" + dlist[2] + "\n");
                    send("收款日期：" + dlist[3] + "\n");
                    send("收款金额：" + dlist[5] + "\n");
                    send("收款人：" + dlist[4] + "\n");
                    send("收款分类：" + dlist[6] + "\n");
                    send("支付方式：" + dlist[7] + "\n");
                    send("说明：" + dlist[8] + "\n");
                }
                send("-------------------------------" + "\n");
                send("请保存好单据，欢迎您再次光临" + "\n\n\n");
                endPrint();
            } catch (Exception e) {
                Toast.makeText(context, "打印错误！" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Prints a stored-value receipt from at least nine ';'-separated fields, using field 0 and
     * fields 2 to 8 in order.
     */
    private void PrintFlow() {
        deviceName = getDeviceName();
        flag = connect();
        if (flag == true) {
            String[] dlist = prenxh.split(";");
            try {
                initPrint();
                PosCenter();
                posTextBig();
                send("储值单\n");
                posTextZero();
                PosLeft();
                send("-------------------------------" + "\n");
                if (prenxh.length() > 0) {
                    send("储值序号：" + dlist[0] + "\n");
                    send("客户：" + dlist[2] + "\n");
                    send("储值日期：" + dlist[3] + "\n");
                    send("操作人：" + dlist[4] + "\n");
                    send("核减积分：" + dlist[5] + "\n");
                    send("实际金额：" + dlist[6] + "\n");
                    send("有效金额：" + dlist[7] + "\n");
                    send("说明：" + dlist[8] + "\n");
                }
                send("-------------------------------" + "\n");
                send("请保存好单据，欢迎您再次光临" + "\n\n\n");
                endPrint();
            } catch (Exception e) {
                Toast.makeText(context, "打印错误！" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    //存货领取
    private void PrintGet() {
        deviceName = getDeviceName();
        flag = connect();
        if (flag == true) {
            // Unlike the other layouts, this one splits on '$' and needs nine fields.
            String[] dlist = prenxh.split("\\$");
            try {
                initPrint();
                PosCenter();
                posTextBig();
                send("存货领取单\n");
                posTextZero();
                PosLeft();
                send("-------------------------------" + "\n");
                if (prenxh.length() > 0) {
                    send("客户姓名：" + dlist[0] + "\n");
                    send("卡号：" + dlist[1] + "\n");
                    send("领取日期：" + dlist[2] + "\n");
                    send("领取单号：" + dlist[3] + "\n");
                    send("产品代码：" + dlist[4] + "\n");
                    send("产品名称：" + dlist[5] + "\n");
                    send("领取数量：" + dlist[6] + "\n");
                    send("本单剩余：" + dlist[7] + "\n");
                    send("顾客剩余：" + dlist[8] + "\n");
                }
                send("-------------------------------" + "\n");
                send("请保存好单据，欢迎您再次光临" + "\n\n\n");
                endPrint();
            } catch (Exception e) {
                Toast.makeText(context, "打印错误！" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Returns 13 - (atype*2 + alen) spaces; for example, (0, 4) gives 9. It throws
     * StringIndexOutOfBoundsException when that sum is negative or above 13.
     */
    private String getspan13(int atype,int alen) {
        String s = "0000000000000";
        String ss = s.substring(atype * 2 + alen);
        ss = ss.replace("0", " ");
        return ss;
    }

    /**
     * Same scheme over 8 characters: (0, 2) gives 6 spaces, and a sum above 8 throws.
     */
    private String getspan8(int atype,int alen) {
        String s = "00000000";
        String ss = s.substring(atype * 2 + alen);
        ss = ss.replace("0", " ");
        return ss;
    }

    /**
     * Same scheme over 15 characters: (3, 0) gives 9 spaces.
     */
    private String getspan15(int atype,int alen) {
        String s = "000000000000000";
        String ss = s.substring(atype * 2 + alen);
        ss = ss.replace("0", " ");
        return ss;
    }



    /**
     * Writes four command groups and flushes after each. The second group matches PosCenter and
     * the last matches posTextZero.
     */
    private void initPrint() throws IOException {
        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x40);
            outputStream.flush();
            outputStream.write(0x1B);
            outputStream.write(0x61);
            outputStream.write(0x31);
            outputStream.flush();
            outputStream.write(0x1B);
            outputStream.write(0x21);
            outputStream.write(0x30);
            outputStream.flush();
            outputStream.write(0x1D);
            outputStream.write(0x21);
            outputStream.write(0x00);
            outputStream.flush();
        }
    }

    /**
     * Differs from PosCenter only in the final byte, 0x30 instead of 0x31.
     */
    private void PosLeft() throws IOException {
        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x61);
            outputStream.write(0x30);
            outputStream.flush();
        }
    }

    private void PosCenter() throws IOException {
        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x61);
            outputStream.write(0x31);
            outputStream.flush();
        }
    }

    /**
     * Sends a line feed, the same bytes as posTextZero, then the same bytes as initPrint's first
     * group, then two more line feeds, with a single flush at the end.
     */
    private void endPrint() throws IOException {
        if (isConnection) {
            outputStream.write(0x0a);
            outputStream.write(0x1D);
            outputStream.write(0x21);
            outputStream.write(0x00);
            outputStream.write(0x1B);
            outputStream.write(0x40);
            outputStream.write(0x0a);
            outputStream.write(0x0a);
            outputStream.flush();
        }
    }

    /**
     * Differs from posTextZero only in its final byte. The print methods call posTextZero right
     * after the title to undo it.
     */
    private void posTextBig() throws IOException {
        if (isConnection) {
            outputStream.write(0x1D);
            outputStream.write(0x21);
            outputStream.write(0x11);
            outputStream.flush();
        }
    }

    private void posTextZero() throws IOException {
        if (isConnection) {
            outputStream.write(0x1D);
            outputStream.write(0x21);
            outputStream.write(0x00);
            outputStream.flush();
        }
    }

    /**
     * Paired with posTextCom, which differs only in its final byte. PrintCons wraps the column
     * header between the two.
     */
    private void posTextBold() throws IOException {
        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x45);
            outputStream.write(0x01);
            outputStream.flush();
        }
    }

    private void posTextCom() throws IOException {
        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x45);
            outputStream.write(0x00);
            outputStream.flush();
        }
    }


}
