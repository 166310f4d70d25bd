/*
 * Posts the app's version code to the server and passes the parsed reply to a
 * VersionServiceListener. sendVersionCode packs one key/value pair into a JSON string with
 * JsonUtil and starts a PostAsyncTask with this object registered as its listener. When the reply
 * arrives, onPostCommit checks that the event's method name is the app-version link. It then
 * unwraps the ServiceResponseModel envelope, parses its model with AppVersionModelParser, and
 * gives the listener either an AppVersionResponse or a server error. setError passes other errors
 * to the same listener.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.AppVersionModelParser;
import com.welmerix.mobil.json.responsemodel.AppVersionResponse;
import com.welmerix.mobil.json.sendmodel.AppVersionSend;
import com.welmerix.mobil.listener.VersionServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class AppVersionService  extends BasePostServiceListener<String>{
	private static final String NAME_OF_THE_CLASS = AppVersionService.class
			.getSimpleName();

	/**
	 * Same object given to the base constructor, kept with its concrete type so
	 * getAppVersionResponse can be called on it.
	 */
	private VersionServiceListener<String> versionServiceListener;

	public AppVersionService(Context context,
			VersionServiceListener<String> serviceListener,String serviceUri) {
		super(context, serviceListener, serviceUri);
		this.versionServiceListener = serviceListener;
		
	}
	
	public void sendVersionCode(AppVersionSend appVersionSend){
		
		List<Pair<String, String>> values = new ArrayList<Pair<String, String>>();
		// The body has a single entry, keyed by GlobalDataForWS.VERSION_CODE.
		values.add(new Pair<String, String>(GlobalDataForWS.VERSION_CODE.toString(), 
				appVersionSend.getAppVersionNo()));

		String formattedJson = JsonUtil.formattedData(values);
		Log.v(NAME_OF_THE_CLASS, "post data =" + formattedJson);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, formattedJson);
		// Registered before execute, so the listener is in place before the task can finish.
		postAsyncTask.addServiceClientListener(this);
		String methodUri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, "send data to uri" + methodUri);
		// The second argument is the link that onPostCommit compares with the event's method name;
		// if the two ever differ, the reply is dropped without any callback.
		postAsyncTask.execute(methodUri, HttpLink.getAppVersionLink());
	}
	

	@Override
	public void onPostCommit(ResponseEventModel<String> responseEventModel) {
		Log.d(NAME_OF_THE_CLASS , " is taking response");
		String responseData = responseEventModel.getResponseData();

		// The comparison ignores case; a reply tagged with any other name gets neither
		// getAppVersionResponse nor onError.
		if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getAppVersionLink())) {
			Log.d(NAME_OF_THE_CLASS , " method name is correct" + responseEventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(responseData);

			AppVersionResponse response = null;
			if (serviceResponse != null) {
				AppVersionModelParser appVersionModelParser = new AppVersionModelParser();
				response = appVersionModelParser.parseAppVersionResponse(serviceResponse
						.getModel());
			}
			// If either the envelope or the model fails to parse, the failure is logged and the
			// listener gets onError with the server error.
			if (response == null) {
				Log.e(NAME_OF_THE_CLASS , "onPostCommit app version response ERROR" );
				versionServiceListener.onError(ErrorModel.serverError());
			} else {
				versionServiceListener.getAppVersionResponse(response);
			}
		}
	}

	@Override
	public void setError(ErrorModel error) {
		// The error object reaches the listener unchanged, with no logging here.
		this.versionServiceListener.onError(error);	
	}
}
