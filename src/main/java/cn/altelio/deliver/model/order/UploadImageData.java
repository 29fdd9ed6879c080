/*
 * Response model holding lists of image URLs and paths. toString prints only imgUrl, so path is
 * left out of its text.
 */
package cn.altelio.deliver.model.order;

import cn.altelio.deliver.model2.DataResponse;

import java.util.ArrayList;

/**
 * description：上传图片信息model
 */
public class UploadImageData extends DataResponse<UploadImageData> {
	
	private static final long serialVersionUID = 1L;

	public ArrayList<String> imgUrl;
	
	public ArrayList<String> path;

	@Override
	public String toString() {
		return "UploadImageData{" +
				"imgUrl=" + imgUrl +
				'}';
	}
}
