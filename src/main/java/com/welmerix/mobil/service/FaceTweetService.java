/*
 * Posts a user id, user type, database version and version code to the server and reports the
 * parsed FaceTweetResponse, or an error, to a FaceTweetServiceListener. sendIdAndUserType builds
 * the JSON body with JsonUtil and starts a PostAsyncTask that reports back to this object.
 * onPostCommit acts only on replies tagged with the FaceTweet link. It unwraps the
 * ServiceResponseModel envelope and parses the model with FaceTweetModelParser before calling the
 * listener. setError passes other errors straight on.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.FaceTweetModelParser;
import com.welmerix.mobil.json.responsemodel.FaceTweetResponse;
import com.welmerix.mobil.json.sendmodel.FaceTweet;
import com.welmerix.mobil.listener.FaceTweetServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceTweetService extends BasePostServiceListener<String>{

	private static final String NAME_OF_THE_CLASS = FaceTweetService.class.getSimpleName();
	/**
	 * The same listener handed to super, kept with its specific type so getResponse can take a
	 * FaceTweetResponse.
	 */
	private FaceTweetServiceListener<String> faceTweetServiceListener;
	
	public FaceTweetService(Context context,
			FaceTweetServiceListener serviceListener,
			String serviceUri) {
		super(context, serviceListener, serviceUri);
		this.faceTweetServiceListener = serviceListener;
	}
	
	/**
	 * The body holds four entries in this order: ID, USER_TYPE, DB_VERSION and VERSION_CODE, all
	 * read from faceTweet. The request is asynchronous, so the result arrives in onPostCommit
	 * or setError.
	 */
	public void sendIdAndUserType(FaceTweet faceTweet){
		List<Pair<String, String>> values = new ArrayList<Pair<String, String>>();
		values.add(new Pair<String, String>(GlobalDataForWS.ID.toString(), 
				faceTweet.getId()));
		values.add(new Pair<String, String>(GlobalDataForWS.USER_TYPE.toString(), 
				faceTweet.getUserType()));
		values.add(new Pair<String, String>(GlobalDataForWS.DB_VERSION.toString(), 
				faceTweet.getDbVersion()));
		values.add(new Pair<String, String>(GlobalDataForWS.VERSION_CODE.toString(), 
				faceTweet.getVersionCode()));

		// JsonUtil.formattedData turns the four pairs into the request body string that is logged
		// and posted.
		String formattedJson = JsonUtil.formattedData(values);
		Log.v(NAME_OF_THE_CLASS, "post data = " + formattedJson);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, formattedJson);
		// Registered before execute, so the task's result comes back to onPostCommit of this
		// instance.
		postAsyncTask.addServiceClientListener(this);
		String methodUri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " sends data to uri" + methodUri);
		// The FaceTweet link given here is the name onPostCommit checks; if the two diverge, the
		// reply gets no callback.
		postAsyncTask.execute(methodUri, HttpLink.getFaceTweetLink());
	}
	
	
	@Override
	public void onPostCommit(ResponseEventModel<String> responseEventModel) {
		Log.d(NAME_OF_THE_CLASS , " is taking response");
		String responseData = responseEventModel.getResponseData();

		// The match ignores case; replies for any other method name are dropped without notifying
		// the listener.
		if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getFaceTweetLink())) {
			Log.d(NAME_OF_THE_CLASS , " method name is correct" + responseEventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(responseData);
			FaceTweetResponse response = null;
			if (serviceResponse != null) {
				FaceTweetModelParser faceTweetModelParser = new FaceTweetModelParser();
				response = faceTweetModelParser.parseFaceTweetResponse(serviceResponse
						.getModel());
			}
			// A parse failure is logged, and faceTweetServiceListener gets onError with the server
			// error.
			if (response == null) {
				Log.d(NAME_OF_THE_CLASS , " onPostCommit Error.");
				faceTweetServiceListener.onError(ErrorModel.serverError());
			} else {
				faceTweetServiceListener.getResponse(response);
			}
		}
	}

	@Override
	public void setError(ErrorModel error) {
		 // The error reaches the listener as is; no logging happens here.
		 this.faceTweetServiceListener.onError(error);
	}
}
