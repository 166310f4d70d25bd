/*
 * Extends the generic base listener with two callbacks, one for each email response type, so an
 * implementer handles both kinds of reply.
 */
package com.welmerix.mobil.listener;

import com.welmerix.mobil.json.responsemodel.EmailControlResponse;
import com.welmerix.mobil.json.responsemodel.EmailResponse;
import com.welmerix.mobil.listener.base.BaseServiceListener;

public interface EmailServiceListener<T> extends BaseServiceListener<T> {
    void getEmailResponse(EmailResponse response);

    void getControlResponse(EmailControlResponse response);
}
