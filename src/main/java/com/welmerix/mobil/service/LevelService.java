/*
 * Posts a user's level choice to the server in two shapes and hands the parsed LevelResponse, or
 * an error, to a LevelServiceListener. sendSelectLevelData2 sends id, user type and user level
 * under the v2 select-level method. sendSelectLevelData adds name, surname and registered mail,
 * and uses the older select-level method. Keys come from GlobalDataForWS constants through
 * toString. onPostCommit accepts replies tagged with either method name, so both senders share one
 * reply path: envelope, then LevelModelParser, then getResponse or onError. setError passes
 * transport errors straight to the listener.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.LevelModelParser;
import com.welmerix.mobil.json.responsemodel.LevelResponse;
import com.welmerix.mobil.json.sendmodel.Level;
import com.welmerix.mobil.json.sendmodel.LevelV2;
import com.welmerix.mobil.listener.LevelServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class LevelService extends BasePostServiceListener<String> {
	private static final String NAME_OF_THE_CLASS = LevelService.class
			.getSimpleName();
	/**
	 * A typed copy of the listener the constructor receives raw. The base class and this field
	 * hold the same object.
	 */
	private LevelServiceListener<String> levelServiceListener;

	/**
	 * The raw LevelServiceListener parameter is assigned to a LevelServiceListener<String> field.
	 * That is an unchecked conversion, which this annotation silences.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public LevelService(Context context, LevelServiceListener levelServiceListener, String uri) {
		super(context, levelServiceListener, uri);
		this.levelServiceListener = levelServiceListener;
	}

	public void sendSelectLevelData2(LevelV2 level){
		// Three pairs in the order id, user type, user level. The reply to this request is parsed
		// later with the same LevelModelParser as the full form.
		List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
		list.add(new Pair<String, String>(GlobalDataForWS.ID.toString(), level
				.getId()));
		list.add(new Pair<String, String>(GlobalDataForWS.USER_TYPE.toString(),
				level.getUserType()));
		list.add(new Pair<String, String>(GlobalDataForWS.USER_LEVEL.toString(),
				level.getUserLevel()));
		

		String data = JsonUtil.formattedData(list);
		Log.v(NAME_OF_THE_CLASS, "post data=" + data);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, data);
		postAsyncTask.addServiceClientListener(this);
		String uri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, "sends data to uri" + uri);
		postAsyncTask.execute(new String[] { uri, HttpLink.getSelectLevelLinkv2() });
	}
	
	public void sendSelectLevelData(Level level) {
		// Six pairs: the three sent by sendSelectLevelData2, followed by name, surname and
		// registered mail, in that order.
		List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
		list.add(new Pair<String, String>(GlobalDataForWS.ID.toString(), level
				.getId()));
		list.add(new Pair<String, String>(GlobalDataForWS.USER_TYPE.toString(),
				level.getUserType()));
		list.add(new Pair<String, String>(GlobalDataForWS.USER_LEVEL.toString(),
				level.getUserLevel()));
		list.add(new Pair<String, String>(GlobalDataForWS.NAME.toString(),
				level.getName()));
		list.add(new Pair<String, String>(GlobalDataForWS.SURNAME.toString(),
				level.getSurname()));
		list.add(new Pair<String, String>(GlobalDataForWS.REGISTIRED_MAIL
				.toString(), level.getRegisteredMail()));

		String data = JsonUtil.formattedData(list);
		Log.v(NAME_OF_THE_CLASS, "post data = " + data);
		PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,
				NAME_OF_THE_CLASS, data);
		postAsyncTask.addServiceClientListener(this);
		String uri = getServiceUri();
		Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
		// Uses getSelectLevelLink, not the v2 name, so the first test in onPostCommit matches the
		// reply.
		postAsyncTask.execute(new String[] { uri, HttpLink.getSelectLevelLink() });
	}

	@Override
	public void onPostCommit(ResponseEventModel<String> eventModel) {
		Log.d(NAME_OF_THE_CLASS, " is taking response");
		String results = eventModel.getResponseData();
		LevelResponse levelResponse = null;
		// Only a reply whose method name equals getSelectLevelLink or, for the short form,
		// getSelectLevelLinkv2, ignoring case, is parsed. Other replies end here with no callback.
		if (eventModel.getMethodName().equalsIgnoreCase(
				HttpLink.getSelectLevelLink()) || eventModel.getMethodName()
				.equalsIgnoreCase(HttpLink.getSelectLevelLinkv2())) {
			Log.d(NAME_OF_THE_CLASS, " method name is correct"
					+ eventModel.getMethodName());
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(results);
			if (serviceResponse != null)
				levelResponse = new LevelModelParser()
						.parseLevelResponse(serviceResponse.getModel());

			// Both an unreadable envelope and a failed parse end here. They are logged, and
			// onError is called with the server error.
			if (levelResponse == null) {
				Log.d(NAME_OF_THE_CLASS, " onPostCommit Error.");
				levelServiceListener.onError(ErrorModel.serverError());
			} else {
				levelServiceListener.getResponse(levelResponse);
			}

		}
	}

	@Override
	public void setError(ErrorModel error) {
		levelServiceListener.onError(error);
	}

}
