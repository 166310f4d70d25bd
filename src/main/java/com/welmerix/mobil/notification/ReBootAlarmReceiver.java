package com.welmerix.mobil.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.util.DateUtil;
import com.welmerix.mobil.util.NotifyUtil;
import com.welmerix.mobil.util.Triple;
import com.welmerix.mobil.util.model.Frequency;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserType;

public class ReBootAlarmReceiver extends BroadcastReceiver {

	private static final String LOG_TAG = "ReBoot AlarmReceiver";

	/**
	 * Reschedules the notification after the device boots.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Only the boot-completed broadcast is handled; other actions are ignored.
		if(action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			Log.d(LOG_TAG,"ACTION_BOOT_COMPLETED");

			Triple<Frequency, Boolean, SwitchOption> alarmValues = setAlarmValues();

			if(alarmValues.third == SwitchOption.ON){
				// The frequency is the stored user's. The current hour, as an HH string, is passed
				// as the starting point.
				NotifyUtil.getInstance().setNextNotificationTime(context, alarmValues.first,alarmValues.second, DateUtil.getSystemHHString());

			} else {
				Log.d(LOG_TAG,"ACTION_BOOT_COMPLETED Mobile Notification is OFF.");
			}
		}
	}

	/**
	 * With no stored user, before the first run has chosen a level, scheduling is OFF: the word
	 * alarm would find neither a user nor a word list, and the word screen starts the notifications
	 * once a user is stored. With a stored user, mobile notifications being off turns scheduling
	 * OFF, and the frequency and audio flag come from the user.
	 */
	private Triple<Frequency,Boolean,SwitchOption> setAlarmValues() {
		SwitchOption state = SwitchOption.ON;

		RegisteredUserV2 registeredUserV2 = readUser();

		if (registeredUserV2 == null){
			Log.d(LOG_TAG,"user is null.");
			return new Triple<>(Frequency.getDefault(),false,SwitchOption.OFF);
		}

		boolean mobileNotification = registeredUserV2.isMobileNotificationOpen();
		boolean audioNotification = registeredUserV2.isAudioNotificationOpen();

		if(!mobileNotification){
			Log.d(LOG_TAG,"Mobile Notification is off.");
			state = SwitchOption.OFF;
		}

		return new Triple<>(registeredUserV2.getFrequency(),audioNotification,state);
	}

	private Pair<Frequency,Boolean> setAlarmValue() {
		RegisteredUserV2 registeredUserV2 = readUser();

		if (registeredUserV2 == null){
			Log.d(LOG_TAG,"user is null.");
			return new Pair<>(Frequency.getDefault(),false);
		}

		boolean mobileNotification = registeredUserV2.isMobileNotificationOpen();
		boolean audioNotification = registeredUserV2.isAudioNotificationOpen();

		if(!mobileNotification){
			return null;
		}

		return new Pair<>(registeredUserV2.getFrequency(),audioNotification);
	}

	/**
	 * When the last-user flag is disabled, the type is treated as UNDEFINED.
	 */
	private UserType getLastUser(){

		if(SinglePreferenceLastUser.getInstance().isLastUserEnabled()){
			return SinglePreferenceLastUser.getInstance().readType();
		}else {
			return UserType.UNDEFINED;
		}

	}

	private RegisteredUserV2 readUser(){
		UserType userType = getLastUser();

		// The app stores its user under UNDEFINED, and reads it back as the screens do. With no
		// user stored the result is null, and callers fall back to default values.
		if(userType.getVal().equalsIgnoreCase(UserType.UNDEFINED.getVal())){
			return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);
		}

		return SinglePreference.getInstance().readObjectV2(userType);
	}

}
