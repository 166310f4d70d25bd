/*
 * Sends a password change to the server and reports the parsed ChangePassResponse, or an error, to
 * a ChangePassServiceListener. changePassword builds a JSON body from the account's mail id and
 * the new password and posts it through a PostAsyncTask that reports back to this object.
 * onPostCommit handles only replies tagged with the change-password link. It unwraps the envelope
 * with JsonUtil, parses the model with ChangePassModelParser, and calls the listener's getResponse
 * or onError. setError routes other errors to the same listener.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.ChangePassModelParser;
import com.welmerix.mobil.json.responsemodel.ChangePassResponse;
import com.welmerix.mobil.json.sendmodel.ChangePassword;
import com.welmerix.mobil.listener.ChangePassServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangePassService extends BasePostServiceListener<String>{
	private static final String NAME_OF_THE_CLASS = ChangePassService.class
			.getSimpleName();
	/**
	 * Results and errors both go to it.
	 */
	private ChangePassServiceListener<String> changePassServiceListener;


	public ChangePassService(Context context,
			ChangePassServiceListener serviceListener, String serviceUri) {
		super(context, serviceListener, serviceUri);
		// The same object handed to the base constructor; kept here with its specific type for the
		// result callback.
		this.changePassServiceListener = serviceListener;
	
	}
	
	public void changePassword(ChangePassword changePassword){
		List<Pair<String, String>> values = new ArrayList<Pair<String, String>>();
		

		// The body has two entries in this order: ID_MAIL with the account's mail id, then
		// NEW_PASSWORD.
		values.add(new Pair<String, String>(GlobalDataForWS.ID_MAIL.toString(), 
				changePassword.getIdMail()));
		values.add(new Pair<String, String>(GlobalDataForWS.NEW_PASSWORD.toString(), 
				changePassword.getNewPassword()));

		String formattedJson = JsonUtil.formattedData(values);
		// the post data holds the new password, so it is not logged
		Log.v(NAME_OF_THE_CLASS, "post data prepared");
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, formattedJson);
		// Registers this service before the task starts, so the reply can reach onPostCommit.
		postAsyncTask.addServiceClientListener(this);
		String methodUri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " sends data to uri" + methodUri);
		// The change-password link passed here is the name onPostCommit checks for; keep the two
		// in step or the reply is dropped.
		postAsyncTask.execute(methodUri, HttpLink.getChangePasswordLink());
	}
	
	@Override
	public void onPostCommit(ResponseEventModel<String> responseEventModel) {
		Log.d(NAME_OF_THE_CLASS ,  " is taking response");
		String responseData = responseEventModel.getResponseData();

		// Any other method name, compared ignoring case, gets no callback: neither getResponse nor
		// onError.
		if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getChangePasswordLink())) {
			Log.d(NAME_OF_THE_CLASS , " method name is correct" + responseEventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(responseData);
			ChangePassResponse response = null;
			if (serviceResponse != null) {
				ChangePassModelParser changePassModelParser = new ChangePassModelParser();
				response = changePassModelParser.parseChangePassResponse(serviceResponse
						.getModel());
			}
			// A parse failure is logged, and the listener gets onError with the server error.
			if (response == null) {
				Log.d(NAME_OF_THE_CLASS , " onPostCommit Error." );
				changePassServiceListener.onError(ErrorModel.serverError());
			} else {
				changePassServiceListener.getResponse(response);
			}
		}
	}

	@Override
	public void setError(ErrorModel error) {
		// The error goes to the listener unchanged.
		this.changePassServiceListener.onError(error);
	}
	
}
