/*
 * Saves a string to one of four app-private files and reads it back. The file is chosen by a flag
 * string: the same flag must be passed to save and read to reach the same file. Reading pulls the
 * whole file into a byte array and decodes it.
 */
package com.example.mutiltab;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

//本地存储类

public class MyFile {

	private Context context;
	protected static final String TAG = null;
	
	public MyFile(Context ctx) {
		this.context = ctx;
	}
	
	// //保存数据
	public void save(String myevent,String jmflg) throws Exception {
		// The flag "0" selects myweb, "2" myagree and "3" mycash. Any other value, such as "1",
		// keeps myset; a null flag throws NullPointerException.
		String fname="myset.text";
		if (jmflg.equals("0"))
			fname="myweb.text";
		
		if (jmflg.equals("2"))
			fname="myagree.text";
		
		if (jmflg.equals("3"))
			fname="mycash.text";
		
		// 数据保存在data目录下的文件中
		FileOutputStream outStream = this.context.openFileOutput(fname,
				Context.MODE_PRIVATE);

		// MODE_PRIVATE replaces the earlier content, so an empty string leaves an empty file.
		if (!myevent.contentEquals("")) {
			outStream.write(myevent.getBytes());
		}
		outStream.close();
	}

	// //读取指定文件
	public String read(String jmflg) throws Throwable {
		String fname="myset.text";
		if (jmflg.equals("0"))
			fname="myweb.text";
		
		if (jmflg.equals("2"))
			fname="myagree.text";
		
		if (jmflg.equals("3"))
			fname="mycash.text";
		
		// openFileInput()方法负责打开在data目录下的文件
		FileInputStream inStream = this.context.openFileInput(fname);
		String content;
		byte[] buffer = readFile(inStream);
		inStream.close();
		// Encoding and decoding both use the platform default charset, so the text round-trips.
		content = new String(buffer);
		return content;
	}

	/**
	 * Copies the stream in chunks of up to 1024 bytes until read returns -1. It does not close
	 * inStream, so the caller must close it.
	 */
	public byte[] readFile(InputStream inStream) throws Throwable {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		return data;
	}

}
