/*
 * Posts a three-field level choice and hands the reply, parsed as LevelResponseV2, to a
 * LevelServiceListenerV2. sendSelectLevelData2 formats id, user type and user level with JsonUtil
 * and runs a PostAsyncTask under the v2 select-level method, registering this service first.
 * onPostCommit handles only replies that carry that same method name. It unwraps the envelope and
 * parses its model with LevelModelParserV2, then calls getResponse or onError. setError forwards
 * transport errors.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.LevelModelParserV2;
import com.welmerix.mobil.json.responsemodel.LevelResponseV2;
import com.welmerix.mobil.json.sendmodel.LevelV2;
import com.welmerix.mobil.listener.LevelServiceListenerV2;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class LevelServiceV2 extends BasePostServiceListener<String> {
	private static final String NAME_OF_THE_CLASS = LevelServiceV2.class
			.getSimpleName();
	/**
	 * Holds the same listener that is passed to the base class. It is used for both success and
	 * error callbacks.
	 */
	private LevelServiceListenerV2<String> levelServiceListenerV2;

	public LevelServiceV2(Context context, LevelServiceListenerV2 levelServiceListenerV2, String uri) {
		super(context, levelServiceListenerV2, uri);
		this.levelServiceListenerV2 = levelServiceListenerV2;
	}


	public void sendSelectLevelData2(LevelV2 level){
		// Same three keys in the same order as LevelService.sendSelectLevelData2. Only the parser
		// used on the reply differs.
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


	@Override
	public void onPostCommit(ResponseEventModel<String> eventModel) {
		Log.d(NAME_OF_THE_CLASS, "is taking response");
		LevelResponseV2 levelResponse = null;
		String results = eventModel.getResponseData();
		// A reply with any other method name, including the older select-level link, gets no
		// callback here. The comparison ignores case.
		if (eventModel.getMethodName().equalsIgnoreCase(
				HttpLink.getSelectLevelLinkv2())) {
			ServiceResponseModel serviceResponse = JsonUtil
					.getServiceResponse(results);
			if (serviceResponse != null)
				levelResponse = new LevelModelParserV2()
						.parseLevelResponse(serviceResponse.getModel());

			// Covers both an unreadable envelope and a failed parse; both reach the listener's onError.
			if (levelResponse == null) {
				Log.e(NAME_OF_THE_CLASS, "onPostCommit level response v2 response ERROR");
				levelServiceListenerV2.onError(ErrorModel.serverError());
			} else {
				levelServiceListenerV2.getResponse(levelResponse);
			}
		}
	}
	

	@Override
	public void setError(ErrorModel error) {
		levelServiceListenerV2.onError(error);
	}
}
