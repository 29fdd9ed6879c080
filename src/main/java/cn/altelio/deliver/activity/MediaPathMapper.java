/*
 * Maps a list of captured media items to Base64 strings inside an RxJava 2 stream for WebActivity:
 * apply casts its input and delegates to toBase64Images. That method encodes each item from its
 * compressed path when isCompressed is true and from its original path otherwise. Items whose
 * encoding comes back null or empty are left out, so the list can be shorter than the input; for
 * three items where one fails to encode, two strings come back in input order.
 */
package cn.altelio.deliver.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.altelio.deliver.utils.BitmapUtils;
import cn.altelio.deliver.utils.LogUtils;

/**
 * 拍摄媒体到图片Base64字符串的转换过程中的中间数据转换层。
 * 对上游返回的数据进行继续处理，把数据转换成需要的数据（ArrayList<String>）
 */

class MediaPathMapper implements io.reactivex.functions.Function
{

    final WebActivity activity;

    MediaPathMapper(WebActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The stream calls this with a List of b_2 media; the element type is only checked once
     * toBase64Images reads each item.
     */
    @Override
    public Object apply(@NonNull Object o) throws Exception
    {
        return this.toBase64Images((List<com.luck.picture.lib.d.b_2>) o);
    }

    /**
     * An empty input list yields an empty result; an exception thrown while encoding is not caught
     * here, so RxJava routes it to the stream's error path.
     */
    public ArrayList<String> toBase64Images(@NonNull List<com.luck.picture.lib.d.b_2> localMedias) throws Exception
    {
        // 进行图片的处理，支持多图片上传
        ArrayList<String> newImageBytes = new ArrayList<>();
        LogUtils.log("--localMedias---" +localMedias.size());
        for (int i = 0; i < localMedias.size(); i++)
        {
            String encodedImage;
            if (localMedias.get(i).isCompressed()) // 进行压缩后的处理
            {
                LogUtils.log("--缩略图--");
                encodedImage = BitmapUtils.encodeBitmapToBase64(localMedias.get(i).getCompressPath());
                 if (!TextUtils.isEmpty(encodedImage)) {
                            newImageBytes.add(encodedImage);
                        }
            }
            else
            // 原图
            {
                LogUtils.log("--原图本尊--");
                encodedImage = BitmapUtils.encodeBitmapToBase64(localMedias.get(i).getPath());
                if (!TextUtils.isEmpty(encodedImage)) {
                            newImageBytes.add(encodedImage);
                        }
            }

        }
        return newImageBytes;
    }
}
