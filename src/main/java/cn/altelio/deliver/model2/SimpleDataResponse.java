/*
 * DataResponse whose data field is typed as SimpleDataResponse; it adds no fields.
 */
package cn.altelio.deliver.model2;

public class SimpleDataResponse extends DataResponse<SimpleDataResponse> {
}
