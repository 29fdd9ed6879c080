/*
 * Maps a location fix to the attendance request for UserFragment2. It toasts whether the fix
 * succeeded, then returns the Observable from dataService.recordAttendance with the coordinates
 * and a work flag.
 */
package cn.altelio.deliver.fragment;

import android.text.TextUtils;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.location.LocationHelper;
import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.utils.ToastUtils;

class StatusLocationFunc2 implements rx.functions.Func1 {
	final UserFragment2 fragment;

	StatusLocationFunc2(final UserFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public Object call(final Object object) {
		return buildStatusObservable((LocationResult) object);
	}

	public rx.Observable<BaseResponse> buildStatusObservable
			(final LocationResult locationResult) {
		// A longitude of FALLBACK_CODE marks a failed fix. The request is still sent with that value.
		if (TextUtils.equals(LocationHelper.FALLBACK_CODE, locationResult.longitude)) {//定位失败的情况下
			ToastUtils.show("开工状态", "定位失败");
		} else {
			ToastUtils.show("开工状态", "定位成功");
		}
		// The flag is read from status_switch at the moment the location arrives: a checked switch
		// sends ON, an unchecked one sends OFF.
		String workFlag = "ON";
		if (!this.fragment.status_switch.isChecked()) {
			workFlag = "OFF";
		}
		return this.fragment.dataService.recordAttendance(locationResult.longitude,
				locationResult.latitude, workFlag);
	}
}
