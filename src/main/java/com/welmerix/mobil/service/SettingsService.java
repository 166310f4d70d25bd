/*
 * Sends account and notification setting changes to a web service as POST requests, and routes
 * each reply back to a SettingServiceListener. Each change method turns its send model into
 * ordered key/value pairs and formats them with JsonUtil. It then starts a PostAsyncTask with the
 * service URI and an HttpLink method name, registering this object for the result. onPostCommit
 * matches the method name carried by the response against the same HttpLink values to choose which
 * listener callback receives the parsed SettingResponse. setError passes other errors straight
 * through, and every request made by one instance reports to the single listener given to the
 * constructor.
 */
package com.welmerix.mobil.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.mobil.connection.PostAsyncTask;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.parser.SettingModelParser;
import com.welmerix.mobil.json.responsemodel.SettingResponse;
import com.welmerix.mobil.json.sendmodel.ChangeAudioNotification;
import com.welmerix.mobil.json.sendmodel.ChangeFrequency;
import com.welmerix.mobil.json.sendmodel.ChangeLevel;
import com.welmerix.mobil.json.sendmodel.ChangeMail;
import com.welmerix.mobil.json.sendmodel.ChangeMailNotification;
import com.welmerix.mobil.json.sendmodel.ChangeMobileNotification;
import com.welmerix.mobil.listener.SettingServiceListener;
import com.welmerix.mobil.listener.base.BasePostServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.listener.model.ServiceResponseModel;
import com.welmerix.mobil.util.GlobalDataForWS;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingsService extends BasePostServiceListener<String> {

    /**
     * Serves as the log tag and is also handed to each PostAsyncTask, so every log line and task
     * from this service carries the same simple class name.
     */
    private static final String NAME_OF_THE_CLASS = SettingsService.class.getSimpleName();

    /**
     * A second reference to the listener given to the base constructor, kept with its
     * setting-specific type so onPostCommit can call getChangeMail, getChangeLevel and the other
     * callbacks; the constructor parameter is a raw type, so this assignment is unchecked.
     */
    private SettingServiceListener<String> settingServiceListener;

    /**
     * serviceUri goes to the base class, and each request reads its target back through
     * getServiceUri when it runs.
     */
    public SettingsService(final Context context, final SettingServiceListener settingServiceListener, final String serviceUri) {
        super(context, settingServiceListener, serviceUri);
        this.settingServiceListener = settingServiceListener;
    }

    /**
     * change email address
     * @param changeMail - {@link ChangeMail}.
     */
    public void changeEmail(final ChangeMail changeMail){

        // The pairs keep insertion order, so the formatted body lists id, new mail, os and the
        // mail-notification flag in that order; every value is whatever String the send model
        // returns.
        List<Pair<String, String>> postParameterList = new ArrayList<>();
        postParameterList.add(new Pair<>(GlobalDataForWS.ID.toString(), changeMail.getId()));
        postParameterList.add(new Pair<>(GlobalDataForWS.NEW_MAIL.toString(), changeMail.getNewMail()));
        postParameterList.add(new Pair<>(GlobalDataForWS.OS.toString(), changeMail.getOs()));
        postParameterList.add(new Pair<>(GlobalDataForWS.IS_MAIL_NOTIFICATION_OPEN.toString(), changeMail.getIsMailNotificationOpen()));

        String postData = JsonUtil.formattedData(postParameterList);
        Log.v(NAME_OF_THE_CLASS, "post data = " + postData);
        // A new task is built for each call, so several changes can be in flight at once, all
        // reporting to this same service object.
        PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context, NAME_OF_THE_CLASS, postData);
        // Registers this service with the task so its outcome is delivered to onPostCommit or
        // setError below.
        postAsyncTask.addServiceClientListener(this);

        String uri = getServiceUri();
        Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
        // The second argument is the method name, and onPostCommit compares the response's method
        // name against this same HttpLink value, so the link sent here and the link checked there
        // must stay identical or the reply gets no callback.
        postAsyncTask.execute(uri, HttpLink.getSendEmailv2());
    }

    /**
     * change level
     * @param changeLevel - {@link ChangeLevel}.
     */
    public void changeLevel(final ChangeLevel changeLevel){
        // Sends id, new level and os; unlike changeEmail there is no notification flag.
        List<Pair<String, String>> postParameterList = new ArrayList<>();
        postParameterList.add(new Pair<>(GlobalDataForWS.ID.toString(), changeLevel.getId()));
        postParameterList.add(new Pair<>(GlobalDataForWS.NEW_LEVEL.toString(), changeLevel.getNewLevel()));
        postParameterList.add(new Pair<>(GlobalDataForWS.OS.toString(), changeLevel.getOs()));
        String postData = JsonUtil.formattedData(postParameterList);
        Log.v(NAME_OF_THE_CLASS, "post data = " + postData);
        PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context, NAME_OF_THE_CLASS, postData);
        postAsyncTask.addServiceClientListener(this);

        String uri = getServiceUri();
        Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
        // getChangeLevelLinkv2 must match the onPostCommit branch that ends in getChangeLevel.
        postAsyncTask.execute(uri, HttpLink.getChangeLevelLinkv2());
    }

    /**
     * Change mail notification
     * @param changeMailNotification - {@link ChangeMailNotification}.
     */
    public void changeMailNotification(final ChangeMailNotification changeMailNotification){
        // Mail notification sends only the id and the IS_OPEN flag, with no os value.
        List<Pair<String, String>> postParameterList = new ArrayList<>();
        postParameterList.add(new Pair<>(GlobalDataForWS.ID.toString(), changeMailNotification.getId()));
        postParameterList.add(new Pair<>(GlobalDataForWS.IS_OPEN.toString(), changeMailNotification.getIsOpen()));
        String postData = JsonUtil.formattedData(postParameterList);
        Log.v(NAME_OF_THE_CLASS, "post data = " + postData);
        PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context, NAME_OF_THE_CLASS, postData);
        postAsyncTask.addServiceClientListener(this);

        String uri = getServiceUri();
        Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
        // Uses getChangeMailNotificationLink, without the v2 suffix the other links carry;
        // onPostCommit checks the same call, so the two must be changed together.
        postAsyncTask.execute(uri, HttpLink.getChangeMailNotificationLink());
    }

    /**
     * Change mobile notification
     * @param changeMobileNotification - {@link ChangeMobileNotification}.
     */
    public void changeMobileNotification(final ChangeMobileNotification changeMobileNotification){

        // Same two keys as the mail notification request, so the request bodies are alike and the
        // two are told apart only by the method name passed to execute.
        List<Pair<String, String>> postParameterList = new ArrayList<>();
        postParameterList.add(new Pair<>(GlobalDataForWS.ID.toString(), changeMobileNotification.getId()));
        postParameterList.add(new Pair<>(GlobalDataForWS.IS_OPEN.toString(), changeMobileNotification.getIsOpen()));
        String postData = JsonUtil.formattedData(postParameterList);
        Log.v(NAME_OF_THE_CLASS, "post data = " + postData);
        PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context, NAME_OF_THE_CLASS, postData);
        postAsyncTask.addServiceClientListener(this);

        String uri = getServiceUri();
        Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
        postAsyncTask.execute(uri, HttpLink.getChangeMobileNotificationLinkv2());
    }

    /**
     * change audio notification
     * @param audioNotification - {@link ChangeAudioNotification}.
     */
    public void changeAudioNotification(final ChangeAudioNotification audioNotification){
        // Audio notification also reuses the ID and IS_OPEN keys; only
        // getChangeAudioNotificationLinkv2 routes its reply to getAudioNotification.
        List<Pair<String, String>> postParameterList = new ArrayList<>();
        postParameterList.add(new Pair<>(GlobalDataForWS.ID.toString(), audioNotification.getId()));
        postParameterList.add(new Pair<>(GlobalDataForWS.IS_OPEN.toString(), audioNotification.getIsOpen()));
        String postData = JsonUtil.formattedData(postParameterList);
        Log.v(NAME_OF_THE_CLASS, "post data = " + postData);
        PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context, NAME_OF_THE_CLASS, postData);
        postAsyncTask.addServiceClientListener(this);

        String uri = getServiceUri();
        Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
        postAsyncTask.execute(uri, HttpLink.getChangeAudioNotificationLinkv2());
    }

    /**
     * Change the frequency of notification
     * @param changeFrequency - {@link ChangeFrequency}.
     */
    public void changeNotificationFrequency(final ChangeFrequency changeFrequency){
        // The frequency travels under the COUNT key as a String, just as the send model returns
        // it.
        List<Pair<String, String>> postParameterList = new ArrayList<>();
        postParameterList.add(new Pair<>(GlobalDataForWS.ID.toString(), changeFrequency.getId()));
        postParameterList.add(new Pair<>(GlobalDataForWS.COUNT.toString(), changeFrequency.getCount()));
        String postData = JsonUtil.formattedData(postParameterList);
        Log.v(NAME_OF_THE_CLASS, "post data = " + postData);
        PostAsyncTask<String> postAsyncTask = new PostAsyncTask<String>(context, NAME_OF_THE_CLASS, postData);
        postAsyncTask.addServiceClientListener(this);

        String uri = getServiceUri();
        Log.v(NAME_OF_THE_CLASS, " sends data to uri" + uri);
        // The reply to this request is matched by getChangeNotificationFrequencyLinkv2 and
        // delivered through getFrequency.
        postAsyncTask.execute(uri, HttpLink.getChangeNotificationFrequencyLinkv2());
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.v(NAME_OF_THE_CLASS, " is taking response.");
        String responseData = responseEventModel.getResponseData();
        // Starts as null so that a missing envelope and a failed parse both fall into the same
        // onError path.
        SettingResponse settingResponse = null;
        // Replies to changeEmail end in getChangeMail.
        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getSendEmailv2())) {
            Log.v(NAME_OF_THE_CLASS, " method name is correct." + responseEventModel.getMethodName());
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(responseData);
            // A null envelope skips parsing and leaves settingResponse null.
            if (serviceResponseModel != null) {
                SettingModelParser settingModelParser = new SettingModelParser();
                settingResponse = settingModelParser.parseSettingResponse(serviceResponseModel.getModel());
            }
            // A failed parse is logged, and the listener gets onError with the server error, here
            // and in the branches below.
            if (settingResponse == null) {
                Log.v(NAME_OF_THE_CLASS, " onPostCommit Error.");
                settingServiceListener.onError(ErrorModel.serverError());
            } else {
                settingServiceListener.getChangeMail(settingResponse);
            }
        } else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getChangeLevelLinkv2())) {
            Log.v(NAME_OF_THE_CLASS, " method name is correct." + responseEventModel.getMethodName());
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(responseData);
            if (serviceResponseModel != null) {
                SettingModelParser settingModelParser = new SettingModelParser();
                settingResponse = settingModelParser.parseSettingResponse(serviceResponseModel.getModel());
            }
            if (settingResponse == null) {
                Log.v(NAME_OF_THE_CLASS, " onPostCommit Error.");
                settingServiceListener.onError(ErrorModel.serverError());
            } else {
                settingServiceListener.getChangeLevel(settingResponse);
            }
        } else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getChangeMailNotificationLink())) {
            Log.v(NAME_OF_THE_CLASS, " method name is correct." + responseEventModel.getMethodName());
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(responseData);
            if (serviceResponseModel != null) {
                SettingModelParser settingModelParser = new SettingModelParser();
                settingResponse = settingModelParser.parseSettingResponse(serviceResponseModel.getModel());
            }
            if (settingResponse == null) {
                Log.v(NAME_OF_THE_CLASS, " onPostCommit Error.");
                settingServiceListener.onError(ErrorModel.serverError());
            } else {
                settingServiceListener.getMailNotification(settingResponse);
            }
        } else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getChangeMobileNotificationLinkv2())) {
            Log.v(NAME_OF_THE_CLASS, " method name is correct." + responseEventModel.getMethodName());
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(responseData);
            if (serviceResponseModel != null) {
                SettingModelParser settingModelParser = new SettingModelParser();
                settingResponse = settingModelParser.parseSettingResponse(serviceResponseModel.getModel());
            }
            if (settingResponse == null) {
                Log.v(NAME_OF_THE_CLASS, " onPostCommit Error.");
                settingServiceListener.onError(ErrorModel.serverError());
            } else {
                settingServiceListener.getMobileNotification(settingResponse);
            }
        } else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getChangeAudioNotificationLinkv2())) {
            Log.v(NAME_OF_THE_CLASS, " method name is correct." + responseEventModel.getMethodName());
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(responseData);
            if (serviceResponseModel != null) {
                SettingModelParser settingModelParser = new SettingModelParser();
                settingResponse = settingModelParser.parseSettingResponse(serviceResponseModel.getModel());
            }
            if (settingResponse == null) {
                Log.v(NAME_OF_THE_CLASS, " onPostCommit Error.");
                settingServiceListener.onError(ErrorModel.serverError());
            } else {
                settingServiceListener.getAudioNotification(settingResponse);
            }
        } else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getChangeNotificationFrequencyLinkv2())) {
            Log.v(NAME_OF_THE_CLASS, " method name is correct." + responseEventModel.getMethodName());
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(responseData);
            if (serviceResponseModel != null) {
                SettingModelParser settingModelParser = new SettingModelParser();
                settingResponse = settingModelParser.parseSettingResponse(serviceResponseModel.getModel());
            }
            if (settingResponse == null) {
                Log.v(NAME_OF_THE_CLASS, " onPostCommit Error.");
                settingServiceListener.onError(ErrorModel.serverError());
            } else {
                settingServiceListener.getFrequency(settingResponse);
            }
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        settingServiceListener.onError(errorModel);
    }
}
