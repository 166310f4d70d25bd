/*
 * Sends a phone-number form to the server and turns the reply into a FormResponse for the caller's
 * listener. sendPhoneNumber packs four named values into a list, formats them with JsonUtil and
 * posts them through a PostAsyncTask tagged with the form method name. The service registers
 * itself on the task before execute. onPostCommit handles replies that carry the same method name:
 * it unwraps the ServiceResponseModel envelope, parses its model, and calls either getResponse or
 * onError on the listener stored at construction. setError forwards transport errors to that same
 * listener.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.FormModelParser;
import com.welmerix.mobil.json.responsemodel.FormResponse;
import com.welmerix.mobil.json.sendmodel.Form;
import com.welmerix.mobil.listener.FormServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class FormService extends BasePostServiceListener<String> {
	private final static String LOG_TAG = "FORM SERVICE";
	private static final String NAME_OF_THE_CLASS = FormService.class
			.getSimpleName();
	/**
	 * The typed listener that receives getResponse and onError. The same object is also handed to
	 * the base class in the constructor.
	 */
	private FormServiceListener<String> formServiceListener;

	public FormService(Context context,
			FormServiceListener<String> formServiceListener, String uri) {
		super(context, formServiceListener, uri);
		this.formServiceListener = formServiceListener;
	}

	public void sendPhoneNumber(Form form) {
		// Pairs are added in a fixed order: utmsource, utmcontent, phone, markaid. formattedData
		// receives these four entries in that order. A null form throws here, before any task is
		// created.
		List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
		list.add(new Pair<String, String>("utmsource",
				form.getUtmsource()));
		list.add(new Pair<String, String>("utmcontent",
				form.getUtmcontent()));
		list.add(new Pair<String, String>("phone",
				form.getPhone()));
		list.add(new Pair<String, String>("markaid",
				form.getMarkaid()));

		String data = JsonUtil.formattedData(list);
		Log.v(LOG_TAG, data);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, data);
		// Registration happens before execute, so this service is already on the task's listener
		// list when the request starts.
		postAsyncTask.addServiceClientListener(this);
		String uri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
		postAsyncTask.execute(new String[] { uri, HttpLink.getFormMetodName() });
	}

	@Override
	public void onPostCommit(ResponseEventModel<String> eventModel) {
		Log.d(NAME_OF_THE_CLASS, "is taking response");
		FormResponse formResponse = null;
		String results = eventModel.getResponseData();
		// The match ignores case. A reply tagged with any other method name gets no callback at
		// all. A null method name would throw here.
		if (eventModel.getMethodName().equalsIgnoreCase(
				HttpLink.getFormMetodName())) {
			Log.d(NAME_OF_THE_CLASS, "method name is correct"
					+ eventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(results);
			if (serviceResponse != null)
				formResponse = new FormModelParser().parseFormResponse(serviceResponse
						.getModel());
			// If the reply cannot be parsed into a FormResponse, this is logged and the listener
			// gets onError with the server error.
			if (formResponse == null) {
				Log.e(NAME_OF_THE_CLASS, "onPostCommit form response ERROR");
				formServiceListener.onError(ErrorModel.serverError());
			} else {
				formServiceListener.getResponse(formResponse);
			}
		}

	}

	@Override
	public void setError(ErrorModel error) {
		formServiceListener.onError(error);

	}

}
