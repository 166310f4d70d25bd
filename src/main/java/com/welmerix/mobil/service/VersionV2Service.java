/*
 * Posts the device operating system to a version endpoint and passes the parsed VersionV2Response
 * to a VersionV2Listener. sendOs builds a one-pair body and starts a PostAsyncTask tagged with the
 * HttpLink.getVersionV2 method name, registering this object to receive the result. onPostCommit
 * acts only on responses carrying that method name. Failures arrive either through setError or,
 * when unwrapping or parsing fails, as ErrorModel.serverError().
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.VersionV2Parser;
import com.welmerix.mobil.json.responsemodel.VersionV2Response;
import com.welmerix.mobil.json.sendmodel.VersionV2;
import com.welmerix.mobil.listener.VersionV2Listener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class VersionV2Service extends BasePostServiceListener<String>{
    private static final String NAME_OF_THE_CLASS = VersionV2Service.class.getSimpleName();

    /**
     * The same object as the listener given to the base class, kept with its concrete type so
     * getVersionV2Response can be called.
     */
    private VersionV2Listener<String> versionV2Listener;

    public VersionV2Service(final Context context, final VersionV2Listener<String> versionV2Listener, final String serviceUri) {
        super(context, versionV2Listener, serviceUri);
        this.versionV2Listener = versionV2Listener;
    }

    /**
     * Send the operating system to the service
     * @param versionV2 - {@link VersionV2} ,the information about version.
     */
    public void sendOs(final VersionV2 versionV2){
        List<Pair<String,String>> postParameterList = new ArrayList<>();
        // Only the OS value goes into the request body.
        postParameterList.add(new Pair<>(GlobalDataForWS.OS.toString(),versionV2.getOs()));
        String postData = JsonUtil.formattedData(postParameterList);
        Log.v(NAME_OF_THE_CLASS,"postData:" + postData);
        PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context,NAME_OF_THE_CLASS,postData);
        // Registering this service is what routes the task's result to onPostCommit or setError.
        postAsyncTask.addServiceClientListener(this);

        String versionUri = getServiceUri();
        Log.v(NAME_OF_THE_CLASS , "sends data uri" + versionUri);

        // getVersionV2 is both the method name sent with the request and the value onPostCommit
        // checks, so the two must match.
        postAsyncTask.execute(versionUri,HttpLink.getVersionV2());
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d(NAME_OF_THE_CLASS,"is taking response");

        String rawData = responseEventModel.getResponseData();
        // Starts as null so that a missing envelope and a failed parse end in the same branch.
        VersionV2Response versionV2Response = null;
        // Responses tagged with any other method name are dropped without calling the listener.
        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getVersionV2())){
            ServiceResponseModel serviceResponseModel =  JsonUtil.getServiceResponse(rawData);

            if (serviceResponseModel != null){
                VersionV2Parser versionV2Parser = new VersionV2Parser();
                versionV2Response = versionV2Parser.parseVersionV2Response(serviceResponseModel.getModel());
            }
            // A null envelope or a failed parse is logged and reaches the listener through
            // onError.
            if (versionV2Response == null){
                Log.e(NAME_OF_THE_CLASS,"onPostCommit level response v2 response ERROR");
                versionV2Listener.onError(ErrorModel.serverError());
            }else {
                versionV2Listener.getVersionV2Response(versionV2Response);
            }
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        versionV2Listener.onError(errorModel);
    }
}
