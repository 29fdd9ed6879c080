/*
 * Maps JSON text to an instance of the class given at construction, using Gson. The text is logged
 * and checked with Gson's parser to be a JSON object before it is mapped. tryParseObject also
 * screens empty input and the literal "null", and catches every exception, returning null.
 */
package cn.altelio.deliver.utils;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import org.json.JSONException;

/**
 *
 * Json工具类
 * @param <T>
 *
 */
public class JsonParser<T> {
    /**
     * The Gson target type. If it is null, parseObject returns null.
     */
    private Class<T> clazz;

    public JsonParser(Class<T> clazz){
        this.clazz=clazz;
    }

    /**
     * 将json字符串解析为实体类
     *
     * @param jsonString json字符串
     * @return 实体类对象，无法解析时为null
     * @throws JSONException
     */
    public T parseObject(String jsonString) throws JSONException {
        T t = null;
        if(TextUtils.isEmpty(jsonString)){
            LogUtils.log("JSON字符串==null或空");
        } else {
            LogUtils.log("【"+clazz.toString() + "】");
            LogUtils.logJson(jsonString);

            // Arrays and primitives such as "[1]" or "5" fail this check and give null without
            // reaching Gson.
            if (isValidJsonObject(jsonString)){
                // 将json字符串转成实体类
                Gson gson = new Gson();
                if (clazz != null) {
                    // Gson can still throw JsonSyntaxException when a value's type does not match
                    // its field, such as a string for an int. parseObject lets that propagate.
                    t = gson.fromJson(jsonString, clazz);
                }
            }
        }
        return t;
    }

    private boolean isValidJsonObject(String jsonString){
        boolean re = true;
        try {
            re = new com.google.gson.JsonParser().parse(jsonString).isJsonObject();

        } catch (JsonSyntaxException e) {
            LogUtils.log("JSON字符串转实体类数据格式错误"+e.toString());
            re=false;
        }
        return re;
    }

    /**
     * 尝试解析，出错时返回null
     * @param jsonStr json字符串
     * @return 实体类对象
     */
    public T tryParseObject(String jsonStr){
        T t = null;
        if(!TextUtils.isEmpty(jsonStr) && !jsonStr.equals("null")){
            // Any exception, including Gson's runtime mapping errors, turns into a null result.
            try{
                t = parseObject(jsonStr);
            }catch (Exception e){
                LogUtils.log(e.getMessage());
            }

        } else {
            LogUtils.log("本地取出的数据jsonStr=null");
        }
        return t;
    }
}
