/*
 * Deprecated boolean response whose own result field hides BaseResponse.result.
 */
package cn.altelio.deliver.model2;

@Deprecated
public class BoolResult extends BaseResponse<BoolResult> {
    public boolean result;
}
