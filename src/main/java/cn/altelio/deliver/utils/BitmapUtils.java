/*
 * Converts images between files, Base64 text and bitmaps. A file is decoded, re-encoded as PNG and
 * Base64-encoded with the default flags, which wrap lines. A Base64 string decodes back into a
 * bitmap. A private helper writes a bitmap as JPEG to one fixed file on external storage.
 */
package cn.altelio.deliver.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

	/** 
	 * 将图片文件转换成Base64编码后的字符串  
	 * @param imageUri 图片路径
	 * @return 编码后的字符串，失败时为空串
	 */  
	public static String encodeBitmapToBase64(String imageUri) { 
		LogUtils.log("--转化图片的链接--" + imageUri);

		try {
			// decodeFile returns null for a missing or unreadable file. The exception then raised
			// at compress is caught, so the method returns the empty string.
			Bitmap bitMap = BitmapFactory.decodeFile(imageUri); 
			ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
			// PNG is lossless, so the quality value 30 has no effect on the output.
			bitMap.compress(Bitmap.CompressFormat.PNG, 30, baos);
			byte[] bytes = baos.toByteArray(); 
			baos.flush();  
			baos.close();  
			// Frees the pixel memory right away, because only the encoded bytes are returned.
			bitMap.recycle();
			return new String(Base64.encode(bytes, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} 
	}


	/** 
	 * 将base64字符串解码为Bitmap 
	 * @param base64Code base64字符串
	 */  
	public static Bitmap decodeBase64ToBitmap(String base64Code){  
		byte[] decodedBytes = Base64.decode(base64Code, Base64.DEFAULT);  
		// Returns null when the bytes are not a decodable image. Malformed Base64 throws
		// IllegalArgumentException from Base64.decode.
		return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);  
	}  

	/** 
	 * 将Bitmap保存为外部存储中的jpg图片
	 * @param bm 要保存的图片
	 */ 
	private static void saveBitmapToStorage(Bitmap bm){  
		try {  
			// Each call overwrites the same file.
			String filepath = Environment.getExternalStorageDirectory().getPath()+"/decodeImage.jpg";
			Log.d("bitmap",  "path is " +filepath); 
			OutputStream fout = new FileOutputStream(filepath);  
			bm.compress(Bitmap.CompressFormat.JPEG, 90, fout);  
			fout.close();  
			Log.e("bitmap", "jpg okay!"); 
		} catch (IOException e) {  
			e.printStackTrace();
			Log.e("bitmap", "failed: "+e.getMessage());
		}  
	}   
}
