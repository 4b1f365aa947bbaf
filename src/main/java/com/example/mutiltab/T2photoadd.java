/*
 * Lets the user pick an image with the system content picker, shows it, and posts it as a Base64
 * JPEG to an upload page whose address comes from the MyApp application object. The picker result
 * arrives in onActivityResult, which decodes the image into mbm and sets pbol to "1". The upload
 * click handler checks pbol before sending anything. Every outcome of an upload attempt that gets
 * a reply or fails (no image chosen, an "OK" reply, any other reply, or an exception) is reported
 * by starting Mymsg with an MMSG extra and request code 400.
 */
package com.example.mutiltab;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class T2photoadd extends AppCompatActivity {
    protected static final String TAG = null;
    private Uri muri;
    private ImageButton t2_back;
    private Button btn_query,btn_put;
    private ImageView myimg;
    private Bitmap mbm;
    private MyApp tmpApp;
    /**
     * Stays "0" until an image is decoded without an exception, and the upload handler refuses to
     * send while it is "0"; nothing in this class sets it back to "0".
     */
    private String pbol="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
        this.getSupportActionBar().hide();// 隐藏ActionBar
        setContentView(R.layout.activity_t2photoadd);
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));// 设置状态栏颜色
        // The cast only succeeds when the manifest's application class is MyApp; it supplies the
        // server host, KHBH, FID and message texts.
        tmpApp = (MyApp) getApplication();
        btn_query=findViewById(R.id.t2_pta_query);
        btn_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_GET_CONTENT with an image MIME type lets whichever picker the user
                // chooses return a content URI in the result intent.
                Intent intent=new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent,1);
            }
        });
        btn_put=findViewById(R.id.t2_pta_put);
        btn_put.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // KHBH and FID are appended to the query string as they are, with no URL encoding.
                String strUrlPath ="http://" + tmpApp.PGetUrl() + "/WeVgserver/ImgUpload.ashx?" +
                        "KHBH=" + tmpApp.PGetKHBH()+"&FID="+tmpApp.PGetSEL();
                if(pbol.equals("0")) {
                    String info = "请选择照片后上传!";
                    Intent intent = new Intent();
                    intent.putExtra("MMSG", info);
                    intent.setClass(T2photoadd.this, Mymsg.class);
                    startActivityForResult(intent, 400);
                }else {
                    try{
                        // mbm was filled by onActivityResult, and the pbol check above ensures
                        // this branch only runs after a picture was decoded.
                        String pbuf64 = Bitmap2StrByBase64(mbm);
                        // The Base64 text can contain '+', '/', '=' and line breaks, so it is
                        // URL-encoded to survive as a form value in the POST body.
                        String params = "img=" + URLEncoder.encode(pbuf64, "UTF-8");
                        URL url = new URL(strUrlPath);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setConnectTimeout(50000);//设置连接超时为50秒
                        conn.setReadTimeout(50000);
                        conn.setRequestMethod("POST");//设置请求类型为Post类型
                        conn.setDoOutput(true);
                        conn.setDoInput(true);
                        conn.setUseCaches(false);
                        conn.connect();
                        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                        // After URL encoding the body is pure ASCII, so the default charset used
                        // by getBytes does not change the bytes.
                        out.write(params.getBytes());
                        out.flush();
                        // Only status 200 is examined; any other status ends the handler without
                        // showing a message.
                        int responseCode = conn.getResponseCode();
                        if (responseCode == 200) {
                            InputStream inputStream = conn.getInputStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                            StringBuilder sb = new StringBuilder();
                            String temp;
                            while ((temp = reader.readLine()) != null) {
                                sb.append(temp);
                            }
                            String mstr = sb.toString();
                            // readLine drops line breaks, so the reply is checked as one joined
                            // string, and "OK" anywhere in it counts as success.
                            if (mstr.indexOf("OK") >= 0) {
                                String info = "上传成功!";
                                Intent intent = new Intent();
                                intent.putExtra("MMSG", info);
                                intent.setClass(T2photoadd.this, Mymsg.class);
                                startActivityForResult(intent, 400);
                            } else {
                                String info = tmpApp.PGetMsgExecErr();
                                Intent intent = new Intent();
                                intent.putExtra("MMSG", info);
                                intent.setClass(T2photoadd.this, Mymsg.class);
                                startActivityForResult(intent, 400);
                            }
                        }
                    }catch (Exception e){
                        // Catches encoding, connection, timeout and read errors alike and shows
                        // one network-data message for all of them.
                        String info = tmpApp.PGetMsgNetData();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", info);
                        intent.setClass(T2photoadd.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                }
            }
        });
        t2_back=findViewById(R.id.t2_pta_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Compresses at JPEG quality 40 to shrink the upload, then Base64-encodes with DEFAULT flags,
     * which insert line breaks into the output.
     */
    public String Bitmap2StrByBase64(Bitmap bit){
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG,40,bos);
        byte[] bytes=bos.toByteArray();
        return Base64.encodeToString(bytes,Base64.DEFAULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled picker returns another result code, so the previous image and pbol stay as
        // they were.
        if(resultCode==RESULT_OK){
            this.muri=data.getData();
            ContentResolver contentResolver=this.getContentResolver();
            try {
                // The content resolver opens the URI the picker granted; if opening fails, the
                // exception is handled below.
                mbm= BitmapFactory.decodeStream(contentResolver.openInputStream(this.muri));
                myimg = (ImageView) findViewById(R.id.t2_pta_image);
                myimg.setImageBitmap(mbm);
                this.pbol="1";
            }catch (Exception e){
                // On failure the read/write error message is shown and the method returns before
                // pbol is set and before the super call.
                Intent intent = new Intent();
                intent.putExtra("MMSG", "读写错误");
                intent.setClass(T2photoadd.this, Mymsg.class);
                T2photoadd.this.startActivityForResult(intent, 400);
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
