/*
 * Asks the server to handle a forgotten password for an e-mail address and reports the parsed
 * ForgotResponse, or an error, to a ForgotServiceListener. sendMail puts the address in a
 * one-entry JSON body and starts a PostAsyncTask registered to this object. onPostCommit reacts
 * only to replies tagged with the forgot link. It unwraps the envelope with JsonUtil, parses the
 * model with ForgotModelParser, and calls getResponse or onError. setError passes other errors to
 * the same listener.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.ForgotModelParser;
import com.welmerix.mobil.json.responsemodel.ForgotResponse;
import com.welmerix.mobil.json.sendmodel.ForgotPassword;
import com.welmerix.mobil.listener.ForgotServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ForgotService extends BasePostServiceListener<String> {
	private static final String NAME_OF_THE_CLASS = ForgotService.class
			.getSimpleName();
	/**
	 * The same listener given to super, kept with its concrete type for the ForgotResponse
	 * callback.
	 */
	private ForgotServiceListener<String> forgotServiceListener;

	public ForgotService(Context context,
			ForgotServiceListener serviceListener, String serviceUri) {
		super(context, serviceListener, serviceUri);
		this.forgotServiceListener = serviceListener;
	}

	public void sendMail(ForgotPassword forgotPassword) {

		List<Pair<String, String>> values = new ArrayList<Pair<String, String>>();
		// The only body entry: EMAIL, taken from forgotPassword.
		values.add(new Pair<String, String>(GlobalDataForWS.EMAIL.toString(), 
				forgotPassword.getEmail()));
		
		String formattedJson = JsonUtil.formattedData(values);
		Log.v(NAME_OF_THE_CLASS, "post data = " + formattedJson);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, formattedJson);
		// Registers this service before the task starts, so the reply reaches onPostCommit.
		postAsyncTask.addServiceClientListener(this);
		String methodUri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " sends data to uri" + methodUri);
		// The forgot link passed here must be the one onPostCommit compares with, or the reply is
		// dropped.
		postAsyncTask.execute(methodUri, HttpLink.getForgotLink());

	}

	@Override
	public void onPostCommit(ResponseEventModel<String> responseEventModel) {
		Log.d(NAME_OF_THE_CLASS , " is taking response");
		String responseData = responseEventModel.getResponseData();

		// The comparison ignores case; any other method name leaves the listener without a
		// callback.
		if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getForgotLink())) {
			Log.d(NAME_OF_THE_CLASS , " method name is correct" + responseEventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(responseData);
			ForgotResponse response = null;
			if (serviceResponse != null) {
				ForgotModelParser forgotModelParser = new ForgotModelParser();
				response = forgotModelParser.parseForgotResponse(serviceResponse
						.getModel());
			}
			// A null response is logged and reaches forgotServiceListener through onError.
			if (response == null) {
				Log.d(NAME_OF_THE_CLASS , " onPostCommit Error.");
				forgotServiceListener.onError(ErrorModel.serverError());
			} else {
				forgotServiceListener.getResponse(response);
			}
		}
	}

	@Override
	public void setError(ErrorModel error) {
		// Passes the error to the listener unchanged.
		this.forgotServiceListener.onError(error);
	}
}
