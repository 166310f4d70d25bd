/*
 * Sends registration details to the server and passes the parsed RegisterResponse, or an error, to
 * a RegisterServiceListener. sendMailAndPassword builds the same four keys as the login request:
 * email, password, database version and version code. It formats them with JsonUtil and runs a
 * PostAsyncTask under the register method name, registering this service on the task first.
 * onPostCommit handles only replies with that method name, unwrapping the envelope and parsing its
 * model with RegisterModelParser. setError logs the error text before forwarding it to the
 * listener.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.RegisterModelParser;
import com.welmerix.mobil.json.responsemodel.RegisterResponse;
import com.welmerix.mobil.json.sendmodel.Register;
import com.welmerix.mobil.listener.RegisterServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class RegisterService extends BasePostServiceListener<String> {
	private static final String NAME_OF_THE_CLASS = RegisterService.class
			.getSimpleName();
	/**
	 * A typed view of the raw constructor argument, also given to the base class. Every success
	 * and error callback goes through it.
	 */
	private RegisterServiceListener<String> registerServiceListener;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public RegisterService(Context context, RegisterServiceListener registerServiceListener, String uri) {
		super(context, registerServiceListener, uri);
		this.registerServiceListener = registerServiceListener;
	}

	public void sendMailAndPassword(Register register) {
		List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
		list.add(new Pair<String, String>(GlobalDataForWS.EMAIL.toString(),
				register.getEmail()));
		list.add(new Pair<String, String>(GlobalDataForWS.PASSWORD.toString(),
				register.getPassword()));
		list.add(new Pair<String, String>(GlobalDataForWS.DB_VERSION.toString(),
				register.getDbVersion()));
		list.add(new Pair<String, String>(
				GlobalDataForWS.VERSION_CODE.toString(),
				register.getVersionCode()));

		// the post data holds the password, so it is not logged
		String data = JsonUtil.formattedData(list);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, data);
		postAsyncTask.addServiceClientListener(this);
		String uri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
		// onPostCommit checks the reply against the register method name passed here.
		postAsyncTask.execute(new String[] { uri, HttpLink.getRegisterLink() });

	}

	@Override
	public void onPostCommit(ResponseEventModel<String> eventModel) {
		Log.d(NAME_OF_THE_CLASS, " is taking response.");
		String results = eventModel.getResponseData();
		RegisterResponse registerResponse = null;
		// Replies tagged with any other method name end here without a callback. The match ignores
		// case.
		if (eventModel.getMethodName().equalsIgnoreCase(
				HttpLink.getRegisterLink())) {
			Log.d(NAME_OF_THE_CLASS, " method name is correct."
					+ eventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(results);
			if (serviceResponse != null)
				registerResponse = new RegisterModelParser()
						.parseRegisterResponse(serviceResponse.getModel());

			// Both an unreadable envelope and a failed parse end here. They are logged, and the
			// listener's onError is called with the server error.
			if (registerResponse == null) {
				Log.d(NAME_OF_THE_CLASS, " onPostCommit Error.");
				registerServiceListener.onError(ErrorModel.serverError());
			} else {
				registerServiceListener.getResponse(registerResponse);
			}
		}

	}

	@Override
	public void setError(ErrorModel error) {
		// error.toString() is called without a null check, so a null error throws here before
		// onError is reached.
		Log.v(NAME_OF_THE_CLASS, error.toString());
		registerServiceListener.onError(error);
	}

}
