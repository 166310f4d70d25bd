/*
 * Posts an id and a user type to the server under HttpLink's thank-phone method name. requestPhone
 * builds the two pairs, formats them with JsonUtil, logs the formatted data, and runs a
 * PostAsyncTask with the service uri and that method name. It registers this service on the task
 * first. The listener passed to the constructor is held only by the base class.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.sendmodel.FormThankModel;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.base.BaseServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class FormThankService extends BasePostServiceListener<String> {
	private static String LOG_TAG = "FORM THANK SERVICE";
	private static final String NAME_OF_THE_CLASS = FormThankService.class
			.getSimpleName();

	public FormThankService(Context context,
			BaseServiceListener<String> baseServiceListener, String uri) {
		super(context, baseServiceListener, uri);

	}

	public void requestPhone(FormThankModel model) {
		List<Pair<String, String>> requestParameters = new ArrayList<Pair<String, String>>();
		// The pairs go in the order id, then userType. A null model throws before any task is
		// built.
		requestParameters.add(new Pair<String, String>("id", model.getId()));
		requestParameters.add(new Pair<String, String>("userType", model
				.getUserType()));

		String data = JsonUtil.formattedData(requestParameters);
		Log.v(LOG_TAG, data);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, data);
		postAsyncTask.addServiceClientListener(this);
		String uri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
		postAsyncTask.execute(new String[] { uri, HttpLink.getFormThankPhone() });

	}

	@Override
	public void onPostCommit(ResponseEventModel<String> eventModel) {

	}

	@Override
	public void setError(ErrorModel error) {

	}

}
