/*
 * Converts between app objects and JSON text with Gson: it serializes a PostMarker, wraps a parsed
 * response in a ServiceResponseModel, and hand-builds a flat object from key/value pairs. Each
 * call creates its own Gson or parser, so no state is shared.
 */
package com.welmerix.mobil.util;

import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welmerix.mobil.json.sendmodel.PostMarker;
import com.welmerix.mobil.listener.model.ServiceResponseModel;

import java.util.List;

import org.apache.commons.io.IOUtils;

public class JsonUtil {

	public static String convertToJson(PostMarker postMarker){

        Gson gson	=	new	Gson();
        // Starts empty so that a serialization failure returns "" rather than null.
        String json="";
        try{
			json = gson.toJson(postMarker);		

			Log.d("send json ",json);
			// Logging only; the decoded copy is not what the method returns.
			Log.d("send utf 8 ", IOUtils.toString(json.getBytes(),"utf8"));

		}catch (Exception ex){
			Log.e("TEST ","cause : "+ex.getCause()+" message : "+ex.getMessage()+" stackTrace : "+ex.getStackTrace());
		}

		return	json;
	}
	
	public static	ServiceResponseModel	getServiceResponse(String	responseText){
		ServiceResponseModel	responseModel	=	new ServiceResponseModel();
		JsonParser parser = new JsonParser();
		try{
			JsonElement	json = parser.parse(responseText);
			// Stores the parsed tree re-serialized, which drops whitespace: { "a" : 1 } becomes
			// {"a":1}. On a parse failure the model is returned without setModel having been
			// called.
			responseModel.setModel(json.toString());
		}catch(Exception ex){
			Log.d(" getServiceResponse",ex.getMessage());
		}
		
		return responseModel;
	}

	public static String formattedData(List<Pair<String,String>> dataList){

		if(dataList == null) return null;

		// Builds a flat object of string values with " , " only between pairs, e.g. [(a,1),(b,2)]
		// gives { "a" : "1" , "b" : "2" } and an empty list gives "{  }". Gson escapes each value
		// and writes a null value as null.
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		String json = "{ ";

		if(dataList!=null && dataList.size()>0){
			for(int	i =	0 ;	i	<	dataList.size();	i	++){
				// The separator is added only when a pair is not the last, so a single pair and
				// the final pair produce the same text. Keys are written unescaped and must not
				// contain a quote or backslash.
				if(dataList.size()>1){
					if((dataList.size()-1) == i){
						json += "\"" + dataList.get(i).first + "\" : ";
						json += gson.toJson(dataList.get(i).second);
					}else{
						json += "\"" + dataList.get(i).first + "\" : ";
						json += gson.toJson(dataList.get(i).second);
						json += " , ";
					}

				}else{
					json += "\"" + dataList.get(i).first + "\" : ";
					json += gson.toJson(dataList.get(i).second);
				}

			}

		}

		json +=" }" ;
		return json;
	}

}
