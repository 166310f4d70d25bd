/*
 * Sends the local database version to the server and passes the parsed DbResponse, or an error, to
 * a DbServiceListener. sendDbVersion wraps the version in a one-entry JSON body and starts a
 * PostAsyncTask that reports back to this object. onPostCommit reacts only to replies tagged with
 * the db-version link. It unwraps the envelope with JsonUtil, parses its model with DbModelParser,
 * and calls the listener. setError routes other errors straight to the same listener.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.DbModelParser;
import com.welmerix.mobil.json.responsemodel.DbResponse;
import com.welmerix.mobil.json.sendmodel.DbSend;
import com.welmerix.mobil.listener.DbServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class DbService extends BasePostServiceListener<String>{
	private static final String NAME_OF_THE_CLASS = DbService.class
			.getSimpleName();
	/**
	 * The same listener given to super, kept with its concrete type so getResponse can be called
	 * with a DbResponse.
	 */
	private DbServiceListener<String> dbServiceListener;

	public DbService(Context context , DbServiceListener<String> serviceListener , String serviceUri) {
		super(context, serviceListener, serviceUri);
		this.dbServiceListener = serviceListener;
	}
	
	public void sendDbVersion(DbSend dbSend){
		List<Pair<String , String>> values = new ArrayList<Pair<String , String>>();
		// The only body entry: DB_VERSION with the value from dbSend.
		values.add(new Pair<String, String>(GlobalDataForWS.DB_VERSION.toString(), 
				dbSend.getDbVersion()));
		
		String formattedJson = JsonUtil.formattedData(values);
		Log.v(NAME_OF_THE_CLASS, "post data = " + formattedJson);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, formattedJson);
		// Registered before execute so the finished task reports to this instance.
		postAsyncTask.addServiceClientListener(this);
		String methodUri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " send data to uri = " + methodUri	);
		// The db-version link given here must equal the one compared in onPostCommit, or no
		// callback follows.
		postAsyncTask.execute(methodUri , HttpLink.getDbVersionLink());
	}

	@Override
	public void onPostCommit(ResponseEventModel<String> responseEventModel) {
		Log.d(NAME_OF_THE_CLASS , " is taking response");
		String responseData = responseEventModel.getResponseData();

		// The match ignores case; replies for other method names are dropped silently.
		if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getDbVersionLink())) {
			Log.d(NAME_OF_THE_CLASS , "method name is correct" + responseEventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(responseData);
			DbResponse response = null;
			if (serviceResponse != null) {
				DbModelParser dbModelParser = new DbModelParser();
				response = dbModelParser.parseDbResponse(serviceResponse.getModel());
			}
			// A null response is logged and reaches dbServiceListener through onError.
			if (response == null) {
				Log.d(NAME_OF_THE_CLASS , "onPostCommit db response Error.");
				dbServiceListener.onError(ErrorModel.serverError());
			} else {

				dbServiceListener.getResponse(response);
			}
		}
	}

	@Override
	public void setError(ErrorModel error) {
		// Passes the error through unchanged.
		this.dbServiceListener.onError(error);
	}
	
}
