/*
 * Drives two e-mail requests, an e-mail control check and an e-mail login, and sends their parsed
 * replies to one EmailServiceListener. Each send method builds a JSON body of key/value pairs,
 * starts a PostAsyncTask registered to this object, and tags the request with its own link. The
 * single onPostCommit uses the event's method name to tell the two replies apart, parses each with
 * EmailModelParser, and calls getControlResponse or getEmailResponse. Parse failures in either
 * branch, and errors passed to setError, reach the listener's onError.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.EmailModelParser;
import com.welmerix.mobil.json.responsemodel.EmailControlResponse;
import com.welmerix.mobil.json.responsemodel.EmailResponse;
import com.welmerix.mobil.json.sendmodel.EmailControl;
import com.welmerix.mobil.json.sendmodel.EmailLogin;
import com.welmerix.mobil.listener.EmailServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class EmailService extends BasePostServiceListener<String> {
	private static final String NAME_OF_THE_CLASS = EmailService.class
			.getSimpleName();
	/**
	 * The same listener passed to super, kept with its concrete type for the two result callbacks.
	 */
	private EmailServiceListener<String> emailServiceListener;

	public EmailService(Context context,
			EmailServiceListener<String> serviceListener, String serviceUri) {
		super(context, serviceListener, serviceUri);
		this.emailServiceListener = serviceListener;
	}

	
	public void sendEmailControl(EmailControl emailControl) {
		List<Pair<String, String>> values = new ArrayList<Pair<String, String>>();

		// The body holds three entries in this order: EMAIL, DB_VERSION and VERSION_CODE, all read
		// from emailControl.
		values.add(new Pair<String, String>(GlobalDataForWS.EMAIL.toString(), 
				emailControl.getEmail()));

		values.add(new Pair<String, String>(GlobalDataForWS.DB_VERSION.toString(), 
				emailControl.getDbVersion()));

		values.add(new Pair<String, String>(GlobalDataForWS.VERSION_CODE.toString(), 
				emailControl.getVersionCode()));

		String formattedJson = JsonUtil.formattedData(values);
		Log.v(NAME_OF_THE_CLASS, "post data = " + formattedJson);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, formattedJson);
		postAsyncTask.addServiceClientListener(this);
		String methodUri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " sends data to uri" + methodUri);
		// Tagging with the e-mail-control link sends the reply to the first branch of
		// onPostCommit.
		postAsyncTask.execute(methodUri, HttpLink.getEmailControlLink());
		
		try {
			// This second, direct call to readPostFeed runs on the calling thread with the same
			// URI and link; its result is only logged, and any exception is printed and swallowed,
			// so nothing here reaches the listener.
			String response = postAsyncTask.readPostFeed(methodUri, HttpLink.getEmailControlLink());
			Log.v(NAME_OF_THE_CLASS + "------------------->", response);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void sendEmailLogin(EmailLogin emailLogin){
		List<Pair<String , String>> values = new ArrayList<Pair<String, String>>();
		
		// The login body has a single entry: ID_MAIL from emailLogin.
		values.add(new Pair<String, String>(GlobalDataForWS.ID_MAIL.toString(), 
				emailLogin.getIdMail()));
		
		String formattedJson = JsonUtil.formattedData(values);
		Log.v(NAME_OF_THE_CLASS, "post data = " + formattedJson);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, formattedJson);
		postAsyncTask.addServiceClientListener(this);
		String methodUri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " send data to uri = " + methodUri);
		// Tagging with the e-mail-login link sends the reply to the second branch of onPostCommit.
		postAsyncTask.execute(methodUri, HttpLink.getEmailLoginLink());
	}

	@Override
	public void onPostCommit(ResponseEventModel<String> responseEventModel) {
		Log.d(NAME_OF_THE_CLASS, " is taking response");
		String responseData = responseEventModel.getResponseData();

		// The two links are checked in turn, ignoring case; the first match decides which parser
		// and which callback are used.
		if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getEmailControlLink())) {
			Log.d(NAME_OF_THE_CLASS, "method name is correct" + responseEventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(responseData);
			EmailControlResponse response = null;
			if (serviceResponse != null) {
				EmailModelParser emailModelParser = new EmailModelParser();
				response = emailModelParser.parseEmailControlResponse(serviceResponse
						.getModel());
			}
			// Parse failures in the control branch are logged and reach onError instead of
			// getControlResponse.
			if (response == null) {
				Log.d(NAME_OF_THE_CLASS, "onPostCommit email control response Error.");
				emailServiceListener.onError(ErrorModel.serverError());
			} else {

				emailServiceListener.getControlResponse(response);
			}
		} else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getEmailLoginLink())) {
			Log.d(NAME_OF_THE_CLASS, "method name is correct. " + responseEventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(responseData);
			EmailResponse response = null;
			if (serviceResponse != null) {
				EmailModelParser emailModelParser = new EmailModelParser();
				response = emailModelParser.parseEmailResponse(serviceResponse
						.getModel());
			}
			// Parse failures here are logged and reach emailServiceListener's onError as well.
			if (response == null) {
				Log.d(NAME_OF_THE_CLASS, "onPostCommit email response Error.");
				emailServiceListener.onError(ErrorModel.serverError());
			} else {

				emailServiceListener.getEmailResponse(response);
			}
		}
	}

	@Override
	public void setError(ErrorModel error) {
		// Errors from both requests share this one path to the listener, so onError alone does not
		// show which request failed.
		this.emailServiceListener.onError(error);
	}
}
