/*
 * Sends a new e-mail address to the server and reports the parsed ChangeMailResponse, or an error,
 * to a ChangeMailServiceListener. sendMail builds a one-entry JSON body and starts a PostAsyncTask
 * that calls back into this object. onPostCommit acts only on replies tagged with the change-mail
 * link. It unwraps the envelope with JsonUtil and parses the model with ChangeMailModelParser.
 * Transport errors arrive through setError and go to the same listener.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.ChangeMailModelParser;
import com.welmerix.mobil.json.responsemodel.ChangeMailResponse;
import com.welmerix.mobil.json.sendmodel.ChangeMail;
import com.welmerix.mobil.listener.ChangeMailServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeMailService extends BasePostServiceListener<String>{
	private static final String NAME_OF_THE_CLASS = ChangeMailService.class
			.getSimpleName();
	/**
	 * The same listener passed to super, kept with its concrete type so getResponse can be called
	 * with a ChangeMailResponse.
	 */
	private ChangeMailServiceListener<String> changeMailServiceListener;
	
	public ChangeMailService(Context context,
			ChangeMailServiceListener serviceListener, String serviceUri) {
		super(context, serviceListener, serviceUri);
		this.changeMailServiceListener = serviceListener;
	}
	
	public void sendMail(ChangeMail changeEmail){
		List<Pair<String, String>> values = new ArrayList<Pair<String, String>>();
		// The body has one entry: the new address, under the EMAIL key.
		values.add(new Pair<String, String>(GlobalDataForWS.EMAIL.toString(), 
				changeEmail.getNewMail()));

		String formattedJson = JsonUtil.formattedData(values);
		Log.v(NAME_OF_THE_CLASS, "post data = " + formattedJson);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, formattedJson);
		// Registers this service before execute so the result comes back to onPostCommit.
		postAsyncTask.addServiceClientListener(this);
		String methodUri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS , " sends data to uri" + methodUri);
		// The change-mail link passed here must match the one checked in onPostCommit, or the
		// reply gets no callback.
		postAsyncTask.execute(methodUri, HttpLink.getChangeMailLink());
	}
	
	@Override
	public void onPostCommit(ResponseEventModel<String> responseEventModel) {
		Log.d(NAME_OF_THE_CLASS , " is taking response");
		String responseData = responseEventModel.getResponseData();

		// Replies whose method name is not the change-mail link, compared ignoring case, are
		// ignored with no callback at all.
		if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getChangeMailLink())) {
			Log.d(NAME_OF_THE_CLASS , " method name is correct" + responseEventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(responseData);
			ChangeMailResponse response = null;
			if (serviceResponse != null) {
				ChangeMailModelParser changeMailModelParser = new ChangeMailModelParser();
				response = changeMailModelParser.parseChangeMailResponse(serviceResponse
						.getModel());
			}
			// This logs and tells changeMailServiceListener through onError.
			if (response == null) {
				Log.d(NAME_OF_THE_CLASS , " onPostCommit Error.");
				changeMailServiceListener.onError(ErrorModel.serverError());
			} else {
				changeMailServiceListener.getResponse(response);
			}
		}
	}

	@Override
	public void setError(ErrorModel error) {
		// Passes the error on unchanged.
		this.changeMailServiceListener.onError(error);	
	}
}
