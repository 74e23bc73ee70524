/*
 * Enables or disables the default Bluetooth adapter from the task's first argument, returning
 * false only when the device has no adapter.
 */
package com.obtania.event;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.obtania.task.model.Task;

public final class BluetoothEvent extends BaseEvent {

	public BluetoothEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}

	@Override
	public final boolean execute() {

		String openStatus = ((String) (task.getArguments().get(0)));
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();

		if (bluetoothAdapter == null) {// 检测是否存在蓝牙设备，蓝牙设备不可用
			return false;
		} else {
			// enable and disable only start the change, so true is returned without waiting for
			// the adapter's new state.
			if (openStatus.equals("true")) {
				bluetoothAdapter.enable();
			} else {
				bluetoothAdapter.disable();
			}
			return true;
		}
	}
}
