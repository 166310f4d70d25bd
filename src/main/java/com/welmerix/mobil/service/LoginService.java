/*
 * Sends login credentials to the server and reports the parsed LoginResponse, or an error, to a
 * LoginServiceListener. sendMailAndPassword packs email, password, database version and version
 * code into pairs keyed by GlobalDataForWS constants. It formats them with JsonUtil and runs a
 * PostAsyncTask under the login method name, after registering this service on the task.
 * onPostCommit acts only on replies tagged with that name: it unwraps the ServiceResponseModel,
 * parses the model with LoginModelParser, and calls getResponse or onError. setError forwards
 * transport errors to the same listener.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.LoginModelParser;
import com.welmerix.mobil.json.responsemodel.LoginResponse;
import com.welmerix.mobil.json.sendmodel.Login;
import com.welmerix.mobil.listener.LoginServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginService extends BasePostServiceListener<String> {
	private static final String NAME_OF_THE_CLASS = LoginService.class
			.getSimpleName();
	/**
	 * A typed view of the raw listener given to the constructor. The constructor carries its
	 * annotation because of this unchecked assignment.
	 */
	private LoginServiceListener<String> loginServiceListener;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public LoginService(Context context, LoginServiceListener loginServiceListener, String uri) {
		super(context, loginServiceListener, uri);
		this.loginServiceListener = loginServiceListener;
	}

	public void sendMailAndPassword(Login login) {
		List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
		// Four pairs in the order email, password, db version, version code. A null login throws
		// here, before any request is built.
		list.add(new Pair<String, String>(GlobalDataForWS.EMAIL.toString(),
				login.getEmail()));
		list.add(new Pair<String, String>(GlobalDataForWS.PASSWORD.toString(),
				login.getPassword()));
		list.add(new Pair<String, String>(GlobalDataForWS.DB_VERSION.toString(),
				login.getDbVersion()));
		list.add(new Pair<String, String>(
				GlobalDataForWS.VERSION_CODE.toString(), login.getVersionCode()));

		// the post data holds the password, so it is not logged
		String data = JsonUtil.formattedData(list);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, data);
		postAsyncTask.addServiceClientListener(this);
		String uri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
		postAsyncTask.execute(new String[] { uri, HttpLink.getLoginLink() });
	}

	@Override
	public void onPostCommit(ResponseEventModel<String> eventModel) {
		Log.d(NAME_OF_THE_CLASS, " is taking response");
		LoginResponse loginResponse = null;
		String results = eventModel.getResponseData();
		// Case is ignored, so a reply tagged with the login link in another letter case is still
		// handled. Replies with any other name get no callback.
		if (eventModel.getMethodName().equalsIgnoreCase(HttpLink.getLoginLink())) {
			Log.d(NAME_OF_THE_CLASS, " method name is correct"
					+ eventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(results);
			if (serviceResponse != null)
				loginResponse = new LoginModelParser()
						.parseLoginResponse(serviceResponse.getModel());

			// Both an unreadable envelope and a failed parse end here. They are logged, and
			// onError is called with the server error.
			if (loginResponse == null) {
				Log.d(NAME_OF_THE_CLASS, " onPostCommit Error.");
				loginServiceListener.onError(ErrorModel.serverError());
			} else {
				loginServiceListener.getResponse(loginResponse);
			}
		}

	}

	@Override
	public void setError(ErrorModel error) {
		loginServiceListener.onError(error);
	}
}
