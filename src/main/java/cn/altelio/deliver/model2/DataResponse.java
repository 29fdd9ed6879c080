/*
 * Response envelope pairing ResponseMeta status with a data payload of type T.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class DataResponse<T> implements Serializable {
    public ResponseMeta meta;
    public T data;

}
