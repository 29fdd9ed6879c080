/*
 * Response with a success flag and the id of a wave.
 */
package cn.altelio.deliver.model2;

public class WaveResult extends BaseResponse<WaveResult> {
    public boolean isSuccess;
    public long waveId;
}
