/*
 * Lets the user choose an image with the system content picker, preview it, and upload it for the
 * current item. onActivityResult decodes the chosen image into a Bitmap and sets the pbol flag,
 * which the upload button checks first. The upload handler compresses the Bitmap to JPEG,
 * Base64-encodes it and posts it as a form field to a server address built from the application
 * object's values. It reports the result through the Mymsg activity.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class T6cashlinkphoto extends AppCompatActivity {

	protected static final String TAG = null;
	private MyApp tmpApp;
    /**
     * Set to "1" once a picked image has been decoded and shown; until then the upload button only
     * prompts for a photo.
     */
    private String pbol = "0";

	private Button btn_query;
	private Button btn_put;
	private ImageView myimg;
	private Uri muri;
	/**
	 * Last decoded image, the one the upload sends.
	 */
	private Bitmap mbm;
    private TextView t6_ctitle;
    private TextView t6_ctype;
    private ImageButton t6_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6cashlinkphoto);

        this.getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp) getApplication();

        //抬头显示
        String aidstr = tmpApp.PGetAID();
        String[] aidary = aidstr.split("\\$");
        // Index 4 is the type caption and 3 the title, so the string needs at least five
        // $-separated fields; no catch surrounds these lines.
        String cap0 = aidary[4];
        String cap1 = aidary[3];

        t6_ctype = (TextView)findViewById(R.id.t6_clp_ctype);
        t6_ctype.setText(cap0);

        t6_ctitle = (TextView)findViewById(R.id.t6_clp_ctitle);
        t6_ctitle.setText(cap1);

        btn_query = (Button) findViewById(R.id.t6_clp_query);
        btn_query.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1; the picked content arrives in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        btn_put = (Button) findViewById(R.id.t6_clp_put);
        btn_put.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // PCODE and CID, the first $-field of the item string, are placed in the query
                // without encoding.
                String ImgCash = "http://" + tmpApp.PGetUrl() + "/WeVgserver/ImgCash.ashx?PCODE=" + tmpApp.PGetPcode() + "&CID=" + tmpApp.PGetAID().split("\\$")[0];
                if (pbol.equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("MMSG", "请选择照片后上传!");
                    intent.setClass(T6cashlinkphoto.this, Mymsg.class);
                    startActivityForResult(intent, 400);
                    return;
                }

                try {

                    // Base64 output contains '+', '/', '=' and line breaks, so it is URL-encoded
                    // before it goes into the form body.
                    String sepd = "img=" + URLEncoder.encode(Bitmap2StrByBase64(mbm), "UTF-8");
                    URL url = new URL(ImgCash);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(50000);
                    conn.setReadTimeout(50000);

                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);

                    conn.connect();
                    DataOutputStream postwr = new DataOutputStream(conn.getOutputStream());
                    postwr.write(sepd.getBytes());
                    postwr.flush();

                    int responseCode = conn.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream mInstream = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(mInstream));

                        StringBuilder buffer = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }
                        String ret = buffer.toString();
                        // Any occurrence of OK in the body counts as success; a non-200 status
                        // shows no message at all.
                        int iPos = ret.indexOf("OK", 0);
                        if (iPos >= 0) {
                            Intent intent = new Intent();
                            intent.putExtra("MMSG", "上传成功!");
                            intent.setClass(T6cashlinkphoto.this, Mymsg.class);
                            startActivityForResult(intent, 400);
                        } else {
                            String msg = tmpApp.PGetMsgExecErr();
                            Intent intent = new Intent();
                            intent.putExtra("MMSG", msg);
                            intent.setClass(T6cashlinkphoto.this, Mymsg.class);
                            startActivityForResult(intent, 400);
                        }
                    }
                } catch (Exception e) {
                    // Any exception during encoding or the request shows the network-data message.
                    String msg = tmpApp.PGetMsgNetData();
                    Intent intent = new Intent();
                    intent.putExtra("MMSG", msg);
                    intent.setClass(T6cashlinkphoto.this, Mymsg.class);
                    startActivityForResult(intent, 400);
                    return;
                }
            }
        });

        t6_back = (ImageButton)findViewById(R.id.t6_clp_back);
        t6_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
	}

    /**
     * Returns the bitmap as JPEG bytes encoded with Base64.DEFAULT, which wraps the output into
     * lines.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 40 of 100 gives a smaller, lossier upload.
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a cancelled picker, returns early and leaves
		// the previous image and pbol unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}

		muri = data.getData();
		ContentResolver resolver = getContentResolver();
		try {
			mbm = BitmapFactory.decodeStream(resolver.openInputStream(muri));
			myimg = (ImageView) findViewById(R.id.t6_clp_image);
			myimg.setImageBitmap(mbm);
            // Set only after decode and display finish without an exception, so a failed read
            // leaves the flag as it was.
            pbol = "1";
		} catch (Exception e) {
            Intent intent = new Intent();
            intent.putExtra("MMSG", "读写错误");
            intent.setClass(T6cashlinkphoto.this, Mymsg.class);
            startActivityForResult(intent, 400);
			return;
		}

		// Reached only on the success path; both early returns skip the superclass call.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
