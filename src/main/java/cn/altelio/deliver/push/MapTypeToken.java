/*
 * Gson type token for reading a JSON object as a raw Map.
 */
package cn.altelio.deliver.push;

import java.util.Map;

final class MapTypeToken extends com.google.gson.reflect.TypeToken<Map>{

}
